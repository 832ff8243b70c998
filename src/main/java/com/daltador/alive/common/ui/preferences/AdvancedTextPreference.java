/*
 * Shows a read-only text value at the end of a plain preference row. setText stores the string
 * and, once a view exists, sends it to the value label. onCreateView builds that label in the
 * platform widget frame, styles it from the title and fills it from the stored string. Because the
 * string lives in a field, setText works the same before or after the view is created.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.Preference;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdvancedTextPreference extends Preference {

    /**
     * Widget frame of the row created most recently; set only in onCreateView.
     */
    private LinearLayout widgetFrame;
    /**
     * Label added by the latest onCreateView. It stays null until the first view exists, which is
     * why setText checks it.
     */
    private TextView valueView;
    /**
     * Last value given to setText, replayed into each new row.
     */
    private String text;
    
    public AdvancedTextPreference(Context context) {
        super(context);
    }
    
    public AdvancedTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AdvancedTextPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setText(String text) {
        this.text = text;
        // With no view yet, only the field changes, and onCreateView applies it later.
        if (valueView != null) {
            valueView.setText(text);
        }
    }
    

    @Override
    protected View onCreateView(ViewGroup parent) {
        View vw = super.onCreateView(parent);
        
        TextView title = vw.findViewById(android.R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.7f);
        title.setEllipsize(TruncateAt.END);
        
        TextView summary = vw.findViewById(android.R.id.summary);
        summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.9f);
        summary.setEllipsize(TruncateAt.END);
        
        // The frame is assigned as a LinearLayout, so a widget frame of another type throws
        // ClassCastException, and a missing one makes addView below throw NullPointerException.
        widgetFrame = vw.findViewById(android.R.id.widget_frame);
        
        valueView = new TextView(this.getContext());
        // Matches the summary: 0.9 of the already reduced title size, in the title's current
        // color.
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.9f);
        valueView.setTextColor(title.getCurrentTextColor());
        valueView.setTypeface(valueView.getTypeface());
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        valueView.setMaxLines(2);
        valueView.setEllipsize(TruncateAt.END);
        // Wrap-content width, match-parent height and center-vertical gravity keep up to two lines
        // of value centred against the row's height.
        widgetFrame.addView(valueView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        
        // The frame is shown on purpose, because a plain preference with no widget layout leaves
        // it gone.
        widgetFrame.setVisibility(View.VISIBLE);
        
        // A null or empty value leaves the new label blank.
        if (!TextUtils.isEmpty(text)) {
            valueView.setText(text);
        }
        
        return vw;
    }
}
