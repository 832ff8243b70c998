/*
 * Carries one Smile item, set at construction and returned by getItem.
 */
package events;

import app.chat.smiles.Smile;

public class ItemHolder {
    private Smile item;
    public ItemHolder(Smile item) {
        this.item = item;
    }

    public Smile getItem() {
        return item;
    }
}
