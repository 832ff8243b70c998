/*
 * Builds the claim-history screen. One of two intent factories packs a type, a mode and either a
 * country string or a from/to pair into extras. onLoadContent reads those extras back, creates or
 * reuses a ClaimHistoryFragment in flContainer, and attaches a ClaimHistoryPresenter to it.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ClaimHistoryPresenter;
import com.daltador.alive.ui.fragments.live.ClaimHistoryFragment;

/**
 * Hosts a ClaimHistoryFragment in flContainer and wires a ClaimHistoryPresenter to it from the
 * intent extras. The back view closes the screen.
 */
public class ActivityClaimRecord extends HPLifecycleActivityBase implements View.OnClickListener {
    private View backView;

    /**
     * Stores the country under "Extra" and leaves "From" and "To" unset, so the presenter receives
     * null for the date range.
     */
    public static Intent createIntent(Context context, int type,int mode,String country) {
        Intent intent = new Intent(context, ActivityClaimRecord.class);
        intent.putExtra("Type", type);
        intent.putExtra("Extra",country);
        intent.putExtra("Mode",mode);
        return intent;
    }

    /**
     * Sets "From" and "To" but not "Extra", so the presenter receives a null country string.
     */
    public  static  Intent createIntentWithRange(Context context, int type,int mode,String startDate,String endDate){
        Intent intent = new Intent(context, ActivityClaimRecord.class);
        intent.putExtra("Type", type);
        intent.putExtra("From",startDate);
        intent.putExtra("To",endDate);
        intent.putExtra("Mode",mode);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_claim_record);

        backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is found; this avoids stacking two copies.
        ClaimHistoryFragment giftHistoryFragment =  (ClaimHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (giftHistoryFragment == null) {
            giftHistoryFragment = ClaimHistoryFragment.newInstance(getIntent().getIntExtra("Type",0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), giftHistoryFragment, R.id.flContainer);
        }
        // Runs on every load, including recreation, and binds to whichever fragment instance is
        // present. A missing "Type" becomes 0 and a missing "Mode" becomes 1.
        new ClaimHistoryPresenter(giftHistoryFragment,getIntent().getIntExtra("Type",0),
                getIntent().getIntExtra("Mode",1),getIntent().getStringExtra("Extra"),getIntent().getStringExtra("From"),getIntent().getStringExtra("To"));
    }



    @Override
    public void onClick(View view) {
        finishWithTransition();
    }
}
