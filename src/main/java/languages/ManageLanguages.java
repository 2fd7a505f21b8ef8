/*
 * Maps a language index to a message string: each method compares an int with 0 to 4 in turn and
 * returns the same-named static field from English, Hebrew, Russian, Spanish or Chinese. Apart
 * from the five language display names, the class holds no state. Every method uses the same index
 * order, so a caller must keep one value and pass it to each lookup. An index outside 0 to 4
 * yields an empty string rather than an error.
 */
package languages;

public class ManageLanguages {
    /**
     * Display names of the five languages, each written in its own script, declared in the same
     * order as the indexes 0 to 4 used by the lookup methods.
     */
    public static String lng_English = "English";
    public static String lng_Hebrew = "עברית";
    public static String lng_Russian = "русский";
    public static String lng_Spanish = "Español";
    public static String lng_Chinese = "中国";

    /**
     * Returns the select-language label for the index; for example 1 gives Hebrew.select_language,
     * while 5 or -1 match no branch and return "".
     */
    public static String select_language(int lng) {
        // Starting from an empty string gives a non-null result when no branch matches.
        String result = "";

        if (lng == 0) result = English.select_language;
        else if (lng == 1) result = Hebrew.select_language;
        else if (lng == 2) result = Russian.select_language;
        else if (lng == 3) result = Spanish.select_language;
        else if (lng == 4) result = Chinese.select_language;

        return result;
    }



    /**
     * Same chain as select_language, reading my_contacts; each method has its own branches, so
     * adding a language means adding a branch to every method here.
     */
    public static String my_contacts(int lng) {
        String result = "";
        if (lng == 0) result = English.my_contacts;
        else if (lng == 1) result = Hebrew.my_contacts;
        else if (lng == 2) result = Russian.my_contacts;
        else if (lng == 3) result = Spanish.my_contacts;
        else if (lng == 4) result = Chinese.my_contacts;
        return result;
    }

    /**
     * Returns the selected-contacts label; for example index 3 returns Spanish.selected_contacts.
     */
    public static String selected_contacts(int lng) {
        String result = "";
        if (lng == 0) result = English.selected_contacts;
        else if (lng == 1) result = Hebrew.selected_contacts;
        else if (lng == 2) result = Russian.selected_contacts;
        else if (lng == 3) result = Spanish.selected_contacts;
        else if (lng == 4) result = Chinese.selected_contacts;
        return result;
    }

    /**
     * Returns the next label; only the first matching test runs because each one after the first
     * is an else-if.
     */
    public static String next(int lng) {
        String result = "";
        if (lng == 0) result = English.next;
        else if (lng == 1) result = Hebrew.next;
        else if (lng == 2) result = Russian.next;
        else if (lng == 3) result = Spanish.next;
        else if (lng == 4) result = Chinese.next;
        return result;
    }

    /**
     * Returns the waiting text; for example index 2 yields Russian.wait.
     */
    public static String wait(int lng) {
        String result = "";
        if (lng == 0) result = English.wait;
        else if (lng == 1) result = Hebrew.wait;
        else if (lng == 2) result = Russian.wait;
        else if (lng == 3) result = Spanish.wait;
        else if (lng == 4) result = Chinese.wait;
        return result;
    }

    /**
     * First half of the minimum-selection message; pass the same index to error_min2, because
     * mixing indexes would join two languages in one sentence.
     */
    public static String error_min1(int lng) {
        String result = "";
        if (lng == 0) result = English.error_min1;
        else if (lng == 1) result = Hebrew.error_min1;
        else if (lng == 2) result = Russian.error_min1;
        else if (lng == 3) result = Spanish.error_min1;
        else if (lng == 4) result = Chinese.error_min1;
        return result;
    }

    /**
     * Second half of the minimum-selection message; in every table this value begins with a space.
     */
    public static String error_min2(int lng) {
        String result = "";
        if (lng == 0) result = English.error_min2;
        else if (lng == 1) result = Hebrew.error_min2;
        else if (lng == 2) result = Russian.error_min2;
        else if (lng == 3) result = Spanish.error_min2;
        else if (lng == 4) result = Chinese.error_min2;
        return result;
    }

    /**
     * First half of the maximum-selection message; in every table this value ends with a space.
     */
    public static String error_max1(int lng) {
        String result = "";
        if (lng == 0) result = English.error_max1;
        else if (lng == 1) result = Hebrew.error_max1;
        else if (lng == 2) result = Russian.error_max1;
        else if (lng == 3) result = Spanish.error_max1;
        else if (lng == 4) result = Chinese.error_max1;
        return result;
    }

