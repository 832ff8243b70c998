/*
 * Social feed screen for a user that shows the freed feed, followers or following tabs. The static
 * builders put the tab name, "UserId" and a "Type" code into the intent's fragment bundle: -1 for
 * the freed feed, 0 for followers and 1 for following. Callbacks from the fragments open profiles,
 * post details or another user's moments with transitions. While resumed, a local receiver
 * forwards relation changes to the fragments. A successful result with request code 4 and a
 * "gift_moment_result" of -1 refreshes the feed and opens the post.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.transition.Transition;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.BaseMomentFragment;
import com.daltador.alive.ui.fragments.FollowersFragment;
import com.daltador.alive.ui.fragments.MomentFeedsFragment;
import com.daltador.alive.ui.fragments.ProfileFeedFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.SocialTabNavigator;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

public class ActivityProfileMoments extends HPActivityBase implements ProfileFeedFragment.ProfileFeedCallbacks, FollowersFragment.FollowersListener {
    /**
     * Registered in onResumeWithEnvironment and unregistered in onPause; the 300 code is the same
     * one the profile details screen uses for relation updates.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ProfileRelations".equals(intent.getAction())) {
                notifyFragments(300, intent.getExtras());
            }
        }
    };

    private static Intent createPostDetailsIntent(Bundle bundle, Activity activity) {
        return ActivityPostDetails.createIntent(activity, bundle.getString("PostId"));
    }

    /**
     * Integer.parseInt throws NumberFormatException for an id that is not a plain decimal number,
     * such as "12a".
     */
    private static Intent createUserMomentsIntent(String userId, Activity activity) {
        return ActivityUserMoments.createIntent(activity, Integer.parseInt(userId));
    }

    private static Intent createProfileIntent(String userId, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, userId);
    }

    private static Intent createFeedIntent(Context context, String tab, String userId, int type) {
        Intent intent = new Intent(context, ActivityProfileMoments.class);
        // FragmentIntents.putFragment returns the bundle that receives the arguments, so UserId
        // and Type are set on the tab's arguments, not added as top-level extras.
        BaseBundle putFragment = FragmentIntents.putFragment(intent, tab);
        putFragment.putString("UserId", userId);
        putFragment.putInt("Type", type);
        return intent;
    }

    public static Intent createFollowersIntent(Activity activity, String userId) {
        return createFeedIntent(activity, "tabFollowers", userId, 0);
    }

    public static Intent createFollowingIntent(Activity activity, String userId) {
        return createFeedIntent(activity, "tabFollowing", userId, 1);
    }

    public static Intent createFreedIntent(Activity activity, String userId) {
        Intent intent = new Intent(activity, ActivityProfileMoments.class);
        BaseBundle putFragment = FragmentIntents.putFragment(intent, "tabFreed");
        putFragment.putString("UserId", userId);
        putFragment.putInt("Type", -1);
        return intent;
    }

    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    public void onCommentsClick(ModelFeedCell modelFeedCell) {
        startActivityForResult(ActivityPostDetails.createIntent(this, modelFeedCell.getPostId()), BaseMomentFragment.REQUEST_CODE);
    }

    /**
     * Compares against the signed-in account's id to open the user's own profile; with no
     * environment, every id takes the other-user path.
     */
    @Override
    public void onTagSelected(String userId) {
        if (getEnvironment() != null && userId.equals(getEnvironment().getAccount().getId())) {
            startActivityWithTransition(ActivityProfile::createIntent);
        } else {
            startActivityWithTransition(activity -> createProfileIntent(userId, activity));
        }
    }

    @Override
    public void onChangeRequested(String userId) {
        // finish runs right after the moments screen is launched, so this screen is not left in
        // the back stack.
        startActivityWithTransition(activity -> createUserMomentsIntent(userId, activity));
        finish();
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    public void onAvatarClick(ProfileDetails proxy) {
        if (proxy != null) {
            onTagSelected(proxy.getId2());
        }
    }

    @Override
    public void onFollowChanged(ProfileDetails profileDetails) {
        if (profileDetails != null) {
            onTagSelected(profileDetails.getId2());
        }
    }

    @Override
    public void onOpenFragment(Fragment fragment) {
        // Handled as a Back press; the given fragment is not used.
        onBackPressed();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new SocialTabNavigator(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle bundle, UserSessionContext environment) {
        setContentView(R.layout.activity_profile_moments);
        // Only on a fresh start: when the intent names no fragment, the freed tab is shown with
        // the intent's extras as arguments; after recreation the restored fragments are kept.
        if (bundle == null && !handleFragmentIntent(getIntent())) {
            showFragmentWithArgs("tabFreed", getIntent().getExtras());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result with request code 4 is handled; a missing intent or a missing "Result"
        // bundle makes this a no-op.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (intent == null) {
                return;
            }
            BaseBundle bundleExtra = intent.getBundleExtra("Result");
            if (bundleExtra == null) {
                return;
            }
            // The current fragment is cast to MomentFeedsFragment to refresh it. The post details
            // screen is then opened with the "PostId" from the outer intent's extras, not from the
            // Result bundle.
            if (bundleExtra.getInt("gift_moment_result") == -1) {
                BaseNestedFragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    ((MomentFeedsFragment) currentFragment).startRefresh();
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    startActivityWithTransition(activity -> createPostDetailsIntent(extras, activity));
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ProfileRelations");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, intentFilter);
    }
}
