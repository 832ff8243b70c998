/*
 * Lists one user's moments in a MomentListFragment and offers a switch to the profile moments
 * screen. The user id comes from the "Id" extra. It goes to the fragment together with the
 * constant 2, and to ActivityProfileMoments as a string when switching. Switching starts the new
 * screen and finishes this one.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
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
import com.daltador.alive.ui.fragments.MomentListFragment;

public class ActivityUserMoments extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ActivityUserMoments.class);
        intent.putExtra("Id", id);
        return intent;
    }

    private View       viewBack;
    private int        userId;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_user_moment);

        // Defaults to 0 when the extra is missing, and that 0 then reaches both the fragment and
        // the switch intent.
        userId = getIntent().getIntExtra("Id", 0);

        viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);

        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.moments));
        View ivChange = findViewById(R.id.ivChange);
        ivChange.setOnClickListener(this);

        MomentListFragment fragment = (MomentListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (null == fragment) {
            // The constant 2 is passed unchanged; its meaning is set by MomentListFragment.
            fragment = MomentListFragment.newInstance(2, userId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if (id == R.id.ivChange) {
            // finish runs right after the start, so Back from the new screen does not return here.
            startActivityWithTransition(this::buildProfileMomentsIntent);
            finish();
        }
    }

    /**
     * Given to startActivityWithTransition as a factory that gets the launching activity.
     */
    private Intent buildProfileMomentsIntent(Activity activity) {
        Intent nextIntent = ActivityProfileMoments.createFreedIntent(activity, String.valueOf(userId));
        // If an ActivityProfileMoments instance is already in the task, the activities above it
        // are closed instead of stacking another screen on top.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return nextIntent;
    }
}
