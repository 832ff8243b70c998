package app.beauty2;

/**
 * One beauty filter of the live beauty panel: its label and icon.
 */
public class BeautyItem {

    private final String name;
    private final int imageRes;

    public BeautyItem(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
