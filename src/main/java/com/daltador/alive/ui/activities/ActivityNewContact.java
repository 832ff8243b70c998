/*
 * Hosts the new-contact list in an empty layout with a transparent, light status bar. A
 * NewContactListFragment is added only when none was restored, and a NewContactPresenter is
 * created around it on every load.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.NewContactPresenter;
import com.daltador.alive.ui.fragments.NewContactListFragment;

public class ActivityNewContact extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityNewContact.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_empty);

        // Lookup by container id reuses the fragment the manager restored after recreation, so
        // only one list fragment is ever added.
        NewContactListFragment fragment = (NewContactListFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = NewContactListFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // The presenter is created on each load and takes the fragment that was found or made
        // above.
        new NewContactPresenter(fragment);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    public void onClick(View v) {
        this.finishWithTransition();
    }
}
