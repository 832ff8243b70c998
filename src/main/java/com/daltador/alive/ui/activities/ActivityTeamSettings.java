/*
 * Hosts the team settings fragment for the chat whose id comes in the ChatId extra, under a group
 * chat title, then applies a light, transparent status bar. The back view closes the screen.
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
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.TeamSettingsFragment;

public class ActivityTeamSettings extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent newIntent(Context context, String teamChatId) {
        Intent intent = new Intent(context, ActivityTeamSettings.class);
        intent.putExtra("ChatId", teamChatId);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        setContentView(R.layout.activity_fragment_no_line);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.group_chat));

        // A fragment restored after recreation is reused. A new one gets the ChatId extra, which
        // is null if the intent lacks it.
        TeamSettingsFragment fragment =
                (TeamSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        if (fragment == null) {
            fragment = TeamSettingsFragment.newInstance(getIntent().getStringExtra("ChatId"));

            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.flContainer
            );
        }

        StatusBarUtil.from(this)
            .setLightStatusBar(true)
            .setTransparentStatusbar(true)
            .process();
    }

    /**
     * Only the back view is registered, so every click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
