/*
 * Search field whose suggestion drop-down opens as soon as it gains focus and closes when focus
 * leaves. Because enoughToFilter always returns true, filtering runs even on empty text. Errors
 * from opening or closing the list are logged rather than thrown.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.daltador.alive.common.log.LogWriter;

public class ControlSearchCompleteTextView extends AppCompatAutoCompleteTextView {
    public ControlSearchCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);

        try {
            if (hasFocus) showDropDown();
            else dismissDropDown();
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
    }

    public boolean enoughToFilter() {
        return true;
    }
}
