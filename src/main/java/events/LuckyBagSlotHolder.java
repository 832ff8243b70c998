/*
 * Pairs an int index with a LuckyBagInfo, both required at construction; getLuckyBag returns the
 * bag.
 */
package events;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

public class LuckyBagSlotHolder {
    private int index;
    private LuckyBagInfo luckyBag;

    public LuckyBagSlotHolder(int index, LuckyBagInfo luckyBag) {
        this.index = index;
        this.luckyBag = luckyBag;
    }

    public LuckyBagInfo getLuckyBag() {
        return luckyBag;
    }
}
