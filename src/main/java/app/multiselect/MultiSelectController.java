/*
 * Ties a checkable view to a list position and reports the user's check changes to a listener,
 * which can reject them. While bind pushes state into the view, and while a rejected change is
 * being undone, suppressCallback is true, so those changes made by code do not reach the listener.
 */
package app.multiselect;

import android.view.View;
import android.widget.CompoundButton;

public abstract class MultiSelectController implements CompoundButton.OnCheckedChangeListener {

    private int position;
    private OnSelectionChangeListener listener;
    private boolean suppressCallback;

    public abstract View getView();

    public void bind(MultiSelectItem item, int position, boolean selected, boolean animate) {
        this.position = position;
        this.suppressCallback = true;
        bindState(item, selected, animate);
        this.suppressCallback = false;
    }

    public abstract void bindState(MultiSelectItem item, boolean selected, boolean animate);

    public void setListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (suppressCallback) {
            return;
        }

        if (listener != null) {
            // A false return undoes the change: if the listener refuses a check at position 3, the
            // box is set back to unchecked.
            boolean isSuccessful = listener.onSelectionChanged(position, isChecked);
            /* revert failed selection change */
            if (!isSuccessful) {
                suppressCallback = true;
                buttonView.setChecked(!isChecked);
                suppressCallback = false;
            }
        }
    }
}
