/*
 * Gives a switch preference the same row style. After the superclass inflates its view, the title
 * drops to 70% of its size and the summary is sized from that smaller title, both ending with an
 * ellipsis when cut. The switch widget is left as the superclass built it.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.SwitchPreference;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvancedSwitchPreference extends SwitchPreference {

    public AdvancedSwitchPreference(Context context) {
        super(context);
    }
    
    public AdvancedSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AdvancedSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The resizing is relative, so it scales from whatever size the inflated layout and theme
        // give the title.
        View vw = super.onCreateView(parent);
        
        TextView title = vw.findViewById(android.R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.7f);
        title.setEllipsize(TruncateAt.END);

        TextView summary = vw.findViewById(android.R.id.summary);
        // The summary takes 0.9 of the already reduced title, so it ends at 0.63 of the original.
        // A 30px title gives 21px, then 18.9px for the summary.
        summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.9f);
        summary.setEllipsize(TruncateAt.END);
        
        return vw;
    }
}
