/*
 * Runs one-time tutorial overlays on a hud root view, and each flow is guarded by a bit in the
 * account's tips flags. A static entry point checks the bit, makes a fresh manager through
 * forRoot, and builds a TooltipScene whose steps are anchored to child views found by id in the
 * caller's view. showScene replaces everything in the hud root with a TooltipsView and blocks
 * touches. A Done or Skip/Next panel is then added; it has to come after showScene, because
 * showScene removes all children. A click reaches the flow's listener, which calls dismissTooltips
 * and ORs the flow's bit into the profile through CurrentSession.
 */
package tooltips;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.tooltips.views.TooltipsView;

import app.anim.ViewAnimator;

import java.util.Iterator;
import java.util.List;

import tooltipbuilder.TooltipBuilder;
import tooltipbuilder.TooltipScene;
import tooltipbuilder.TooltipStep;

/**
 * Shows one-time tutorial overlays on a hud root. Each flow is gated by one bit in the account's
 * tooltip flags and sets that bit when finished: SEND_TIP_SEEN for send/text, GALLERY_TIP_SEEN for gallery,
 * DORBENO_TIP_SEEN for dorbeno, AUDIO_TIP_SEEN for audio record.
 */
public
class TooltipsManager {
    /**
     * Empty defaults let each listener override only the buttons its panel shows; because this is
     * an inner class, subclasses bind it to an outer manager with toolTipsManager.super().
     */
    abstract class TooltipListenerAdapter implements TooltipListener {
        @Override
        public void onNext() {

        }

        @Override
        public void onDone() {

        }

        @Override
        public void onSkip() {

        }
    }

    private boolean tooltipShowing;
    /**
     * Filled lazily by getAccount from userContext and then reused for the life of this manager,
     * so every mark*TipSeen call starts from the same account object.
     */
    private FullProfileDetails account;
    /**
     * Anything else added to this root is removed each time a page is shown or dismissed, since
     * both paths call removeAllViews.
     */
    private HudRootView hudRoot;
    private final UserSessionContext userContext;

    public
    TooltipsManager(UserSessionContext userSession, HudRootView rootHudView) {
        hudRoot = rootHudView;
        userContext = userSession;
    }

    /**
     * Each entry point makes a new manager, so nothing carries over between flows except the
     * account's tips flags.
     */
    public static
    TooltipsManager forRoot(UserSessionContext userSession, HudRootView rootHudView) {
        return new TooltipsManager(userSession, rootHudView);
    }

