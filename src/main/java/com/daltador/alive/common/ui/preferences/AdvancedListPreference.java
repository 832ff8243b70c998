/*
 * Adjusts the row a list preference inflates: once the framework has built the standard view, the
 * title and summary text are made smaller and set to end with an ellipsis when cut.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvancedListPreference extends ListPreference {

    public AdvancedListPreference(Context context) {
        super(context);
    }
    
    public AdvancedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected View onCreateView(ViewGroup parent) {
        // The superclass inflates the standard row, and the title and summary are then found by
        // their platform ids. A layout missing either id gives null here and the calls below throw
        // NullPointerException.
        View vw = super.onCreateView(parent);
        
        TextView title = vw.findViewById(android.R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.7f);
        title.setEllipsize(TruncateAt.END);

        TextView summary = vw.findViewById(android.R.id.summary);
        // The size comes from the title after it has already been shrunk. A 40px title becomes
        // 28px, and the summary gets 28 × 0.9 = 25.2px, which is 0.63 of the first title size.
        summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.9f);
        summary.setEllipsize(TruncateAt.END);
        
        return vw;
    }
}
