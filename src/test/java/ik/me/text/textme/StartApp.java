package ik.me.text.textme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (see README): runs MainActivity under Robolectric with the address book from stubs/
 * and prints what the screen shows. With -Dlang=N it picks language N and prints the contacts
 * screen. Not named as a test, so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.addressBook();
        Activity activity = AppHost.launch();
        ShadowAlertDialog languages = shadowOf(AppHost.dialog());
        System.out.println(languages.getTitle());
        for (CharSequence item : languages.getItems()) {
            System.out.println("  " + item);
        }
        String lang = System.getProperty("lang");
        if (lang == null) {
            return;
        }
        languages.clickOnItem(Integer.parseInt(lang));
        AppHost.idle();
        System.out.println(AppHost.text(activity, R.id.contacts_textview));
        for (String name : AppHost.items(activity, R.id.listView)) {
            System.out.println("  " + name);
        }
        System.out.println(AppHost.text(activity, R.id.select_contacts_textview));
        System.out.println("[" + AppHost.text(activity, R.id.next_step) + "]");
    }
}
