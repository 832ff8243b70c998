/*
 * Hosts the moments notifications screen: it titles a shared layout and puts a
 * MessageMomentFragment into its container. The fragment is added only once, so a recreated
 * activity keeps the restored fragment instead of stacking a second one.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.MessageMomentFragment;

public class ActivityMomentNotice extends HPLifecycleActivityBase implements View.OnClickListener{
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_fragment);
        this.findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.moments_notifications));

        // The fragment manager brings fragments back after recreation, so lookup by container id
        // comes first; a new instance is made and added only when that lookup finds nothing.
        MessageMomentFragment fragment3 = (MessageMomentFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment3 == null) {
            fragment3 = MessageMomentFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment3, R.id.flContainer);
        }
    }

    /**
     * The back view is the only view given this listener, so any click received here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        this.finishWithTransition();
    }
}
