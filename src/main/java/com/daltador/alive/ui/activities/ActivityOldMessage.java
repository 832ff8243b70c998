/*
 * Hosts ChatTabsFragment in a layout without a title. A new instance is added to the container
 * only when no fragment was restored there, so recreation keeps a single tabs fragment.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.ChatTabsFragment;

public class ActivityOldMessage extends HPLifecycleActivityBase {

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityOldMessage.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_fragment_no_title);
        // Lookup runs on every load, and the cast requires whatever sits in flContainer to be a
        // ChatTabsFragment.
        ChatTabsFragment fragment =
                (ChatTabsFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if(fragment == null) {
            fragment=new ChatTabsFragment();
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
