/*
 * Pairs an int index with an optional LuckyBagInfo. The index-only constructor leaves the bag
 * null, so the result of getLuckyBag must be checked for null before use.
 */
package events;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

public class LuckyBagIndexHolder {
    private int index;
    private LuckyBagInfo luckyBag;

    public LuckyBagIndexHolder(int index) {
        this.index = index;
    }

    public LuckyBagIndexHolder(int index, LuckyBagInfo luckyBag) {
        this.index = index;
        this.luckyBag = luckyBag;
    }

    public LuckyBagInfo getLuckyBag() {
        return luckyBag;
    }

    public int getIndex() {
        return index;
    }
}
