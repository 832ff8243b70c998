/*
 * Turns a checkbox preference into a row that looks like a button. The inflated row gets the same
 * smaller, end-ellipsized title and summary as the other rows in this package, and the checkbox's
 * container is taken out of the row so no check mark shows.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvancedPreferenceButton extends CheckBoxPreference {

    public AdvancedPreferenceButton(Context context) {
        super(context);
    }
    
    public AdvancedPreferenceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AdvancedPreferenceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View vw = super.onCreateView(parent);
        
        TextView title = vw.findViewById(android.R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.7f);
        title.setEllipsize(TruncateAt.END);
        
        TextView summary = vw.findViewById(android.R.id.summary);
        // The size comes from the already reduced title, not from the summary's own size. For
        // example, a 20px title becomes 14px, and the summary is set to 12.6px.
        summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.9f);
        summary.setEllipsize(TruncateAt.END);
        
        // Remove the checkbox's container so the preference looks like a plain button
        View check = vw.findViewById(android.R.id.checkbox);
        // If the layout has no checkbox id, the row is returned unchanged. Removing the parent
        // rather than the checkbox drops the frame that holds its space. The cast relies on the
        // inflated root being a ViewGroup.
        if (check != null) {
            ((ViewGroup)vw).removeView((View)check.getParent());
        }
        
        return vw;
    }
    
}
