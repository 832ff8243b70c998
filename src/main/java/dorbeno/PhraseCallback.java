/*
 * Callback base carrying a DorbenoFilterBuilder: subclasses must implement onResult, while the
 * selection, deselection and dismissal hooks do nothing by default.
 */
package dorbeno;

import app.dorbeno.DorbenoFilterBuilder;

public abstract class PhraseCallback {
    public abstract void onResult(DorbenoFilterBuilder data);

    public void onSelected(DorbenoFilterBuilder data) {
    }

    public void onDeselected(DorbenoFilterBuilder data) {
    }

    public void onDismissed(DorbenoFilterBuilder data) {
    }
}
