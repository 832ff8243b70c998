/*
 * Hosts a GiftSendDetailFragment under a "gift detail" title and passes it the string extra
 * "Extra" from the launching Intent. With no createIntent factory here, callers set that key
 * themselves. The back view finishes with a transition.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.GiftSendDetailFragment;

public class ActivityGiftSendDetail extends HPLifecycleActivityBase implements View.OnClickListener{

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.gift_detail));

        GiftSendDetailFragment f =
                (GiftSendDetailFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Only a fresh launch builds the fragment; a restored fragment keeps the arguments it was
        // first created with.
        if (f == null) {
            f = GiftSendDetailFragment.newInstance(getIntent().getStringExtra("Extra"));
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(), f, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
