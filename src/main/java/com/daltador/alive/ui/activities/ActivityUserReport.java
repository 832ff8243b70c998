/*
 * Runs a report flow whose steps are fragments picked by route name through
 * UserReportFragmentFactory. onLoadContent registers with the EventBus and opens
 * "user_report_fragment" with the type and id extras as its arguments. From then on, each
 * TextExtrasHolder event delivered on the main thread switches to the panel it names, passing its
 * extras. The registration here is matched by unregistering in onDestroy.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.UserReportFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.TextExtrasHolder;

/**
 * @Description 举报页面加载
 */

public class ActivityUserReport extends HPLifecycleActivityBase {
    /**
     * The type and id are copied into the first panel's arguments under the same keys.
     */
    public static Intent createIntent(Context context, int type, int id) {
        Intent intent = new Intent(context, ActivityUserReport.class);
        intent.putExtra("Type", type);
        intent.putExtra("Id", id);
        return intent;
    }

    private View viewBack;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment_tab);

        // Matched by unregister in onDestroy; EventBus throws if the same object is registered
        // twice.
        EventBus.getDefault().register(this);

        viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this::onBackClick);

        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.report));

        // Both values default to 0 when the extras are missing.
        int type = getIntent().getIntExtra("Type", 0);
        int id = getIntent().getIntExtra("Id", 0);

        Bundle params = new Bundle();
        params.putInt("Type", type);
        params.putInt("Id", id);
        showFragment("user_report_fragment", params);

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    /**
     * Always goes through showFragmentWithArgs, even when params is null.
     */
    public void showFragment(String route, Bundle params) {
        showFragmentWithArgs(route, params);
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new UserReportFragmentFactory(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(TextExtrasHolder event) {
        // Example: an event with text "user_report_fragment" and a Bundle shows that route with
        // the Bundle as its arguments.
        showFragment(event.getText(), event.getExtras());
    }

    @Override
    public void onBackPressed() {
        // The current panel handles Back first; otherwise the screen closes with a plain finish
        // rather than a transition.
        if (!getCurrentFragment().onLocalBack()) {
            finish();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, events posted to the bus no longer reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
