/*
 * Hosts the grade-center fragment and connects it to a GradeCenterPresenter built from that
 * fragment and the current account each time content loads. The back view finishes with a
 * transition.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.GradeCenterPresenter;
import com.daltador.alive.ui.fragments.GradeCenterFragment;

public class ActivityGradeCenter extends HPLifecycleActivityBase implements  View.OnClickListener{

  public static Intent createIntent(Context c) {
    return new Intent(c, ActivityGradeCenter.class);
  }
  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
    setContentView(R.layout.activity_grade_center);
    GradeCenterFragment f =
            (GradeCenterFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
    findViewById(R.id.viewBack).setOnClickListener(this);
    // Reuses a fragment already in flContainer, otherwise makes a new one; either way the steps
    // below attach a presenter to it.
    if (f == null) {
      f = GradeCenterFragment.newInstance();
    }
    // The presenter gets the fragment and getAccount(); the activity keeps no reference to it.
    new GradeCenterPresenter(f, getAccount());
    FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), f, R.id.flContainer);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.viewBack) {
      finishWithTransition();
    }
  }
}