    /**
     * Returns true when DORBENO_TIP_SEEN is clear and the delayed show has been posted, otherwise
     * false; errors while building the scene are logged later inside showDorbenoEntries and do not
     * change the result.
     */
    public static
    boolean showDorbenoTooltipsIfEligible(UserSessionContext userContext,
                                             View dorbenoTextView,
                                             List dataViews,
                                             HudRootView hudRoot) {
        boolean result;
        if (canShowDorbenoTips(userContext.getAccount())) {
            TooltipsManager manager = forRoot(userContext, hudRoot);
            manager.showDorbenoDelayed(dorbenoTextView, dataViews);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    private void showDorbenoDelayed(final View dorbenoTextView, final List dataViews) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                showDorbenoEntries(dataViews, dorbenoTextView);
            }
        };
        // The runnable fires 200 ms later on that Looper, after the caller has already received
        // true.
        handler.postDelayed(runnable, 200);
    }

    public static
    void showGalleryTooltipsIfEligible(UserSessionContext userContext, View pnlInput, HudRootView hudRoot) {
        // Any exception, such as a missing view or account, is logged through LogHelper so the
        // caller does not crash and no overlay appears.
        try {
            if (!canShowGalleryTips(userContext.getAccount())) {
                return;
            }
            forRoot(userContext, hudRoot).showGalleryTooltips(pnlInput);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public static
    void showSendInputTooltipsIfEligible(UserSessionContext userContext, View pnlInput, HudRootView hudRoot) {
        try {
            if (!canShowSendTips(userContext.getAccount())) {
                return;
            }
            // The send tour starts on the first of its two pages; the text input page is shown
            // only if the user presses Next.
            forRoot(userContext, hudRoot).showSendInputTooltips(pnlInput);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Gated on AUDIO_TIP_SEEN, which only the audio Done button sets.
     */
    public static
    void showInputTooltips(UserSessionContext userContext, View inputAudio, HudRootView hudRoot) {
        try {
            if (!isTipNotSeen(userContext.getAccount())) {
                return;
            }
            forRoot(userContext, hudRoot).showAudioRecordTooltipsFor(inputAudio);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Checks the AUDIO_TIP_SEEN bit only; an account whose other bits are set still passes.
     */
    private static
    boolean isTipNotSeen(FullProfileDetails account) {
        int flags = account.getTipsFlags();
        ToolTipType type = new ToolTipType(flags);
        boolean isTipSeen = type.hasFlag(ToolTipType.AUDIO_TIP_SEEN);
        return !isTipSeen;
    }

    /**
     * Single tip over btnGallery inside pnlInput; Done sets GALLERY_TIP_SEEN so it is not offered
     * again.
     */
    private
    void showGalleryTooltips(View source) {
        TooltipScene scene  = new TooltipScene();
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The gallery step is anchored to btnGallery found inside source, so source must contain
        // both btnGallery and pnlInput.
        TooltipBuilder builder = new TooltipBuilder().withStep(R.string.send_photos, 100, source.findViewById(R.id.btnGallery));

        builder.setPosition(TooltipBuilder.TooltipPosition.TOP_OF);
        builder.setShape(TooltipShape.RECTANGLE);
        View parent = source.findViewById(R.id.pnlInput);
        builder.setParentView(parent);
        builder.setArrowResource(R.drawable.ic_tooltip_arrow_white);

        scene.addBuilder(builder);
        scene.setCallback(new DefaultTooltipCallback());
        // showScene clears the hud root, so the Done panel is added only after it; in the reverse
        // order the panel would be removed.
        showScene(scene);
        showDoneButton(R.string.done, new GalleryTooltipListener(this));
    }

    /**
     * Builds up to two builders: builder1 holds search steps and then the fixed phrasebook and
     * category steps above pnlData, and builder2 holds favorite steps below pnlData with a top
     * arrow. A failure such as a null list or a non-TableListEntry item is caught at the end and
     * logged, and nothing is shown.
     */
    private
    void showDorbenoEntries(List data, View selector) {
        try {
            TooltipScene scene  = new TooltipScene();
            TooltipBuilder builder1 = new TooltipBuilder();
            TooltipBuilder builder2 = new TooltipBuilder();

            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                TableListEntry entry = (TableListEntry) next;
                int width = entry.getWidth();
                // Entries are routed by width: for widths -2, -1 and 300, the first goes to
                // builder1, the second to builder2, and the third is skipped.
                if (width == -2) {
                    TooltipStep step1 = TooltipStep.create(ContextHelper.getString(R.string.search_phrases), entry.getView(), 21);
                    step1.setPadding(20);
                    builder1.addStep(step1);
                }
                else if (width == -1) {
                    TooltipStep step2 = TooltipStep.create(ContextHelper.getString(R.string.favorite_phrases), entry.getView(), 13);
                    step2.setPadding(20);
                    builder2.addStep(step2);

                    // builder2 is configured again for each -1 entry with the same values; if no
                    // entry has width -1, builder2 stays empty and unconfigured but is still added
                    // to the scene.
                    View parent = selector.findViewById(R.id.pnlData);
                    builder2.setParentView(parent);
                    builder2.setArrowResource(R.drawable.ic_tooltip_arrow_white_top);
                    builder2.setShape(TooltipShape.RECTANGLE);
                    builder2.setPosition(TooltipBuilder.TooltipPosition.BOTTOM_OF);
                }
            }

            TooltipStep step1 = TooltipStep.create(ContextHelper.getString(R.string.more_phrasebooks), selector.findViewById(R.id.btnDorbenoList), 84);
            TooltipStep step2 = TooltipStep.create(ContextHelper.getString(R.string.categories), selector.findViewById(R.id.listCategories), 55);

            View parent = selector.findViewById(R.id.pnlData);
            builder1.setParentView(parent);
            // The fixed steps are appended after any per-entry search steps, so they come last in
            // builder1.
            builder1.addStep(step1);
            builder1.addStep(step2);
            builder1.setArrowResource(R.drawable.ic_tooltip_arrow_white);
            builder1.setShape(TooltipShape.RECTANGLE);
            builder1.setPosition(TooltipBuilder.TooltipPosition.TOP_OF);

            // builder1 is added before builder2, so its steps are first in the scene.
            scene.addBuilder(builder1);
            scene.addBuilder(builder2);

            scene.setCallback(new DefaultTooltipCallback());
            // The scene is shown through a Done panel whose listener sets DORBENO_TIP_SEEN.
            showDorbenoTooltips(scene, new DorbenoTooltipListener(this));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * First of two send pages: Next moves to the text input page, Skip closes and sets SEND_TIP_SEEN.
     */
    private
    void showSendInputTooltips(View source) {
        TooltipScene scene  = new TooltipScene();
        TooltipBuilder builder = new TooltipBuilder();
        int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        String textHint = ContextHelper.getString(R.string.send_text);
        String voiceHint = ContextHelper.getString(R.string.send_voice);
        String dorbenoHint = ContextHelper.getString(R.string.use_phrasebooks);
        String photosHint = ContextHelper.getString(R.string.call_or_send_media);

        // Four steps in order: text, voice, phrasebooks and media buttons, all found inside source
        // under pnlInputNavigationParent.
        TooltipStep step1 = TooltipStep.create(textHint, source.findViewById(R.id.btnInputText), 100);
        TooltipStep step2 = TooltipStep.create(voiceHint, source.findViewById(R.id.btnInputAudio), 64);
        // Limits come from the full system display width. On a 1080 px screen: 1080 / 2.2 = 490.9,
        // which the int cast truncates to 490; step3 gets 1080 / 2 = 540; step4 gets 1080 / 1.5 =
        // 720.
        maxWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 2.2);
        step2.setMaxWidth(maxWidth);
        step2.setAlignment(Layout.Alignment.ALIGN_CENTER);

        TooltipStep step3 = TooltipStep.create(dorbenoHint, source.findViewById(R.id.btnInputDorbeNo), 120);
        maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        step3.setMaxWidth(maxWidth);
        step3.setAlignment(Layout.Alignment.ALIGN_CENTER);

        TooltipStep step4 = TooltipStep.create(photosHint, source.findViewById(R.id.btnInputAdd), 167);
        maxWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 1.5);
        step4.setMaxWidth(maxWidth);
        step4.setAlignment(Layout.Alignment.ALIGN_NORMAL);

        View parent = source.findViewById(R.id.pnlInputNavigationParent);
        builder.setParentView(parent);
        builder.addStep(step1);
        builder.addStep(step2);
        builder.addStep(step3);
        builder.addStep(step4);
        builder.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        builder.setShape(TooltipShape.RECTANGLE);
        builder.setPosition(TooltipBuilder.TooltipPosition.TOP_OF);

        scene.addBuilder(builder);

        scene.setCallback(new DefaultTooltipCallback());
        // The listener keeps source, so Next can build the text page from the same view.
        showSkipNextTooltips(scene, new SendTooltipListener(this, source));
    }

    /**
     * Second send page, reached only through Next; Done sets SEND_TIP_SEEN, the same bit that skipping
     * sets.
     */
    void showTextInputTooltips(View source) {
        // Package-private so SendTooltipListener can call it. source must contain btnSmiles,
        // editText, btnSend and pnlInputText. showScene here removes the first page together with
        // its Skip/Next panel before the Done panel is added.
        TooltipScene scene  = new TooltipScene();
        TooltipBuilder builder = new TooltipBuilder();

        String smilesTip = ContextHelper.getString(R.string.send_smiles_stickers);
        String phraseTip = ContextHelper.getString(R.string.type_in_text);
        String sendTip = ContextHelper.getString(R.string.send_message);
        TooltipStep step1 = TooltipStep.create(smilesTip, source.findViewById(R.id.btnSmiles), 57);
        TooltipStep step2 = TooltipStep.create(phraseTip, source.findViewById(R.id.editText), 28);
        TooltipStep step3 = TooltipStep.create(sendTip, source.findViewById(R.id.btnSend), 108);

        View parent = source.findViewById(R.id.pnlInputText);
        builder.setParentView(parent);
        builder.addStep(step1);
        builder.addStep(step2);
        builder.addStep(step3);
        builder.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        builder.setShape(TooltipShape.RECTANGLE);
        builder.setPosition(TooltipBuilder.TooltipPosition.TOP_OF);

        scene.addBuilder(builder);
        scene.setCallback(new DefaultTooltipCallback());
        showDoneTooltips(scene, new TextTooltipListener(this));
    }

    private
    void showAudioRecordTooltipsFor(View source) {
        TooltipScene scene  = new TooltipScene();
        TooltipBuilder builder = new TooltipBuilder();

        String recordText = ContextHelper.getString(R.string.record_audio);
        String helpText = ContextHelper.getString(R.string.get_translation_help);
        TooltipStep step1 = TooltipStep.create(recordText, source.findViewById(R.id.txtRecordAudio), 24);
        TooltipStep step2 = TooltipStep.create(helpText, source.findViewById(R.id.btnChangeInput), 48);

        // Unlike the other flows, the parent is source itself rather than a child found by id.
        View parent = source;
        builder.setParentView(parent);
        builder.addStep(step1);
        builder.addStep(step2);
        builder.setArrowResource(R.drawable.ic_tooltip_arrow_white);
        builder.setShape(TooltipShape.RECTANGLE);
        builder.setPosition(TooltipBuilder.TooltipPosition.TOP_OF);

        scene.addBuilder(builder);
        scene.setCallback(new DefaultTooltipCallback());

        // Only Done is reachable from a Done panel, and it is the only path that sets AUDIO_TIP_SEEN.
        showAudioRecordTooltips(scene, new TooltipListener(){

            public void onNext() {
                dismissTooltips();
            }

            public void onSkip() {
                dismissTooltips();
            }

            public void onDone() {
                dismissTooltips();
                markAudioTipSeen();
            }
        });
    }

    /**
     * The four show wrappers differ only in their log tag and button panel: this one and the next
     * two add a Done panel, and showSkipNextTooltips adds Skip and Next.
     */
    private
    void showAudioRecordTooltips(TooltipScene scene, TooltipListener listener) {
        Log.v("ToolTipsManager", "showChatAudioRecordTooltips");
        tooltipShowing = true;
        showScene(scene);
        showDoneButton(R.string.done, listener);
    }

    public
    void showDoneTooltips(TooltipScene scene, TooltipListener listener) {
        Log.v("ToolTipsManager", "showChatTooltips3");
        tooltipShowing = true;
        showScene(scene);
        showDoneButton(R.string.done, listener);
    }

    private
    void showDorbenoTooltips(TooltipScene scene, TooltipListener listener) {
        Log.v("ToolTipsManager", "showChatDorbeNoTooltips");
        tooltipShowing = true;
        showScene(scene);
        showDoneButton(R.string.done, listener);
    }

    private
    void showSkipNextTooltips(TooltipScene scene, TooltipListener listener) {
        Log.v("ToolTipsManager", "showChatTooltips2");
        tooltipShowing = true;
        showScene(scene);
        showSkipNextButtons(R.string.skip_tutorial, R.string.next_tip, listener);
    }

    /**
     * Reuses the two-button layout: Skip is set to GONE so it takes no space, and the next button
     * is relabeled with textID and routed to onDone.
     */
    private
    void showDoneButton(int textID, final TooltipListener listener) {
        Context ctx = hudRoot.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The layout is inflated with a null root, so its XML root params are ignored; wrapParams
        // supplies full width and content height, centered in the hud root. The cast requires the
        // layout's root to be a LinearLayout.
        LinearLayout buttonPanel = (LinearLayout) inflater.inflate(R.layout.layout_tooltips_action_buttons, null, false);
        RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        hudRoot.addView(buttonPanel, wrapParams);

        Button skipBtn = buttonPanel.findViewById(R.id.btnSkipTutorials);
        skipBtn.setVisibility(View.GONE);

        Button nextBtn = buttonPanel.findViewById(R.id.btnNextAction);
        nextBtn.setText(textID);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onDoneClicked(listener, view);
            }
        });
    }

    /**
     * Same panel as showDoneButton, but both buttons are visible: Skip routes to onSkip and Next
     * to onNext.
     */
    private
    void showSkipNextButtons(int skipID, int nextID, final TooltipListener listener) {
        Context ctx = hudRoot.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        LinearLayout buttonPanel = (LinearLayout) inflater.inflate(R.layout.layout_tooltips_action_buttons, null, false);
        RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        hudRoot.addView(buttonPanel, wrapParams);

        Button skipBtn = buttonPanel.findViewById(R.id.btnSkipTutorials);
        skipBtn.setText(skipID);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onSkipClicked(listener, view);
            }
        });

        Button nextBtn = buttonPanel.findViewById(R.id.btnNextAction);
        nextBtn.setText(nextID);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onNextClicked(listener, view);
            }
        });
    }

    /**
     * Clears the hud root before adding the full-size TooltipsView, so at most one scene is
     * present. The TooltipsView gets ContextHelper's context, not hudRoot's.
     */
    private
    void showScene(TooltipScene scene) {
        RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        TooltipsView tips = new TooltipsView(ContextHelper.getContext());
        tips.setTooltipScene(scene);
        clearTooltips();
        hudRoot.addView(tips, wrapParams);
        // consumeTouch returns true for every event while the overlay is up; dismissTooltips swaps
        // in a listener that returns false.
        hudRoot.setTouchListener((view, event) -> consumeTouch(view, event));
        // The fade-in runs on hudRoot itself, which clearTooltips has just faded out.
        ViewAnimator.fadeInDelayed(hudRoot, 300);
    }

    private
    void clearTooltips() {
        // Fades out and empties the hud root but leaves the touch listener in place, so touches
        // stay blocked until dismissTooltips or the next showScene.
        ViewAnimator.fadeOutDefault(hudRoot);
        tooltipShowing = false;
        hudRoot.removeAllViews();
    }

    // Swallows every touch while the tooltips overlay is shown.
    private static
    boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Each click relay calls the matching callback only when a listener is set; with null the
     * click does nothing.
     */
    private static
    void onSkipClicked(TooltipListener listener, View view) {
        if (listener != null) {
            listener.onSkip();
        }
    }

    private static
    void onNextClicked(TooltipListener listener, View view) {
        if (listener != null) {
            listener.onNext();
        }
    }

    private static
    void onDoneClicked(TooltipListener listener, View view) {
        if (listener != null) {
            listener.onDone();
        }
    }

    /**
     * Package-private so the listener classes can close the overlay; it empties the hud root and
     * restores a touch listener that consumes nothing.
     */
    void dismissTooltips() {
        clearTooltips();
        hudRoot.removeAllViews();
        hudRoot.setTouchListener((view, event) -> false);
    }

    private
    void markAudioTipSeen() {
        ProfileUpdate profile = CurrentSession.toProfileObject(getAccount());
        // OR sets only this bit and keeps the others, so a second call leaves the flags unchanged;
        // for example, flags holding SEND_TIP_SEEN end up holding both SEND_TIP_SEEN and
        // AUDIO_TIP_SEEN.
        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.AUDIO_TIP_SEEN);
        CurrentSession.updateItem(profile);
    }

    /**
     * Package-private so DorbenoTooltipListener can call it after dismissing; markGalleryTipSeen
     * and markSendTipSeen below follow the same pattern for their listeners.
     */
    void markDorbenoTipSeen() {
        ProfileUpdate profile = CurrentSession.toProfileObject(getAccount());
        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.DORBENO_TIP_SEEN);
        CurrentSession.updateItem(profile);
    }

    void markGalleryTipSeen() {
        ProfileUpdate profile = CurrentSession.toProfileObject(getAccount());
        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.GALLERY_TIP_SEEN);
        CurrentSession.updateItem(profile);
    }

    void markSendTipSeen() {
        ProfileUpdate profile = CurrentSession.toProfileObject(getAccount());
        profile.setTipsFlags(profile.getTipsFlags() | ToolTipType.SEND_TIP_SEEN);
        CurrentSession.updateItem(profile);
    }

    /**
     * A null account throws NullPointerException here, and the same holds for the other flag
     * checks; the static entry points catch it, except showDorbenoTooltipsIfEligible.
     */
    public static
    boolean canShowSendTips(FullProfileDetails account) {
        boolean result;
        int flags = account.getTipsFlags();
        ToolTipType type = new ToolTipType(flags);
        boolean sendTipFlag = type.hasFlag(ToolTipType.SEND_TIP_SEEN);
        result = !sendTipFlag;
        return result;
    }

    private static
    boolean canShowGalleryTips(FullProfileDetails account) {
        boolean result;
        int flags = account.getTipsFlags();
        ToolTipType type = new ToolTipType(flags);
        boolean galleryFlag = type.hasFlag(ToolTipType.GALLERY_TIP_SEEN);
        result = !galleryFlag;
        return result;
    }

    public static
    boolean canShowDorbenoTips(FullProfileDetails account) {
        boolean result;
        int flags = account.getTipsFlags();
        ToolTipType type = new ToolTipType(flags);
        boolean dorbenoFlag = type.hasFlag(ToolTipType.DORBENO_TIP_SEEN);
        result = !dorbenoFlag;
        return result;
    }

    /**
     * If userContext returns null, nothing is cached and the next call asks it again.
     */
    public
    FullProfileDetails getAccount() {
        if (account == null) {
            account = userContext.getAccount();
        }
        return account;
    }
}
