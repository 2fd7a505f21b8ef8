/*
 * Checks two rules the user paths don't reach: the cap on recipients, and token replacement when
 * tokens repeat or touch.
 */
package ik.me.text.textme;

import static ik.me.text.textme.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import addressbook.AddressBookProvider;

/**
 * The rules the jobs rest on, beyond what JobsTest's paths already show.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void threeHundredRecipientsAtMost() throws Exception {
        AddressBookProvider book = addressBook();
        // 296 extras plus the five stub contacts make 301 rows, one over the cap.
        for (int i = 0; i < 296; i++) {
            add(book, "Extra " + i, "070-" + i);
        }
        Activity activity = start(0);
        int[] all = new int[301];
        for (int i = 0; i < all.length; i++) {
            all[i] = i;
        }
        compose(activity, all);
        assertEquals("You can't select more than 300 people.", shadowOf(dialog()).getMessage().toString());
        assertTrue(screen(activity) instanceof selectContacts);
        // Row 0 is tapped again, which unpicks it and leaves 300, and that is allowed.
        compose(activity, 0);
        assertTrue(screen(activity) instanceof selectContacts.sendSMS);
    }

    @Test
    public void everyTokenIsReplacedForEachRecipient() throws Exception {
        // Called only to register and fill the provider; the returned book is not needed here.
        addressBook();
        Activity activity = start(0);
        // Rows 3 then 2 give adam then Zoe.
        compose(activity, 3, 2);
        ((EditText) activity.findViewById(R.id.TextField)).setText("[First name]+[First name]");
        click(activity, R.id.last_name);
        click(activity, R.id.full_name);
        ((CheckBox) activity.findViewById(R.id.checkShow)).setChecked(false);
        click(activity, R.id.send);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The text becomes "[First name]+[First name][Last name] [Full name] ", so Zoe gets
        // "ZoeBarak Cohen" with no space, and adam's empty last name leaves "adam+adam adam ".
        assertEquals(Arrays.asList("052-2222222: adam+adam adam ",
                "054-3333333: Zoe+ZoeBarak Cohen Zoe Barak Cohen "), sent);
    }
}
