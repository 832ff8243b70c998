/*
 * Hosts the feedback fragment under a title bar whose text comes from a string resource. The
 * status bar is set light and transparent before setContentView, and only the back view ends the
 * activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.personal_center.ui.fragments.FeedbackFragment;

public class ActivityFeedback extends HPLifecycleActivityBase
    implements View.OnClickListener {

  public void doNothing() {

  }

  public static Intent createIntent(Context context) {
    return new Intent(context, ActivityFeedback.class);
  }

  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
    StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

    setContentView(R.layout.activity_fragment);
    findViewById(R.id.viewBack).setOnClickListener(this);
    ((TextView) findViewById(R.id.tvTitle))
        .setText(ContextHelper.getString(R.string.personal_contact_us_feedback));
    FeedbackFragment f = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
    // A fragment already in flContainer means the activity was recreated, so a new one is created
    // only on a fresh launch.
    if (f == null) {
      f = FeedbackFragment.newInstance();
      FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), f, R.id.flContainer);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The id check means only viewBack closes the screen, even if this listener is attached to
    // other views later.
    if (id == R.id.viewBack) {
      finishWithTransition();
    }
  }
}
