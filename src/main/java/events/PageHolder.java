/*
 * Wraps one int page number, set once and read through getPage.
 */
package events;

public class PageHolder {
    private int page;

    public PageHolder(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
