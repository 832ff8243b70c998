/*
 * Drives a press-to-record voice overlay. handleVoiceEvent receives numbered events from the
 * caller: it starts recording through a VoicePlayer, shows the record panel on the HudRootView,
 * and later switches to a playback panel with optional text and comment input. The final result or
 * a cancellation is reported through VoiceInputCallback. The recorder, the record and play
 * controls and the inflated layout are created lazily and reused. Both controls are found inside
 * inflatedView, so addInputView must run before either is first used. hudShown gates send and
 * cancel, and panel height changes are animated by editing inputRoot's layout params.
 */
package app.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.anim.ViewAnimator;
import app.dorbeno.PlaybackSource;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.media.IAmplitudeListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.custom.ControlHudVoicePlay;
import com.daltador.alive.ui.custom.ControlHudVoiceRecord;

/**
 * Encapsulates voice input HUD state and event handling.
 */
public class VoiceInputHudController implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Layout flags fixed at construction. centered places the panel in the middle, showHeader and
	 * indented shape its margins, and showInputText is passed to the play control.
	 */
	private boolean centered;
	private final boolean showHeader;
	private final boolean indented;
	private final boolean showInputText;

	/**
	 * Set when toggleHud makes the overlay visible and cleared by hideHud. onSend and onCancel
	 * ignore events while it is false.
	 */
	private boolean hudShown = false;
	/**
	 * Set when the recorder reports finishing while it still plays, and reset at the start of each
	 * new recording.
	 */
	private boolean finishPending = false;
	private final Context context;
	private final HudRootView hudRoot;
	private final PlaybackSource settings;
	private VoiceInputCallback listener;
	private final IKeyboardHolder keyboardHolder;
	/**
	 * Wall-clock time at which recording was confirmed; isCancelRequested reads it.
	 */
	private long recordStartMillis;
	private View inflatedView;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
	 * one. It queues hideRunnable.
	 */
	private Handler handler = new Handler();
	private ControlHudVoiceRecord voiceRecordControl;
	private ControlHudVoicePlay voicePlayControl;
	private View inputRoot;
	private VoicePlayer recorder;

	/**
	 * Fires after the settings timeout. It clears any queued copy of itself and notifies the
	 * listener, but does not hide the overlay itself.
	 */
	private Runnable hideRunnable = new Runnable() {

		@Override
		public void run() {
			scheduleAutoHide(false);
			if (listener != null) {
				listener.onHudHidden();
			}
		}
	};

	/**
	 * Convenience form with no header and indentation on.
	 */
	public VoiceInputHudController(PlaybackSource settings, HudRootView hudRoot, Context context, VoiceInputCallback listener, boolean centered, boolean showInputText, IKeyboardHolder keyboardHolder) {
		this(settings, hudRoot, context, listener, centered, false, true, showInputText, keyboardHolder);
	}

	public VoiceInputHudController(PlaybackSource settings, HudRootView hudRoot, Context context, VoiceInputCallback listener,
			boolean centered, boolean showHeader, boolean indented,
			boolean showInputText, IKeyboardHolder keyboardHolder) {
		this.context = context;
		this.hudRoot = hudRoot;
		this.settings = settings;
		this.listener = listener;
		this.centered = centered;
		this.showHeader = showHeader;
		this.indented = indented;
		this.showInputText = showInputText;
		this.keyboardHolder = keyboardHolder;
	}

	public interface VoiceInputCallback {
		void onHudHidden();

		void onHudClick();

		View getAnchorView();

		void cancel();

		void onVoiceResult(String url, int duration, String inputText, String commentText);
	}

	/**
	 * The amplitude callback forwards each level to the record control as an event with startValue
	 * 4, the kind handleVoiceEvent also routes to handleVoiceArgs. For example, amplitude 800
	 * against a peak of 3200 sends stepValue 800 and maxValue 3200.
	 */
	private VoicePlayer getRecorder() {
		if (recorder == null) {
			recorder = new VoicePlayer(settings.getPlayer(), new IAmplitudeListener() {
				@Override
				public void onAmplitudeChanged(int amplitude, int maxAmplitude) {
					HudInputVoiceArgs args = new HudInputVoiceArgs();
					args.startValue = 4;
					args.stepValue = amplitude;
					args.maxValue = maxAmplitude;
					getVoiceRecord().handleVoiceArgs(args);
				}
			}, new VoicePlayer.VoicePlayerListener() {
				@Override
				public void onStop(int currentPosition) {
					getVoicePlay().stopRecording();
				}

				@Override
				public void onFinished() {
					// Acts only while the recorder still reports playing: it marks the finish as
					// pending and returns the record control to its status view.
					if (getRecorder().isPlaying()) {
						finishPending = true;
						getVoiceRecord().resetProgress();
						getVoiceRecord().showStatusView();
					}
				}

				@Override
				public void onPlay(int duration) {
					getVoicePlay().showRecording();
				}
			});
		}
		return recorder;
	}

	/**
	 * The first call needs inflatedView to be set. The control's flags and listener are wired
	 * once, here.
	 */
	private ControlHudVoicePlay getVoicePlay() {
		if (voicePlayControl == null) {
			voicePlayControl = (ControlHudVoicePlay) inflatedView.findViewById(R.id.rootVoicePlay);
			voicePlayControl.setShowInputText(showInputText);
			voicePlayControl.setKeyboardHolder(keyboardHolder);
			voicePlayControl.setListener(new ControlHudVoicePlay.PlayListener() {
				@Override
				public void onStopPlaying() {
					getRecorder().stopPlayback();
				}

				@Override
				public void onCommentInputShown() {
					animateToComment();
				}

				@Override
				public void onSend(String inputText, String commentText) {
					// A send that arrives after the overlay is hidden is dropped. URL and duration
					// are read from the same recorder after playback stops.
					if (!hudShown)
						return;
					getRecorder().stopPlayback();
					hideHud();
					if (listener != null) {
						listener.onVoiceResult(getRecorder().getCurrentUrl(), getRecorder().getDuration(), inputText, commentText);
					}
				}

				@Override
				public void onStartPlaying() {
					getRecorder().bindMediaServer();
				}

				@Override
				public void onCancel() {
					if (!hudShown)
						return;
					getRecorder().stopPlayback();
					hideHud();
					if (listener != null) {
						listener.cancel();
					}
				}

				@Override
				public void onTextInputShown() {
					animateToText();
				}
			});
		}
		return voicePlayControl;
	}

	/**
	 * Snaps the panel to the text-input height, waits 100 ms (half of 200), then animates to the
	 * comment height over the remaining 100 ms. The keyboard is requested at once, not after the
	 * animation.
	 */
	private void animateToComment() {
		int totalAnimationTime = 200;
		final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputRoot.getLayoutParams();
		int startValue = getVoicePlay().getHeightWithText();
		layoutParams.height = startValue;
		inputRoot.requestLayout();
		inputRoot.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Starts from whatever height the params hold when the delayed task runs.
				ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, getVoicePlay().getHeightWithComment());
				valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						layoutParams.height = (int) animation.getAnimatedValue();
						inputRoot.requestLayout();
					}
				});
				valueAnimator.setDuration(totalAnimationTime / 2);
				valueAnimator.start();
			}
		}, totalAnimationTime / 2);
		updateKeyboard(true);
	}

	/**
	 * Uses the same 100 ms plus 100 ms pattern, snapping to the simple height and then growing to
	 * the text-input height.
	 */
	private void animateToText() {
		int totalAnimationTime = 200;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputRoot.getLayoutParams();
		int startValue = getVoicePlay().getSimpleHeight();
		layoutParams.height = startValue;
		inputRoot.requestLayout();
		inputRoot.postDelayed(new Runnable() {
			@Override
			public void run() {
				ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, getVoicePlay().getHeightWithText());
				valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						layoutParams.height = (int) animation.getAnimatedValue();
						inputRoot.requestLayout();
					}
				});
				valueAnimator.setDuration(totalAnimationTime / 2);
				valueAnimator.start();
			}
		}, totalAnimationTime / 2);
		updateKeyboard(true);
	}

	/**
	 * Clears the root and attaches the layout, reusing inflatedView when it exists; for an
	 * embedded anchor, inflatedView is the anchor view. Both panels start INVISIBLE, and toggleHud
	 * or animateToSimple reveal them. The touch listener set here makes the root consume touches
	 * while recording.
	 */
	private void addInputView(final Context context, final boolean embedded) {
		hudRoot.removeAllViews();
		hudRoot.setOnTouchListener(this);
		hudRoot.setOnClickListener(null);
		if (inflatedView == null) {
			inflatedView = LayoutInflater.from(context).inflate(R.layout.control_chat_recordvoiceroot, null);
		}
		inputRoot = inflatedView.findViewById(R.id.pnlInputRoot);
		inputRoot.setFocusable(true);
		inputRoot.setClickable(true);
		inputRoot.setFocusableInTouchMode(true);
		getVoiceRecord().setVisibility(View.INVISIBLE);
		getVoicePlay().setVisibility(View.INVISIBLE);
		int margins = 0;
		// Margins apply only to a panel that is indented and not embedded.
		if (indented && !embedded) {
			margins = this.context.getResources().getDimensionPixelSize(R.dimen.chat_input_audio_hud_indent);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The top margin adds the fragment header height unless a header is shown or the panel is
		// centered or embedded. For example, a 16 px indent and a 56 px header give a 72 px top
		// margin and 16 px on the other sides.
		layoutParams.setMargins(margins,
				showHeader || centered || embedded ? margins :
						margins + this.context.getResources().getDimensionPixelSize(R.dimen.fragment_header_height),
				margins, margins);
		if (centered) {
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		} else {
			layoutParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.TRUE);
		}
		hudRoot.addView(inflatedView, layoutParams);
	}

	private void setRecordHeight() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputRoot.getLayoutParams();
		layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.input_audio_height_record);
		inputRoot.requestLayout();
	}

	private void updateKeyboard(boolean show) {
		if (keyboardHolder != null) {
			if (show) {
				keyboardHolder.showKeyboard();
			} else {
				keyboardHolder.hideKeyboard();
			}
		}
	}

	/**
	 * Swaps the root from consuming touches to handling clicks, so a tap outside the panel now
	 * reaches onClick and cancels. The height starts at the record height, waits 150 ms (450/3),
	 * then grows to the simple play height over 300 ms (450*2/3).
	 */
	private void animateToSimple() {
		hudRoot.setOnTouchListener(null);
		hudRoot.setOnClickListener(this);
		getVoicePlay().resetState();
		getVoicePlay().setAlpha(1f);
		getVoicePlay().setVisibility(View.VISIBLE);
		ViewAnimator.fadeIn(getVoicePlay(), 100);
		int totalAnimationTime = 450;
		final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputRoot.getLayoutParams();
		layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.input_audio_height_record);
		inputRoot.requestLayout();
		inputRoot.postDelayed(new Runnable() {
			@Override
			public void run() {
				ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, getVoicePlay().getSimpleHeight());
				valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						layoutParams.height = (int) animation.getAnimatedValue();
						inputRoot.requestLayout();
					}
				});
				valueAnimator.setDuration(totalAnimationTime * 2 / 3);
				valueAnimator.start();
			}
		}, totalAnimationTime / 3);
	}

	/**
	 * Any pending hide is removed first, so at most one hideRunnable is ever queued. The delay
	 * comes from getTimeoutMillis().
	 */
	private void scheduleAutoHide(boolean schedule) {
		handler.removeCallbacks(hideRunnable);
		if (schedule) {
			handler.postDelayed(hideRunnable, getSettings().getTimeoutMillis());
		}
	}

	/**
	 * If the overlay is already visible, this only swaps playback back to recording, and only when
	 * the play panel is showing. Otherwise it makes the overlay visible with the record panel and
	 * sets hudShown.
	 */
	private void toggleHud() {
		setRecordHeight();
		if (hudRoot.getVisibility() == View.VISIBLE) {
			if (getVoicePlay().getVisibility() == View.VISIBLE) {
				hideVoicePlay();
				showRecordPanel();
			}
		} else {
			getVoiceRecord().setAlpha(1f);
			getVoiceRecord().setVisibility(View.VISIBLE);
			getVoicePlay().setVisibility(View.INVISIBLE);
			hudRoot.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
			hudRoot.setVisibility(View.VISIBLE);
			hudShown = true;
			hudRoot.setOnTouchListener(this);
			hudRoot.setOnClickListener(null);
			ViewAnimator.fadeIn(hudRoot, 100);
		}
	}

	private void showRecordPanel() {
		getVoiceRecord().setAlpha(1f);
		getVoiceRecord().setVisibility(View.VISIBLE);
		ViewAnimator.fadeIn(hudRoot, 100);
	}

	/**
	 * When the overlay is visible, its views are removed only after the 100 ms fade ends, through
	 * a post on the root. hudShown and both root listeners are cleared right away in either case.
	 */
	private void hideHud() {
		updateKeyboard(false);
		if (hudRoot.getVisibility() == View.VISIBLE) {
			ViewAnimator.fadeOutWithListener(hudRoot, 100, new ViewAnimator.AnimationListenerAdapter() {
				
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					hudRoot.post(() -> removeHudViews());
				}
				
				private void removeHudViews() {
					hudRoot.removeAllViews();
					hudRoot.setVisibility(View.GONE);
				}
			});
			hudShown = false;
		} else {
			hudRoot.removeAllViews();
			hudRoot.setVisibility(View.GONE);
			hudShown = false;
		}
		hudRoot.setOnTouchListener(null);
		hudRoot.setOnClickListener(null);
	}

	/**
	 * Returns null while nothing is inflated. Once found, the control is kept even if inflatedView
	 * later refers to another view.
	 */
	private ControlHudVoiceRecord getVoiceRecord() {
		if (voiceRecordControl == null) {
			voiceRecordControl = inflatedView != null ? (ControlHudVoiceRecord) inflatedView.findViewById(R.id.rootVoiceRecord) : null;
		}
		return voiceRecordControl;
	}

	private void hideVoicePlay() {
		ViewAnimator.fadeOutWithListener(getVoicePlay(), 100, new ViewAnimator.AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				getVoicePlay().setVisibility(View.INVISIBLE);
			}
		});
	}

	private void hideVoiceRecord() {
		ViewAnimator.fadeOutWithListener(getVoiceRecord(), 100, new ViewAnimator.AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				getVoiceRecord().setVisibility(View.INVISIBLE);
			}
		});
	}

	private PlaybackSource getSettings() {
		return settings;
	}

	/**
	 * True once getDuration() reaches 100, the same threshold isCancelRequested checks.
	 */
	public boolean isRecordLongEnough() {
		return getRecorder().getDuration() >= 100;
	}

	/**
	 * Stops only the recording and the timeout; the overlay is left as it is.
	 */
	public void cancelRecording() {
		scheduleAutoHide(false);
		getRecorder().stopRecording();
	}

	public void handleVoiceEvent(HudInputVoiceArgs args) {
		// 0 starts recording, 3 and 4 go to the record panel, 2 switches to playback, 1 and 5 close the HUD
		if (args.startValue == 0) {
			// A start is ignored while the root has children or is visible, so a second press
			// during recording does nothing.
			if (hudRoot.getChildCount() == 0 && hudRoot.getVisibility() != View.VISIBLE) {
				finishPending = false;
				View anchorView = listener.getAnchorView();
				// A non-null anchor from the listener becomes the panel view itself and suppresses
				// the indent margins.
				boolean embedded = anchorView != null;
				if (embedded) {
					inflatedView = anchorView;
				}
				addInputView(hudRoot.getContext(), embedded);
				try {
					// Any exception from starting the recorder, scheduling the timeout or
					// vibrating is logged here and not rethrown.
					getRecorder().play();
					scheduleAutoHide(true);
					Vibrator vibrator = (Vibrator) ContextHelper.getContext().getSystemService(Context.VIBRATOR_SERVICE);
					if (vibrator != null) {
						vibrator.vibrate(100);
					}
					if (getRecorder().isPlaying()) {
						recordStartMillis = System.currentTimeMillis();
						// The record panel appears one millisecond later, through the view's
						// queue, and only if recording is still running then; a recording stopped
						// before that never shows the panel.
						inflatedView.postDelayed(new Runnable() {

							@Override
							public void run() {
								if (getRecorder().isPlaying()) {
									getVoiceRecord().showDelayView();
									toggleHud();
								}
							}
						}, 1);
					}
				} catch (Exception e) {
					LogHelper.fatal2(e);
				}
			}
		} else if (args.startValue == 3
				|| args.startValue == 4) {
			getVoiceRecord().handleVoiceArgs(args);
		} else if (args.startValue == 2) {
			// Stops recording, fades out the record panel and reveals the play panel. The timeout
			// is cancelled first, so its callback does not fire during review.
			scheduleAutoHide(false);
			getRecorder().stopRecording();
			hideVoiceRecord();
			animateToSimple();
		} else if (args.startValue == 1) {
			// Event 1 stops recording before closing; event 5 below closes without touching the
			// recorder.
			scheduleAutoHide(false);
			getRecorder().stopRecording();
			hideHud();
		} else if (args.startValue == 5) {
			hideHud();
		}
	}

	@Override
	public void onClick(View view) {
		// A click listener is set on hudRoot only by animateToSimple, so this runs during
		// playback. A tap cancels everything, then notifies the listener.
		if (view.getId() == hudRoot.getId()) {
			cancelInput();
			if (listener != null) {
				listener.onHudClick();
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// performClick runs a click listener only where one is set. During recording hudRoot has
		// none, so touches on the root are just consumed.
		view.performClick();
		return view.getId() == hudRoot.getId();
	}

	/**
	 * Stops both recording and playback and restores the record height before hiding, so the next
	 * opening starts from that height.
	 */
	public void cancelInput() {
		scheduleAutoHide(false);
		getRecorder().stopRecording();
		getRecorder().stopPlayback();
		setRecordHeight();
		hideHud();
	}

	public boolean isCancelRequested() {
		// True when the recorded duration is under 100, or when more than 100 ms have passed since
		// recording was confirmed.
		return getRecorder().getDuration() < 100 || System.currentTimeMillis() - recordStartMillis > 100;
	}

	public boolean isHudVisible() {
		// Reads hudShown, which hideHud clears before its fade-out finishes.
		return hudShown;
	}

	public boolean isFinishPending() {
		return finishPending;
	}
}
