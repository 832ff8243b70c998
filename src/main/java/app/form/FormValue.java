package app.form;

/**
 * One value of an object form, kept as the text it was read from and is written back as.
 */
public class FormValue {

    public final String text;

    public FormValue(String text) {
        this.text = text;
    }
}
