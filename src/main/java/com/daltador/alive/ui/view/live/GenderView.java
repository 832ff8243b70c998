/*
 * Shows a small gender badge with an icon and an optional age. A gender of 1 selects the male icon
 * and background; any other value selects the female ones.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class GenderView extends LinearLayout {
    private ImageView genderIcon;
    private TextView ageText;

    public GenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void showGenderOnly(int gender) {
        ageText.setVisibility(GONE);
        // Hides the age text and picks the icon and background by the same rule as
        // setGenderAndAge.
        genderIcon.setImageResource(gender == 1 ? R.drawable.ic_male_new : R.drawable.ic_female_new);
        setBackgroundResource(gender == 1 ? R.drawable.bg_gender_male : R.drawable.bg_gender_female);
    }

    public void setGenderAndAge(int gender, int age) {
        // An age of 0 is shown as "--" rather than as the number.
        ageText.setText(age == 0 ? "--" : String.valueOf(age));
        genderIcon.setImageResource(gender == 1 ? R.drawable.ic_male_new : R.drawable.ic_female_new);
        setBackgroundResource(gender == 1 ? R.drawable.bg_gender_male : R.drawable.bg_gender_female);
    }

    /**
     * Inflates the layout into this view and looks up the icon and age children that both setters
     * use.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gender_view, this);
        genderIcon = findViewById(R.id.ivGender);
        ageText = findViewById(R.id.tvAge);
    }
}
