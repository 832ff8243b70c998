/*
 * Renders a chat bubble whose model steps through several two-line texts, with optional audio and
 * an optional icon. Binding links this holder to the model, shows the play and next buttons, fixes
 * the bubble width to the widest step, colours the bubble by asset state and then draws the
 * current step. The model calls back through onStateChanged and onProgress; each state change
 * redraws the step. While audio plays, the play icon pulses by chaining fade-out and fade-in
 * animations until playback stops. Bottom-panel taps advance steps and top-panel taps play or stop
 * audio.
 */
package app.messages;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.controllers.ControlOverlayImageView;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMomentMultiText;
import com.daltador.alive.models.IViewMessageMultiText;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.MultiTextStep;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.ui.custom.ProgressBarUtils;

import app.ui.views.ModelBindable;
import tortevik.MomentContentView;

public class MultiTextMessageViewHolder extends MomentViewHolder
		implements android.view.View.OnClickListener, IViewMessageMultiText, MomentContentView, ModelBindable {

	private View dataPanel;
	private View bottomPanel;
	private View topPanel;
	private TextView firstLineText;
	private TextView secondLineText;

	private View playButtonPanel;
	private View nextButtonPanel;
	private ImageView playImage;
	private View dorbenoPanel;
	private ControlOverlayImageView dorbenoImage;

	/**
	 * True only while the model reports PLAYING; the animation chain checks it before each new
	 * cycle, so clearing it ends the pulse.
	 */
	private boolean isPlayingAudio;

	private android.widget.ProgressBar loadProgress;

	/**
	 * Records which bubble background is applied so backgrounds are only swapped when the state
	 * actually changes.
	 */
	private boolean isErrorState;

	private AnimatorSet animator;

	public MultiTextMessageViewHolder(ViewGroup parent) {
		super(parent, R.layout.control_message_momentdataassembly);
		bindViews();
		setupListeners();
	}

	private void resetPlayImageAlpha() {
		playImage.setAlpha(1f);
	}

	/**
	 * Animation end callback: starts the opposite fade, and if playback has stopped meanwhile,
	 * restores full opacity on a later frame.
	 */
	private void onAnimateOut(boolean isFadeOut) {
		animatePlayImage(!isFadeOut);
		if (!isPlayingAudio) {
			playImage.post(() -> resetPlayImageAlpha());
		}
	}

	private void bindViews() {
		View rootView = getView();
		dataPanel = rootView.findViewById(R.id.pnlData);
		topPanel = rootView.findViewById(R.id.pnlTop);
		bottomPanel = rootView.findViewById(R.id.pnlBottom);
		playImage = rootView.findViewById(R.id.imgPlay);
		playButtonPanel = rootView.findViewById(R.id.pnlPlayButton);
		nextButtonPanel = rootView.findViewById(R.id.pnlNextButton);
		loadProgress = rootView.findViewById(R.id.loadProgress);
		dorbenoImage = rootView.findViewById(R.id.imgDorbeno);
		dorbenoPanel = rootView.findViewById(R.id.pnlImgDorbeno);
		firstLineText = rootView.findViewById(R.id.txtMessageText);
		secondLineText = rootView.findViewById(R.id.txtMessageBottom);
		ProgressBarUtils.tintProgressBar(loadProgress);
	}

	private void updateButtons() {
		IModelMomentMultiText model = (IModelMomentMultiText) getModel();
		if (model != null) {
			if (model.hasAudio()) {
				playButtonPanel.setVisibility(View.VISIBLE);
			} else {
				playButtonPanel.setVisibility(View.GONE);
			}

			if (model.isSingleStep()) {
				nextButtonPanel.setVisibility(View.GONE);
			} else {
				nextButtonPanel.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Does nothing unless audio is playing. true runs a fade-out whose end calls
	 * onAnimateIn(true), which starts a fade-in ending in onAnimateOut(false), which fades out
	 * again, so the cycle is out, in, out, with each step lasting 400 ms.
	 */
	private void animatePlayImage(boolean fade) {
		if (isPlayingAudio) {

			if (fade) {
				animator = AnimationHelper.createFadeOutProgressAnimator(playImage, () -> onAnimateIn(fade));
			} else {
				animator = AnimationHelper.createFadeInProgressAnimator(playImage, () -> onAnimateOut(fade));
			}
			animator.setDuration(400);
			animator.start();
		}
	}

	/**
	 * The flag is cleared before cancelling, so an end callback reached through cancel finds it
	 * false and starts no new cycle; the icon is then reset to full opacity.
	 */
	private void stopPlayAnimation() {
		isPlayingAudio = false;
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		playImage.setAlpha(1f);
	}

	/**
	 * Makes the texts and icon visible again because updateAssetState may have hidden them, then
	 * draws the current step and applies the audio state; updateAssetState runs last so a failed
	 * asset hides everything again.
	 */
	private void refreshStep() {
		if (secondLineText.getVisibility() != View.VISIBLE) {
			secondLineText.setVisibility(View.VISIBLE);
		}
		if (firstLineText.getVisibility() != View.VISIBLE) {
			firstLineText.setVisibility(View.VISIBLE);
		}
		if (dorbenoImage.getVisibility() != View.VISIBLE) {
			dorbenoImage.setVisibility(View.VISIBLE);
		}
		IModelMomentMultiText model = (IModelMomentMultiText) getModel();
		MultiTextStep step = model.step();
		if (step.hasIcon()) {

			if (dorbenoPanel.getVisibility() != View.VISIBLE) {
				dorbenoPanel.setVisibility(View.VISIBLE);
			}
		} else {
			if (dorbenoPanel.getVisibility() != View.GONE) {
				dorbenoPanel.setVisibility(View.GONE);
			}

		}
		firstLineText.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
		secondLineText.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);

		// NONE shows the loader; PAUSED only stops the pulse; PLAYING removes the bottom tap
		// listener so steps cannot advance during playback and starts the pulse; STOPPED shows the
		// play icon.
		switch (model.getAudioState()) {
		case NONE: {
			loadProgress.setVisibility(View.VISIBLE);
			playImage.setVisibility(View.GONE);
			stopPlayAnimation();
			bottomPanel.setOnClickListener(this);
			break;
		}
		case PAUSED: {
			bottomPanel.setOnClickListener(this);
			stopPlayAnimation();
			break;
		}
		case PLAYING: {
			bottomPanel.setOnClickListener(null);
			loadProgress.setVisibility(View.GONE);
			playImage.setVisibility(View.VISIBLE);
			playImage.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
			isPlayingAudio = true;
			animatePlayImage(true);
			break;
		}
		case STOPPED: {
			bottomPanel.setOnClickListener(this);
			loadProgress.setVisibility(View.GONE);
			playImage.setVisibility(View.VISIBLE);
			playImage.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));
			stopPlayAnimation();

			break;
		}
		}

		updateAssetState(model);
	}

	/**
	 * Pins the bubble to the widest step so it does not resize when stepping. Constraints are
	 * cleared first so measure(0, 0), which is unspecified, reports natural widths. The longest
	 * step is cached on the model, so later binds measure only that step. E.g. steps measuring 120
	 * and 180 px give 180 px plus indent_4.
	 */
	private void measureWidth(IModelMomentMultiText model) {
		int width = 0;
		dataPanel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		bottomPanel.setMinimumWidth(0);
		topPanel.setMinimumWidth(0);
		topPanel.requestLayout();
		bottomPanel.requestLayout();
		dataPanel.requestLayout();

		MultiTextStep step = model.getLongestStep();
		if (step == null) {
			MultiTextStep longestStep = null;
			for (MultiTextStep currentStep : model.getAllSteps()) {
				// The icon panel is set for each step before measuring because its visibility can
				// change the measured width.
				if (currentStep.hasIcon() == true) {
					if (dorbenoPanel.getVisibility() != View.VISIBLE) {
						dorbenoPanel.setVisibility(View.VISIBLE);
					}
				} else {
					if (dorbenoPanel.getVisibility() != View.GONE) {
						dorbenoPanel.setVisibility(View.GONE);
					}
				}

				firstLineText.setText(currentStep.getFirstLine(), TextView.BufferType.SPANNABLE);
				secondLineText.setText(currentStep.getSecondLine(), TextView.BufferType.SPANNABLE);
				topPanel.measure(0, 0);
				bottomPanel.measure(0, 0);

				int currentWidth = Math.max(topPanel.getMeasuredWidth(), bottomPanel.getMeasuredWidth());

				// The strict comparison keeps the first of equally wide steps; with no steps, or
				// all measuring 0, longestStep stays null and the full loop runs again on the next
				// bind.
				if (width < currentWidth) {
					width = currentWidth;
					longestStep = currentStep;
				}
			}

			// store the longest step
			model.setLongestStep(longestStep);
		} else {
			if (step.hasIcon() == true) {
				if (dorbenoPanel.getVisibility() != View.VISIBLE) {
					dorbenoPanel.setVisibility(View.VISIBLE);
				}
			} else {
				if (dorbenoPanel.getVisibility() != View.GONE) {
					dorbenoPanel.setVisibility(View.GONE);
				}
			}

			firstLineText.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
			secondLineText.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);
			topPanel.measure(0, 0);
			bottomPanel.measure(0, 0);

			int currentWidth = Math.max(topPanel.getMeasuredWidth(), bottomPanel.getMeasuredWidth());
			width = currentWidth;

		}
		// Padding is added after measuring; the data panel is then measured again and its layout
		// width fixed to that result.
		width += context.getResources().getDimensionPixelSize(R.dimen.indent_4);
		topPanel.setMinimumWidth(width);
		bottomPanel.setMinimumWidth(width);
		dataPanel.setMinimumWidth(width);

		topPanel.requestLayout();
		bottomPanel.requestLayout();
		dataPanel.requestLayout();

		dataPanel.measure(0, 0);
		dataPanel.getLayoutParams().width = dataPanel.getMeasuredWidth();
		dataPanel.requestLayout();

	}

	/**
	 * NONE, NORMAL and REPEAT keep the content visible and the top panel tappable; any other state
	 * hides the content with INVISIBLE, which keeps its space so the fixed width still holds.
	 */
	private void updateAssetState(IModelMomentMultiText model) {

		EAssetState assetState = model.getAssetState();
		if (assetState == EAssetState.NONE || assetState == EAssetState.NORMAL || assetState == EAssetState.REPEAT) {
			topPanel.setOnClickListener(this);
			bottomPanel.setVisibility(View.VISIBLE);
		} else {
			secondLineText.setVisibility(View.INVISIBLE);
			firstLineText.setVisibility(View.INVISIBLE);
			dorbenoImage.setVisibility(View.INVISIBLE);
			playImage.setVisibility(View.INVISIBLE);
			loadProgress.setVisibility(View.INVISIBLE);
			topPanel.setOnClickListener(null);
			bottomPanel.setVisibility(View.INVISIBLE);
		}

	}

	private void setupListeners() {
		dorbenoImage.setOverlayProxySource(R.drawable.ic_chat_translation_transparent);
		bottomPanel.setOnLongClickListener(this);
		topPanel.setOnLongClickListener(this);
	}

	/**
	 * Only updates while PLAYING, showing formatDuration(position - duration) in the first line,
	 * which is negative before the end, e.g. position 3000 of 10000 gives -7000.
	 */
	private void updateDuration(int position, int duration) {
		if (((IModelMomentMultiText) getModel()).getAudioState() == EAudioState.PLAYING) {
			firstLineText.setText(ModelMessageAudio.formatDuration(position - duration));
		}
	}

	private void restorePlayAlpha() {
		playImage.setAlpha(1f);
	}

	private void onAnimateIn(boolean isFadeOut) {
		animatePlayImage(!isFadeOut);
		if (!isPlayingAudio) {
			playImage.post(() -> restorePlayAlpha());
		}
	}

	/**
	 * BROKEN and REPEAT use the red bubble and any other state uses blue; since isErrorState
	 * starts false, no background is set until the first error state.
	 */
	protected void updateBubble(EAssetState assetState) {
		if (assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT) {
			if (!isErrorState) {
				dataPanel.setBackgroundResource(R.drawable.bubble_red);
				bottomPanel.setBackgroundResource(R.drawable.bubble_red_bottom);
				isErrorState = true;
			}
		} else {
			if (isErrorState) {
				dataPanel.setBackgroundResource(R.drawable.bubble_blue);
				bottomPanel.setBackgroundResource(R.drawable.bubble_blue_bottom);
				isErrorState = false;
			}
		}
	}

	public void onModelUpdated(IModelMomentMultiText model) {
	}

	/**
	 * Order matters: the model gets this view first so its callbacks reach this holder, and
	 * refreshStep runs last so the current step's text replaces whatever measureWidth left in the
	 * views.
	 */
	protected void bindMultiText(IModelMomentMultiText model) {
		model.setView(this);
		updateButtons();
		measureWidth(model);
		updateBubble(model.getAssetState());
		refreshStep();
	}

	@Override
	public void bindModel(Object model) {
		bindContent((IModelMomentMultiText) model);
		onModelUpdated((IModelMomentMultiText) model);
	}

	@Override
	public boolean canUpdate(IModelMomentContent newModel, IModelMomentContent oldModel) {
		return areContentsSame((IModelMomentMultiText) newModel, (IModelMomentMultiText) oldModel);
	}

	@Override
	public ImageView getImageView() {
		// This bubble has no main image; its icon is exposed through getPBImage instead.
		return null;
	}

	@Override
	public ImageView getPBImage() {
		return dorbenoImage;
	}

	@Override
	public void invalidateText() {
		firstLineText.postInvalidateDelayed(100);
	}

	@Override
	protected void onBind(IModelMomentContent model) {
		bindMultiText((IModelMomentMultiText) model);
	}

	/**
	 * Bottom taps redraw only when the model moves to another step; top taps stop playing audio or
	 * start stopped audio, and do nothing in NONE or PAUSED.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == bottomPanel.getId()) {
			if (((IModelMomentMultiText) getModel()).nextStep()) {
				refreshStep();
			}
		} else if (v.getId() == topPanel.getId()) {
			if (((IModelMomentMultiText) getModel()).getAudioState() == EAudioState.PLAYING) {
				((IModelMomentMultiText) getModel()).stop();
			} else if (((IModelMomentMultiText) getModel()).getAudioState() == EAudioState.STOPPED) {
				((IModelMomentMultiText) getModel()).play();
			}
		}
	}

	@Override
	public void onProgress(int position, int duration) {
		// Posts the update to the text view's thread, where updateDuration checks the audio state
		// again.
		firstLineText.post(() -> updateDuration(position, duration));
	}

	@Override
	public void onStateChanged(EAudioState audioState) {
		refreshStep();
	}

	/**
	 * Always returns true; the superclass check runs only for its effects, and a non-null new
	 * model is passed this view through compareAndResetView.
	 */
	public boolean areContentsSame(IModelMomentMultiText newModel, IModelMomentMultiText oldModel) {
		super.canUpdate(newModel, oldModel);
		if (newModel != null) {
			newModel.compareAndResetView(this);
		}
		return true;
	}

}
