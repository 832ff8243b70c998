/*
 * Shows one moment's detail page under a title formatted from the moment's name. The intent's
 * "Id", "Extra" and "State" values go into a MomentInfoFragment in the container, and an existing
 * fragment there is reused. A MomentInfoPresenter is then created with that fragment, the moment
 * id and the current account.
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
import com.daltador.alive.help_classes.IntentHelper2;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MomentInfoPresenter;
import com.daltador.alive.ui.fragments.MomentInfoFragment;

public class ActivityMomentInfo extends HPLifecycleActivityBase implements View.OnClickListener {
    private View backButton;

    /**
     * Writes only "Id" and "Name". The "Extra" and "State" booleans read in onLoadContent stay
     * absent here and so read as false.
     */
    public static Intent newIntent(Context context, int momentId, String momentName) {
        Intent intent = new Intent(context, ActivityMomentInfo.class);
        intent.putExtra("Id", momentId);
        intent.putExtra("Name", momentName);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        this.setContentView(R.layout.activity_fragment);
        IntentHelper2.attachExtras(this.getIntent());
        // back control
        this.backButton = this.findViewById(R.id.viewBack);
        this.backButton.setOnClickListener(this);

        // title
        TextView textView = this.findViewById(R.id.tvTitle);
        // The name extra is substituted into the moment_info_title format string.
        textView.setText(String.format(ContextHelper.getString(R.string.moment_info_title),
                this.getIntent().getStringExtra("Name")));

        MomentInfoFragment fragment = (MomentInfoFragment)
                this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A new fragment is built only for an empty container. A restored fragment keeps the
        // arguments it was first created with.
        if (fragment == null) {
            fragment = MomentInfoFragment.newInstance(
                    this.getIntent().getIntExtra("Id", 0),
                    this.getIntent().getBooleanExtra("Extra", false),
                    this.getIntent().getBooleanExtra("State", false));
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // Created on every onLoadContent, for a new or restored fragment alike, using the same id
        // the fragment received.
        new MomentInfoPresenter(fragment,
                this.getIntent().getIntExtra("Id", 0),
                this.getAccount());
    }

    @Override
    public void onClick(View v) {
        this.finishWithTransition();
    }
}
