/*
 * Draws a user's level badge in one of three styles picked from the grade data. A rank style loads
 * an icon and a background image with Glide. A gradient style uses a bundled drawable chosen by
 * level band. A fallback style uses a solid rounded color with an icon image. setGrade inflates a
 * new child layout only when the style changes or the view is empty, and tracks the current style
 * in isOldStyle and isRankStyle. levelView, levelText and levelIcon always point into the last
 * layout inflated. The optional width and height attributes apply only to the gradient style.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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

public class LiveLevelLayout extends LinearLayout {

    private View levelView;
    private TextView levelText;
    private ImageView levelIcon;

    /**
     * Read from the liveLevelWidth and liveLevelHeight attributes. It is 0 when absent, and
     * getLayoutDimension can also return the negative MATCH_PARENT or WRAP_CONTENT constants.
     */
    private float levelWidth;
    private float levelHeight;
    private GradientDrawable levelBackground;
    private boolean isOldStyle;
    private boolean isRankStyle;
    private Context context;
    /**
     * Kept so the next setGrade can cancel a background load that has not finished, before a new
     * one starts.
     */
    private CustomTarget rankBackgroundTarget;

    public LiveLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readStyleAttributes(context,attrs);

    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveLevelLayout);
            try {
                levelWidth = typedArray.getLayoutDimension(R.styleable.LiveLevelLayout_liveLevelWidth, 0);
                levelHeight = typedArray.getLayoutDimension(R.styleable.LiveLevelLayout_liveLevelHeight, 0);
            } finally {
                typedArray.recycle();
            }
        }
    }

    private void inflateDefaultLevel(int layoutId) {
        // Passing 0 for both sizes keeps the layout params the inflater created from the XML.
        inflateLevel(layoutId, 0, 0);
    }

    private void inflateLevel(int layoutId, float levelWidth, float levelHeight) {
        // Inflating without attaching lets the size override below replace the params before
        // addView.
        View root = LayoutInflater.from(context).inflate(layoutId,this,false);
        levelView = root.findViewById(R.id.ll_level);
        levelText = root.findViewById(R.id.tv_level);
        levelIcon = root.findViewById(R.id.iv_level);
        // Both sizes must be non-zero. A single configured dimension is ignored.
        if(levelWidth != 0 && levelHeight != 0){
            LayoutParams layoutParams = new LayoutParams((int) levelWidth,(int)levelHeight);
            root.setLayoutParams(layoutParams);
        }

        addView(root);
        // Lets the badge draw outside this container's bounds.
        setClipChildren(false);
    }

    public void setGrade(IUserGrade grade) {
        if(grade == null){
            // A null grade becomes a new UserGradeInfo, so the getters below have an object to
            // read.
            grade = new UserGradeInfo();
        }

        if(grade.getLv()<1) {
            // This writes back into the caller's grade object. For example, a level of 0 is shown
            // as 1 from then on.
            grade.setLv(1);
        }

        if(rankBackgroundTarget != null) {
            // Cancels the previous rank background request so it cannot be applied to the badge
            // being bound now.
            Glide.with(getContext()).clear(rankBackgroundTarget);
            rankBackgroundTarget = null;
        }

        if(!TextUtils.isEmpty(grade.getRanking_bg()) && !TextUtils.isEmpty(grade.getRanking_ico())) {
            // Re-inflates only when switching into the rank style or when there is no child yet.
            // Otherwise the existing views are reused.
            if(!isRankStyle || getChildCount()==0 ) {
                removeAllViews();
                inflateDefaultLevel(R.layout.layout_live_level_rank);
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
                    .into(rankBackgroundTarget = new CustomTarget() {
                        public void onBackgroundReady(Drawable drawable, Transition transition) {
                            levelView.setBackground(drawable);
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
            // Leaving either of the other styles forces the gradient layout, with its configured
            // size, to be inflated again.
            if(isOldStyle || isRankStyle || getChildCount()==0) {
                removeAllViews();
                inflateLevel(R.layout.layout_live_level, levelWidth, levelHeight);
            }
            isOldStyle = false;
            isRankStyle = false;

            levelText.setText(grade.getLv() + "");
            // This gives one band per 20 levels. Levels 1 to 20 give 1, and 45 gives 44/20+1 = 3,
            // which names ic_grade_center_lv_bg3.
            int n=(grade.getLv()-1)/20+1;

            String bgDraw = "ic_grade_center_lv_bg"+n;
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // leaves the view without a background.
            int resourceId = getResources().getIdentifier(bgDraw, "drawable", My.Application.getPackageName());
            levelView.setBackgroundResource(resourceId);
        } else {
            if(!isOldStyle || getChildCount()==0) {
                removeAllViews();
                inflateDefaultLevel(R.layout.layout_live_level_old);
            }
            isOldStyle = true;
            isRankStyle = false;

            levelText.setText(grade.getLv() + "");
            String image = grade.getImage();
            // An empty color becomes white. Otherwise the value must be hex digits without '#',
            // because parseColor throws IllegalArgumentException on anything it cannot parse.
            String color = TextUtils.isEmpty(grade.getColor()) ? "FFFFFF" : grade.getColor();

            int parseColor = Color.parseColor("#" + color);
            levelBackground = new GradientDrawable();
            // Corner radius 25 in pixels, shared by every level in this style.
            levelBackground.setCornerRadius(25);
            levelBackground.setShape(GradientDrawable.RECTANGLE);
            levelBackground.setColor(parseColor);

            Glide.with(getContext())
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(levelIcon);

            levelView.setBackground(levelBackground);
        }
    }

    /**
     * Needs setGrade to have run first, since levelView is only set during inflation. Its layout
     * params must be FrameLayout.LayoutParams, or the cast throws.
     */
    public void setIconSize(int width,int height){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) levelView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        levelView.setLayoutParams(layoutParams);
    }
}
