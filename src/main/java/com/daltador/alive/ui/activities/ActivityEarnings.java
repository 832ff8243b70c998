/*
 * Hosts CoinConvertFragment under a back bar and sets a light, transparent status bar. The
 * fragment is added once and reused after recreation.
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
import com.daltador.alive.ui.fragments.live.CoinConvertFragment;

public class ActivityEarnings extends HPLifecycleActivityBase implements View.OnClickListener {

    private View backView;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityEarnings.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_earnings);

        backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);

        CoinConvertFragment fragment = (CoinConvertFragment) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // The fragment is added only when the container is empty, so recreation does not stack a
        // second copy.
        if (fragment == null) {
            fragment = CoinConvertFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view with this listener, so any click closes the screen. Plain
        // finish() is used here, without the transition the other screens use.
        finish();
    }
}
