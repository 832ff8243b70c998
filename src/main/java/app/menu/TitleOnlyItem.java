/*
 * Holds a settable title and returns it through TitledItem.
 */
package app.menu;

public class TitleOnlyItem implements TitledItem {
    private String title;

    public void setTitle(String value) {
        this.title = value;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
