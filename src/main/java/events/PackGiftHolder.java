/*
 * Pairs a PackGiftListModule with a selected flag, both supplied to the single constructor and
 * exposed unchanged by getPackGiftList and getSelected.
 */
package events;

import com.daltador.alive.common.retrofit.module.PackGiftListModule;

public class PackGiftHolder {
    private PackGiftListModule packGiftList;
    private boolean selected;

    public PackGiftHolder(PackGiftListModule packGiftList, boolean selected) {
        this.packGiftList = packGiftList;
        this.selected = selected;
    }

    public PackGiftListModule getPackGiftList() {
        return packGiftList;
    }

    public boolean getSelected() {
        return selected;
    }
}
