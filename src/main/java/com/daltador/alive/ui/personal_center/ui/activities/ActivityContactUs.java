/*
 * Hosts a contact-us screen that switches one container between a contact-us fragment and a
 * feedback fragment, and keeps the title text in step with the fragment that is visible.
 * onLoadContent adds the contact-us fragment first. showFeedback adds the feedback fragment on its
 * first call and reshows the cached one after that. The system back key and the back icon both go
 * through handleBack, which returns from feedback to contact us or else ends the activity.
 * currentFragment is the state they share: it is compared by reference to decide what back does.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

public class ActivityContactUs extends HPLifecycleActivityBase implements View.OnClickListener {
    private TextView titleView;
    /**
     * Always points at one of the two fragment fields, or at nothing, and is compared by identity
     * rather than by type.
     */
    private BaseAccountFragment currentFragment;
    private BaseAccountFragment contactUsFragment;
    private BaseAccountFragment feedbackFragment;
    private FullScreenProgressImpl progress;

    /**
     * The caller supplies and owns the transaction. On the first call the fragment is created and
     * added to flContainer with no tag; on later calls the cached instance is only shown. Either
     * way, currentFragment ends on the feedback fragment.
     */
    public void showFeedback(FragmentTransaction transaction) {
        titleView.setText(R.string.personal_contact_us_feedback);
        BaseAccountFragment fragment = feedbackFragment;
        if (fragment == null) {
            fragment = com.daltador.alive.ui.personal_center.ui.fragments.FeedbackFragment.newInstance();
            feedbackFragment = fragment;
            FragmentAddUtils.addFragmentWithTag(transaction, fragment, R.id.flContainer, null);
        } else {
            FragmentAddUtils.showFragmentToActivity(transaction, fragment);
        }
        currentFragment = feedbackFragment;
    }

    /**
     * The contact-us fragment gets the first chance to consume back through onLocalBack, and the
     * activity finishes only when that returns false. From feedback, the hide and the show run in
     * one transaction so the two fragments swap together. If currentFragment matches neither
     * field, nothing happens.
     */
    public void handleBack() {
        if (currentFragment == contactUsFragment) {
            if (!contactUsFragment.onLocalBack()) {
                finishWithTransition();
            }
        } else if (currentFragment == feedbackFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            closeCurrentFragment(transaction);
            showContactUs(transaction);
        }
    }

    /**
     * Hides rather than removes, so the fragment keeps its state and can be shown again without
     * being recreated.
     */
    public void closeCurrentFragment(FragmentTransaction transaction) {
        transaction.hide(currentFragment);
    }

    /**
     * Assumes contactUsFragment was already added by onLoadContent; this method only shows it
     * again.
     */
    public void showContactUs(FragmentTransaction transaction) {
        titleView.setText(R.string.settings_contact_us);
        FragmentAddUtils.showFragmentToActivity(transaction, contactUsFragment);
        currentFragment = contactUsFragment;
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created lazily on first request and reused after that.
        if (progress == null) {
            progress = new FullScreenProgressImpl(this);
        }
        return progress;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_personal_setting_group);
        titleView = findViewById(R.id.tvTitle);
        titleView.setText(R.string.settings_contact_us);
        findViewById(R.id.ivBack).setOnClickListener(this);
        // Any fragment already in the container is picked up first. On a new instance
        // contactUsFragment is still null, so the next branch replaces it with a fresh contact-us
        // fragment.
        currentFragment = (BaseAccountFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (contactUsFragment == null) {
            currentFragment = contactUsFragment = com.daltador.alive.ui.personal_center.ui.fragments.ContactUsFragment.newInstance();
        }
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
        onContentReady();
    }

    // Hook run once the initial fragment has been added; nothing to do for this screen.
    private void onContentReady() {
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        // ivBack is the only view this activity registers, so other clicks are ignored.
        if (v.getId() == R.id.ivBack) {
            handleBack();
        }
    }
}
