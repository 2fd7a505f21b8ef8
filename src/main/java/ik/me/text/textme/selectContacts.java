/*
 * Lets the user pick phone contacts, write one message with bracketed name placeholders, and send
 * it by SMS to each picked contact, either all at once after a confirmation or one at a time with
 * a preview. The outer fragment holds the shared state: the contact lists, the selection
 * (selectedValues and selectedContacts) and the template (SendMessage). Its three inner fragments
 * (composer, preview, final screen) read and write that state, so each must be created from the
 * outer instance that did the selecting. Every screen change replaces the fragment in
 * frame_container and adds the transaction to the back stack. A placeholder is "[" plus a
 * localized label from ManageLanguages plus "]", and each is replaced with the contact's name
 * field before sending.
 */
package ik.me.text.textme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Collections;
import java.util.Vector;

import languages.ManageLanguages;

public class selectContacts extends Fragment {

    /**
     * Lists every contact with a phone number, using the names in values; a tap toggles that
     * contact in the selection.
     */
    ListView listView;
    /**
     * Shows selectedValues; a tap removes that entry from the selection.
     */
    ListView selectedListView;
    Button nextStep;
    /**
     * Sorted display names shown in listView; index i matches contacts.get(i).
     */
    Vector<String> values;
    /**
     * Names in the order they were picked, kept parallel to selectedContacts: every add and remove
     * touches both vectors at the same index.
     */
    Vector<String> selectedValues;
    /**
     * Template text, stored when the composer's send button is pressed and read by both the direct
     * send loop and the preview screen.
     */
    String SendMessage = "";
    /**
     * Filled by getContacts in the same sorted order as values, so a listView position maps
     * straight to a Contact.
     */
    Vector<Contact> contacts;
    /**
     * Picked contacts; the composer and preview screens take each recipient's names and phone
     * number from here.
     */
    Vector<Contact> selectedContacts;

    /**
     * Supplies the language passed to every ManageLanguages call, so all labels and placeholder
     * tokens use the same language.
     */
    DATA data = new DATA();

    TextView ContactsTextView, selectContactsTextView;

    /**
     * Set to the hosting activity when onActivityCreated runs.
     */
    Activity pActivity = null;

    /**
     * Inclusive bounds on the selection size, checked by the next button: with 1 or 301 contacts
     * picked a dialog appears, and with 2 to 300 the composer opens.
     */
    int MIN_SELECT = 2;
    int MAX_SELECT = 300;
    /**
     * Shared by every ad load here and in the inner fragments; each load assigns a new object, and
     * each listener shows whatever this field holds when its load finishes.
     */
    InterstitialAd mInterstitialAd ;

