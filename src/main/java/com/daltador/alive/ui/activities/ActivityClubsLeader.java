/*
 * Hosts the club leader fragment under a header that starts below a light, transparent status bar.
 * The header's top margin is set to the status bar height at load time, and the back view finishes
 * the screen with the shared transition.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.ClubLeaderFragment;

public class ActivityClubsLeader extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubsLeader.class);
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_clubs_leader);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        LinearLayout viewTop = findViewById(R.id.viewTop);
        ImageView viewBack = findViewById(R.id.viewBack);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // Without this margin the header would sit beneath the transparent status bar.
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);
        viewBack.setOnClickListener(this);

        // A fragment already in the container, as after recreation, is kept instead of adding a
        // second one.
        ClubLeaderFragment fragment = (ClubLeaderFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ClubLeaderFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }
    /**
     * Checks the id, so only the back view closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
