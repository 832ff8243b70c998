/*
 * Mutable TitledItem carrying a title and an integer index; until set, index is zero and title is
 * null.
 */
package app.menu;

public class TitledIndexItem implements TitledItem {

    private int index;
    private String title;

    public int getIndex() {
        return index;
    }
    @Override
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
