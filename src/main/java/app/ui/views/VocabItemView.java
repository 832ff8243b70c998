/*
 * Shows one vocabulary entry with a header line, an optional expandable second line, play controls
 * at the top or bottom and a pick button. getView inflates the layout on its first call and only
 * then finds the views and wires the listeners, so it must run before bind or any state change.
 * bind attaches a ModelVocab, restores its saved expanded flag, fills in the text and draws its
 * audio state; onStateChanged later redraws that state. The topPanel tag records whether a second
 * line exists, which decides whether header taps expand the entry or toggle playback, and a shared
 * playing flag drives the repeating fade of the visible play icon.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.common.models.vocabs.IViewVocab;
import com.daltador.alive.models.ModelVocab;

public class VocabItemView extends BaseVocabItemView implements IViewVocab, View.OnClickListener
{
    private ModelVocab vocab;
    private Context context;
    private VocabItemListener listener;
    private View itemView;
    private TextView nameText;
    private TextView summaryText;
    private ImageView expandIcon;
    private LinearLayout infoPanel;
    private View topPanel;
    private View bottomPanel;
    private AnimatorSet playAnimator;
    private ImageView playTop;
    private ImageView playBottom;
    private View loadTop;
    private View loadBottom;
    private ImageView pickButton;
    private boolean playing;
    private View playTopPanel;
    private View playBottomPanel;
    /**
     * Duration passed to expandView and collapseView; the play pulse uses its own 400 per phase
     * instead.
     */
    private final int animDuration = 150;

    public VocabItemView(Context context, VocabItemListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    private View getActivePlayView()
    {
        // When the bottom panel is visible, the bottom play icon is pulsed, otherwise the top one,
        // so the target can change mid-pulse as the entry expands or collapses.
        return bottomPanel.getVisibility() == View.VISIBLE ? playBottom : playTop;
    }

    private void bindListeners()
    {
        // Starts as false so the Boolean cast in onClick never meets a null tag before bindText
        // sets the real value.
        topPanel.setTag(false);
        bottomPanel.setOnClickListener(this);
        summaryText.setOnClickListener(this);
        topPanel.setOnClickListener(this);
        nameText.setOnClickListener(this);
        playTop.setOnClickListener(this);
        pickButton.setOnClickListener(this);
        // Shows the pressed look on ACTION_DOWN and restores the normal look on ACTION_UP or
        // ACTION_CANCEL.
        pickButton.setOnTouchListener(new View.OnTouchListener()
        {
            @Override public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    pickButton.setImageResource(R.drawable.ic_free_chat_pick);
                    pickButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
                    // Because this touch listener returns true for every event, the click listener
                    // fires only through this explicit performClick on ACTION_UP.
                    pickButton.performClick();
                }
                else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    pickButton.setImageResource(R.drawable.ic_free_chat_pick_white);
                    pickButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_green);
                }
                else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    pickButton.setImageResource(R.drawable.ic_free_chat_pick);
                    pickButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
                }
                return true;
            }
        });
    }

    private void findViews()
    {
        expandIcon = itemView.findViewById(R.id.imgExpandCollapse);
        nameText = itemView.findViewById(R.id.txtName);
        pickButton = itemView.findViewById(R.id.btnPick);
        playTop = itemView.findViewById(R.id.imgPlayTop);
        playBottom = itemView.findViewById(R.id.imgPlayBottom);
        loadTop = itemView.findViewById(R.id.loadProgressTop);
        loadBottom = itemView.findViewById(R.id.loadProgressBottom);
        infoPanel = itemView.findViewById(R.id.pnlInfo);
        summaryText = itemView.findViewById(R.id.txtSummary);
        topPanel = itemView.findViewById(R.id.pnlTop);
        bottomPanel = itemView.findViewById(R.id.pnlBottom);
        playTopPanel = itemView.findViewById(R.id.pnlPlayTop);
        playBottomPanel = itemView.findViewById(R.id.pnlPlayBottom);
    }

    public void setExpanded(boolean isExpanded, boolean animated)
    {
        // Stored on the model so that bind can restore the same expanded state when the entry is
        // rebound.
        vocab._uiExpanded = isExpanded;
        if (isExpanded)
        {
            topPanel.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back_expand);
            expandIcon.setImageResource(R.drawable.ic_free_chat_arrow_up_sub);
            if (animated)
            {
                AnimationHelper.expandView(bottomPanel, animDuration);
            }
            else
            {
                bottomPanel.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            topPanel.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back);
            expandIcon.setImageResource(R.drawable.ic_free_chat_arrow_down_sub);
            if (animated)
            {
                AnimationHelper.collapseView(bottomPanel, animDuration);
            }
            else
            {
                bottomPanel.setVisibility(View.GONE);
            }
        }
    }

    private void bindText()
    {
        CharSequence firstLine = vocab.getFirstLine();
        CharSequence secondLine = vocab.getSecondLine();
        // An empty or null second line hides the expand arrow and marks the header as not
        // expandable, so header taps toggle playback instead.
        if (TextUtils.isEmpty(secondLine))
        {
            expandIcon.setVisibility(View.INVISIBLE);
            topPanel.setTag(false);
        }
        else
        {
            topPanel.setTag(true);
            expandIcon.setVisibility(View.VISIBLE);
            summaryText.setText(secondLine, TextView.BufferType.SPANNABLE);
        }

        if (vocab.getVocab().isNotInList())
        {
            // words outside the list are shown in bold italic
            Spannable sb = new SpannableStringBuilder(firstLine);
            // Both spans cover the whole first line, from 0 to its length; an empty first line
            // gets zero-length spans.
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, firstLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.ITALIC), 0, firstLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(sb);
        }
        else
        {
            nameText.setText(firstLine, TextView.BufferType.SPANNABLE);
        }

        // The play position decides which play panel is visible; any value other than BOTTOM or
        // TOP hides both, leaving no visible play control.
        if (vocab.getPlayPosition() == EPlayPosition.BOTTOM)
        {
            playBottomPanel.setVisibility(View.VISIBLE);
            playTopPanel.setVisibility(View.INVISIBLE);
        }
        else if (vocab.getPlayPosition() == EPlayPosition.TOP)
        {
            playBottomPanel.setVisibility(View.INVISIBLE);
            playTopPanel.setVisibility(View.VISIBLE);
        }
        else
        {
            playBottomPanel.setVisibility(View.INVISIBLE);
            playTopPanel.setVisibility(View.INVISIBLE);
        }
    }

    private void showPlayingState()
    {
        loadTop.setVisibility(View.INVISIBLE);
        loadBottom.setVisibility(View.INVISIBLE);
        playTop.setVisibility(View.VISIBLE);
        playBottom.setVisibility(View.VISIBLE);
        playTop.setImageResource(R.drawable.ic_chat_audio);
        playBottom.setImageResource(R.drawable.ic_chat_audio);
        // stopAnimation clears any running pulse and the playing flag, so playing must be set to
        // true after it for animatePlay to start.
        stopAnimation();
        playing = true;
        animatePlay(true);
    }

    private void showLoadingState()
    {
        loadTop.setVisibility(View.VISIBLE);
        loadBottom.setVisibility(View.VISIBLE);
        playTop.setVisibility(View.INVISIBLE);
        playBottom.setVisibility(View.INVISIBLE);
        stopAnimation();
    }

    private void showStoppedState()
    {
        loadTop.setVisibility(View.INVISIBLE);
        loadBottom.setVisibility(View.INVISIBLE);
        playTop.setVisibility(View.VISIBLE);
        playBottom.setVisibility(View.VISIBLE);
        playTop.setImageResource(R.drawable.ic_chat_play);
        playBottom.setImageResource(R.drawable.ic_chat_play);
        stopAnimation();
    }

    private void animatePlay(final boolean play)
    {
        // Each phase starts the opposite one from its completion listener, so fade-in and fade-out
        // alternate, 400 per phase, until playing is false. Then the chain ends and a posted
        // runnable restores full opacity on the active icon.
        if (playing)
        {
            if (play)
            {
                playAnimator = AnimationHelper
                        .createFadeInProgressAnimator(getActivePlayView(), new AnimationHelper.IAnimationListener()
                        {
                            @Override public void onComplete()
                            {
                                animatePlay(!play);
                                if (!playing)
                                {
                                    getActivePlayView().post(new Runnable()
                                    {
                                        @Override public void run()
                                        {
                                            getActivePlayView().setAlpha(1.0f);
                                        }
                                    });
                                }
                            }
                        });
            }
            else
            {
                playAnimator = AnimationHelper
                        .createFadeOutProgressAnimator(getActivePlayView(), new AnimationHelper.IAnimationListener()
                        {
                            @Override public void onComplete()
                            {
                                animatePlay(!play);
                                if (!playing)
                                {
                                    getActivePlayView().post(new Runnable()
                                    {
                                        @Override public void run()
                                        {
                                            getActivePlayView().setAlpha(1.0f);
                                        }
                                    });
                                }
                            }
                        });
            }

            playAnimator.setDuration(400L);
            playAnimator.start();
        }
    }

    private void stopAnimation()
    {
        playing = false;
        if (playAnimator != null)
        {
            playAnimator.cancel();
            playAnimator = null;
        }
        // Both icons are reset because which one is active depends on the current expansion.
        playBottom.setAlpha(1.0f);
        playTop.setAlpha(1.0f);
    }

    private void applyState(EAudioState state)
    {
        // NONE shows the spinners and PLAYING pulses. PAUSED only stops the pulse and keeps the
        // icons, and STOPPED shows the play icons.
        switch (state)
        {
            case NONE:
                showLoadingState();
                break;

            case PLAYING:
                showPlayingState();
                break;

            case PAUSED:
                stopAnimation();
                break;

            case STOPPED:
                showStoppedState();
                break;
        }
        // Redraws the item view after each state change; getView returns the view that was already
        // inflated.
        getView().invalidate();
    }

    @Override
    public View getView()
    {
        if (itemView == null)
        {
            itemView = LayoutInflater.from(context).inflate(R.layout.control_vocabitem, null);
            itemView.setTag(this);
            findViews();
            bindListeners();
        }
        return itemView;
    }

    @Override
    public void setLoading(boolean loading)
    {
        // Loading collapses the entry with animation; false leaves it as it is.
        if (loading)
        {
            setExpanded(false, true);
        }
    }

    @Override
    public void setActive(boolean active)
    {
        // Becoming active collapses the entry with animation; false leaves it as it is.
        if (active)
        {
            setExpanded(false, true);
        }
    }

    @Override
    public void bind(ModelVocab vocab, int position)
    {
        if (this.vocab != null)
        {
            // The previous model gets compareAndResetView with this view before the new model
            // replaces it.
            this.vocab.compareAndResetView(this);
        }

        this.vocab = vocab;
        this.vocab.setController(this);
        // Restored without animation, so a rebound row shows its saved state at once.
        setExpanded(this.vocab._uiExpanded, false);
        bindText();
        applyState(this.vocab.getAudioState());
    }

    @Override
    public void onClick(View view)
    {
        // When the entry has a second line, taps on the header or name toggle expansion, and the
        // listener is told the new state before the panel animates.
        if ((Boolean) topPanel.getTag() &&
                (view.getId() == topPanel.getId() || view.getId() == nameText.getId()))
        {
            if (bottomPanel.getVisibility() == View.VISIBLE)
            {
                if (listener != null)
                {
                    listener.onExpandToggled(false);
                }
                setExpanded(false, true);
            }
            else
            {
                if (listener != null)
                {
                    listener.onExpandToggled(true);
                }
                setExpanded(true, true);
            }
        }
        // without a second line, taps on the header play or stop the audio
        else if (view.getId() == playTop.getId() || view.getId() == bottomPanel.getId() ||
                view.getId() == summaryText.getId() ||
                (!(Boolean) topPanel.getTag() &&
                        (view.getId() == topPanel.getId() || view.getId() == nameText.getId())))
        {
            // Only PLAYING and STOPPED toggle; taps during NONE or PAUSED do nothing.
            if (vocab.getAudioState() == EAudioState.PLAYING)
            {
                vocab.stop();
            }
            else if (vocab.getAudioState() == EAudioState.STOPPED)
            {
                vocab.play();
            }
        }
        else if (view.getId() == pickButton.getId())
        {
            // With no listener, a pick tap has no effect.
            if (listener != null)
            {
                listener.onPickVocab(vocab);
            }
        }
    }

    @Override
    public void onStateChanged(EAudioState state)
    {
        applyState(state);
    }

    public interface VocabItemListener
    {
        void onPickVocab(ModelVocab vocab);

        void onExpandToggled(boolean expand);
    }
}
