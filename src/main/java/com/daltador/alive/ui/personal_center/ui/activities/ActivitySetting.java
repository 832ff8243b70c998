/*
 * Hosts a single settings-related fragment chosen by the launching Intent. Each static factory
 * tags an Intent with a fragment key through FragmentIntents and may add extra arguments.
 * onLoadContent passes that Intent to handleFragmentIntent, using the navigator returned by
 * createNestedFragmentController. The screen slides in and out from the right and creates its
 * full-screen progress lazily. It forwards activity results to a PersonalSafeVerifyFragment and
 * closes when a nested fragment calls onBack.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.NavigatorListener;
import app.fragment.factory.PersonalCenterFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.personal_center.ui.PersonalSafeVerifyFragment;

public class ActivitySetting extends HPActivityBase implements NavigatorListener {
    private FullScreenProgressImpl fullScreenProgress;

    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created on first request and reused afterwards, so every caller gets the same progress
        // instance.
        if (fullScreenProgress == null) {
            fullScreenProgress = new FullScreenProgressImpl(this);
        }
        return fullScreenProgress;
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new PersonalCenterFragmentFactory(this.getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_profile_details);
        // Runs only on a fresh start; after recreation savedInstanceState is non-null, so the
        // intent's fragment is not added a second time.
        if (savedInstanceState == null && getIntent() != null) {
            handleFragmentIntent(getIntent());
        }
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a PersonalSafeVerifyFragment on top gets the result forwarded here; any other
        // current fragment does not receive it through this path.
        if (getCurrentFragment() instanceof PersonalSafeVerifyFragment) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBack(BaseNestedFragment fragment) {
        // Closes the whole activity no matter which nested fragment reports back.
        super.finishWithTransition();
    }

    public static Intent createPasswordEmailSetIntent(Context context, Bundle params) {
        Intent intent = new Intent(context, ActivitySetting.class);
        // The caller's params bundle is merged next to the fragment key, so its entries reach the
        // chosen fragment's arguments; the other two retrieval factories below work the same way.
        FragmentIntents.putFragment(intent, "retrieve_password_email_set")
                .putAll(params);
        return intent;
    }

    public static Intent createPasswordEmailVerifyIntent(Context context, Bundle params) {
        Intent intent = new Intent(context, ActivitySetting.class);
        FragmentIntents.putFragment(intent, "retrieve_password_email_verify")
                .putAll(params);
        return intent;
    }

    public static Intent createPhoneRetrieveIntent(Context context, Bundle params) {
        Intent intent = new Intent(context, ActivitySetting.class);
        FragmentIntents.putFragment(intent, "retrieve_password_phone")
                .putAll(params);
        return intent;
    }

    /**
     * Only the fragment key is set; no extra arguments are attached.
     */
    public static Intent createNotificationIntent(Context context) {
        Intent intent = new Intent(context, ActivitySetting.class);
        FragmentIntents.putFragment(intent, "notification");
        return intent;
    }

    public static Intent createPasswordIntent(Context context, boolean forPhoneNumber) {
        Intent intent = new Intent(context, ActivitySetting.class);
        FragmentIntents.putFragment(intent, "password")
                .putBoolean("Extra", forPhoneNumber);
        return intent;
    }

    public static Intent createSafeVerifyIntent(Context context) {
        Intent intent = new Intent(context, ActivitySetting.class);
        FragmentIntents.putFragment(intent, "safe_verify");
        return intent;
    }
}
