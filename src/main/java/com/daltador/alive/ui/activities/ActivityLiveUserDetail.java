/*
 * Shows one user's earnings in a fragment under a title built from the user name. The figures
 * travel as Intent extras into LiveUserDetailFragment, and a LiveUserDetailPresenter is bound to
 * that fragment with the current account.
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
import com.daltador.alive.mvp.presenter.LiveUserDetailPresenter;
import com.daltador.alive.ui.fragments.LiveUserDetailFragment;

public class ActivityLiveUserDetail extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * The gold value is stored under the "Awesome" key, and that key is read back as the third
     * fragment argument.
     */
    public static Intent newIntent(Context context, String userName, long charm, long earning, long gold) {
        Intent intent = new Intent(context, ActivityLiveUserDetail.class);
        intent.putExtra("UserName", userName);
        intent.putExtra("Awesome", gold);
        intent.putExtra("Charm", charm);
        intent.putExtra("Earning", earning);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView titleText = findViewById(R.id.tvTitle);
        // The user name is inserted into the earnings_format string resource.
        titleText.setText(String.format(ContextHelper.getString(R.string.earnings_format), getIntent().getStringExtra("UserName")));

        // A fragment already in the container, for example after recreation, is reused; otherwise
        // a new one is built, with each missing extra read as 0.
        LiveUserDetailFragment fragment = (LiveUserDetailFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = LiveUserDetailFragment.newInstance(getIntent().getLongExtra("Charm", 0), getIntent().getLongExtra("Earning", 0), getIntent().getLongExtra("Awesome", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // A new presenter is created on every load and is bound to whichever fragment is in the
        // container.
        new LiveUserDetailPresenter(fragment, getAccount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }

}
