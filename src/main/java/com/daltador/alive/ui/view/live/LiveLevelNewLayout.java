/*
 * Draws the same three-style level badge as LiveLevelLayout, using different layouts and no size
 * attributes. Rank style loads a Glide icon and background, gradient style shows a level-band
 * drawable in its own image view, and fallback style uses a solid rounded color. setGrade
 * re-inflates only when the style changes or the view is empty, and records the current style in
 * isOldStyle and isRankStyle. The view fields always point into the most recently inflated child.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LiveLevelNewLayout extends LinearLayout {

    private ImageView levelIcon;
    private ImageView levelBgImage;
    private TextView levelText;
    private LinearLayout levelLayout;
    private Context context;
    private boolean isOldStyle;
    private boolean isRankStyle;
    private GradientDrawable levelBackground;
    /**
     * Held so a pending background load can be cleared before the next grade is bound.
     */
    private CustomTarget rankBgTarget;

    public LiveLevelNewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLevelNewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void inflateLevel(int layoutId) {
        // Inflated without attaching, then added explicitly. The view fields are replaced on every
        // inflation.
        View view = LayoutInflater.from(context).inflate(layoutId
                , this, false);
        levelLayout = view.findViewById(R.id.ll_level);
        levelText = view.findViewById(R.id.tv_level);
        levelIcon = view.findViewById(R.id.iv_level);
        // Used only by the gradient style. The layout for the other styles may not contain this
        // view.
        levelBgImage = view.findViewById(R.id.ivLevelBg);
        addView(view);
    }

    public void setGrade(IUserGrade grade) {
        if(grade == null){
            grade = new UserGradeInfo();
        }

        if(grade.getLv()<1) {
            // Raises levels below 1 to 1 on the caller's own object.
            grade.setLv(1);
        }

        if(rankBgTarget != null) {
            Glide.with(getContext()).clear(rankBgTarget);
            rankBgTarget = null;
        }

        if(!TextUtils.isEmpty(grade.getRanking_bg()) && !TextUtils.isEmpty(grade.getRanking_ico())) {
            // Re-inflates only when entering the rank style or when empty, so rebinding the same
            // style keeps the existing views.
            if(!isRankStyle || getChildCount()==0 ) {
                removeAllViews();
                inflateLevel(R.layout.layout_live_new_level_rank);
            }

            isOldStyle = false;
            isRankStyle = true;

            levelText.setText("Lv." + grade.getLv());

            Glide.with(getContext())
                    .load(grade.getRanking_ico())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(levelIcon);

            Glide.with(getContext())
                    .load(grade.getRanking_bg())
                    .into(rankBgTarget = new CustomTarget() {
                        public void onBackgroundReady(Drawable drawable, Transition transition) {
                            levelLayout.setBackground(drawable);
                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            onBackgroundReady((Drawable) resource, transition);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {}
                    });

        } else if(!TextUtils.isEmpty(grade.getBg_color_from()) && !TextUtils.isEmpty(grade.getBg_color_to())
                && !TextUtils.isEmpty(grade.getBorder_color())){
            // Any previous style other than gradient, or no child at all, triggers a fresh
            // gradient layout.
            if(isOldStyle || isRankStyle || getChildCount()==0) {
                removeAllViews();
                inflateLevel(R.layout.layout_live_new_level);
            }
            isOldStyle = false;
            isRankStyle = false;

            levelText.setText(grade.getLv() + "");

            // Level 1 to 20 maps to band 1 and 21 to 40 to band 2. For example, level 60 gives
            // 59/20+1 = 3.
            int n=(grade.getLv()-1)/20+1;

            String bgDraw = "ic_grade_center_lv_bg"+n;
            int resourceId = getResources().getIdentifier(bgDraw, "drawable", My.Application.getPackageName());
            // An unmatched name returns id 0. In that case the band image is hidden instead of
            // being given an empty resource.
            if(resourceId != 0) {
                levelBgImage.setBackgroundResource(resourceId);
                levelBgImage.setVisibility(VISIBLE);
            } else {
                levelBgImage.setVisibility(GONE);
            }

        } else {
            if(!isOldStyle || getChildCount()==0) {
                removeAllViews();
                inflateLevel(R.layout.layout_live_level_old);
            }
            isOldStyle = true;
            isRankStyle = false;

            levelText.setText(grade.getLv() + "");
            String image = grade.getImage();
            // Falls back to white when no color is given. The value is read as hex without the
            // leading '#'.
            String color = TextUtils.isEmpty(grade.getColor()) ? "FFFFFF" : grade.getColor();

            int parseColor = Color.parseColor("#" + color);
            levelBackground = new GradientDrawable();
            levelBackground.setCornerRadius(25);
            levelBackground.setShape(GradientDrawable.RECTANGLE);
            levelBackground.setColor(parseColor);

            Glide.with(getContext())
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(levelIcon);

            levelLayout.setBackground(levelBackground);
        }
    }
}