    /**
     * Second half of the maximum-selection message, to be paired with error_max1 for the same
     * index.
     */
    public static String error_max2(int lng) {
        String result = "";
        if (lng == 0) result = English.error_max2;
        else if (lng == 1) result = Hebrew.error_max2;
        else if (lng == 2) result = Russian.error_max2;
        else if (lng == 3) result = Spanish.error_max2;
        else if (lng == 4) result = Chinese.error_max2;
        return result;
    }

    /**
     * Returns the label for the option to show messages before sending.
     */
    public static String check_show(int lng) {
        String result = "";
        if (lng == 0) result = English.check_show;
        else if (lng == 1) result = Hebrew.check_show;
        else if (lng == 2) result = Russian.check_show;
        else if (lng == 3) result = Spanish.check_show;
        else if (lng == 4) result = Chinese.check_show;
        return result;
    }

    /**
     * Returns the first-name caption for the index; last_name and full_name below follow the same
     * pattern.
     */
    public static String first_name(int lng) {
        String result = "";
        if (lng == 0) result = English.first_name;
        else if (lng == 1) result = Hebrew.first_name;
        else if (lng == 2) result = Russian.first_name;
        else if (lng == 3) result = Spanish.first_name;
        else if (lng == 4) result = Chinese.first_name;
        return result;
    }

    public static String last_name(int lng) {
        String result = "";
        if (lng == 0) result = English.last_name;
        else if (lng == 1) result = Hebrew.last_name;
        else if (lng == 2) result = Russian.last_name;
        else if (lng == 3) result = Spanish.last_name;
        else if (lng == 4) result = Chinese.last_name;
        return result;
    }

    public static String full_name(int lng) {
        String result = "";
        if (lng == 0) result = English.full_name;
        else if (lng == 1) result = Hebrew.full_name;
        else if (lng == 2) result = Russian.full_name;
        else if (lng == 3) result = Spanish.full_name;
        else if (lng == 4) result = Chinese.full_name;
        return result;
    }

    /**
     * Returns the send label, and dont_send_sms below returns its opposite for the same index.
     */
    public static String send_sms(int lng) {
        String result = "";
        if (lng == 0) result = English.send_sms;
        else if (lng == 1) result = Hebrew.send_sms;
        else if (lng == 2) result = Russian.send_sms;
        else if (lng == 3) result = Spanish.send_sms;
        else if (lng == 4) result = Chinese.send_sms;
        return result;
    }

    public static String dont_send_sms(int lng) {
        String result = "";
        if (lng == 0) result = English.dont_send_sms;
        else if (lng == 1) result = Hebrew.dont_send_sms;
        else if (lng == 2) result = Russian.dont_send_sms;
        else if (lng == 3) result = Spanish.dont_send_sms;
        else if (lng == 4) result = Chinese.dont_send_sms;
        return result;
    }

    /**
     * Returns the question asking whether to send every message without viewing it first.
     */
    public static String error_send_all(int lng) {
        String result = "";
        if (lng == 0) result = English.error_send_all;
        else if (lng == 1) result = Hebrew.error_send_all;
        else if (lng == 2) result = Russian.error_send_all;
        else if (lng == 3) result = Spanish.error_send_all;
        else if (lng == 4) result = Chinese.error_send_all;
        return result;
    }

    /**
     * Returns the success text for the index.
     */
    public static String final_msg(int lng) {
        String result = "";
        if (lng == 0) result = English.final_msg;
        else if (lng == 1) result = Hebrew.final_msg;
        else if (lng == 2) result = Russian.final_msg;
        else if (lng == 3) result = Spanish.final_msg;
        else if (lng == 4) result = Chinese.final_msg;
        return result;
    }

    /**
     * Returns the label for sending further messages.
     */
    public static String send_more(int lng) {
        String result = "";
        if (lng == 0) result = English.send_more;
        else if (lng == 1) result = Hebrew.send_more;
        else if (lng == 2) result = Russian.send_more;
        else if (lng == 3) result = Spanish.send_more;
        else if (lng == 4) result = Chinese.send_more;
        return result;
    }

    /**
     * Returns the charge warning; although this method is declared last, it keeps the same 0 to 4
     * index order as the others.
     */
    public static String warning_pay(int lng) {
        String result = "";
        if (lng == 0) result = English.warning_pay;
        else if (lng == 1) result = Hebrew.warning_pay;
        else if (lng == 2) result = Russian.warning_pay;
        else if (lng == 3) result = Spanish.warning_pay;
        else if (lng == 4) result = Chinese.warning_pay;
        return result;
    }
}