    /**
     * Inflates the contacts layout without attaching it; the views are looked up later, in
     * onActivityCreated, once the activity exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.contacts, container, false);
    }

    /**
     * Views are found through the activity rather than the fragment's own view, so the ids resolve
     * anywhere in the activity's view hierarchy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        pActivity = getActivity();

        values = new Vector<String>();
        // Starts each setup of this screen with an empty selection.
        selectedContacts = new Vector<Contact>();
        listView = (ListView) getActivity().findViewById(R.id.listView);
        selectedListView = (ListView) getActivity().findViewById(R.id.listView2);
        nextStep = (Button) getActivity().findViewById(R.id.next_step);
        ContactsTextView = (TextView) getActivity().findViewById(R.id.contacts_textview);
        selectContactsTextView = (TextView) getActivity().findViewById(R.id.select_contacts_textview);

        // Labels are set from the current language before any list data is loaded.
        ContactsTextView.setText(ManageLanguages.my_contacts(data.getLang()));
        selectContactsTextView.setText(ManageLanguages.selected_contacts(data.getLang()));
        nextStep.setText(ManageLanguages.next(data.getLang()));
        // getContacts must run before a tap can reach the click listener, because it also fills
        // contacts, which the listener indexes by position.
        values = getContacts();
        // The adapter wraps values itself, so a row's position is also its index in contacts.
        listView.setAdapter(new ArrayAdapter<String>(getActivity()
                .getBaseContext(), android.R.layout.simple_list_item_1,
                android.R.id.text1, values));


        selectedValues = new Vector<String>();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Matching is by display name; getContacts keeps each name once, so a name picks
                // out exactly one contact.
                if (!selectedValues.contains(contacts.get(position).full_name)) {
                    selectedValues.add(contacts.get(position).full_name);
                    selectedContacts.add(contacts.get(position));
                    // The size is checked after the add, so the 8th, 16th, 24th and later
                    // multiples of 8 picks each start an interstitial load.
                    if (selectedContacts.size() % 8 == 0) {
                        mInterstitialAd = new InterstitialAd(getActivity());
                        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                        AdRequest adRequestInter = new AdRequest.Builder().build();

                        // Shows the ad as soon as it finishes loading, with no further user
                        // action.
                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                mInterstitialAd.show();
                            }
                        });
                        mInterstitialAd.loadAd(adRequestInter);
                    }
                }
                else {
                    // Removes the matching name and the contact at the same index, which keeps the
                    // two vectors parallel.
                    for(int i=0; i<selectedValues.size(); i++){
                        if (selectedValues.get(i).equals(contacts.get(position).full_name)) {
                            selectedValues.remove(i);
                            selectedContacts.remove(i);
                        }
                    }
                }

                // A new adapter is set after every tap, so the lower list always shows the current
                // selectedValues.
                selectedListView.setAdapter(new ArrayAdapter<String>(getActivity()
                        .getBaseContext(), android.R.layout.simple_list_item_1,
                        android.R.id.text1, selectedValues));
            }

        });

        // Removing from the lower list works by name, the same way a second tap in the upper list
        // does.
        selectedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                for(int i=0; i<selectedValues.size(); i++){
                    // getItemAtPosition returns the String from selectedValues at that row, and
                    // equals compares it with each stored name.
                    if (selectedValues.get(i).equals(selectedListView.getItemAtPosition(position))) {
                        selectedValues.remove(i);
                        selectedContacts.remove(i);
                    }
                }
                selectedListView.setAdapter(new ArrayAdapter<String>(getActivity()
                        .getBaseContext(), android.R.layout.simple_list_item_1,
                        android.R.id.text1, selectedValues));
            }

        });

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both bounds are inclusive: 2 and 300 pass; 1 shows the minimum dialog and 301
                // the maximum dialog.
                if (selectedContacts.size() >= MIN_SELECT) {
                    if (selectedContacts.size() <= MAX_SELECT) {

                        // The inner class instance is bound to this outer fragment, so the
                        // composer reads this fragment's selectedContacts.
                        Fragment fragment = new sendSMS();

                        if (fragment != null) {
                            android.app.FragmentManager fragmentManager = getFragmentManager();
                            // Replacing the container adds the transaction to the back stack under
                            // the label "logo", the same label every screen change here uses.
                            fragmentManager.beginTransaction().addToBackStack("logo")
                                    .replace(R.id.frame_container, fragment).commit();

                        }
                    } else {

                        // The message is a localized prefix, then the limit, then a localized
                        // suffix; for example, prefix + 300 + suffix.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(ManageLanguages.wait(data.getLang()))
                                .setMessage(ManageLanguages.error_max1(data.getLang())+ MAX_SELECT +ManageLanguages.error_max2(data.getLang()))
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    // The positive button only closes the dialog; the selection is
                                    // left as it was.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    }
                } else {

                    new AlertDialog.Builder(getActivity())
                            .setTitle(ManageLanguages.wait(data.getLang()))
                            .setMessage(ManageLanguages.error_min1(data.getLang())+ MIN_SELECT +ManageLanguages.error_min2(data.getLang()))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }

            }
        });


        // The root view takes focus so it can receive key events; the listener returns false for
        // every key, so Back falls through to default handling.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            break;
                    }
                }
                return false;
            }
        });

        // An interstitial load also starts each time this screen is set up, apart from the one
        // every eighth pick triggers.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequestInter = new AdRequest.Builder().build();

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.loadAd(adRequestInter);


        // The superclass call comes after all views and listeners are wired.
        super.onActivityCreated(savedInstanceState);
    }

    // Returns the sorted contact names and fills contacts in the same order
    public Vector<String> getContacts() {
        Vector<String> contacts_name = new Vector<String>();
        contacts = new Vector<Contact>();
        Vector<Contact> temp_contacts = new Vector<Contact>();

        ContentResolver cr = getActivity().getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        // An empty result skips the loop, but the cursor is still closed below, and the method
        // returns empty vectors.
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER is read as a string and parsed; contacts with a value of 0
                // never get a phone query.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // The contact id is bound to the "?" so only that contact's phone rows are
                    // returned.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Only the first phone row for a display name is kept; any later number,
                        // or another contact with the same display name, is skipped.
                        if (!contacts_name.contains(name)) {
                            contacts_name.add(name);
                            temp_contacts.add(new Contact(name,phoneNo));
                        }
                    }
                    pCur.close();
                }
            }
        }
        cur.close();
        // Sorts names by String.compareTo, so uppercase letters come before lowercase ones.
        Collections.sort(contacts_name);
        // For each sorted name, copies the one temp contact with that name, so contacts ends up
        // the same length and order as contacts_name; this nested search takes time proportional
        // to the square of the contact count.
        for (String contact_name : contacts_name){
            for(int i =0; i < temp_contacts.size(); i++){
                if(contact_name.equals(temp_contacts.get(i).full_name)){
                    contacts.add(temp_contacts.get(i));
                }
            }
        }
        return contacts_name;
    }

    /**
     * Sends a text through the default SmsManager with no status callbacks, in as many parts as
     * its length needs. An empty text is not sent.
     */
    private void sendSMS(String phoneNumber, String message) {
        // message must not be null, because isEmpty is called on it; a template that becomes empty
        // after placeholder replacement also lands here and is skipped.
        if (message.isEmpty()) {
            return;
        }
        // The inner fragments call this outer method: a method call named sendSMS resolves to it,
        // since Java keeps method names and type names apart.
        SmsManager sms = SmsManager.getDefault();
        sms.sendMultipartTextMessage(phoneNumber, null, sms.divideMessage(message), null, null);
    }

