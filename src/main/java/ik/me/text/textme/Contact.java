package ik.me.text.textme;

/**
 * Splits at the first space only, so "A B C" gives first name "A" and last name "B C".
 */
public class Contact {
    String full_name; //the users full name
    String first_name; //their first name
    String last_name; //their last name
    String phone; //their phone number
    Contact(String _name, String _phone)
    {
        full_name = _name;

        if(_name.contains(" "))
        {
            first_name = _name.substring(0,_name.indexOf(" "));
            last_name = _name.substring(_name.indexOf(" ")+1,_name.length());
        }
        else{
            first_name = _name;
            last_name = "";
        }
        phone = _phone;
    }
}
