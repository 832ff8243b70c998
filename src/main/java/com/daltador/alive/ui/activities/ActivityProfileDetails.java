/*
 * Shows another user's profile, identified by the "UserId" extra. It asks ProfileLoader for a
 * cached entry and, until that entry reaches the HIGHEST state, shows a progress fragment.
 * onProfileChanged, called directly or through the cache listener, stores the full profile and
 * binds it to the details fragment, or closes the screen if loading ended incomplete. While
 * resumed, a local broadcast receiver forwards relation updates to the fragments and refreshes the
 * displayed local time on each tick. Menu actions open a chat with the user, and refresh requests
 * open the user's moments screen.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.fragments.FragmentProfileDetails;

import app.core.ProfileLoader;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ProgressDetailsFactory;
import app.intents.DialoguesIntent;
import app.profile.Level2;
import app.profile.ProfileCacheEntry;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

public class ActivityProfileDetails extends HPActivityBase implements ProxyProfileCache.ProfileChangeListener, FragmentProfileDetails.Presenter {
    /**
     * Set only in onProfileChanged, after a HIGHEST-state entry arrives; it stays null until then,
     * and menu actions do nothing while it is null.
     */
    private UserProfileData profile;
    /**
     * True only when the profile was already fully loaded during onLoadContent;
     * createEnterTransition uses it to decide whether to slide in.
     */
    private boolean useSharedTransition;
    private String userId;

    /**
     * Registered in onResumeWithEnvironment and unregistered in onPause, so broadcasts are handled
     * only while the screen is in the foreground.
     */
    private BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ProfileRelations".equals(action)) {
                notifyFragments(300, intent.getExtras());
            }
            // The time is rebound only when a profile is loaded and the details fragment, found by
            // its tag, is the current one; otherwise the tick is ignored.
            if ("TIME_TICK_ACTION".equals(action)) {
                UserProfileData profile = getViewedProfile();
                if (profile != null) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment != null && "tabFragmentDetails".equals(fragment.getTag())) {
                        ((FragmentProfileDetails) fragment).bindLocalTime(profile);
                    }
                }
            }
        }
    };

    public static Intent createIntent(Context context, ProfileDetails profileDetails) {
        return createIntentForUserId(context, profileDetails.getId2());
    }

    /**
     * CLEAR_TOP makes an existing instance of this screen, and anything above it, give way instead
     * of a new copy being stacked on top.
     */
    public static Intent createIntentForUserId(Context context, String userId) {
        Intent intent = new Intent(context, ActivityProfileDetails.class);
        intent.putExtra("UserId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Uses this activity as the context and this.userId; the activity argument is not read.
     */
    private Intent createMomentsIntent(Activity activity) {
        Intent intent = ActivityProfileMoments.createFreedIntent(this, this.userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onMenuAction(int chatType) {
        if (this.profile != null) {
            DialoguesIntent dialoguesIntent = new DialoguesIntent(this);
            dialoguesIntent.setChatType(chatType);
            dialoguesIntent.setUserId(this.profile.getUserId());
            Intent intent = dialoguesIntent.getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public String getProfileUserId() {
        return this.userId;
    }

    @Override
    protected Transition createEnterTransition() {
        // A null transition means no custom enter animation when the profile still had to be
        // fetched.
        return this.useSharedTransition ? createRightSlideTransition() : null;
    }

    @Override
    public void requestRefresh() {
        startActivityWithTransition(activity -> createMomentsIntent(activity));
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new ProgressDetailsFactory(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle bundle, UserSessionContext environment) {
        setContentView(R.layout.activity_profile_details);
        ProgramController controller = ProgramControllerHelper.getController();
        // The layout is set before this check, so a blocked controller closes the screen before
        // any extras are read.
        if (controller.isBlocked(true)) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.userId = extras.getString("UserId");
            if (environment.getRelations().isBlocked(this.userId)) {
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_LONG).show();
                finishWithResult(0);
            }
            ProfileCacheEntry profileEntry = ProfileLoader.getProfile(environment, this.userId, this);
            // The entry counts as loaded only in the HIGHEST state; in that case the profile is
            // bound immediately, and any other state waits for the listener callback while the
            // progress fragment is shown.
            boolean loaded = profileEntry.getState() == Level2.HIGHEST;
            this.useSharedTransition = loaded;
            if (loaded) {
                onProfileChanged(profileEntry);
            } else {
                showFragment("tabFragmentProgress");
            }
        }
    }

    @Override
    public UserProfileData getViewedProfile() {
        return this.profile;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.profileReceiver);
    }

    @Override
    public void onProfileChanged(ProfileCacheEntry profileCacheEntry) {
        // Ignored once finishing; a null profile or any state other than HIGHEST closes the screen
        // instead of showing partial data.
        if (!isFinishing()) {
            ProfileDetails profileDetails = profileCacheEntry.getProfile();
            if (profileDetails == null || Level2.HIGHEST != profileCacheEntry.getState()) {
                finish();
                return;
            }
            this.profile = (UserProfileData) profileDetails;
            // The fragment is cast and bound only when showFragment returns true.
            if (showFragment("tabFragmentDetails")) {
                ((FragmentProfileDetails) getCurrentFragment()).bindProfile(this.profile);
            }
        }
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ProfileRelations");
        intentFilter.addAction("TIME_TICK_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.profileReceiver, intentFilter);
    }

    @Override
    public void onBack() {
        super.finishWithTransition();
    }
}