    /**
     * Composer screen: three buttons append placeholder tokens to the text, and the send button
     * stores the text in SendMessage, then opens the preview or, after a confirmation, sends to
     * every selected contact in a loop.
     */
    public class sendSMS extends Fragment {
        EditText textMSG;

        Button firstNameButton, lastNameButton, fullNameButton, sendSMSButton;
        /**
         * Checked by default, so the preview is the default path; unchecked, sending goes straight
         * through the confirmation dialog.
         */
        CheckBox showBeforeSend;
        /**
         * Index into selectedContacts for the direct send loop. Each send starts it at 0.
         */
        int ContactIndex = 0;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.send_sms, container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {

            // Looked up through the activity after inflation, like the outer screen's views.
            textMSG = (EditText) getActivity().findViewById(R.id.TextField);
            firstNameButton = (Button) getActivity().findViewById(R.id.first_name);
            lastNameButton  = (Button) getActivity().findViewById(R.id.last_name);
            fullNameButton  = (Button) getActivity().findViewById(R.id.full_name);
            sendSMSButton   = (Button) getActivity().findViewById(R.id.send);
            showBeforeSend  = (CheckBox) getActivity().findViewById(R.id.checkShow);

            firstNameButton.setText(ManageLanguages.first_name(data.getLang()));
            lastNameButton.setText(ManageLanguages.last_name(data.getLang()));
            fullNameButton.setText(ManageLanguages.full_name(data.getLang()));
            sendSMSButton.setText(ManageLanguages.send_sms(data.getLang()));
            showBeforeSend.setText(ManageLanguages.check_show(data.getLang()));
            showBeforeSend.setChecked(true);

            // Each token button appends "[" + label + "] " with a trailing space; for example, "Hi
            // " becomes "Hi [L] ", where L is the localized first-name label.
            firstNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textMSG.setText(textMSG.getText().toString() + "[" + ManageLanguages.first_name(data.getLang()) +"] ");
                    // setText puts the cursor back at the start, so this moves it to the end and
                    // typing continues after the token.
                    textMSG.setSelection(textMSG.length());
                }
            });

            lastNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textMSG.setText(textMSG.getText().toString() + "[" + ManageLanguages.last_name(data.getLang()) +"] ");
                    textMSG.setSelection(textMSG.length());
                }
            });

            fullNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textMSG.setText(textMSG.getText().toString() + "[" + ManageLanguages.full_name(data.getLang()) +"] ");
                    textMSG.setSelection(textMSG.length());
                }
            });

            sendSMSButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer field holds the template from here on, so later screens can read
                    // it after this fragment is replaced.
                    SendMessage = textMSG.getText().toString();

                    if (showBeforeSend.isChecked()) {
                        Fragment fragment = new showSMS();

                        if (fragment != null) {
                            android.app.FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().addToBackStack("logo")
                                    .replace(R.id.frame_container, fragment).commit();
                        }
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(ManageLanguages.wait(data.getLang()))
                                .setMessage(ManageLanguages.warning_pay(data.getLang()))
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reset so each confirmation starts from the first
                                        // selected contact.
                                        ContactIndex = 0;
                                        while (ContactIndex < selectedContacts.size()) {

                                            // Each contact starts from a fresh copy of the
                                            // template, so tokens filled for one contact are still
                                            // present for the next.
                                            String contactSendMessage = SendMessage;


                                            // Tokens are filled first-name, then last-name, then
                                            // full-name; for example "Hi [L]!" becomes "Hi Ann!"
                                            // for a contact whose first_name is Ann.
                                            while (contactSendMessage.contains("[" + ManageLanguages.first_name(data.getLang()) +"]")) {
                                                contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.first_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).first_name);
                                            }

                                            while (contactSendMessage.contains("[" + ManageLanguages.last_name(data.getLang()) +"]")) {
                                                contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.last_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).last_name);
                                            }

                                            while (contactSendMessage.contains("[" + ManageLanguages.full_name(data.getLang()) +"]")) {
                                                contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.full_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).full_name);
                                            }
                                            // The filled text goes to the outer sendSMS, which
                                            // skips it if it is empty.
                                            sendSMS(selectedContacts.get(ContactIndex).phone, contactSendMessage);
                                            ContactIndex++;

                                        }
                                        // After the loop has gone through every selected contact,
                                        // the final screen replaces this one.
                                        Fragment fragment = new finalScreen();

                                        if (fragment != null) {
                                            android.app.FragmentManager fragmentManager = getFragmentManager();
                                            fragmentManager.beginTransaction().addToBackStack("logo")
                                                    .replace(R.id.frame_container, fragment).commit();
                                        }

                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                    // Declining the warning opens the one-by-one preview instead
                                    // of sending to everyone.
                                    public void onClick(DialogInterface dialog, int which) {
                                        Fragment fragment = new showSMS();

                                        if (fragment != null) {
                                            android.app.FragmentManager fragmentManager = getFragmentManager();
                                            fragmentManager.beginTransaction().addToBackStack("logo")
                                                    .replace(R.id.frame_container, fragment).commit();
                                        }
                                    }
                                })
                                .show();
                    }
                }
            });

            // Back opens a new selectContacts instance, which has its own empty selection, rather
            // than popping the back stack; returning true stops default handling of the key.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                Fragment fragment = new selectContacts();

                                if (fragment != null) {
                                    android.app.FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction().addToBackStack("logo")
                                            .replace(R.id.frame_container, fragment).commit();

                                }
                                return true;
                        }
                    }
                    return false;
                }
            });
            super.onActivityCreated(savedInstanceState);
        }
    }

    /**
     * Preview screen: shows the filled message and recipient for one contact at a time, starting
     * at index 0. Send confirms, sends currentMSG and moves on; don't-send only moves on. After
     * the last contact, either button leads to the final screen.
     */
    public class showSMS extends Fragment {
        EditText textMSG_show;
        TextView toContact_show;
        Button sendShow, dontSend;
        /**
         * The send button sends this value, which is set each time a contact's message is filled
         * in, not the text field's current contents.
         */
        String currentMSG = "";

        /**
         * Index of the contact on screen; both buttons stop advancing it at
         * selectedContacts.size() - 1.
         */
        int ContactIndex = 0;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.show_sms, container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {

            // Hides the keyboard left open by the composer; getCurrentFocus returns null when
            // nothing is focused, so the check avoids a null window token.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            textMSG_show = (EditText) getActivity().findViewById(R.id.text_field_show);
            toContact_show = (TextView) getActivity().findViewById(R.id.to_contact);
            sendShow = (Button) getActivity().findViewById(R.id.send_show);
            sendShow.setText(ManageLanguages.send_sms(data.getLang()));
            dontSend = (Button) getActivity().findViewById(R.id.dont_send_show);
            dontSend.setText(ManageLanguages.dont_send_sms(data.getLang()));

            // The warning appears on entry, and its button only closes it.
            new AlertDialog.Builder(getActivity())
                    .setTitle(ManageLanguages.wait(data.getLang()))
                    .setMessage(ManageLanguages.warning_pay(data.getLang()))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
            // Fills the template for the contact at index 0; the next button admits at least
            // MIN_SELECT contacts before this screen can be reached, so that index exists.
            String contactSendMessage = SendMessage;

            while (contactSendMessage.contains("[" + ManageLanguages.first_name(data.getLang()) +"]")) {
                contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.first_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).first_name);
            }

            while (contactSendMessage.contains("[" + ManageLanguages.last_name(data.getLang()) +"]")) {
                contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.last_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).last_name);
            }

            while (contactSendMessage.contains("[" + ManageLanguages.full_name(data.getLang()) +"]")) {
                contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.full_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).full_name);
            }

            textMSG_show.setText(contactSendMessage);
            currentMSG = contactSendMessage;
            // The recipient line shows the name with the phone number in parentheses.
            toContact_show.setText(selectedContacts.get(ContactIndex).full_name + " ("+ selectedContacts.get(ContactIndex).phone +")");

            sendShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Each send asks for confirmation; only the positive button sends.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(ManageLanguages.wait(data.getLang()))
                            .setMessage(ManageLanguages.error_send_all(data.getLang()))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends first and then advances; for example, with 3 contacts
                                    // indices 0 and 1 send and advance, and index 2 sends and
                                    // opens the final screen.
                                    sendSMS(selectedContacts.get(ContactIndex).phone, currentMSG);
                                    if (ContactIndex < selectedContacts.size() - 1) {
                                        ContactIndex++;

                                        // Counts the index after the increment, so reaching
                                        // contact 8, 16 and so on starts an interstitial load.
                                        if (ContactIndex%8 == 0) {
                                            mInterstitialAd = new InterstitialAd(getActivity());
                                            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                                            AdRequest adRequestInter = new AdRequest.Builder().build();

                                            mInterstitialAd.setAdListener(new AdListener() {
                                                public void onAdLoaded() {
                                                    mInterstitialAd.show();
                                                }
                                            });
                                            mInterstitialAd.loadAd(adRequestInter);
                                        }

                                        // Refills the template for the new index the same way the
                                        // first contact's message was filled.
                                        String contactSendMessage = SendMessage;

                                        while (contactSendMessage.contains("[" + ManageLanguages.first_name(data.getLang()) +"]")) {
                                            contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.first_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).first_name);
                                        }

                                        while (contactSendMessage.contains("[" + ManageLanguages.last_name(data.getLang()) +"]")) {
                                            contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.last_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).last_name);
                                        }

                                        while (contactSendMessage.contains("[" + ManageLanguages.full_name(data.getLang()) +"]")) {
                                            contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.full_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).full_name);
                                        }

                                        textMSG_show.setText(contactSendMessage);
                                        currentMSG = contactSendMessage;
                                        toContact_show.setText(selectedContacts.get(ContactIndex).full_name +"("+ selectedContacts.get(ContactIndex).phone + ")");

                                    } else {
                                        Fragment fragment = new finalScreen();

                                        if (fragment != null) {
                                            android.app.FragmentManager fragmentManager = getFragmentManager();
                                            fragmentManager.beginTransaction().addToBackStack("logo")
                                                    .replace(R.id.frame_container, fragment).commit();

                                        }
                                    }

                                }
                            })
                            .show();

                }
            });

            dontSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Advances without sending, using the same bound as the send path.
                    if (ContactIndex < selectedContacts.size() - 1) {
                        ContactIndex++;
                        String contactSendMessage = SendMessage;

                        while (contactSendMessage.contains("[" + ManageLanguages.first_name(data.getLang()) +"]")) {
                            contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.first_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).first_name);
                        }

                        while (contactSendMessage.contains("[" + ManageLanguages.last_name(data.getLang()) +"]")) {
                            contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.last_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).last_name);
                        }

                        while (contactSendMessage.contains("[" + ManageLanguages.full_name(data.getLang()) +"]")) {
                            contactSendMessage = contactSendMessage.replace("[" + ManageLanguages.full_name(data.getLang()) +"]", selectedContacts.get(ContactIndex).full_name);
                        }

                        textMSG_show.setText(contactSendMessage);
                        currentMSG = contactSendMessage;
                        toContact_show.setText(selectedContacts.get(ContactIndex).full_name + "(" + selectedContacts.get(ContactIndex).phone + ")");

                    } else {


                        // Skipping past the last contact loads an interstitial and then opens the
                        // final screen.
                        mInterstitialAd = new InterstitialAd(getActivity());
                        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                        AdRequest adRequestInter = new AdRequest.Builder().build();

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                mInterstitialAd.show();
                            }
                        });
                        mInterstitialAd.loadAd(adRequestInter);

                        Fragment fragment = new finalScreen();

                        if (fragment != null) {
                            android.app.FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().addToBackStack("logo")
                                    .replace(R.id.frame_container, fragment).commit();

                        }
                    }

                }
            });

            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            // Back opens a fresh composer bound to the same outer fragment, so the selection and
            // SendMessage stay; the preview position is not kept.
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                Fragment fragment = new sendSMS();

                                if (fragment != null) {
                                    android.app.FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction().addToBackStack("logo")
                                            .replace(R.id.frame_container, fragment).commit();
                                }
                                return true;
                        }
                    }
                    return false;
                }
            });
            super.onActivityCreated(savedInstanceState);
        }
    }

    /**
     * Final screen: shows the completion text, and its button opens a new selectContacts instance
     * with an empty selection.
     */
    public class finalScreen extends Fragment {

        TextView finalMsg;
        Button returnButton;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.final_screen, container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            finalMsg = (TextView) getActivity().findViewById(R.id.text_complete);
            returnButton = (Button) getActivity().findViewById(R.id.return_button);
            // The completion text comes from the current language like every other label.
            finalMsg.setText(ManageLanguages.final_msg(data.getLang()));
            returnButton.setText("");

            returnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The new instance re-queries contacts in its own setup, so any contacts
                    // changed since the first load appear.
                    Fragment fragment = new selectContacts();

                    if (fragment != null) {
                        android.app.FragmentManager fragmentManager = getFragmentManager();
                        fragmentManager.beginTransaction().addToBackStack("logo")
                                .replace(R.id.frame_container, fragment).commit();

                    }
                }
            });

            // The superclass call runs after the views are filled and the listener is set.
            super.onActivityCreated(savedInstanceState);
        }
    }
}
