/*
 * Hosts FragmentContactUs under a titled app bar. The caller's role and id travel as the
 * "UserRole" and "UserId" intent extras, are read in onCreate, and go to the fragment's factory.
 * The status bar is made light and transparent, and the app bar is pushed down by the status-bar
 * height so it is not drawn under it.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.FragmentContactUs;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityContactUs extends ActivityAppCompatBase implements View.OnClickListener {
    @SuppressWarnings("unused")
    public static Intent createClearTopIntent(Context context) {
        Intent result = new Intent(context, ActivityContactUs.class);
        result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return result;
    }

    @SuppressWarnings("unused")
    public static Intent createIntentWithUser(Context context, int UserRole, int UserId) {
        Intent result = new Intent(context, ActivityContactUs.class);
        result.putExtra("UserRole", UserRole);
        result.putExtra("UserId", UserId);
        return result;
    }

    @Override
    public void onClick(View view) {
        // The back view is the only view given this listener.
        finishWithTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_packet_fragment);

        // 0 is the default when an extra is missing, as it is with createClearTopIntent.
        int userRole = getIntent().getIntExtra("UserRole", 0);
        int userId = getIntent().getIntExtra("UserId", 0);

        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);

        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.settings_contact_us));

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        AppBarLayout viewTop = (AppBarLayout)findViewById(R.id.viewTop);
        // The cast assumes viewTop sits inside a LinearLayout in activity_packet_fragment.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewTop.getLayoutParams();
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        FragmentContactUs fragmentContactUs = (FragmentContactUs) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // The extras reach only a newly created fragment. After recreation the restored fragment
        // is reused, and these values are not passed again.
        if (fragmentContactUs == null) {
            fragmentContactUs = FragmentContactUs.newInstance(userRole, userId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragmentContactUs, R.id.flContainer);
        }
    }
}
