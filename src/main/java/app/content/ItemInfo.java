package app.content;

/**
 * Holds one list item's enabled switch, float rating, count and title, with unchecked setters;
 * values are false, 0 and null until set.
 */
public class ItemInfo {
    private boolean enabled;
    private float rating;
    private int count;
    private String title;



    public boolean isEnabled() {
        return enabled;
    }

    public float getRating() {
        return rating;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
