package events;

/**
 * The gift panel selected a tag page: its index, its options and the page shown.
 */
public class GiftTagSelectEvent {
    private final int tagIndex;
    private final boolean giftNumber;
    private final boolean customize;
    private final int page;

    public GiftTagSelectEvent(int tagIndex, boolean giftNumber, boolean customize, int page) {
        this.tagIndex = tagIndex;
        this.giftNumber = giftNumber;
        this.customize = customize;
        this.page = page;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public boolean isGiftNumber() {
        return giftNumber;
    }

    public boolean isCustomize() {
        return customize;
    }

    public int getPage() {
        return page;
    }
}
