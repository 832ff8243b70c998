/*
 * Serves four club user lists, picked by the "Type" extra: 1 club members, 2 top streamers, 3
 * followers, 4 top members. Each branch sets the title, reuses or creates the matching fragment in
 * the container, then builds its presenter with the club id from "ClubId". Any other type leaves
 * the container empty and the layout's title unchanged.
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
import com.daltador.alive.mvp.presenter.ClubFansPresenter;
import com.daltador.alive.mvp.presenter.ClubMembersPresenter;
import com.daltador.alive.mvp.presenter.ClubStreamsPresenter;
import com.daltador.alive.ui.fragments.ClubMembersFragment2;
import com.daltador.alive.ui.fragments.ClubStreamersFragment;
import com.daltador.alive.ui.fragments.ClubUsersFragment;

public class ActivityClubUsersList extends HPLifecycleActivityBase implements View.OnClickListener{

    /**
     * The role is stored under the "Extra" key, which onLoadContent reads back.
     */
    public static Intent createIntent(Context context, int type,int clubId,String userId,int role) {
        Intent intent = new Intent(context, ActivityClubUsersList.class);
        intent.putExtra("Type", type);
        intent.putExtra("ClubId", clubId);
        intent.putExtra("UserId", userId);
        intent.putExtra("Extra", role);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_club_review);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        int clubId = getIntent().getIntExtra("ClubId", 0);
        String userId = getIntent().getStringExtra("UserId");
        int type = getIntent().getIntExtra("Type", 0);
        // role defaults to 0 when absent, and userId is null when absent.
        int role= getIntent().getIntExtra("Extra", 0);
        if (type == 1) {
            tvTitle.setText(ContextHelper.getString(R.string.club_members));
            ClubMembersFragment2 fragment = (ClubMembersFragment2) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment == null) {
                fragment = ClubMembersFragment2.newInstance(clubId,userId,role);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
            }
            // The members presenter receives the raw list type, here 1.
            new ClubMembersPresenter(fragment, getAccount(), clubId, userId,type);
        } else if (type == 2) {
            tvTitle.setText(ContextHelper.getString(R.string.top_streamers));
            ClubStreamersFragment fragment = (ClubStreamersFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment == null) {
                // The final 1 is passed to the fragment unchanged; the value 2 is not forwarded
                // here.
                fragment = ClubStreamersFragment.newInstance(clubId,userId, role,1);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
            }
            new ClubStreamsPresenter(fragment, getAccount(), clubId, userId,type);
        } else if (type == 3) {
            tvTitle.setText(ContextHelper.getString(R.string.club_followers));
            ClubUsersFragment fragment = (ClubUsersFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment == null) {
                fragment = ClubUsersFragment.newInstance(clubId,role);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
            }
            // The followers presenter takes only the club id, not the user id or the type.
            new ClubFansPresenter(fragment, getAccount(), clubId);
        }else if (type == 4){
            tvTitle.setText(ContextHelper.getString(R.string.top_members));
            // Top members reuse the members fragment; only the presenter differs, and it gets 2 as
            // its last argument, not the raw type 4.
            ClubMembersFragment2 fragment = (ClubMembersFragment2) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment == null) {
                fragment = ClubMembersFragment2.newInstance(clubId,userId,role);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
            }
            new ClubMembersPresenter(fragment, getAccount(), clubId, userId,2);
        }
        // Runs after whichever branch ran, and also when no branch matched.
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }


    @Override
    public void onClick(View v) {
        finishWithTransition();
    }

}
