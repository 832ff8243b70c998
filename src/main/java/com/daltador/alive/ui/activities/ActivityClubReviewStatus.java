/*
 * Shows the status of a club request, titled by the "Type" extra: 1 for creating a club, 2 for
 * joining one, while other values keep the layout's title. The type and the "Name" extra both go
 * to ClubReviewStatusFragment; no intent factory is defined here, so the launcher must set those
 * keys itself.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.ClubReviewStatusFragment;

public class ActivityClubReviewStatus extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_club_review);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        int type = getIntent().getIntExtra("Type", 0);
        switch (type) {
            case 1:
                tvTitle.setText(ContextHelper.getString(R.string.create_club));
                break;
            case 2:
                tvTitle.setText(ContextHelper.getString(R.string.club_join));
                break;
        }
        ClubReviewStatusFragment fragment = (ClubReviewStatusFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Type is read again with the same default of 0; Name is null when the extra was not
            // set.
            fragment = ClubReviewStatusFragment.newInstance(getIntent().getIntExtra("Type", 0),getIntent().getStringExtra("Name"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    /**
     * Only the back view has this listener, so any click finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }

}
