/*
 * Vertical, centered pair of labels built in code rather than inflated: a bold 21sp upper text and
 * a 14sp lower text. Both are set from XML attributes when present and can be changed later.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class SettingsItem extends LinearLayout {
    private TextView tvAbove;
    private TextView tvBelow;
    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Asks for full width and content height. When the view is inflated from XML, the parent's
        // params are set as it is added and replace these.
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));

        // The children must exist before the attributes are applied to them.
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem);
        CharSequence textAbove = typedArray.getText(R.styleable.SettingsItem_settingsItemAboveText);
        if (textAbove != null){
            tvAbove.setText(textAbove);
        }

        CharSequence textBelow = typedArray.getText(R.styleable.SettingsItem_settingsItemABelowText);
        if (textBelow != null){
            tvBelow.setText(textBelow);
        }
        typedArray.recycle();

    }

    private void initView() {
        tvAbove = new TextView(getContext());
        tvAbove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        tvAbove.setTextColor(ContextHelper.getColor(R.color.lrp_black5));

        tvAbove.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAbove.setGravity(Gravity.CENTER_HORIZONTAL);

        tvBelow = new TextView(getContext());
        tvBelow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvBelow.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        tvBelow.setGravity(Gravity.CENTER_HORIZONTAL);

        // Only the lower text gets explicit wrap-content params; the upper one gets LinearLayout's
        // defaults when added.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvBelow.setLayoutParams(layoutParams);


        addView(tvAbove);
        addView(tvBelow);
    }

    /**
     * Shows the number as decimal text, so 42 becomes "42".
     */
    public void setTvAbove(int above) {
        tvAbove.setText(String.valueOf(above));
    }

    public void setTvBelow(String below) {
        tvBelow.setText(below);
    }
}
