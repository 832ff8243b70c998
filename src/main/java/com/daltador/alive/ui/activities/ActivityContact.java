/*
 * Shows the friends list: a title bar with back and add buttons, a hosted ContactListFragment, and
 * a ContactPresenter registered as a lifecycle observer. The presenter reaches this class only
 * through setPresenter and attachPresenter. onLoadContent builds a ContactListPresenter with this
 * view and account, and then calls presenter.start(), so the presenter must have been attached by
 * that point.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.contract.ContactPresenter;
import app.contract.StatusView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ContactListPresenter;
import com.daltador.alive.ui.fragments.ContactListFragment;

public class ActivityContact extends HPLifecycleActivityBase
        implements View.OnClickListener, StatusView {

    private TextView titleView;
    private View viewBack;
    /**
     * Assigned only in attachPresenter; presenter.start() in onLoadContent dereferences it.
     */
    private ContactPresenter presenter;

    @SuppressWarnings("unused")
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityContact.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_fragment_contact);

        // The instance is not kept here; the field is filled only if the presenter passes itself
        // back through setPresenter.
        new ContactListPresenter(this, getAccount());

        viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);
        titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.friends));
        View add =  findViewById(R.id.viewAdd);
        add.setOnClickListener(this);

        ContactListFragment fragment = (ContactListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is reused instead of a second one being stacked.
        if (fragment == null) {
            fragment = ContactListFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }

        presenter.start();

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

    }

    @Override
    public void setStatus(String title) {
        // setStatus can arrive before the views are bound.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ContactPresenter) presenter);
    }

    public void attachPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
        // As a lifecycle observer the presenter receives this activity's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back leaves with the transition; add opens ActivityUserFind through its createIntent
        // factory. Any other id is ignored.
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if (id == R.id.viewAdd) {
            startActivityWithTransition(ActivityUserFind::createIntent);
        }
    }
}
