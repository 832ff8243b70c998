/*
 * Switches the chat screen's phrase area between three modes: hidden, a phrase list and a phrase
 * details panel. The constructor picks the start mode from the picker mode. It then sizes and
 * builds both panels and wires their callbacks, all before its showMode call, which needs the
 * panels to exist. Choosing a phrase in the list opens details, and back or send in details
 * returns to the list; most panel events go on to one PanelListener. showMode alone sets the
 * visibility of both panel views, and it keeps slide animations in order through a generation
 * counter shared with the animation callbacks.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.controls.SwipeView;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.dorbeno.DorbenoLanguageSelector;
import app.dorbeno.PickerMode;
import media.PhraseItem;

import java.util.List;

/**
 * Manages two panels (list, details) for the chat screen.
 */
class ChatPanelSwitcher
{
    private final Context context;
    private final View parentView;
    private final View listView;
    private final IKeyboardHolder keyboardHolder;
    private final PanelListener listener;
    private PhraseView detailsPanel;
    private final DorbenoLanguageSelector settings;
    private final HudRootView hudRoot;

    private PhraseListPanel phrasesPanel;
    /**
     * Current mode. It is null until the constructor's showMode call, so that first call never
     * counts as leaving NONE.
     */
    private PanelMode mode;
    /**
     * Pixel heights handed to the panels. Both are -1 in full-screen mode; otherwise
     * computeHeights derives them.
     */
    private int listHeight;
    private int detailsHeight;
    /**
     * The slide pair currently running, or null. It is set only during an animated switch and
     * cleared when that switch finishes or a newer one replaces it.
     */
    private Animation[] runningAnimations;
    /**
     * Incremented by every showMode call. Animation callbacks compare the value they captured
     * against it to tell whether they are stale.
     */
    private int animationGeneration;


    public ChatPanelSwitcher(Context context,
                             View parentView,
                             View listView,
                             DorbenoLanguageSelector builtInDisplayer,
                             HudRootView hudRoot,
                             IKeyboardHolder keyboardHolder,
                             PanelListener listener)
    {
        this.context = context;
        this.parentView = parentView;
        this.listView = listView;
        this.hudRoot = hudRoot;
        this.keyboardHolder = keyboardHolder;
        this.listener = listener;

        this.settings = builtInDisplayer;
        // A full-screen picker starts on the list; any other picker mode starts hidden.
        PanelMode initialState = builtInDisplayer.getMode() == PickerMode.FULL_SCREEN ? PanelMode.LIST : PanelMode.NONE;
        computeHeights(initialState);
        createPanels();
        bindCallbacks();

        showMode(initialState, false);
    }


