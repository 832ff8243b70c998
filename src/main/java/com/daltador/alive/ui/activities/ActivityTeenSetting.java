/*
 * Teen mode password screen: hosts a TeenPasswordFragment set up from the Type extra and the
 * optional Password extra, and binds a TeenSettingPresenter to it. The type read in onLoadContent
 * is kept in a field because onBackPressed needs it. Type 4 hides the back view and ignores back
 * presses; every other type leaves normally.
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
import com.daltador.alive.mvp.presenter.TeenSettingPresenter;
import com.daltador.alive.ui.fragments.live.TeenPasswordFragment;

public class ActivityTeenSetting extends HPLifecycleActivityBase implements View.OnClickListener {
    /**
     * Type from the launch intent, 0 when absent; only 4 changes behaviour here.
     */
    private int type;

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, ActivityTeenSetting.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("Type", type);
        return intent;
    }

    /**
     * Adds a Password extra that the fragment receives when it is first created.
     */
    public static Intent newIntentWithPassword(Context context, int type, String password) {
        Intent intent = new Intent(context, ActivityTeenSetting.class);
        intent.putExtra("Type", type);
        intent.putExtra("Password", password);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        setContentView(R.layout.activity_fragment);

        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);

        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.teens_mode));

        TeenPasswordFragment fragment =
                (TeenPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        type = getIntent().getIntExtra("Type", 0);

        // Type 4 cannot be left with the back button
        if (type == 4) {
            backView.setVisibility(View.GONE);
        }

        if (fragment == null) {
            // A new fragment gets the type and the password; the password is null when the screen
            // was opened through newIntent.
            fragment = TeenPasswordFragment.newInstance(getIntent().getIntExtra("Type", 0), getIntent().getStringExtra("Password"));

            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.flContainer
            );
        }

        // The presenter is created on every load with the fragment and session, whether the
        // fragment is new or restored.
        new TeenSettingPresenter(fragment, getAccount());
    }

    @Override
    public void onBackPressed() {
        // For type 4 the press is ignored, so the screen stays open.
        if (type != 4) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
