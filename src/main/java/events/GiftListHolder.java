/*
 * Wraps a raw, untyped List; getGifts returns the same list reference.
 */
package events;

import java.util.List;

public class GiftListHolder {
    private List gifts;

    public GiftListHolder(List gifts) {
        this.gifts = gifts;
    }

    public List getGifts() {
        return gifts;
    }
}
