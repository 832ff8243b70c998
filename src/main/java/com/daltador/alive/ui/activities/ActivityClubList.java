/*
 * Club list screen. It hosts a ClubHomeFragment in a title-less layout with a club background and
 * a transparent status bar, and binds a ClubListPresenter to it. onClick handles the back view and
 * a rule view; the rule view opens the club page URL in a browser, titled with the club string.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ClubListPresenter;
import com.daltador.alive.ui.fragments.ClubHomeFragment;

import app.intents.BrowserIntent;

public class ActivityClubList extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubList.class);
    }

    /**
     * Uses the user's language from the current environment, whereas the detail screens use the
     * session language.
     */
    private void shareClub(String url, String title) {
        BrowserIntent.launch(url, null, title, this, LanguageUtils.getUserLanguage(getEnvironment()));
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_no_title);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        View  view=findViewById(R.id.viewRoot);
        // The shared title-less layout is given the club list background on its root view.
        view.setBackgroundResource(R.drawable.bg_club_list);
        // A restored fragment is reused so recreation does not add a duplicate.
        ClubHomeFragment leaderFragment = (ClubHomeFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (leaderFragment == null) {
            leaderFragment = ClubHomeFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), leaderFragment, R.id.flContainer);
        }
        new ClubListPresenter(leaderFragment, getAccount());
    }

    /**
     * Clicks on ids other than back and rule are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        }else  if (id == R.id.viewRule) {
            // The URL comes from the shared settings at click time, so the latest stored value is
            // used.
            shareClub(ShareSettingHelper.getInstance().getClub(),
                    ContextHelper.getString(R.string.club));
        }
    }
}
