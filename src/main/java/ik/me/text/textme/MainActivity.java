package ik.me.text.textme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

import languages.ManageLanguages;

/**
 * Launcher: asks for the language, then opens selectContacts in frame_container.
 */
public class MainActivity extends Activity {

    DATA data = new DATA();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: the steps are inner classes of selectContacts and can't
        // be re-created without it, so a restored activity starts again at the language choice.
        super.onCreate(null);
        setContentView(R.layout.main);

        // Same 0 to 4 order as ManageLanguages, so the clicked position is the language index.
        String[] languages = {ManageLanguages.lng_English, ManageLanguages.lng_Hebrew,
                ManageLanguages.lng_Russian, ManageLanguages.lng_Spanish, ManageLanguages.lng_Chinese};

        new AlertDialog.Builder(this)
                .setTitle(ManageLanguages.select_language(data.getLang()))
                .setItems(languages, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        data.setLang(which);

                        Fragment fragment = new selectContacts();
                        android.app.FragmentManager fragmentManager = getFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.frame_container, fragment).commit();
                    }
                })
                .show();
    }
}