    private void computeHeights(PanelMode initialState)
    {
        int pageHeight = My.Device.getScreenHeight();
        int fragmentHeaderHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.fragment_header_height);
        int chatHeaderHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.chat_input_panel_height);
        int chatInputHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.chat_tablecontrolheight);
        int chatList = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.chat_input_control_divider);

        boolean fullScreen = initialState == PanelMode.LIST;
        // Outside full screen, the list height is 60% of the screen height minus the header, input
        // panel and table control heights. For example, 1920 - (112 + 96 + 144) = 1568, and 1568 ×
        // 0.6 = 940.8, truncated to 940.
        listHeight = fullScreen ? -1 : (int) (0.6f * (pageHeight - (fragmentHeaderHeight + chatHeaderHeight + chatInputHeight)));
        // The details height adds the divider and table control heights to the list height.
        // Continuing the example, 940 + 2 + 144 = 1086.
        detailsHeight = fullScreen ? -1 : listHeight + chatList + chatInputHeight;
    }


    private void createPanels()
    {
        // Both panels take their heights when they are created, so computeHeights must run first.
        phrasesPanel = new PhraseListPanel(context, settings, parentView.findViewById(R.id.pnlPhrasesList),
                hudRoot, keyboardHolder, listHeight);

        // The list view passed in is cast to SwipeView and becomes the details panel's swipe view;
        // any other view type throws ClassCastException here.
        detailsPanel = new PhraseView(context, settings.getPresenter(), (SwipeView) listView, hudRoot, detailsHeight);
    }


    private void bindCallbacks()
    {
        // List events go to the outer listener under other names: visibility changes become
        // onBusy, expand changes become onActive and searches become onTextSelected.
        phrasesPanel.setListener(new PhraseListPanel.PhraseListener()
        {
            @Override
            public void onPanelVisibilityChanged(boolean isActive)
            {
                if (null != listener) listener.onBusy(isActive);
            }


            @Override
            public void onExpandChanged(boolean expandable)
            {
                if (null != listener) listener.onActive(expandable);
            }


            @Override
            public void onSearchSubmitted(String query)
            {
                if (null != listener) listener.onTextSelected(query);
            }


            @Override
            public void onPhraseSelected(app.model5.PhraseItem phrase, List categoryLevels)
            {
                // The details panel receives the phrase before the switch, so it is filled in when
                // it slides into view.
                detailsPanel.setPhrases(phrase, categoryLevels);
                showMode(PanelMode.DETAILS, true);
            }
        });

        detailsPanel.setListener(new PhraseView.PhraseViewListener()
        {
            @Override
            public void onBack()
            {
                // The list is told which phrase was open before it becomes visible again.
                phrasesPanel.showPhrase(detailsPanel.getPhrase());
                showMode(PanelMode.LIST, true);
            }


            @Override
            public void onSend(PhraseItem value)
            {
                // The switch back to the list starts before the listener hears about the sent
                // item.
                showMode(PanelMode.LIST, true);
                if (null != listener) listener.onItemSelected(value);
            }


            @Override
            public void onTimerTick(int currentMillis)
            {
                // Timer ticks pass straight through as onIndexChanged with the same millisecond
                // value.
                if (null != listener) listener.onIndexChanged(currentMillis);
            }
        });
    }


    private void showMode(PanelMode mode, boolean withAnimation)
    {
        // Any running slide is cancelled and the field cleared. A completion callback from that
        // pair then finds a newer generation and leaves visibility alone.
        final int generation = ++animationGeneration;
        if (null != runningAnimations)
        {
            for (Animation animation : runningAnimations) animation.cancel();
            runningAnimations = null;
        }

        // Leaving the hidden mode is wrapped in onBusy(true) and onBusy(false) around the
        // visibility changes. Nothing is reported when the previous mode was anything else,
        // including null at construction.
        boolean hideContent = this.mode == PanelMode.NONE;
        if (hideContent && null != listener) listener.onBusy(true);

        this.mode = mode;

        switch (mode)
        {
            case LIST:
                // When the details panel has marked the list as out of date, the list refreshes
                // once. The flag is then cleared so the next return does not refresh again.
                if (detailsPanel.isInvalidated())
                {
                    phrasesPanel.refresh();
                    detailsPanel.clearInvalidated();
                }

                // The slide runs only when details is actually showing; otherwise the visibility
                // switches at once.
                if (withAnimation && detailsPanel.getSwipeView().getVisibility() == View.VISIBLE)
                {
                    // The list is made visible before the slide, so both panels are on screen
                    // during the 200 ms animation.
                    phrasesPanel.getView().setVisibility(View.VISIBLE);

                    runningAnimations = AnimationHelper.slideToRightPair(detailsPanel.getSwipeView(), parentView,
                            new AnimationHelper.IAnimationListener()
                            {
                                @Override
                                public void onComplete()
                                {
                                    // Both the completion and the posted runnable check the generation.
                                    // Either one stops if this pair was cancelled in the meantime.
                                    if (null == runningAnimations || generation != animationGeneration) return;

                                    // Hiding the details view and clearing the field are posted to
                                    // run on a later message-queue pass instead of inside the
                                    // completion callback.
                                    phrasesPanel.getView().post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            if (null == runningAnimations || generation != animationGeneration) return;

                                            detailsPanel.getSwipeView().setVisibility(View.GONE);
                                            runningAnimations = null;
                                        }
                                    });
                                }
                            }, 200);
                }
                else
                {
                    detailsPanel.getSwipeView().setVisibility(View.GONE);
                    phrasesPanel.getView().setVisibility(View.VISIBLE);
                }
                break;
            case DETAILS:
                // Mirrors the list case: details slides in over the visible list, and the list is
                // hidden once the slide completes.
                if (withAnimation && phrasesPanel.getView().getVisibility() == View.VISIBLE)
                {
                    detailsPanel.getSwipeView().setVisibility(View.VISIBLE);
                    runningAnimations = AnimationHelper.slideToLeftPair(parentView, detailsPanel.getSwipeView(),
                            new AnimationHelper.IAnimationListener()
                            {
                                @Override
                                public void onComplete()
                                {
                                    if (null == runningAnimations || generation != animationGeneration) return;

                                    detailsPanel.getSwipeView().post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            if (null == runningAnimations || generation != animationGeneration) return;

                                            phrasesPanel.getView().setVisibility(View.GONE);
                                            runningAnimations = null;
                                        }
                                    });
                                }
                            }, 200);
                }
                else
                {
                    phrasesPanel.getView().setVisibility(View.GONE);
                    detailsPanel.getSwipeView().setVisibility(View.VISIBLE);
                }
                break;
            // Hidden mode hides both panels immediately. No animation is left running, because any
            // earlier one was cancelled above.
            case NONE:
                phrasesPanel.getView().setVisibility(View.GONE);
                detailsPanel.getSwipeView().setVisibility(View.GONE);
                break;
        }

        if (hideContent && null != listener) listener.onBusy(false);
    }


    /**
     * Categories 0, 1 and 2 first return to the list without animation; any other value keeps the
     * current mode. In every case the category and argument are passed on to the list panel.
     */
    public void handleAction(int category, Object argument)
    {
        if (category == 0)
            showMode(PanelMode.LIST, false);
        else if (category == 2)
            showMode(PanelMode.LIST, false);
        else if (category == 1)
            showMode(PanelMode.LIST, false);

        phrasesPanel.setMode(category, argument);
    }


    public PhraseView getDetailsPanel()
    {
        return detailsPanel;
    }


    public PhraseListPanel getPhrasesPanel()
    {
        return phrasesPanel;
    }


    private static enum PanelMode
    {
        NONE,
        LIST,
        DETAILS
    }


    /**
     * Handles the back press.
     * @return true if the back press was handled.
     */
    public boolean handleBackPress()
    {
        // A recording in the details panel takes the back press first. Back leaves details only
        // when no recording was cancelled.
        boolean handled = detailsPanel.cancelRecording();

        if (!handled && mode == PanelMode.DETAILS)
        {
            // Takes the same return path as the details panel's own back callback, including the
            // slide.
            phrasesPanel.showPhrase(detailsPanel.getPhrase());
            showMode(PanelMode.LIST, true);
            handled = true;
        }

        if (!handled)
        {
            phrasesPanel.hasItems();
        }

        return handled;
    }


    public void resetToList()
    {
        phrasesPanel.clearPhrases();

        // Only the details mode is switched back; a hidden or list mode is left as it is.
        if (mode == PanelMode.DETAILS)
            showMode(PanelMode.LIST, false);
    }


    /**
     * Receives the switcher's outward events. Every call site checks it for null, so it may be
     * absent.
     */
    public interface PanelListener
    {
        void onBusy(boolean isBusy);


        /**
         * Called when the user selected a phrase item.
         */
        void onItemSelected(PhraseItem value);


        void onActive(boolean active);


        public void onTextSelected(String text);


        void onIndexChanged(int currentMillis);


        void onRefresh();
    }
}
