/*
 * Shows a row of five star images, each filled or gray according to an integer rating. In edit
 * mode, tapping a star sets the rating from that star's tag. In dialog edit mode, tapping the
 * whole view opens a dialog holding a second ViewRating in edit mode, and its OK button copies
 * that rating back. Star size and margin come from XML attributes with dimension defaults, and the
 * two star drawables are cached and shared by all the stars.
 */
package com.daltador.alive.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.util.HashMap;
import java.util.Map;

public class ViewRating extends LinearLayout implements View.OnClickListener {

	/**
	 * If reading the attributes fails in any way, it falls back to the same defaults used when no
	 * attributes are given.
	 */
	private void readStyleAttributes(AttributeSet attrs) {

		if (attrs != null) {

			try {

				final TypedArray arr = getContext().getTheme()
						.obtainStyledAttributes(attrs, R.styleable.ViewRating, 0, 0);
				starSize = arr.getDimensionPixelSize(R.styleable.ViewRating_starSize,
						getResources().getDimensionPixelSize(R.dimen.rating_image_size_20));

				starMargin = arr.getDimensionPixelSize(R.styleable.ViewRating_starMargin,
						getResources().getDimensionPixelSize(R.dimen.rating_image_margin_2));

			} catch (Exception ignored) {
				starSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.rating_image_size_20);
				starMargin = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.rating_image_margin_2);
			}

		} else {
			starSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.rating_image_size_20);
			starMargin = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.rating_image_margin_2);
		}
	}

	//region init

	public int starSize;
	public int starMargin;

	public ViewRating(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public ViewRating(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// A view without an id reports View.NO_ID (-1); this replaces any negative id with 0.
		if (getId() < 0) setId(0);
		// Order matters: starSize and starMargin must be read before initStars uses them. Field
		// initializers such as starViews have already run, since Java runs them right after super
		// returns.
		readStyleAttributes(attrs);
		initStars();
	}


	private void initStars() {

		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		// Stars get no image here; they stay blank until setRating is first called.
		for (int i = 0; i < maxStars; ++i) {
			ImageView star = new ImageView(getContext());
			star.setScaleType(ImageView.ScaleType.FIT_CENTER);
			int value = i + 1;
			star.setTag(value);

			int rightMargin = starMargin;
			int leftMargin = starMargin;
			if (i == 0) leftMargin = 0;
			// Only the gaps between stars get margins, each gap two margins wide. With size 20 and
			// margin 2 the row is 5×20 + 4×4 = 116 px.
			if (value == maxStars) rightMargin = 0;

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize, starSize);
			params.setMargins(leftMargin, 0, rightMargin, 0);

			addView(star, params);
			starViews.put(value, star);
		}
	}

	public final int maxStars = 5;
	private boolean editModeDialog;
	private DialogContainer dialogContainer;
	private DialogView dialog;
	private ViewRating dialogRatingView;
	private int rating;
	private boolean editMode;
	public Map starViews = new HashMap<>();
	public Map starDrawables = new HashMap<>();


	//endregion

	//region interface


	public interface RatingListener {
	}

	public void setListener(RatingListener listener) {
		// the listener is not kept
	}


	private BitmapDrawable getStarDrawable(boolean active) {

		int resId;
		if (active) {
			resId = R.drawable.ic_settings_star;
		} else {
			resId = R.drawable.ic_settings_star_gray;
		}
		// Each drawable is loaded once, and the same instance goes to every star in that state, so
		// the map holds at most two entries.
		if (!starDrawables.containsKey(resId)) {
			BitmapDrawable drawable = new BitmapDrawable(getResources(), ImageLoader.loadDrawable(resId));
			starDrawables.put(resId, drawable);
		}
		return (BitmapDrawable) starDrawables.get(resId);
	}


	public int getRating() {
		return rating;
	}

	@Override
	public void onClick(View v) {

		// Star views carry their value as a tag; the view itself is matched by id instead.
		if (v.getTag() != null) {

			int value = (int) v.getTag();
			setRating(value);

		} else if (v.getId() == this.getId()) {

			showRatingDialog();

		}
	}

	public void setEditMode(boolean value) {

		// Calls with the current value do nothing. true attaches this view as every star's click
		// listener, and false removes it.
		if (editMode != value) {
			editMode = value;
			final View.OnClickListener clickLst = value ? this: null;
			for (Object obj : starViews.entrySet()) {

				Map.Entry<Integer, ImageView> view = (Map.Entry<Integer, ImageView>) obj;
				view.getValue().setOnClickListener(clickLst);
			}
		}
	}


	public void setEditModeDialog(boolean value) {
		if (editModeDialog != value) {
			editModeDialog = value;
			// Clicks on the whole view go to onClick, which opens the dialog when this view has no
			// tag.
			this.setOnClickListener(value ? this: null);
		}
	}


	/**
	 * Stars with a value up to the rating are active. Rating 3 fills stars 1 to 3 and grays 4 and
	 * 5, 0 grays them all, and any value above 5 fills all five. The rating is stored without
	 * clamping.
	 */
	public void setRating(int rating) {

		this.rating = rating;

		// set icons to stars
		for (Object obj : starViews.entrySet()) {
			Map.Entry<Integer, ImageView> entry = (Map.Entry<Integer, ImageView>) obj;
			int value = entry.getKey();
			ImageView star = entry.getValue();
			star.setImageDrawable(getStarDrawable(value <= rating));
		}

	}

	private void showRatingDialog() {

		// A non-null container means a dialog is already built, so further clicks do nothing until
		// its dismiss listener clears it.
		if (dialogContainer == null) {
			final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
			// With no current activity the dialog is not built and the click is dropped.
			if (activity == null) return;

			final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ratingdialog, null);

			dialogRatingView = view.findViewById(R.id.viewRating);
			dialogRatingView.setEditMode(true);
			// Starts the dialog's copy at this view's rating, so the user edits from the current
			// value.
			dialogRatingView.setRating(getRating());

			dialog = new DialogView(getContext());
			dialog.setTitle(getContext().getString(R.string.edit_rating));
			dialog.setContent(view);
			dialog.addButton(1, getContext().getString(R.string.app_cancel),null);
			dialog.addButton(2, getContext().getString(R.string.ok), new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Copies the rating back only when it changed, which skips a redundant refresh
					// of the stars.
					if (dialogRatingView != null && getRating() != dialogRatingView.getRating()) {
						setRating(dialogRatingView.getRating());
					}
				}
			});

			dialogContainer = Dialogs.createDialog(activity, dialog);
			dialogContainer.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface di) {
                        // Clearing these references lets the next click build a fresh dialog from
                        // the current rating.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        if (dialogContainer != null) {
                            dialogContainer = null;
                        }
                        dialogRatingView = null;
                    }
                }
            );
		}
	}




}
