/*
 * Shows a user's rank badge: an icon, a colored label, and either a star rating or a star count.
 * The view starts hidden. setDan fills its parts from the grade inside an IUserDan and shows the
 * view, or hides it when given null. Level 7 is handled apart from levels 1 to 6. Orientation 1
 * adds a root background plus the rating or star count, which other orientations hide.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;

public class DanView extends ConstraintLayout {

    private ImageView danIcon;
    private TextView danText;
    private RatingBar ratingBar;
    private View rootView;
    private View starView;
    private TextView starNumText;
    private GradientDrawable background;

    public DanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dan, this);
        danText = findViewById(R.id.tvDan);
        danIcon = findViewById(R.id.ivDan);
        ratingBar = findViewById(R.id.viewRating);
        rootView = findViewById(R.id.viewRoot);
        starView = findViewById(R.id.viewStar);
        starNumText = findViewById(R.id.tvStarNum);
        // mutate gives this view its own drawable state, so the stroke color set in setDan does
        // not change other places that use the same resource.
        background = (GradientDrawable) getResources().getDrawable(R.drawable.skin_dan_bg).mutate();
    }

    public void setDan(IUserDan iUserDan, int orientation) {
        if (iUserDan != null) {
            // A view tagged "simpleUi" stays hidden even when it has data. String.valueOf turns a
            // null tag into "null", so an untagged view is shown.
            if (!String.valueOf(getTag()).equals("simpleUi"))
                setVisibility(VISIBLE);
            Glide.with(danIcon.getContext())
                    .load(iUserDan.getPk_grade().getImage())
                    .into(danIcon);
            // Grade colors are hex digits without the leading #. An empty value falls back to
            // white for the label border and to black for the text.
            int i = Color.parseColor("#" + (TextUtils.isEmpty(iUserDan.getPk_grade().getColor()) ? "FFFFFF" : iUserDan.getPk_grade().getColor()));
            background.setStroke((int) My.Device.dpToPixels(1), i);
            int y = Color.parseColor("#" + (TextUtils.isEmpty(iUserDan.getPk_grade().getColor_from()) ? "000000" : iUserDan.getPk_grade().getColor_from()));
            danText.setTextColor(y);
            danText.setBackground(background);
            // Level 7 uses the king label and no rating bar. The star count text, such as "x3",
            // shows only for orientation 1 when is_star_digital is true.
            if (iUserDan.getPk_grade().getLv() == 7) {
                ratingBar.setVisibility(GONE);
                if (orientation == 1) {
                    rootView.setBackgroundResource(R.drawable.skin_dan_root_bg);
                    if (iUserDan.getPk_grade().isIs_star_digital()) {
                        starNumText.setVisibility(VISIBLE);
                        starView.setVisibility(VISIBLE);
                        starNumText.setText("x" + iUserDan.getPk_grade().getStar());
                    } else {
                        starView.setVisibility(GONE);
                        starNumText.setVisibility(GONE);
                    }
                } else {
                    rootView.setBackgroundResource(0);
                    starView.setVisibility(GONE);
                    starNumText.setVisibility(GONE);
                }
                danText.setText(ContextHelper.getString(R.string.king_dan));
            } else {
                // Orientation 1 shows the rating bar and the root background; other orientations
                // hide the bar and clear the background with resource 0.
                if (orientation == 1) {
                    ratingBar.setVisibility(VISIBLE);
                    rootView.setBackgroundResource(R.drawable.skin_dan_root_bg);
                } else {
                    ratingBar.setVisibility(GONE);
                    rootView.setBackgroundResource(0);
                }
                starView.setVisibility(GONE);
                // Levels 1 to 6 format their label with sub_lv; any other level keeps the label
                // text from the previous call.
                switch (iUserDan.getPk_grade().getLv()) {
                    case 1:
                        danText.setText(String.format(ContextHelper.getString(R.string.bronze_dan), iUserDan.getPk_grade().getSub_lv()));
                        break;
                    case 2:
                        danText.setText(String.format(ContextHelper.getString(R.string.silver_dan), iUserDan.getPk_grade().getSub_lv()));
                        break;
                    case 3:
                        danText.setText(String.format(ContextHelper.getString(R.string.gold_dan), iUserDan.getPk_grade().getSub_lv()));
                        break;
                    case 4:
                        danText.setText(String.format(ContextHelper.getString(R.string.platinum_dan), iUserDan.getPk_grade().getSub_lv()));
                        break;
                    case 5:
                        danText.setText(String.format(ContextHelper.getString(R.string.diamond_dan), iUserDan.getPk_grade().getSub_lv()));
                        break;
                    case 6:
                        danText.setText(String.format(ContextHelper.getString(R.string.star_dan), iUserDan.getPk_grade().getSub_lv()));
                        break;
                }
                // The rating is set even when the bar is hidden for orientations other than 1.
                ratingBar.setRating(iUserDan.getPk_grade().getStar());
            }
        } else {
            setVisibility(GONE);
        }
    }
}
