/*
 * Loads and shows another user's profile, identified by the "UserId" extra. It first shows a
 * progress fragment and builds a PersonalProfileOtherLoadPresent. The ContentHideView passed back
 * through setPresenter is then told to loadContent. The result arrives in onModuleFetched, which
 * either shows the profile fragment with the data or closes the screen.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalProfileOtherLoadPresent;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalProfileOther;

import app.profile.view.ContentHideView;
import app.profile.view.FetchView;

public class ActivityProfileOther extends HPLifecycleActivityBase implements FetchView {
    private String userId;
    private ContentHideView contentHideView;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_profile_details);
        Bundle extras = getIntent().getExtras();
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        // Without any extras nothing is loaded and the screen closes immediately.
        if (extras != null) {
            userId = extras.getString("UserId");
            showFragment("personal_profile_progress");

            new PersonalProfileOtherLoadPresent(this, getAccount(), userId);
            // contentHideView is assigned only through setPresenter, so this needs the constructor
            // call above to have passed it in first.
            contentHideView.loadContent();
        } else {
            finishWithTransition();
        }
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new ProfileOtherNavigator(getSupportFragmentManager());
    }

    @Override
    public void onModuleFetched(BaseModule baseModule) {
        // A result that HttpStatusHelp does not count as a success closes the screen instead of
        // showing an error view.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            boolean shown = showFragment("personal_profile_other");
            if (shown) {
                ((FragmentPersonalProfileOther) getCurrentFragment()).setProfileData(baseModule, userId);
            }
        } else {
            finishWithTransition();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setContentHideView(ContentHideView contentHideView) {
        this.contentHideView = contentHideView;
        // The view is also added as a lifecycle observer, so it follows this activity's lifecycle.
        getLifecycle().addObserver(this.contentHideView);
    }

    @Override
    public void setPresenter(Object presenter) {
        setContentHideView((ContentHideView) presenter);
    }
}
