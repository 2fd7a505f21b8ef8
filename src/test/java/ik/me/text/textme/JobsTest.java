/*
 * Drives each user path through the real activity and fragments, one test per path. AppHost fills
 * the address book and launches MainActivity; each test then picks a language, taps rows, clicks
 * buttons and answers dialogs. It checks the visible text, which fragment sits in frame_container
 * and the texts AppHost.sent recorded. setUp runs before every test, so each test starts from the
 * same contacts, and tests that add contacts do so before start so they exist when the contacts
 * screen opens. The contacts screen and its steps are told apart by their class: selectContacts
 * and its inner sendSMS, showSMS and finalScreen.
 */
package ik.me.text.textme;

import static ik.me.text.textme.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import addressbook.AddressBookProvider;
import languages.ManageLanguages;

/**
 * One test a job of shared/jobs.md, each run from MainActivity with the stand-ins registered as the
 * start registers them. Sorted address book: Ben, Dana Levi, Zoe Barak Cohen, adam, maya Tal.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * A new provider from addressBook() before each test; tests call add() on it to extend the
     * stub list.
     */
    AddressBookProvider book;

    @Before
    public void setUp() throws Exception {
        book = addressBook();
    }

    /**
     * Sends both halves of a Back press, because Android's Activity only runs onBackPressed when
     * an up event follows a tracked down event; idle() lets the resulting fragment transaction
     * finish before the test looks at the screen.
     */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void startChoosesLanguageAndOpensContacts() {
        Activity activity = launch();
        ShadowAlertDialog languages = shadowOf(dialog());
        // The title is English because launch() reset DATA's index to 0 before the dialog was
        // built.
        assertEquals("Select language", languages.getTitle().toString());
        assertEquals(Arrays.asList("English", "עברית", "русский", "Español", "中国"),
                Arrays.asList(languages.getItems()));
        // Position 3 is language 3 because MainActivity lists the names in ManageLanguages order.
        languages.clickOnItem(3);
        idle();
        // The pick lives in DATA's static index, so any new DATA reads 3.
        assertEquals(3, new DATA().getLang());
        assertTrue(screen(activity) instanceof selectContacts);

        // Two recipients are the fewest that let Next open the compose step.
        compose(activity, 0, 1);
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning to landscape must leave the compose step in place.
        controller.configurationChange(turned);
        assertTrue(screen(controller.get()) instanceof selectContacts.sendSMS);
        // A full recreate starts over at the language dialog with an empty frame, because
        // MainActivity passes null to super.onCreate.
        Activity restored = controller.recreate().get();
        assertEquals("Select language", shadowOf(dialog()).getTitle().toString());
        assertNull(screen(restored));
    }

    /**
     * Language 1 gives Hebrew labels on both the contacts and compose screens.
     */
    @Test
    public void screensShowTheChosenLanguage() {
        Activity activity = start(1);
        assertEquals("אנשי הקשר שלי", text(activity, R.id.contacts_textview));
        assertEquals("נבחרו", text(activity, R.id.select_contacts_textview));
        assertEquals("המשך", text(activity, R.id.next_step));
        compose(activity, 0, 1);
        assertEquals("שם פרטי", text(activity, R.id.first_name));
        // next() yields an empty string for an index outside 0 to 4 on either side.
        assertEquals("", ManageLanguages.next(5));
        assertEquals("", ManageLanguages.next(-1));
    }

    /**
     * Ben is added again with another number yet is listed once, and upper-case names sort before
     * lower-case ones, so Zoe comes before adam.
     */
    @Test
    public void contactsWithANumberAreListedOncePerNameSortedCaseSensitively() {
        add(book, "Ben", "059-9999999");
        Activity activity = start(0);
        assertEquals("My contacts", text(activity, R.id.contacts_textview));
        assertEquals("Selected contacts", text(activity, R.id.select_contacts_textview));
        assertEquals("Next", text(activity, R.id.next_step));
        assertEquals(Arrays.asList("Ben", "Dana Levi", "Zoe Barak Cohen", "adam", "maya Tal"),
                items(activity, R.id.listView));
        // contacts holds the Contact objects in row order, so index 0 is Ben and index 4 is maya
        // Tal.
        selectContacts contacts = (selectContacts) screen(activity);
        // Ben keeps 053-5555555, not the added 059-9999999.
        assertEquals("053-5555555", contacts.contacts.get(0).phone);
        assertEquals("054-3333333", contacts.contacts.get(2).phone);
        assertEquals("maya Tal", contacts.contacts.get(4).full_name);
    }

    /**
     * Tapping a contact adds it to the second list, tapping it again removes it, and tapping a row
     * of the second list removes it too. Order of taps decides the list: rows 1, 0, 2 give Dana
     * Levi, Ben, Zoe Barak Cohen.
     */
    @Test
    public void tapsPickAndUnpickRecipients() {
        Activity activity = start(0);
        tap(activity, R.id.listView, 1, 0, 2);
        assertEquals(Arrays.asList("Dana Levi", "Ben", "Zoe Barak Cohen"), items(activity, R.id.listView2));
        tap(activity, R.id.listView, 0);
        assertEquals(Arrays.asList("Dana Levi", "Zoe Barak Cohen"), items(activity, R.id.listView2));
        tap(activity, R.id.listView2, 0);
        assertEquals(Arrays.asList("Zoe Barak Cohen"), items(activity, R.id.listView2));
        assertEquals("Zoe Barak Cohen", ((selectContacts) screen(activity)).selectedContacts.get(0).full_name);
    }

    @Test
    public void nextNeedsAtLeastTwoRecipients() {
        Activity activity = start(0);
        // One recipient brings a warning and keeps the contacts screen.
        compose(activity, 0);
        assertEquals("Please select at least 2 contacts.", shadowOf(dialog()).getMessage().toString());
        assertTrue(screen(activity) instanceof selectContacts);
        // The first pick is kept, so adding row 1 makes two and compose opens.
        compose(activity, 1);
        assertTrue(screen(activity) instanceof selectContacts.sendSMS);
    }

    /**
     * The preview box starts checked. Each name button appends its bracketed token plus a space,
     * so three clicks give three tokens in click order.
     */
    @Test
    public void nameButtonsAppendTokens() {
        Activity activity = start(0);
        compose(activity, 0, 1);
        assertTrue(((CheckBox) activity.findViewById(R.id.checkShow)).isChecked());
        assertEquals("Show messages before send", text(activity, R.id.checkShow));
        click(activity, R.id.first_name);
        click(activity, R.id.last_name);
        click(activity, R.id.full_name);
        assertEquals("[First name] [Last name] [Full name] ", text(activity, R.id.TextField));
    }

    @Test
    public void sendAllSendsOnePersonalTextEachInSelectionOrder() {
        Activity activity = start(0);
        // Rows 2 then 0 pick Zoe then Ben, and the texts go out in that order.
        compose(activity, 2, 0);
        ((EditText) activity.findViewById(R.id.TextField)).setText("Hi ");
        click(activity, R.id.first_name);
        ((CheckBox) activity.findViewById(R.id.checkShow)).setChecked(false);
        // With the preview box cleared, Send asks about charges first.
        click(activity, R.id.send);
        assertEquals("You may be charged for sending sms messages from mobile.",
                shadowOf(dialog()).getMessage().toString());
        // The positive answer sends every text at once and opens the final screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        // "Hi " plus the token "[First name] " becomes "Hi Zoe " and "Hi Ben ".
        assertEquals(Arrays.asList("054-3333333: Hi Zoe ", "053-5555555: Hi Ben "), sent);
        assertTrue(screen(activity) instanceof selectContacts.finalScreen);

        // Back to compose (popped as a phone's Back does; Robolectric's Back only finishes) and
        // send again: a text longer than one segment reaches everyone whole, and a text that
        // comes out empty for a contact is skipped.
        activity.getFragmentManager().popBackStackImmediate();
        // Empties the record so the next sends start from an empty list.
        sent.clear();
        // 200 characters are more than one 160-character SMS segment, so AppHost.sent records the
        // text only if it goes out as a multipart send.
        String story = new String(new char[200]).replace('\0', 'x');
        ((EditText) activity.findViewById(R.id.TextField)).setText(story + "[Last name]");
        ((CheckBox) activity.findViewById(R.id.checkShow)).setChecked(false);
        click(activity, R.id.send);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Ben has no last name, so his text is the 200 x's alone; both still arrive whole.
        assertEquals(Arrays.asList("054-3333333: " + story + "Barak Cohen", "053-5555555: " + story), sent);
        activity.getFragmentManager().popBackStackImmediate();
        ((EditText) activity.findViewById(R.id.TextField)).setText("[Last name]");
        ((CheckBox) activity.findViewById(R.id.checkShow)).setChecked(false);
        click(activity, R.id.send);
        answer(DialogInterface.BUTTON_POSITIVE);
        // "[Last name]" alone is empty for Ben, so only Zoe's text is added and sent grows from 2
        // to 3.
        assertEquals("054-3333333: Barak Cohen", sent.get(2));
        assertEquals(3, sent.size());
    }

    /**
     * Answering no to the charges dialog opens the preview instead of sending, even with the
     * preview box cleared.
     */
    @Test
    public void declinedSendAllOpensThePreview() {
        Activity activity = start(0);
        compose(activity, 0, 1);
        ((CheckBox) activity.findViewById(R.id.checkShow)).setChecked(false);
        click(activity, R.id.send);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen(activity) instanceof selectContacts.showSMS);
        assertTrue(sent.isEmpty());
    }

    @Test
    public void previewSendsOrSkipsEachRecipient() {
        Activity activity = start(0);
        // Rows 1, 0, 3 give Dana, Ben, adam; with the box checked, Send opens the preview on the
        // first of them.
        compose(activity, 1, 0, 3);
        click(activity, R.id.first_name);
        click(activity, R.id.send);
        assertEquals("You may be charged for sending sms messages from mobile.",
                shadowOf(dialog()).getMessage().toString());
        // The preview shows the text with the token already replaced for this recipient.
        assertEquals("Dana ", text(activity, R.id.text_field_show));
        assertEquals("Dana Levi (050-1111111)", text(activity, R.id.to_contact));
        // Each send from the preview asks to confirm, then sends and moves on to the next
        // recipient.
        click(activity, R.id.send_show);
        assertEquals("Are you sure you want to send all the messages without see them?",
                shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ben ", text(activity, R.id.text_field_show));
        // Skipping moves on without sending, so Ben gets nothing.
        click(activity, R.id.dont_send_show);
        assertEquals("adam ", text(activity, R.id.text_field_show));
        click(activity, R.id.send_show);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only Dana and adam received texts, and after the last recipient the final screen opens.
        assertEquals(Arrays.asList("050-1111111: Dana ", "052-2222222: adam "), sent);
        assertTrue(screen(activity) instanceof selectContacts.finalScreen);
    }

    /**
     * Skipping both recipients in the preview still reaches the final screen.
     */
    @Test
    public void finalScreenReturnsToContacts() {
        Activity activity = start(0);
        compose(activity, 0, 1);
        click(activity, R.id.send);
        click(activity, R.id.dont_send_show);
        click(activity, R.id.dont_send_show);
        assertEquals("The messages was sent successfully", text(activity, R.id.text_complete));
        Button returnButton = (Button) activity.findViewById(R.id.return_button);
        // The Return label is the button's hint, not its text.
        assertEquals("Return", returnButton.getHint().toString());
        click(activity, R.id.return_button);
        assertTrue(screen(activity) instanceof selectContacts);
        // Returning brings back the contacts screen with all five rows.
        assertEquals(5, items(activity, R.id.listView).size());
    }

    @Test
    public void interstitialsAreRequestedAndShown() {
        // Four extras make nine rows, so positions 0 to 8 below are all valid.
        for (int i = 0; i < 4; i++) {
            add(book, "Extra " + i, "060-000000" + i);
        }
        Activity activity = start(0);
        // The ad class's show() logs one line under this tag, so the count is ads shown: one on
        // opening contacts.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        compose(activity, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        // One more on going to compose.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        click(activity, R.id.full_name);
        click(activity, R.id.send);
        for (int i = 0; i < 8; i++) {
            click(activity, R.id.send_show);
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        // One more during the eight preview sends.
        assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
        click(activity, R.id.dont_send_show);
        // One more on the last skip, which opens the final screen.
        assertEquals(4, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(screen(activity) instanceof selectContacts.finalScreen);
    }

    /**
     * Back on the preview returns to compose, and Back on compose returns to contacts without
     * closing the activity.
     */
    @Test
    public void backKeyOnEachScreen() {
        Activity activity = start(0);
        compose(activity, 0, 1);
        click(activity, R.id.send);
        back(activity);
        assertTrue(screen(activity) instanceof selectContacts.sendSMS);
        back(activity);
        assertFalse(activity.isFinishing());
        assertTrue(screen(activity) instanceof selectContacts);

        // A fresh start has no step behind the contacts screen, so Back finishes the activity.
        Activity other = start(0);
        back(other);
        assertTrue(other.isFinishing());
    }

    /**
     * The name splits at its first space: "A B C" gives first_name "A" and last_name "B C"; with
     * no space last_name is empty, not null.
     */
    @Test
    public void contactSplitsAtTheFirstSpace() {
        Contact three = new Contact("A B C", "1");
        assertEquals("A", three.first_name);
        assertEquals("B C", three.last_name);
        Contact one = new Contact("Solo", "2");
        assertEquals("Solo", one.first_name);
        assertEquals("", one.last_name);
    }
}
