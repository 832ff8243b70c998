/*
 * Shows a titled screen that holds a single TeenTipFragment and a back control. onLoadContent sets
 * the shared fragment layout and takes the title from a string resource. It reuses any fragment
 * the manager already holds in the container and creates one only when there is none. Clicks go
 * through onClick, where only the back view acts, finishing the screen with a transition.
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
import com.daltador.alive.ui.fragments.TeenTipFragment;

public class ActivityTeenTip extends HPLifecycleActivityBase implements View.OnClickListener{

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityTeenTip.class);
    }
    
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);

        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.teens_not_open));

        // Looking in the container first avoids adding a second fragment when the activity is
        // recreated and the fragment manager has restored the earlier one.
        TeenTipFragment fragment = (TeenTipFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (null == fragment) {
            fragment = TeenTipFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back view is registered with this listener, so clicks with any other id do
        // nothing.
        if (id == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
