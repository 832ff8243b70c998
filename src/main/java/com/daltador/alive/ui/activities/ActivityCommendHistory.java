/*
 * Lists praise records on a titled fragment screen: the int "Extra" passed at launch goes to
 * CommendHistoryFragment, and a CommendHistoryPresenter is built for it with the current account.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.CommendHistoryPresenter;
import com.daltador.alive.ui.fragments.CommendHistoryFragment;

public class ActivityCommendHistory extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.praise_records));
        CommendHistoryFragment fragment = (CommendHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Extra defaults to 0 when the launcher did not set it.
            fragment = CommendHistoryFragment.newInstance(getIntent().getIntExtra("Extra", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Built on every load, so a reused fragment still gets a presenter.
        new CommendHistoryPresenter(fragment, getAccount());
    }

    /**
     * Only the back view uses this listener, so any click finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
