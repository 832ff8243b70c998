/*
 * Shows a single post in a nested fragment whose arguments travel inside the launch Intent as a
 * "fragmentArgs" Bundle. On first creation onLoadContent copies that Bundle into a new
 * "postDetails" fragment, or finishes when it is missing. The fragment then calls back into the
 * navigator methods here to open user profiles or to close the screen with a result. Every shown
 * or restored fragment gets the orange status bar color.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.post.details.PostDetailsFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.notification_bar.DecoratorNotificationBar;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import app.fragment.factory.PostDetailsFactory;
import app.fragment.factory.BaseFragmentNavigator;

import app.dorbeno.ChatContext;

import app.chat.media.FeedService;

import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

public class ActivityPostDetails extends HPActivityBase implements PostDetailsFragment.PostDetailsNavigator {
    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an instance already in the task to the front and clears any
     * activities above it, so post screens do not pile up.
     */
    public static Intent createIntent(Context context, String postId) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("Id", postId);
        Intent intent = new Intent(context, ActivityPostDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fragmentArgs", fragmentArgs);
        return intent;
    }

    /**
     * Same as createIntent, with an extra "Action" int in the fragment arguments.
     */
    public static Intent createIntentWithAction(Context context, String postId, int action) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("Id", postId);
        fragmentArgs.putInt("Action", action);
        Intent intent = new Intent(context, ActivityPostDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fragmentArgs", fragmentArgs);
        return intent;
    }

    @Override
    public void onTagSelected(String userId) {
        // The signed-in user's own id opens the own profile screen
        if (getEnvironment() != null && userId.equals(getEnvironment().getAccount().getUserId())) {
            // A null environment skips this branch, so a user id is then always opened as another
            // user's profile; userId must be non-null because equals is called on it.
            startActivityWithTransition(ActivityProfile::createIntent);
        } else {
            startActivityWithTransition(activity -> openProfile(userId, activity));
        }
    }

    private static Intent openProfile(String userId, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, userId);
    }

    @Override
    protected TimedAction createStarter() {
        // The returned action wraps a wall-clock timer and a CPU timer, both bound to the current
        // environment.
        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    public void onCommentsClick(ModelFeedCell feedCell) {

    }

    @Override
    public void onAvatarClick(ProfileDetails userPreview) {
        // A null preview is ignored; otherwise its getId2 value goes through the same own-profile
        // check as a tapped tag.
        if (userPreview != null) {
            onTagSelected(userPreview.getId2());
        }
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new PostDetailsFactory(getSupportFragmentManager());
    }

    @Override
    public void navigate(Fragment fragment, int resultCode, Bundle bundle) {
        // The fragment argument is ignored, and the screen always finishes, passing the result
        // code and bundle back to the caller.
        finishWithResult(resultCode, bundle);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_post_item_details);
        // On recreation the fragment manager restores the fragment itself, so a second one is not
        // added.
        if(savedInstanceState == null ){
            Bundle arguments = getIntent().getBundleExtra("fragmentArgs");
            if(arguments == null) {
                finish();
            }else {
                // A copy is passed so the fragment never shares the Bundle held by the Intent.
                showFragmentWithArgs("postDetails", new Bundle(arguments));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFragmentRestored(BaseNestedFragment fragment) {
        super.onFragmentRestored(fragment);
        applyStatusBarColor(fragment);
    }

    @Override
    protected void onFragmentShown(BaseNestedFragment fragment) {
        super.onFragmentShown(fragment);
        applyStatusBarColor(fragment);
    }

    private void applyStatusBarColor(BaseNestedFragment fragment) {
        // The fragment parameter is unused, so every fragment gets the same orange color.
        DecoratorNotificationBar.applyStatusBarColor(this, getWindow(), ContextHelper.getColor(R.color.orange));
    }

    @Override
    public ChatContext getSuggestionSource() {
        // Suggestions come from the FeedService audio store for the current environment.
        return FeedService.getAudioStore(getEnvironment());
    }
}
