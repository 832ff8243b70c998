/*
 * Base activity that requires a current session. onCreate and onResume re-read the session holder;
 * when there is none, they restart the app at ActivitySplash in a cleared task. With a session,
 * onCreate enables content transitions and calls onLoadContent, then installs the transitions from
 * overridable factories and calls onPostCreate. A single onDeferredStart follows the enter
 * transition, or comes from onResumeFragments or onEnterAnimationComplete when no transition runs.
 * The class also hosts lazily created nested fragment navigation, routing from the "Fragment"
 * extra, snackbars and one bottom sheet at a time.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.core2.AppConfig;
import app.fragment.factory.BaseFragmentNavigator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;


import design.DesignIds;

public abstract class HPActivityBase extends ActivityAppCompatBase implements BaseAccountFragment.AccountProvider {

    /**
     * The last value read by ensureAccount; null when there is no session.
     */
    private ProfileSource account;
    private Handler handler;
    /**
     * Cleared on first dispatch and never set again, so onDeferredStart runs at most once per
     * activity instance.
     */
    private boolean firstLoadPending = true;
    /**
     * True only when an enter transition exists and the activity is created fresh; it stops
     * onResumeFragments from starting early while the transition is still pending.
     */
    private boolean hasSharedTransition;
    /**
     * Set by the enter transition's listener; while false, onEnterAnimationComplete takes over the
     * deferred start.
     */
    private boolean enterTransitionStarted;
    /**
     * Created on demand by getNestedFragmentController; it stays null when
     * createNestedFragmentController returns null.
     */
    private BaseFragmentNavigator nestedFragments;
    /**
     * The only bottom sheet kept; createBottomSheet cancels it before replacing it.
     */
    private BottomSheetDialog sheetDialog;
    private Snackbar snackbar;

    /**
     * Called once from onCreate, only with a session, after content transitions are requested and
     * before the transitions are set.
     */
    protected abstract void onLoadContent(Bundle savedInstanceState, UserSessionContext environment);

    /**
     * Hook run at most once, on the UI thread, after the entry animation or first resume.
     */
    protected void onDeferredStart() {
    }

    /**
     * A no-argument hook distinct from Activity.onPostCreate(Bundle); it is the last step of
     * onCreate and is skipped when there is no session.
     */
    protected void onPostCreate(){}

    protected void onFragmentRestored(BaseNestedFragment fragment) {
    }

    protected void onFragmentShown(BaseNestedFragment fragment) {
    }

    /**
     * Called from onResume after super.onResume, only when a session exists; the argument is the
     * account's session.
     */
    protected void onResumeWithEnvironment(UserSessionContext environment) {
    }

    @Override
    protected final void onResume() {
        // ensureAccount runs before super.onResume, so a lost session is detected and finish is
        // already requested before subclass resume work.
        ProfileSource account = ensureAccount();
        super.onResume();
        if (account != null) {
            onResumeWithEnvironment(account.getSession());
        }
        LogUtils.verbose("translate:","Direction:"+ ContextHelper.getContext().getResources().getConfiguration().getLayoutDirection());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Example: after a rotation savedInstanceState is non-null, hasSharedTransition stays
        // false, and the start is dispatched at the first onResumeFragments.
        if (!hasSharedTransition) {
            dispatchDeferredStart();
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // The enter transition does not play without scene transition options, so start here.
        if (!enterTransitionStarted) {
            dispatchDeferredStart();
        }
    }

    /**
     * Default sheet options. With "Collapse" false, showView makes the sheet non-cancelable; with
     * "State" absent it reads 0, so no state is forced.
     */
    protected Bundle createSheetArgs() {
        Bundle options = new Bundle();
        options.putBoolean("Collapse", false);
        return options;
    }

    /**
     * Flags are 0, so handleFragmentIntent will show the tag without replace.
     */
    public static Intent intentWithFragment(Context context, Class<?> activityClass, String fragmentTag) {
        Intent intent = new Intent(context, activityClass);
        FragmentIntents.putFragment(intent, fragmentTag);
        return intent;
    }

    protected BaseNestedFragment getCurrentFragment() {
        // Does not create the controller, so this returns null until some call through
        // getNestedFragmentController has built it.
        return nestedFragments == null ? null : nestedFragments.getPrimaryFragment();
    }

    protected String getCurrentFragmentTag() {
        // Unlike getCurrentFragment, this goes through the lazy getter and may create the
        // controller.
        BaseNestedFragment fragment = getNestedFragmentController().getPrimaryFragment();
        return (fragment != null) ? fragment.getTag() : null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the bundle that onSaveInstanceState stored under "nestedFragments", then reports
        // the restored primary fragment, if any, to onFragmentRestored.
        BaseFragmentNavigator controller = getNestedFragmentController();
        if (controller != null) {
            controller.restoreState(savedInstanceState.getBundle("nestedFragments"));
            BaseNestedFragment fragment = controller.getPrimaryFragment();
            if (fragment != null) {
                onFragmentRestored(fragment);
            }
        }
    }

    private void dispatchDeferredStart() {
        // The flag flips before posting, so when the transition end, onResumeFragments and
        // onEnterAnimationComplete all fire, the hook still runs once.
        if (firstLoadPending) {
            firstLoadPending = false;
            runOnUiThread(this::onDeferredStart);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The session is checked before super.onCreate so that a session-less start restores no
        // saved state and loads no content.
        ProfileSource account = ensureAccount();
        if (account != null) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            // Window features must be requested before content is set, which is why this precedes
            // onLoadContent, where subclasses call setContentView.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            window.setAllowEnterTransitionOverlap(true);
            onLoadContent(savedInstanceState, account.getSession());
            window.setReturnTransition(createReturnTransition());
            Transition enterTransition = createEnterTransition();
            if (enterTransition != null) {
                // Only a fresh create (null savedInstanceState) waits for the transition; a
                // recreated activity keeps the listener but gets its start from onResumeFragments.
                hasSharedTransition = savedInstanceState == null;
                enterTransition.addListener(new AppTransitionListener(this) {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        enterTransitionStarted = true;
                    }

                    @Override
                    public void onTransitionFinished() {
                        dispatchDeferredStart();
                    }
                });
            }
            // A null transition from the factory leaves the activity without an enter transition.
            window.setEnterTransition(enterTransition);
            window.setExitTransition(createExitTransition());
            onPostCreate();
        } else {
            // Passing null discards saved state for an activity that ensureAccount has already
            // finished.
            super.onCreate(null);
        }
    }

    @Override
    protected void flurryStartSession() {
        ServiceCallbacks.bindContext(getAccount(), this);
    }

    /**
     * Returns null when no session was found at the last create or resume.
     */
    protected final UserSessionContext getEnvironment() {
        ProfileSource account = getAccount();
        return (account == null) ? null : account.getSession();
    }

    private BaseFragmentNavigator getNestedFragmentController() {
        // createNestedFragmentController is called again on each use for as long as it keeps
        // returning null.
        if (nestedFragments == null) {
            nestedFragments = createNestedFragmentController();
        }
        return nestedFragments;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        BaseFragmentNavigator fragments = nestedFragments;
        // State is written only if the controller exists, under the key that
        // onRestoreInstanceState reads.
        if (fragments != null) {
            outState.putBundle("nestedFragments", fragments.saveStateBundle(outState.getClassLoader()));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPendingCallbacks();
    }

    private ProfileSource ensureAccount() {
        // Re-read from CurrentSession on each call, so the cached account follows session changes
        // between create and resume.
        this.account = CurrentSession.getCurrentSessionHolder();
        // With no session, the splash screen starts in a new task that replaces the whole back
        // stack, this activity finishes, and null is returned so callers skip their work.
        if (this.account == null) {
            Intent intent = new Intent(this, ActivitySplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        return this.account;
    }

    public void cancelPendingCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Default null means no enter transition; HPLifecycleActivityBase overrides this with a right
     * slide.
     */
    protected Transition createEnterTransition() {
        return null;
    }

    protected Transition createReturnTransition() {
        return null;
    }

    protected Transition createExitTransition() {
        return null;
    }

    protected Transition createLeftSlideTransition() {
        return createLeftSlideWithListener(null);
    }

    protected Transition createRightSlideTransition() {
        return createRightSlideWithListener(null);
    }

    protected Transition createLeftSlideWithListener(Transition.TransitionListener listener) {
        return excludeSystemBars(new Slide(Gravity.LEFT), listener);
    }

    protected Transition createRightSlideWithListener(Transition.TransitionListener listener) {
        return excludeSystemBars(new Slide(Gravity.RIGHT), listener);
    }

    protected Transition createBottomSlideTransition() {
        return excludeSystemBars(new Slide(Gravity.BOTTOM), null);
    }

    /**
     * Attaches the optional listener, then leaves the status bar and navigation bar backgrounds
     * out of the slide so the system bars stay in place.
     */
    protected Transition excludeSystemBars(Transition transition, Transition.TransitionListener listener) {
        if (listener != null) {
            transition.addListener(listener);
        }
        return transition
                .excludeTarget(android.R.id.statusBarBackground, true)
                .excludeTarget(android.R.id.navigationBarBackground, true);
    }

    /**
     * Default null means this activity has no nested fragment navigation.
     */
    protected BaseFragmentNavigator createNestedFragmentController() {
        return null;
    }

    protected boolean showFragment(String tag) {
        return showFragmentWithArgs(tag, null);
    }

    protected boolean showFragmentWithArgs(String tag, Bundle options) {
        return showFragmentInternal(tag, options, false);
    }

    protected boolean handleFragmentIntent(Intent intent) {
        Bundle options = intent.getBundleExtra("Fragment");
        if (options != null) {
            // The extra is removed before routing, so a later call with the same intent does not
            // show the fragment again; it is removed even when the tag is empty.
            intent.removeExtra("Fragment");
            String tag = options.getString("FragmentTag");
            int flags = options.getInt("FragmentFlags", 0);
            if (!StringHelper.isEmpty(tag)) {
                // Bit 1 selects replace: flags 3 gives true, while flags 2 or 0 gives false.
                return showFragmentInternal(tag, options, (flags & 1) != 0);
            }
        }
        return false;
    }

    protected boolean showFragmentInternal(String tag, Bundle options, boolean replace) {
        // onFragmentShown fires only when navigate reports success, and receives the primary
        // fragment after navigation.
        boolean shown = getNestedFragmentController().navigate(tag, options, replace);
        if (shown) {
            onFragmentShown(getCurrentFragment());
        }
        return shown;
    }

    protected final AppConfig getPreferences() {
        return AppConfig.getInstance();
    }

    @Override
    public ProfileSource getAccount() {
        return account;
    }

    public void showError(CharSequence message) {
        // An indefinite snackbar stays until finishScreen or a newer snackbar dismisses it.
        showSnackbar(message, BaseTransientBottomBar.LENGTH_INDEFINITE);
    }

    @Override
    public void showSnackbar(CharSequence message, int duration) {
        // Only the latest snackbar is kept in the field; earlier ones are no longer tracked.
        snackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
        snackbar.show();
    }

    /**
     * Dismisses the latest snackbar; the activity itself is not finished.
     */
    public void finishScreen(){
        if (snackbar!=null){
            snackbar.dismiss();
        }
    }

    public void notifyFragments(int event, Bundle options) {
        // Only top-level fragments of the support manager that are BaseNestedFragment receive the
        // event, which each passes on to its children.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseNestedFragment) {
                ((BaseNestedFragment) fragment).dispatchToChildren(event, options);
            }
        }
    }

    @Override
    public void showView(View view, Bundle sheetArgs) {
        // A null view shows nothing and leaves any open sheet in place.
        if (view == null) {
            return;
        }
        BottomSheetDialog result = createBottomSheet();
        if (sheetArgs != null) {
            // Defaults: State 0 forces no state, Collapse true keeps the sheet cancelable, and
            // HoldState true pins the state. Example: {"State":3} gives a cancelable sheet,
            // expanded on show and held there.
            int state = sheetArgs.getInt("State");
            boolean collapse = sheetArgs.getBoolean("Collapse", true);
            boolean hold = sheetArgs.getBoolean("HoldState", true);
            if (state != 0) {
                // Configuration waits until the dialog is shown and is skipped entirely when state
                // is 0.
                result.setOnShowListener(dialog -> configureBottomSheet(state, hold, dialog));
            }
            // Without sheetArgs, the dialog keeps its default cancelable behavior.
            result.setCancelable(collapse);
        }
        result.setContentView(view);
        result.show();
    }

    private void configureBottomSheet(int state, boolean hold, DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(DesignIds.design_bottom_sheet);
        // If the sheet container is not found, the sheet stays in its default state with no
        // background change.
        if (bottomSheet == null) {
            return;
        }
        bottomSheet.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(state);
        behavior.setSkipCollapsed(false);
        // SheetCallback pushes the held state back on every other state change, so a drag cannot
        // leave that state.
        if (hold) {
            behavior.addBottomSheetCallback(new SheetCallback(this, state, behavior));
        }
    }

    private BottomSheetDialog createBottomSheet(){
        // Cancelling first keeps at most one sheet open at a time.
        if (sheetDialog != null) {
            sheetDialog.cancel();
        }
        sheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        return sheetDialog;
    }

    @Override
    public void hideMenu() {
        if (sheetDialog != null) {
            sheetDialog.cancel();
        }
    }

    @Override
    public void showMenuDialog(View view) {
        // Null args give a cancelable sheet with no forced state.
        showView(view, null);
    }
}
