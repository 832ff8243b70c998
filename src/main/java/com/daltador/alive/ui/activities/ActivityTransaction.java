/*
 * Hosts a TransactionFragment under an app bar in the recharge layout, with a transparent status
 * bar. onLoadContent adds the fragment only if the container is empty. It then sets the status bar
 * style and pushes the app bar down by the status bar's height.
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
import com.daltador.alive.ui.fragments.live.TransactionFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityTransaction extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Stored as a field but used only inside onLoadContent.
     */
    private View viewBack;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityTransaction.class);
    }
    
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_recharge);

        viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);

        TransactionFragment fragment = (TransactionFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (null == fragment) {
            fragment = TransactionFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // A transparent status bar lets content reach the top of the window, which is why the app
        // bar's margin is adjusted below.
        StatusBarUtil.from(this)
            .setLightStatusBar(true)
            .setTransparentStatusbar(true).process();


        AppBarLayout viewTop = findViewById(R.id.viewTop);
        // The cast assumes the app bar's parent in this layout is a LinearLayout; the params
        // object is changed in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // Example: with a 24 px status bar, the app bar starts 24 px down, just beneath it.
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);



    }

    @Override
    public void onClick(View v) {
        // Every click closes the screen with a plain finish; only the back view is registered.
        finish();


    }
}
