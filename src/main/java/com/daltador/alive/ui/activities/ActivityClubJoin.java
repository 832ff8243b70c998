/*
 * Club-join screen with no intent factory, so callers must put the "Data" and "Asset" JSON strings
 * into the intent themselves. Both strings are parsed with Gson into FamilyBean objects and
 * passed, together with the account, to a ClubJoinPresenter bound to a ClubAssociationFragment.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ClubJoinPresenter;
import com.daltador.alive.ui.fragments.ClubAssociationFragment;
import com.google.gson.Gson;

public class ActivityClubJoin extends HPLifecycleActivityBase  implements View.OnClickListener {
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_club_join);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ClubAssociationFragment clubAssociationFragment = (ClubAssociationFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (clubAssociationFragment == null) {
            clubAssociationFragment = ClubAssociationFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), clubAssociationFragment, R.id.flContainer);
        }
        // Gson returns null for a null string, so a missing extra reaches the presenter as null.
        // Malformed JSON makes fromJson throw during load.
        new ClubJoinPresenter(clubAssociationFragment, getAccount(), new Gson().fromJson(getIntent().getStringExtra("Data"), UserSelfModule.SelfBean.FamilyBean.class),new Gson().fromJson(getIntent().getStringExtra("Asset"), UserSelfModule.SelfBean.FamilyBean.class));
    }

    @Override
    public void onClick(View view) {
        // The back view is the only view wired here.
        finishWithTransition();
    }
}
