/*
 * Runs a two-option gender picker and sends the chosen value through the bound presenter when the
 * action button is tapped. initControls must run before onViewReady, because onViewReady sets the
 * text of the action view that initControls looks up. onViewReady constructs a ChooseEditPresenter
 * but keeps no reference to it. The presenter field is filled only when setPresenter or
 * bindPresenter receives one. After a save, onSaved looks at the profile fields that are still
 * empty and either posts a BirthdayResultEvent or completes setup on the host activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import events.BirthdayResultEvent;

import app.contract.ActivityResultCallback;
import app.contract.ChooseBirthdayView;

import wrapper.EmptyModuleHolder;

import errors.ActivityUtils;

public class ChooseGenderFragment extends ViewFragmentBase implements ChooseBirthdayView, View.OnClickListener {

    /**
     * Set only by bindPresenter. The action button's click path calls it, so it must be bound
     * before the user can submit.
     */
    private ActivityResultCallback presenter;

    private TextView actionView;
    private ImageWithTextView maleView;
    private ImageWithTextView femaleView;

    @Override
    public void showPreview(String path) {

    }

    @Override
    public boolean onLocalBack() {
        return false;
    }

    @Override
    public void onSaved() {
        // Every save first posts an EmptyModuleHolder, whichever branch follows.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyModuleHolder());

        // Nationality is checked before birthday. If both are empty, BirthdayResultEvent(1, 2) is
        // posted and the birthday check is never reached. Only when both fields are filled does
        // setup complete.
        if (TextUtils.isEmpty(getAccount().getProfile().getNationality())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BirthdayResultEvent(1, 2));
        } else if (TextUtils.isEmpty(getAccount().getProfile().getBirthday())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BirthdayResultEvent(1, 3));
        } else {
            // If the fragment has no host activity at this point, completing setup is skipped and
            // nothing else happens.
            if (getHostActivity() != null) {
                ActivityUtils.completeSetup(getHostActivity());
            }
        }
    }

    /**
     * The arguments bundle is empty, because this fragment reads no arguments.
     */
    public static ChooseGenderFragment newInstance() {
        Bundle args = new Bundle();
        ChooseGenderFragment fragment = new ChooseGenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_gender;
    }

    @Override
    protected void onViewReady() {
        // The new presenter is not stored here. This fragment only gets hold of it if it is passed
        // back through setPresenter.
        new ChooseEditPresenter(this, getAccount(), 0);

        ProfileSource profile = getAccount();
        // The button reads "complete" under the same condition that makes onSaved finish
        // setup: birthday and nationality both set.
        if (!TextUtils.isEmpty(profile.getProfile().getBirthday())
                && !TextUtils.isEmpty(profile.getProfile().getNationality())) {
            actionView.setText(ContextHelper.getString(R.string.complete));
        } else {
            actionView.setText(ContextHelper.getString(R.string.next));
        }
    }

    public void bindPresenter(ActivityResultCallback presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer gives it this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        femaleView = view.findViewById(R.id.imgTxtFemale);
        maleView = view.findViewById(R.id.imgTxtMale);
        actionView = (TextView) view.findViewById(R.id.tvAction);

        actionView.setOnClickListener(this);
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvAction) {
            // Submitting needs one option checked. With neither checked, only a toast is shown.
            if (femaleView.isChecked() || maleView.isChecked()) {
                // 1 = male, 2 = female
                presenter.submitGender(maleView.isChecked() ? 1 : 2);
            } else {
                ContextHelper.showToastFromResource(R.string.please_choose_gender, Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.imgTxtMale) {
            // Unchecking the other option first keeps at most one checked. Example: male checked,
            // female tapped → male is toggled off, then female is toggled on. Tapping a checked
            // option again toggles it off and leaves none checked.
            if (femaleView.isChecked()) {
                femaleView.toggleCheck();
            }
            maleView.toggleCheck();
        } else if (id == R.id.imgTxtFemale) {
            if (maleView.isChecked()) {
                maleView.toggleCheck();
            }
            femaleView.toggleCheck();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // An object that is not an ActivityResultCallback makes this cast throw a
        // ClassCastException.
        bindPresenter((ActivityResultCallback) presenter);
    }
}
