package events;

/**
 * The gift panel moved to another tag page; carries the tag's options and its index.
 */
public class GiftTagEvent {
    private final boolean all;
    private final boolean customize;
    private final boolean giftNumber;
    private final int tagIndex;

    public GiftTagEvent(boolean all, boolean customize, boolean giftNumber, int tagIndex) {
        this.all = all;
        this.customize = customize;
        this.giftNumber = giftNumber;
        this.tagIndex = tagIndex;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isCustomize() {
        return customize;
    }

    public boolean isGiftNumber() {
        return giftNumber;
    }

    public int getTagIndex() {
        return tagIndex;
    }
}
