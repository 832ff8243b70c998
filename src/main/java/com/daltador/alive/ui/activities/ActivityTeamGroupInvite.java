/*
 * Hosts the team group invite fragment under an invite friends title, passing it the Id extra
 * written by newIntent (0 when absent). Any tap on the registered back view closes the screen.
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
import com.daltador.alive.ui.fragments.TeamGroupInviteFragment;

public class ActivityTeamGroupInvite extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, ActivityTeamGroupInvite.class);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        setContentView(R.layout.activity_fragment_no_line);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.invite_friends));

        // The fragment manager restores fragments when the activity is recreated, so a new one is
        // added only if the container is empty; otherwise two fragments would stack.
        TeamGroupInviteFragment fragment =
                (TeamGroupInviteFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        if (fragment == null) {
            fragment = TeamGroupInviteFragment.newInstance(getIntent().getIntExtra("Id", 0));

            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.flContainer
            );
        }

    }

    /**
     * Only the back view is registered, so any click finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
