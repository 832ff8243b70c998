/*
 * Shows daily earnings for one user in one club. createIntent stores the user id and club id.
 * onLoadContent creates or reuses a ClubUserListFragment built from both values and attaches a
 * ClubDailyEarningsPresenter that receives only the user id.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ClubDailyEarningsPresenter;
import com.daltador.alive.ui.fragments.ClubUserListFragment;

public class ActivityClubDailyEarnings extends HPLifecycleActivityBase  implements View.OnClickListener{
    public static Intent createIntent(Context context, String userId,int clubId) {
        Intent intent = new Intent(context, ActivityClubDailyEarnings.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("ClubId", clubId);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_club_daily_earnings);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ClubUserListFragment fragment = (ClubUserListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // A missing "ClubId" becomes 0, and a missing "UserId" is passed as null.
            fragment = ClubUserListFragment.newInstance(getIntent().getIntExtra("ClubId", 0),getIntent().getStringExtra("UserId"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // A presenter is built on every load, including after recreation, against whichever
        // fragment is present.
        new ClubDailyEarningsPresenter(fragment,getIntent().getStringExtra("UserId"));
    }

    @Override
    public void onClick(View view) {
        // The back view is the only view wired to this listener.
        finishWithTransition();
    }

}
