/*
 * Shows the face-authentication screen. createIntent stores a name and an id under the extras
 * "Name" and "Id", and onLoadContent reads them back to build a FaceInfoFragment in flContainer
 * under a localized title. Tapping the back view finishes with a transition.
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
import com.daltador.alive.ui.fragments.FaceInfoFragment;

/** 人脸认证信息页。 */
public class ActivityFaceInfo extends HPLifecycleActivityBase
    implements View.OnClickListener {

  /**
   * Start the screen through this factory so the extra keys match the ones onLoadContent reads.
   */
  public static Intent createIntent(Context context, String name, String id) {
    Intent i = new Intent(context, ActivityFaceInfo.class);
    i.putExtra("Name", name);
    i.putExtra("Id", id);
    return i;
  }

  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
    setContentView(R.layout.activity_fragment);
    findViewById(R.id.viewBack).setOnClickListener(this);
    ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.face_authentication));
    FaceInfoFragment f =
        (FaceInfoFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
    // A fragment found in flContainer was restored after recreation, so only a fresh launch adds
    // one.
    if (f == null) {
      f =
          FaceInfoFragment.newInstance(
              getIntent().getStringExtra("Name"), getIntent().getStringExtra("Id"));
      FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), f, R.id.flContainer);
    }
  }

  @Override
  public void onClick(View v) {
    finishWithTransition();
  }
}
