/*
 * Russian message table returned by ManageLanguages for index 2; its field names must stay the
 * same as in the other tables, because each ManageLanguages method reads the same field from all
 * five classes.
 */
package languages;

public class Russian {
    public static String select_language = "Select language";
    public static String my_contacts = "Мои контакты";
    public static String selected_contacts = "Избранные контакты";
    public static String next = "Следующий";
    public static String wait = "Подожди..";
    /**
     * The trailing space on error_min1 and the leading space on error_min2 split the text around
     * whatever is inserted between the two halves; the error_max pair follows the same pattern.
     */
    public static String error_min1 = "Пожалуйста, выберите хотя бы ";
    public static String error_min2 = " контакты.";
    public static String error_max1 = "Вы не можете выбрать более ";
    public static String error_max2 = " люди.";
    public static String check_show = "Показать сообщения перед отправкой";
    public static String first_name = "Имя";
    public static String last_name = "Фамилия";
    public static String full_name = "Полное имя";
    public static String send_sms = "Отправить смс";
    public static String dont_send_sms = "Dont отправить смс";
    public static String error_send_all = "Вы уверены, что хотите отправить все сообщения, не видеть их?";
    public static String warning_pay = "Вы можете платить за отправку SMS-сообщений с мобильного телефона.";
    public static String final_msg = "Сообщения успешно отправлено";
    public static String send_more = "Отправить несколько сообщений";
}
