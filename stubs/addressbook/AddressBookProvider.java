// Stand-in for a phone's contacts provider (ContactsContract.AUTHORITY), which can't be had here.
// Not in the app's manifest: the start and the tests register it with Robolectric. It keeps the
// contacts and their numbers in an in-memory SQLite database and answers the two queries that
// selectContacts.getContacts() makes; has_phone_number is derived from the numbers, as on a phone.
package addressbook;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class AddressBookProvider extends ContentProvider {
    private static final String CONTACTS = "(SELECT _id, display_name, EXISTS (SELECT 1 FROM phone"
            + " WHERE phone.contact_id = contact._id) AS has_phone_number FROM contact)";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contact (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE phone (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
        return true;
    }

    private static boolean isPhone(Uri uri) {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_URI.equals(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return db.query(isPhone(uri) ? "phone" : CONTACTS, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(isPhone(uri) ? "phone" : "contact", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
