/*
 * Shows the invite child info list fragment in flContainer. It then creates an
 * InviteChildInfoPresenter for it with the account and the "UserId" extra.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.InviteChildInfoPresenter;
import com.daltador.alive.ui.fragments.live.InviteChildInfoFragment;

public class ActivityInviteChildInfo extends HPLifecycleActivityBase {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_invite_child_info);
        InviteChildInfoFragment listFragment;

        // Reuses a fragment the system restored after recreation instead of adding a second one.
        listFragment = (InviteChildInfoFragment)getSupportFragmentManager().
                findFragmentById(R.id.flContainer);
        // The presenter below is still created on every load, whether the fragment is new or
        // reused. A missing "UserId" extra gives 0.
        if (listFragment == null) {
            listFragment = InviteChildInfoFragment.newInstance();
            FragmentAddUtils.
                    addFragmentToActivity(getSupportFragmentManager(),
                            listFragment, R.id.flContainer);
        }

        // Create the presenter
        new InviteChildInfoPresenter(listFragment, getAccount(), getIntent().getIntExtra("UserId", 0));

    }
}
