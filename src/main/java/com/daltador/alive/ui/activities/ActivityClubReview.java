/*
 * Opens a club review list whose kind comes from the "Type" extra: 1 titles the page as approvals,
 * 2 as leave requests, and any other value keeps the layout's own title. The same type is passed
 * both to ClubReviewFragment and to the ClubReviewPresenter that drives it.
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
import com.daltador.alive.mvp.presenter.ClubReviewPresenter;
import com.daltador.alive.ui.fragments.ClubReviewFragment;

public class ActivityClubReview extends HPLifecycleActivityBase implements View.OnClickListener{

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ActivityClubReview.class);
        intent.putExtra("Type", type);
        return intent;
    }
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_club_review);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // Defaults to 0 when the extra is missing, which matches neither title branch.
        int type = getIntent().getIntExtra("Type", 0);
        if (type == 1) {
            tvTitle.setText(ContextHelper.getString(R.string.club_approve));
        } else if (type == 2) {
            tvTitle.setText(ContextHelper.getString(R.string.club_logout));
        }
        ClubReviewFragment fragment = (ClubReviewFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ClubReviewFragment.newInstance(type);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Runs on every load, including when an existing fragment was reused, so the fragment is
        // given a presenter again after recreation.
        new ClubReviewPresenter(fragment, getAccount(), type);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    /**
     * Only the back view has this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
