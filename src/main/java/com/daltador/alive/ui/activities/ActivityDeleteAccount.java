/*
 * Hosts FragmentDeleteAccount in the shared single-fragment layout under a titled bar. The back
 * button is the only view wired to this click listener.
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
import com.daltador.alive.ui.fragments.FragmentDeleteAccount;

public class ActivityDeleteAccount extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityDeleteAccount.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_fragment);

        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.delete_account));

        FragmentDeleteAccount fragment = (FragmentDeleteAccount) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // The fragment is added only when the container is empty. After recreation the restored
        // instance stays, so it is not added twice.
        if (fragment == null) {
            fragment = FragmentDeleteAccount.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View v) {
        // Other clicks are ignored; back leaves with the transition.
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
