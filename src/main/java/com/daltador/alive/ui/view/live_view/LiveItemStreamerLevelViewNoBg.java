/*
 * Shows a streamer level badge as outlined gradient text, either one centered label or a left and
 * right pair. The constructor inflates the badge layout and keeps its three StrokeGradientTextView
 * labels. setLevel(int) looks a number up in GlobalDef.STREAMER_LEVEL_NAMES and passes the name to
 * setLevel(String), which compares the upper-cased name with the GlobalDef level constants to
 * choose the text, which labels show, and the stroke and gradient colors. setTextSize resizes the
 * labels and their spacing, using the same stored views.
 */
package com.daltador.alive.ui.view.live_view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.custom.StrokeGradientTextView;

public class LiveItemStreamerLevelViewNoBg extends ConstraintLayout {

    /**
     * Kept only so inflateLevelLayout can get a LayoutInflater.
     */
    private Context context;

    public LiveItemStreamerLevelViewNoBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private StrokeGradientTextView midLevelView;

    private StrokeGradientTextView leftLevelView;

    private StrokeGradientTextView rightLevelView;

    private void inflateLevelLayout(int layoutId) {

        // With attachToRoot false the inflated root itself is returned, so the label lookups run
        // on it before addView attaches it.
        final View view = LayoutInflater.from(context).inflate(layoutId, this, false);

        midLevelView = view.findViewById(R.id.tvMidLevel);

        leftLevelView = view.findViewById(R.id.tvLeftLevel);

        rightLevelView = view.findViewById(R.id.tvRightLevel);

        addView(view);

    }

    public LiveItemStreamerLevelViewNoBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The two-argument constructor delegates here, so the labels are always found before
        // setLevel or setTextSize can run.
        inflateLevelLayout(R.layout.layout_streamer_level_no_bg);
    }

    public void setLevel(int level) {

        // A level with no entry in the map hides the whole badge.
        if (GlobalDef.STREAMER_LEVEL_NAMES.containsKey(level)) {
            setVisibility(View.VISIBLE);

            String levelValue = GlobalDef.STREAMER_LEVEL_NAMES.get(level);
            setLevel(levelValue);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setLevel(String value) {
        // A null or empty name hides the badge.
        if (TextUtils.isEmpty(value)) {
            setVisibility(View.GONE);
            return;
        }
        // Made visible again because an earlier call may have hidden it.
        setVisibility(View.VISIBLE);


        // The input is upper-cased before comparison, so its case does not matter when the
        // constants are upper case. Most branches then show the constant itself.
        String valueUpperCase = value.toUpperCase();
        if (valueUpperCase.equals(GlobalDef.LEVEL_GOLD)) {
            // Each single-label branch shows only the middle label, with a stroke and a two-color
            // gradient. Only the colors and text differ between branches.
            midLevelView.setGradientAngle(0);

            midLevelView.setText(GlobalDef.LEVEL_GOLD);
            midLevelView.setVisibility(View.VISIBLE);
            leftLevelView.setVisibility(View.GONE);
            rightLevelView.setVisibility(View.GONE);

            midLevelView.setStroke(Color.parseColor("#6A420D"), My.Device.dpToPixelsInt(2));
            midLevelView.setGradientColors(Color.parseColor("#FDD596"), Color.parseColor("#E18815"));

        } else if (valueUpperCase.equals(GlobalDef.LEVEL_GREEN)) {
            midLevelView.setGradientAngle(0);

            midLevelView.setText(GlobalDef.LEVEL_GREEN);
            midLevelView.setVisibility(View.VISIBLE);
            leftLevelView.setVisibility(View.GONE);
            rightLevelView.setVisibility(View.GONE);

            midLevelView.setStroke(Color.parseColor("#2E460C"), My.Device.dpToPixelsInt(2));
            midLevelView.setGradientColors(Color.parseColor("#E2FD96"), Color.parseColor("#88E115"));

        } else if (valueUpperCase.equals(GlobalDef.LEVEL_CYAN)) {
            midLevelView.setGradientAngle(0);

            midLevelView.setText(GlobalDef.LEVEL_CYAN);
            midLevelView.setVisibility(View.VISIBLE);
            leftLevelView.setVisibility(View.GONE);
            rightLevelView.setVisibility(View.GONE);

            midLevelView.setStroke(Color.parseColor("#12516B"), My.Device.dpToPixelsInt(2));
            midLevelView.setGradientColors(Color.parseColor("#96FCFD"), Color.parseColor("#19CEFD"));

        } else if (valueUpperCase.equals(GlobalDef.LEVEL_PURPLE)) {
            midLevelView.setGradientAngle(0);

            midLevelView.setText(GlobalDef.LEVEL_PURPLE);
            midLevelView.setVisibility(View.VISIBLE);
            leftLevelView.setVisibility(View.GONE);
            rightLevelView.setVisibility(View.GONE);

            midLevelView.setStroke(Color.parseColor("#773195"), My.Device.dpToPixelsInt(2));
            midLevelView.setGradientColors(Color.parseColor("#FFA3F5"), Color.parseColor("#B853FF"));

        } else if (valueUpperCase.equals(GlobalDef.LEVEL_DOUBLE)) {
            // The DOUBLE branch hides the middle label and shows two labels. Both read
            // LEVEL_PURPLE and use the same stroke and gradient colors as the YELLOW branch.
            leftLevelView.setGradientAngle(0);
            rightLevelView.setGradientAngle(0);

            midLevelView.setVisibility(View.GONE);
            leftLevelView.setText(GlobalDef.LEVEL_PURPLE);
            rightLevelView.setText(GlobalDef.LEVEL_PURPLE);
            leftLevelView.setVisibility(View.VISIBLE);
            rightLevelView.setVisibility(View.VISIBLE);

            leftLevelView.setStroke(Color.parseColor("#AF3D15"), My.Device.dpToPixelsInt(2));
            leftLevelView.setGradientColors(Color.parseColor("#FFF620"), Color.parseColor("#FFA939"));

            rightLevelView.setStroke(Color.parseColor("#AF3D15"), My.Device.dpToPixelsInt(2));
            rightLevelView.setGradientColors(Color.parseColor("#FFF620"), Color.parseColor("#FFA939"));

        } else if (valueUpperCase.equals(GlobalDef.LEVEL_YELLOW)) {
            midLevelView.setGradientAngle(0);

            // This branch and the fallback show the upper-cased input rather than a constant.
            midLevelView.setText(valueUpperCase);
            midLevelView.setVisibility(View.VISIBLE);
            leftLevelView.setVisibility(View.GONE);
            rightLevelView.setVisibility(View.GONE);

            midLevelView.setStroke(Color.parseColor("#AF3D15"), My.Device.dpToPixelsInt(2));
            midLevelView.setGradientColors(Color.parseColor("#FFF620"), Color.parseColor("#FFA939"));

        } else {
            // Any other non-empty name lands here and is shown in its upper-cased form.
            midLevelView.setGradientAngle(0);

            midLevelView.setText(valueUpperCase);
            midLevelView.setVisibility(View.VISIBLE);
            leftLevelView.setVisibility(View.GONE);
            rightLevelView.setVisibility(View.GONE);

            midLevelView.setStroke(Color.parseColor("#6A2E0D"), My.Device.dpToPixelsInt(2));
            midLevelView.setGradientColors(Color.parseColor("#FDC696"), Color.parseColor("#E16215"));

        }
    }

    public void setTextSize(float textSizeInDpValue) {

        // The value returned by My.Device.dpToPixelsInt is applied as a pixel size. If it returned
        // 24, the middle and left labels get 24 px, the right gets 18 px and both margins 12 px.
        float size = My.Device.dpToPixelsInt(textSizeInDpValue);

        midLevelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        int midMargin = (int) (size / 2);
        leftLevelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) size);
        // The cast requires the labels to carry ConstraintLayout.LayoutParams, so their parent in
        // the inflated layout must be a ConstraintLayout.
        MarginLayoutParams leftLevelLayoutParams = (LayoutParams) leftLevelView.getLayoutParams();
        leftLevelLayoutParams.setMargins(0, 0, midMargin, 0);
        // Setting the params again asks for a new layout pass, so the new margin is applied.
        leftLevelView.setLayoutParams(leftLevelLayoutParams);

        // The right label is three quarters of the middle label's size, cast down to whole pixels.
        rightLevelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * 3 / 4));
        MarginLayoutParams rightLevelLayoutParams = (LayoutParams) rightLevelView.getLayoutParams();
        rightLevelLayoutParams.setMargins(midMargin, 0, 0, 0);
        rightLevelView.setLayoutParams(rightLevelLayoutParams);
    }
}
