package ik.me.text.textme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import addressbook.AddressBookProvider;

/**
 * The host's side of a run, shared by the start and the tests: registers the address book
 * stand-in filled from stubs/address_book.txt, starts MainActivity, and records every text sent.
 */
public class AppHost {
    static final List<String> sent = new ArrayList<String>();
    static ActivityController<MainActivity> controller;

    /** Registered in robolectric.properties: keeps every text, not just the last. */
    @Implements(SmsManager.class)
    public static class RecordingSmsManager extends ShadowSmsManager {
        /** The host has no telephony service to ask; a phone's one SIM is its default. */
        @Implementation
        protected int getSubscriptionId() {
            return SubscriptionManager.getDefaultSmsSubscriptionId();
        }

        @Override
        @Implementation
        protected void sendTextMessage(String destinationAddress, String scAddress, String text,
                                       PendingIntent sentIntent, PendingIntent deliveryIntent) {
            super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
            // As on a phone, a single-part text longer than one segment is not delivered.
            if (SmsManager.getDefault().divideMessage(text).size() == 1) {
                sent.add(destinationAddress + ": " + text);
            }
        }

        @Override
        @Implementation
        protected void sendMultipartTextMessage(String destinationAddress, String scAddress,
                ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
                ArrayList<PendingIntent> deliveryIntents) {
            super.sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
            sent.add(destinationAddress + ": " + String.join("", parts));
        }
    }

    static AddressBookProvider addressBook() throws IOException {
        AddressBookProvider book = Robolectric.setupContentProvider(AddressBookProvider.class,
                ContactsContract.AUTHORITY);
        for (String line : Files.readAllLines(Paths.get("stubs/address_book.txt"))) {
            String[] fields = line.split(";");
            add(book, fields[0], Arrays.copyOfRange(fields, 1, fields.length));
        }
        return book;
    }

    static void add(AddressBookProvider book, String name, String... numbers) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        long id = ContentUris.parseId(book.insert(ContactsContract.Contacts.CONTENT_URI, contact));
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            book.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
    }

    /** A fresh process: language 0, nothing sent yet, MainActivity with its language dialog. */
    static Activity launch() {
        new DATA().setLang(0);
        sent.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Launches and picks language lang in the dialog: the contacts screen is open. */
    static Activity start(int lang) {
        Activity activity = launch();
        shadowOf(dialog()).clickOnItem(lang);
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static Fragment screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static List<String> items(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        List<String> items = new ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    /** Taps rows of a list on the contacts screen, in order. */
    static void tap(Activity activity, int listId, int... positions) {
        for (int position : positions) {
            ((ListView) activity.findViewById(listId)).performItemClick(null, position, position);
        }
    }

    /** From the contacts screen: picks the rows and goes on to compose. */
    static void compose(Activity activity, int... positions) {
        tap(activity, R.id.listView, positions);
        click(activity, R.id.next_step);
    }
}
