/*
 * Hosts a FansClubListFragment in flContainer, and tapping the back view finishes with a
 * transition. The status bar is set light and transparent after the layout and fragment are in
 * place.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.FansClubListFragment;

public class ActivityFansClubList extends HPLifecycleActivityBase
    implements View.OnClickListener {

  public static Intent createIntent(Context c) {
    return new Intent(c, ActivityFansClubList.class);
  }

  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
    setContentView(R.layout.activity_fans_club_list);
    findViewById(R.id.viewBack).setOnClickListener(this);

    FansClubListFragment f =
        (FansClubListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
    // Adds the list only when none was restored into flContainer, so recreation does not stack two
    // fragments.
    if (f == null) {
      f = FansClubListFragment.newInstance();
      FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), f, R.id.flContainer);
    }

    StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
  }

  @Override
  public void onClick(View v) {
    finishWithTransition();
  }
}
