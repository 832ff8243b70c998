/*
 * Shows redeem history in a fragment with a back button. The fragment is reused from the container
 * when present, otherwise created and added. Either way, a fresh RedeemHistoryPresenter is built
 * for it on each load.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RedeemHistoryPresenter;
import com.daltador.alive.ui.fragments.live.RedeemHistoryFragment;

public class ActivityRedeemHistory extends HPLifecycleActivityBase implements View.OnClickListener {

    private View backView;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_redeem_record);
        backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        RedeemHistoryFragment redeemHistoryFragment = (RedeemHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (redeemHistoryFragment == null) {
            redeemHistoryFragment = RedeemHistoryFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), redeemHistoryFragment, R.id.flContainer);
        }
        new RedeemHistoryPresenter(redeemHistoryFragment);
    }

    /**
     * The back view is the only view with this listener, so every click closes the screen with a
     * plain finish and no transition.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
