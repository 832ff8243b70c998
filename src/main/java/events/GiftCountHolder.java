/*
 * Pairs an ILiveGift with an int count, both fixed at construction and exposed through getGift and
 * getCount.
 */
package events;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

public class GiftCountHolder {
    private ILiveGift gift;
    private int count;

    public GiftCountHolder(ILiveGift gift, int count) {
        this.gift = gift;
        this.count = count;
    }

    public ILiveGift getGift() {
        return gift;
    }

    public int getCount() {
        return count;
    }
}
