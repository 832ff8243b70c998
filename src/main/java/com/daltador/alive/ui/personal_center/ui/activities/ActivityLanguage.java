/*
 * Shows either a languages list (type 0 for spoken, 1 for learning) or an interests view (any
 * other type) in one container. Each fragment is paired with a presenter built over it through a
 * view interface. When the screen is for another user, the save button is hidden, so only viewing
 * is possible. The save button and the back paths forward to whichever presenter matches
 * currentFragment, so onLoadContent must run first to create both the fragment and its presenter.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalInterestPresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalLanguagesPresenter;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentInterests;
import com.daltador.alive.ui.personal_center.ui.fragments.LanguagesFragment;

import app.profile.view.TabView;
import app.profile.view.UserInfoView;

public class ActivityLanguage extends HPLifecycleActivityBase implements View.OnClickListener {
    private TextView titleView;
    private TextView saveView;
    private BaseAccountFragment currentFragment;
    private BaseAccountFragment languagesFragment;
    private BaseAccountFragment interestsFragment;
    private PersonalLanguagesPresenter languagesPresenter;
    private PersonalInterestPresenter interestPresenter;
    private int type;

    /**
     * Leaves out PersonalIsOther and UserId, so the screen opens in editable mode with a null user
     * id.
     */
    public static Intent newIntent(Context context, int type, String extra) {
        Intent intent = new Intent(context, ActivityLanguage.class);
        intent.putExtra("Type", type);
        intent.putExtra("Extra", extra);
        return intent;
    }

    /**
     * other = true marks the data as belonging to another user, which hides the save button in
     * onLoadContent.
     */
    public static Intent newUserIntent(Context context, int type, String userId, String extra, boolean other) {
        Intent intent = new Intent(context, ActivityLanguage.class);
        intent.putExtra("Type", type);
        intent.putExtra("PersonalIsOther", other);
        intent.putExtra("UserId", userId);
        intent.putExtra("Extra", extra);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_personal_setting_group);

        titleView = findViewById(R.id.tvTitle);
        saveView = findViewById(R.id.tvAdd);
        saveView.setOnClickListener(this);
        saveView.setVisibility(View.VISIBLE);
        findViewById(R.id.ivBack).setOnClickListener(this);

        type = getIntent().getIntExtra("Type", 0);
        boolean other = getIntent().getBooleanExtra("PersonalIsOther", false);
        String userId = getIntent().getStringExtra("UserId");
        String extra = getIntent().getStringExtra("Extra");
        if (other) {
            saveView.setVisibility(View.GONE);
        }

        currentFragment = (BaseAccountFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The title is first chosen for types 0 and 1; the default branch below overwrites it with
        // the interests title.
        titleView.setText(type == 0 ? R.string.i_speak : R.string.i_m_learning);
        switch (type) {
            case 0:
            // Types 0 and 1 share one fragment class, and the type passed in tells the fragment
            // which list to show.
            case 1: {
                if (languagesFragment == null) {
                    currentFragment = languagesFragment = LanguagesFragment.newInstance(type, other, userId, extra);
                }
                // The cast requires LanguagesFragment to implement TabView; the presenter receives
                // the session environment along with that view.
                languagesPresenter = new PersonalLanguagesPresenter((TabView) languagesFragment, getEnvironment());
            }
            break;

            default: {
                titleView.setText(R.string.personal_interests_title);
                if (interestsFragment == null) {
                    currentFragment = interestsFragment = FragmentInterests.newInstance(other, userId, extra);
                }
                // Likewise, FragmentInterests must implement UserInfoView for this cast to
                // succeed.
                interestPresenter = new PersonalInterestPresenter((UserInfoView) interestsFragment, getEnvironment());
            }
            break;
        }
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            close();
        } else if (id == R.id.tvAdd) {
            save();
        }
    }

    /**
     * The branch is picked by reference. Anything other than the languages fragment is routed to
     * the interest presenter. The type (0 or 1) is passed so the presenter knows which language
     * list to save.
     */
    private void save() {
        if (currentFragment == languagesFragment) {
            languagesPresenter.onLanguageTabClick(type);
        } else {
            interestPresenter.onEditClick();
        }
    }

    /**
     * Each branch lets its presenter react to leaving before the activity finishes, so every path
     * ends the activity.
     */
    private void close() {
        if (currentFragment == languagesFragment) {
            languagesPresenter.onBackClick();
            finishWithTransition();
        } else {
            interestPresenter.onBackClick();
            finishWithTransition();
        }
    }
}
