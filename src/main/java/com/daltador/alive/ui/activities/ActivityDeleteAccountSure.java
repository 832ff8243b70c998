/*
 * Hosts the delete-account confirmation fragment and gives it a DeleteAccountSurePresenter built
 * with the account from getAccount(); the back button leaves with a transition.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.DeleteAccountSurePresenter;
import com.daltador.alive.ui.fragments.DeleteAccountConfirmFragment;

/**
 * Delete-account confirmation screen hosting DeleteAccountConfirmFragment.
 */
public class ActivityDeleteAccountSure extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityDeleteAccountSure.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_fragment);

        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.delete_account));

        DeleteAccountConfirmFragment fragment = (DeleteAccountConfirmFragment) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // Creating the fragment only when it is absent keeps a restored fragment after recreation
        // instead of adding a duplicate.
        if (fragment == null) {
            fragment = DeleteAccountConfirmFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }

        // A new presenter is made on every onLoadContent, whether the fragment was just added or
        // restored, and the activity keeps no reference to it.
        new DeleteAccountSurePresenter(fragment, getAccount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
