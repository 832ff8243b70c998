/*
 * Shows the user's medal center as a single MedalCenterFragment inside a shared fragment layout,
 * with a title and a back view that finishes the activity. The fragment is looked up in the
 * container first so recreating the activity keeps the existing one instead of adding a second.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.live.MedalCenterFragment;

public class ActivityMedalCenter extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView textView = findViewById(R.id.tvTitle);
        textView.setText(ContextHelper.getString(R.string.my_medals));

        MedalCenterFragment fragment = (MedalCenterFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = MedalCenterFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is given this listener, so any click here closes the screen with the
        // transition.
        finishWithTransition();
    }
}
