/*
 * Single-field profile editor that hosts either a gender fragment or a country-and-date fragment,
 * chosen by the "Type" extra. createIntent packs every value the fragments may need, and
 * onLoadContent reads the ones that belong to the chosen type. The activity subscribes to the
 * EventBus while alive and closes with its transition when an EmptyModuleHolder event arrives, as
 * it does when the back view is tapped.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.CountryEditFragment;
import com.daltador.alive.ui.fragments.FragmentGenderEdit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import wrapper.EmptyModuleHolder;

public class ActivityProfileEdit extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * All five extras are always written; onLoadContent reads IsGender and Gender only for type 1,
     * and Country and Date only for type 2.
     */
    public static Intent createIntent(Context context, int type, boolean isGender, int gender, String date, String country) {
        Intent intent = new Intent(context, ActivityProfileEdit.class);
        intent.putExtra("Type", type);
        intent.putExtra("IsGender", isGender);
        intent.putExtra("Gender", gender);
        intent.putExtra("Country", country);
        intent.putExtra("Date", date);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle bundle, UserSessionContext environment) {
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        setContentView(R.layout.activity_fragment_no_line);
        // Paired with the unregister call in onDestroy; without it the subscriber would stay
        // registered after the activity is gone.
        EventBus.getDefault().register(this);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        // A missing "Type" defaults to 1, the gender editor. A value other than 1 or 2 sets no
        // title and creates no fragment.
        int intExtra = getIntent().getIntExtra("Type", 1);
        // A fragment already in the container, for example after recreation, is reused and no new
        // instance is created.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (intExtra == 1) {
            textView.setText(ContextHelper.getString(R.string.change_gender));
            boolean booleanExtra = getIntent().getBooleanExtra("IsGender", false);
            // When the "Gender" extra is absent, 2 is passed to the gender fragment.
            int genderExtra = getIntent().getIntExtra("Gender", 2);
            if (fragment == null) {
                fragment = FragmentGenderEdit.newInstance(booleanExtra, genderExtra);
            }
        } else if (intExtra == 2) {
            textView.setText(ContextHelper.getString(R.string.change_country_region));
            String countryExtra = getIntent().getStringExtra("Country");
            String dateExtra = getIntent().getStringExtra("Date");
            if (fragment == null) {
                fragment = CountryEditFragment.newInstance(dateExtra, countryExtra);
            }
        }
        if (fragment != null) {
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View view) {
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onProfileEditSuccess(EmptyModuleHolder emptyModuleHolder) {
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }
}
