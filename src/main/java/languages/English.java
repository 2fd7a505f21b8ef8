/*
 * English message table read by ManageLanguages for index 0; the fields are public and not final,
 * so any code can reassign one and every later lookup returns the new value.
 */
package languages;

public class English {
    public static String select_language = "Select language";
    public static String my_contacts = "My contacts";
    public static String selected_contacts = "Selected contacts";
    public static String next = "Next";
    public static String wait = "Wait..";
    /**
     * error_min1 and error_min2, like the error_max pair, are two halves of one sentence; the
     * space ending the first and starting the second keeps them apart from what goes between.
     */
    public static String error_min1 = "Please select at least ";
    public static String error_min2 = " contacts.";
    public static String error_max1 = "You can't select more than ";
    public static String error_max2 = " people.";
    public static String check_show = "Show messages before send";
    public static String first_name = "First name";
    public static String last_name = "Last name";
    public static String full_name = "Full name";
    public static String send_sms = "Send SMS";
    public static String dont_send_sms = "Don't send SMS";
    public static String error_send_all = "Are you sure you want to send all the messages without see them?";
    public static String warning_pay = "You may be charged for sending sms messages from mobile.";
    public static String final_msg = "The messages was sent successfully";
    public static String send_more = "Send more messages";
}
