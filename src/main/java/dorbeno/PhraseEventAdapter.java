/*
 * Base listener whose change hook for an ItemHolder does nothing unless overridden.
 */
package dorbeno;

import app.dorbeno.ItemHolder;

public abstract class PhraseEventAdapter {
    public void onChanged(ItemHolder holder) {}
}
