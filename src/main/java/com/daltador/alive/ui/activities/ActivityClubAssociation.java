/*
 * Shows ClubAssociationFragment2 for the family id passed in the "Extra" int. The status bar is
 * made transparent with light icons, and the top app bar is offset by the status-bar height so it
 * sits just below the system bar. The back view is the only click target registered, and it
 * finishes the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.ClubAssociationFragment2;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityClubAssociation extends HPLifecycleActivityBase  implements  View.OnClickListener {
    /**
     * The id is stored under "Extra"; when it is missing, it is read back as 0.
     */
    public static Intent createIntent(Context context, int familyId) {
        Intent intent = new Intent(context, ActivityClubAssociation.class);
        intent.putExtra("Extra", familyId);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_club_association);
        findViewById(R.id.viewBack).setOnClickListener(this);
        // Reuses a restored fragment so recreation does not add a second one.
        ClubAssociationFragment2 clubAssociationFragment = (ClubAssociationFragment2) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (clubAssociationFragment == null) {
            clubAssociationFragment = ClubAssociationFragment2.newInstance(getIntent().getIntExtra("Extra",0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), clubAssociationFragment, R.id.flContainer);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        AppBarLayout topLayout = (AppBarLayout) findViewById(R.id.viewTop);
        // The cast requires the app bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back view uses this listener, so every click finishes the activity.
        finishWithTransition();
    }
}
