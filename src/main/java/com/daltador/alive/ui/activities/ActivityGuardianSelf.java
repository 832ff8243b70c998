/*
 * Hosts the user's own guardian fragment and handles two taps. The back view finishes with a
 * transition. The action view opens the guard page URL from ShareSettingHelper through
 * Browser2Intent, titled with the guardian string and using the user's language from the session
 * environment.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.live.GuardianSelfFragment;

import app.intents.Browser2Intent;

public class ActivityGuardianSelf extends HPLifecycleActivityBase implements View.OnClickListener {

  private View backView;
  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
    setContentView(R.layout.activity_guardian_self);
    backView = findViewById(R.id.viewBack);
    backView.setOnClickListener(this);
    findViewById(R.id.viewAction).setOnClickListener(this);
    GuardianSelfFragment f =
            (GuardianSelfFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
    // A restored fragment is reused, so recreation does not add a second one.
    if (f == null) {
      f = GuardianSelfFragment.newInstance();
      FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), f, R.id.flContainer);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.viewBack) {
      finishWithTransition();
    } else if (id == R.id.viewAction) {
      // The page URL and language are read at tap time, so they reflect the settings and
      // environment current then.
      Browser2Intent.launch(
              ShareSettingHelper.getInstance().getGuard(), null, ContextHelper.getString(R.string.guardian),
              this, LanguageUtils.getUserLanguage(getEnvironment()));
    }
  }
}
