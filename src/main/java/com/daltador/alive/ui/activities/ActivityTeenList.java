/*
 * Shows the teen list fragment and binds a TeenListPresenter to it with the current session. Back
 * presses are swallowed, so the user has to leave through the screen's own controls.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.TeenListPresenter;
import com.daltador.alive.ui.fragments.TeenListFragment;

public class ActivityTeenList extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ActivityTeenList.class);
        // CLEAR_TOP closes the activities above an existing instance of this screen in the task
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        setContentView(R.layout.activity_teen_list);

        TeenListFragment fragment =
                (TeenListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = TeenListFragment.newInstance();

            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.flContainer
            );
        }

        // A presenter is created on every load with the fragment and session, whether the fragment
        // is new or restored.
        new TeenListPresenter(fragment, getAccount());
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
