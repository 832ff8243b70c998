/*
 * Draws a trust-score bar: a label whose minimum width is the level's share of this view's width,
 * with background and text chosen by thresholds from profile data. The thresholds and the starting
 * level are read once in the constructor. A global layout listener redraws the bar whenever the
 * measured width changes. setLevel clamps the level and redraws at once.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DetailsPanel;

import app.core.AppContainer;
import app.core.ProfileDataSource;

public class ViewTrustScore extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

	private final DetailsPanel.LinkConfig.ValueSettings levels;
	private final TextView levelText;
	private int level;
	private int lastWidth;

	public ViewTrustScore(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ViewTrustScore(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		levels = getRemoteConfigService().getProfileRoot();
		level = levels.getDefaultTs();
		levelText = (TextView) LayoutInflater.from(context).inflate(R.layout.control_level_txt, null);
		addView(levelText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	ProfileDataSource getRemoteConfigService() {
		return AppContainer.getProfileData();
	}

	private int getLevelDrawable(int level) {

		// Levels at or above the perfect threshold are green, with the full green background only
		// at the maximum. Levels from the good threshold up are also green, and anything below it
		// is orange.
		if (level >= levels.getPerfectTs()) {
			if (level == levels.getMaxTs()) {
				return R.drawable.bg_trust_level_green_full;
			}
			return R.drawable.bg_trust_level_green;
		} else if (level >= levels.getGoodTs()) {
			return R.drawable.bg_trust_level_green;
		} else {
			return R.drawable.bg_trust_level_orange;
		}
	}

	private String getLevelLabel(int level) {

		if (level >= levels.getPerfectTs()) {
			return ContextHelper.getString(R.string.perfect);
		} else if (level >= levels.getGoodTs()) {
			return ContextHelper.getString(R.string.good);
		} else {
			return ContextHelper.getString(R.string.low);
		}
	}

	private void updateLevelView() {

		final int width;

		// The maximum takes the whole width directly. Otherwise, for example, width 300, max 100
		// and level 40 give part 3.0 and width 120.
		if (level == levels.getMaxTs()) {
			width = getWidth();
		} else {
			float part = getWidth() / (float) levels.getMaxTs();
			width = (int) (part * level);
		}

		levelText.setBackgroundResource(getLevelDrawable(level));
		levelText.setMinimumWidth(width);
		levelText.setText(getLevelLabel(level));
		requestLayout();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps a single registration, since the constructor has already added this
		// listener.
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void onGlobalLayout() {

		// Before layout the width is 0, so nothing happens. Because lastWidth starts at 0, the
		// first positive width triggers an update, and later passes redraw only when the width
		// changes.
		if (getWidth() > 0 && lastWidth != getWidth()) {
			lastWidth = getWidth();
			updateLevelView();
		}
	}

	public void setLevel(int value) {
		level = value;
		// Clamps the level to the range from the default to the max: a value below the default
		// becomes the default, and one above max becomes max. Called before the first layout, it
		// draws with width 0, and onGlobalLayout redraws once a width is known.
		if (value < levels.getDefaultTs()) {
            level = levels.getDefaultTs();
		} else if (level > levels.getMaxTs()) {
            level = levels.getMaxTs();
		}
		updateLevelView();
	}


}
