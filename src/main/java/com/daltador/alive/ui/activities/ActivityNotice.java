/*
 * Shows the notifications list in a NoticeFactory-managed fragment tagged "notice" and handles its
 * callbacks. Tapping a notice opens its parent post's details for a result with request code 1,
 * and a returned code 1 shows a toast. Tapping an avatar opens the user's own profile when the ids
 * match, and otherwise that user's profile by id. The header gets a title and a back button that
 * closes the screen.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.NoticeFactory;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.ui.fragments.MomentsNoticeFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

public class ActivityNotice extends HPActivityBase implements View.OnClickListener, MomentsNoticeFragment.NoticeCallbacks
{
    private View backButton;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityNotice.class);
    }

    private void setupPlaceholder() {
    }

    /**
     * Builds the profile intent from the user's getId2 value, for whichever activity
     * startActivityWithTransition passes to its factory.
     */
    private static Intent createProfileIntent(ProfileDetails user, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, user.getId2());
    }

    private void setupHeader() {
        this.backButton = this.findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(this);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.notifications));
    }

    private void readInitialRole() {
        String role = this.getIntent().getStringExtra("InitialRole");
        StringHelper.parseRole(role);
    }


    @Override
    protected Transition createEnterTransition() { return this.createLeftSlideTransition(); }
    @Override
    protected Transition createReturnTransition() { return this.createLeftSlideTransition(); }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(this.getEnvironment(),
                new WallTimer(this.getEnvironment()),
                new CpuTimer(this.getEnvironment()));
    }

    /**
     * A null account is ignored. The own-profile check runs only when there is an environment, so
     * without one every account is opened by id. equals is called on the target's getId2, so that
     * id must be non-null.
     */
    @Override
    public void onAvatarClick(ProfileDetails targetAccount) {
        if (targetAccount != null) {
            if (this.getEnvironment() != null
                    && targetAccount.getId2().equals(this.getEnvironment().getAccount().getId2())) {
                this.startActivityWithTransition(ActivityProfile::createIntent);

            } else {
                this.startActivityWithTransition(activity ->
                        createProfileIntent(targetAccount, activity));
            }
        }
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new NoticeFactory(this.getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_notice);
        this.readInitialRole();

        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragment.
        if(savedInstanceState == null) {
            this.showFragmentWithArgs("notice", new Bundle());
        }

        this.setupPlaceholder();
        this.setupHeader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without a data intent is ignored, even for request 1 with result 1.
        if (data == null) return;

        // Request 1 is the post-details screen opened in onNoticeClick. Result 1 from it is
        // reported as a moment that no longer exists.
        if(requestCode == 1 && resultCode == 1)
        {
            ContextHelper.makeToast(this,
                    ContextHelper.getString(R.string.this_moment_is_not_longer_available),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by id against the back button, the only view given this listener in this class.
        if (v.getId() == this.backButton.getId()) {
            this.finishWithTransition();
        }
    }

    @Override
    public void onNoticeClick(ModelNotice notice)
    {
        // Must equal the request code that onActivityResult checks for the unavailable-moment
        // toast.
        final int REQUEST_CODE = 1;

        Intent intent = ActivityPostDetails.createIntent(this, notice.getParentID());
        this.startActivityForResult(intent, REQUEST_CODE);
    }

}
