/*
 * Wraps one title String, set once and returned by getTitle.
 */
package events;

public class TitleHolder {
    private String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
