/*
 * Shows a UserEarningsRoomFragment with a light, transparent status bar and builds a
 * RoomUserCenterInfoPresenter from that fragment and the account. The fragment is configured from
 * an int "Extra" in the launching intent.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.RoomUserCenterInfoPresenter;
import com.daltador.alive.ui.fragments.UserEarningsRoomFragment;

public class ActivityRoomUserCenterInfo extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_no_title);

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

        UserEarningsRoomFragment fragment = (UserEarningsRoomFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Without an "Extra" value the fragment gets 1.
            fragment = UserEarningsRoomFragment.newInstance(getIntent().getIntExtra("Extra", 1));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        RoomUserCenterInfoPresenter presenter = new RoomUserCenterInfoPresenter(fragment, getAccount());
    }

    @Override
    public void onClick(View view) {
        // Only the back view finishes the activity, with a transition; other views are ignored.
        if (view.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
