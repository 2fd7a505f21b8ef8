package ik.me.text.textme;

/**
 * The language index of the whole app (see ManageLanguages). Every screen makes its own DATA, so
 * the index is kept once for all of them.
 */
public class DATA {
    private static int lang = 0;

    public int getLang() {
        return lang;
    }

    public void setLang(int _lang) {
        lang = _lang;
    }
}
