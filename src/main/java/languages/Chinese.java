/*
 * Holds the Chinese text for each user-facing message as public static fields, which
 * ManageLanguages returns for index 4; every field name matches one ManageLanguages method.
 */
package languages;

public class Chinese {
    public static String select_language = "Select language";
    public static String my_contacts = "我的联系人";
    public static String selected_contacts = "选择联系人";
    public static String next = "下一个";
    public static String wait = "等一下..";
    /**
     * The trailing space here and the leading space in error_min2 keep these two halves apart from
     * whatever is placed between them.
     */
    public static String error_min1 = "请选择至少 ";
    public static String error_min2 = " 联系方式.";
    public static String error_max1 = "你不能选择多个 ";
    public static String error_max2 = " 人.";
    public static String check_show = "显示发送邮件前";
    public static String first_name = "名字";
    public static String last_name = "姓";
    public static String full_name = "全名";
    public static String send_sms = "发送短信";
    public static String dont_send_sms = "不发短信";
    public static String error_send_all = "你确定要发送没有看到他们的消息？";
    public static String warning_pay = "您可能会被收取从手机发送短信。";
    public static String final_msg = "该消息被成功地发送";
    public static String send_more = "发送更多消息";
}
