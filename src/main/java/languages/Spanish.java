/*
 * Spanish message table returned by ManageLanguages for index 3; its fields are non-final statics,
 * so a change made at run time shows up in every later lookup.
 */
package languages;

public class Spanish {
    public static String select_language = "Select language";
    public static String my_contacts = "Mis contactos";
    public static String selected_contacts = "contactos seleccionados";
    public static String next = "Siguiente";
    public static String wait = "esperar..";
    public static String error_min1 = "Por favor, seleccione al menos ";
    public static String error_min2 = " contactos.";
    /**
     * error_max1 ends with a space and error_max2 starts with one, so the two halves stay spaced
     * from whatever is written between them; the error_min pair works the same way.
     */
    public static String error_max1 = "No puede seleccionar más de ";
    public static String error_max2 = " gente.";
    public static String check_show = "Mostrar mensajes antes de enviar";
    public static String first_name = "Nombre de pila";
    public static String last_name = "Apellido";
    public static String full_name = "Nombre completo";
    public static String send_sms = "Enviar SMS";
    public static String dont_send_sms = "no te enviar sms";
    public static String error_send_all = "¿Seguro que desea enviar todos los mensajes sin verlos?";
    public static String warning_pay = "Se le puede cobrar por enviar mensajes SMS desde el móvil.";
    public static String final_msg = "Los mensajes se envió con éxito";
    public static String send_more = "Enviar más mensajes";
}
