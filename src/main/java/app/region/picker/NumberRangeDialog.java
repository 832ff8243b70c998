/*
 * A dialog with two NumberPickers that chooses a from/to integer range within minValue..maxValue
 * inclusive. The pickers hold indices into string arrays, not the values themselves. With
 * allowUnset, index 0 of "from" and the last index of "to" mean "not set". getSelectedRange and
 * setSelectedRange convert between indices and values, onValueChange keeps from no later than to,
 * and OK and cancel report through RangeCallback.
 */
package app.region.picker;

import android.util.Pair;
import android.view.View;
import android.widget.NumberPicker;

import com.daltador.alive.R;

import app.ui.views.DialogButtonsListener;

public class NumberRangeDialog extends DialogButtonsListener implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private NumberPicker fromPicker;
    private NumberPicker toPicker;
    private final View view;
    private RangeCallback callback;
    private final int minValue;
    private final int maxValue;
    /**
     * When true, each picker gets one extra "not set" entry, which shifts the index of every value
     * by one.
     */
    private final boolean allowUnset;

    public NumberRangeDialog(View view, int minValue, int maxValue, boolean allowUnset, RangeCallback callback) {
        super(view);
        this.view = view;
        this.callback = callback;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.allowUnset = allowUnset;
        // The pickers must be found before populatePickers configures them.
        findPickers();
        populatePickers();
    }

    // With allowUnset, "not set" is the first "from" entry and the last "to" entry.
    private void populatePickers() {
        // Example with minValue 18, maxValue 20 and allowUnset: both arrays get length 4, "from"
        // becomes [not set, 18, 19, 20] and "to" becomes [18, 19, 20, not set].
        int numUnset = allowUnset ? 1 : 0;
        String[] fromStrings = new String[maxValue + 1 - minValue + numUnset];
        String[] toStrings = new String[maxValue + 1 - minValue + numUnset];
        int j = 0;
        for (int i = minValue; i <= maxValue; i++) {
            fromStrings[j + numUnset] = String.valueOf(i);
            toStrings[j] = String.valueOf(i);
            j++;
        }
        if (allowUnset) {
            fromStrings[0] = view.getContext().getString(R.string.not_set);
            toStrings[toStrings.length - 1] = fromStrings[0];
        }
        fromPicker.setDisplayedValues(fromStrings);
        fromPicker.setMinValue(0);
        fromPicker.setMaxValue(fromStrings.length - 1);
        // Wrapping is off so index order matches value order, which onValueChange relies on.
        fromPicker.setWrapSelectorWheel(false);
        // The dialog starts on the widest range: "not set" on both sides with allowUnset,
        // otherwise minValue to maxValue.
        fromPicker.setValue(0);
        toPicker.setDisplayedValues(toStrings);
        toPicker.setMinValue(0);
        toPicker.setMaxValue(toStrings.length - 1);
        toPicker.setWrapSelectorWheel(false);
        toPicker.setValue(toStrings.length - 1);
        fromPicker.setOnValueChangedListener(this);
        toPicker.setOnValueChangedListener(this);
    }

    private void findPickers() {
        fromPicker = (NumberPicker) view.findViewById(R.id.numFrom);
        toPicker = (NumberPicker) view.findViewById(R.id.numTo);
    }

    @Override
    public void onOk() {
        if (callback == null) return;
        // cancel runs after the range is reported, so both OK and cancel end through it.
        callback.onRangeSelected(getSelectedRange());
        callback.cancel();
    }

    @Override
    public void onCancel() {
        if (callback == null) return;
        // With allowUnset, -1 moves both pickers to their "not set" entries.
        setSelectedRange(-1, -1);
        callback.cancel();
    }

    // Returns the selected bounds; -1 stands for "not set".
    public Pair getSelectedRange() {
        int newMin, newMax;
        newMin = fromPicker.getValue();
        newMax = toPicker.getValue();
        // Trace with min 18 and max 20: "from" index 2 becomes 2+18-1 = 19; "to" index 3 equals
        // 20-18+1 and becomes -1; "to" index 1 becomes 1+18 = 19.
        if (allowUnset) {
            newMin = newMin == 0 ? -1 : newMin;
            newMax = newMax == (maxValue - minValue + 1) ? -1 : newMax;
            newMin = newMin == -1 ? newMin : newMin + minValue - 1;
            newMax = newMax == -1 ? newMax : newMax + minValue;
        }
        else {
            // Without unset entries, a value is just minValue plus the index.
            newMin = minValue + newMin;
            newMax = minValue + newMax;
        }
        return new Pair(newMin, newMax);
    }

    public View getRootView() {
        return view;
    }

    /**
     * The inverse of getSelectedRange: values become picker indices, and with allowUnset a
     * negative bound selects "not set".
     */
    public void setSelectedRange(int minAge, int maxAge) {
        if( allowUnset ){
            if( minAge < 0 ) fromPicker.setValue(0);
            else fromPicker.setValue(minAge - minValue + 1);
            if( maxAge < 0 ) toPicker.setValue(maxValue - minValue + 1);
            else toPicker.setValue(maxAge - minValue);
        }
        else {
            fromPicker.setValue(minAge - minValue);
            toPicker.setValue(maxAge - minValue);
        }
    }

    // Keeps the "from" value from passing the "to" value.
    @Override
    public void onValueChange(NumberPicker numberPicker, int prevVal, int newVal) {
        // The two pickers are told apart by view id.
        if (numberPicker.getId() == fromPicker.getId()) {
            int numUnset = allowUnset ? 1 : 0;
            int maxVal = toPicker.getValue();
            // "From" index k shows the same value as "to" index k-1 when unset is allowed. For
            // example, "from" at 3 (20) with "to" at 1 (19) gives 3-1 = 2 > 1, so "to" moves to 2
            // (20). "from" at index 0 gives -1, so it never pushes "to".
            if(newVal - numUnset > maxVal)toPicker.setValue(newVal - numUnset);
        }
        else {
            int numUnset = allowUnset ? 1 : 0;
            int minVal = fromPicker.getValue();
            // This is the same shift in reverse. "To" on its last, unset entry never moves "from",
            // because no "from" index exceeds that index plus one.
            if( minVal > newVal + numUnset)fromPicker.setValue(newVal + numUnset);
        }

    }

    public interface RangeCallback {
        void onRangeSelected(Pair<Integer, Integer> pair);
        void cancel();
    }
}
