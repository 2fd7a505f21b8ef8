/*
 * Hebrew message table that ManageLanguages returns for index 1, with one string for each message
 * name used there.
 */
package languages;

public class Hebrew {
    public static String select_language = "בחר שפה";
    public static String my_contacts = "אנשי הקשר שלי";
    public static String selected_contacts = "נבחרו";
    public static String next = "המשך";
    public static String wait = "רק רגע..";
    /**
     * Like the other tables, the error_min and error_max strings are sentence halves; even in this
     * right-to-left text the space stays at the end of the first half and the start of the second.
     */
    public static String error_min1 = "אנא בחר לפחות ";
    public static String error_min2 = " אנשי קשר.";
    public static String error_max1 = "אינך יכול לבחור יותר מ- ";
    public static String error_max2 = " אנשי קשר.";
    public static String check_show = "הצג הודעות לפני שליחה";
    public static String first_name = "שם פרטי";
    public static String last_name = "שם משפחה";
    public static String full_name = "שם מלא";
    public static String send_sms = "שלח";
    public static String dont_send_sms = "אל תשלח";
    public static String error_send_all = "האם אתה בטוח שברצונך לשלוח את כל ההודעות מבלי לראות אותם לפני?";
    public static String warning_pay = "ייתכן ותחויב בגין משלוח הודעות sms מחברת הסלולר.";
    public static String final_msg = "ההודעות נשלחו בהצלחה";
    public static String send_more = "שלח עוד הודעות";
}
