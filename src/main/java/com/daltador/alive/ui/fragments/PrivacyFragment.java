/*
 * Shows three privacy check boxes and routes each tap through the presenter instead of letting the
 * box change on its own. The starting states come from the arguments, and the two VIP icons follow
 * privileges 5 and 6. onClick undoes the box's own toggle and calls updatePrivacySetting with the
 * wanted state. Results come back through setFlag, which calls onSettingChanged to set the box and
 * post an EmptyModuleHolder. onClick needs the presenter field set through setPresenter or
 * bindPresenter. A disturb tap also needs userSelf, which is set by setUserSelf or by a successful
 * showModule.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.presenter.PrivacyPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.ModuleAndFlagView;
import app.contract.PrivacyContractPresenter;

import wrapper.EmptyModuleHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Privacy switches, indexed 1 = location, 2 = online, 3 = disturb. Both onSettingChanged and
 * updatePrivacySetting use these indices.
 */
public class PrivacyFragment extends ViewFragmentBase implements ModuleAndFlagView, View.OnClickListener {
    CheckBox locationCheckBox;
    CheckBox onlineCheckBox;
    CheckBox disturbCheckBox;
    ImageView vipOnlineIcon;
    ImageView vipDisturbIcon;
    TextView aboutText;
    /**
     * Dereferenced on every disturb tap, so it must be set before the user can tap that box.
     */
    private UserSelfModule userSelf;

    public static PrivacyFragment newInstance() {
        Bundle args = new Bundle();
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSettingChanged(int index, boolean isVisibility) {
        // The event is posted before the switch, so an index outside 1 to 3 still posts it but
        // changes no box.
        EventBus.getDefault().post(new EmptyModuleHolder());
        switch (index) {
            case 1:
                locationCheckBox.setChecked(isVisibility);
                break;
            case 2:
                onlineCheckBox.setChecked(isVisibility);
                break;
            case 3:
                disturbCheckBox.setChecked(isVisibility);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_privacy;
    }

    @Override
    protected void onViewReady() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as false, so the empty bundle from newInstance starts all three
            // boxes unchecked.
            locationCheckBox.setChecked(bundle.getBoolean("PersonalIsPrivacy"));
            onlineCheckBox.setChecked(bundle.getBoolean("PersonalIsStealthy"));
            disturbCheckBox.setChecked(bundle.getBoolean("PersonalIsDisturb"));
        }
        // Each icon shows only when the matching privilege check returns true and is removed from
        // layout otherwise.
        vipOnlineIcon.setVisibility(HPChatContextHelper.getInstance().hasPrivilege(5) ? View.VISIBLE : View.GONE);
        vipDisturbIcon.setVisibility(HPChatContextHelper.getInstance().hasPrivilege(6) ? View.VISIBLE : View.GONE);

    }

    public void setUserSelf(UserSelfModule userSelf) {
        this.userSelf = userSelf;
    }

    private PrivacyContractPresenter presenter;

    public void bindPresenter(PrivacyContractPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);

    }

    @Override
    protected void initControls(View rootView) {
        // The new presenter is not kept here. The presenter field is filled only through
        // setPresenter or bindPresenter.
        new PrivacyPresenter(this, getAccount());
        locationCheckBox = (CheckBox) rootView.findViewById(R.id.cbLocation);
        disturbCheckBox = (CheckBox) rootView.findViewById(R.id.cbDisturb);
        onlineCheckBox = (CheckBox) rootView.findViewById(R.id.cbOnline);
        vipDisturbIcon = (ImageView) rootView.findViewById(R.id.ivVipNeedDisturb);
        vipOnlineIcon = (ImageView) rootView.findViewById(R.id.ivVipNeedOnline);
        aboutText = (TextView) rootView.findViewById(R.id.tvAbout);
        onlineCheckBox.setOnClickListener(this);
        disturbCheckBox.setOnClickListener(this);
        locationCheckBox.setOnClickListener(this);
    }


    @Override
    public void showModule(BaseModule module) {
        // A response that fails the success check leaves the previous userSelf in place.
        if (HttpStatusHelp.isSuccess(module)) {
            userSelf = (UserSelfModule) module;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbOnline: {
                // A CheckBox toggles itself before onClick runs, so this puts it back to its
                // pre-tap state. The negation then sends the state the user tapped toward.
                // Example: unchecked, the tap checks it, this line unchecks it, and true is sent.
                // The box changes only when onSettingChanged sets it.
                onlineCheckBox.setChecked(!onlineCheckBox.isChecked());
                presenter.updatePrivacySetting(2,!onlineCheckBox.isChecked());
            }
            break;
            case R.id.cbDisturb: {
                // Because && binds tighter than ||, the request is sent when the role allows
                // disturb, or when privilege 6 is absent. userSelf.getSelf() is evaluated first
                // either way, so userSelf must be non-null.
                if (userSelf.getSelf().getUser_role() != null && userSelf.getSelf().getUser_role().getRole().isIs_disturb() || !HPChatContextHelper.getInstance().hasPrivilege(6)) {
                    disturbCheckBox.setChecked(!disturbCheckBox.isChecked());
                    presenter.updatePrivacySetting(3,!disturbCheckBox.isChecked());
                } else {
                    // When neither condition holds, the tap is only undone and no request is made,
                    // so the box keeps its pre-tap state.
                    disturbCheckBox.setChecked(!disturbCheckBox.isChecked());
                }
            }
            break;
            case R.id.cbLocation: {
                // This uses the same undo-then-send steps as the online box, with index 1.
                locationCheckBox.setChecked(!locationCheckBox.isChecked());
                presenter.updatePrivacySetting(1,!locationCheckBox.isChecked());
            }
            break;
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((PrivacyContractPresenter) presenter);
    }

    @Override
    public void showSettings(UserSelfModule module) {
        // Settings pushed here go through the same success check as showModule.
        showModule(module);
    }

    @Override
    public void setFlag(int type, boolean enabled) {
        // The type is the same 1 to 3 index that onSettingChanged switches on.
        onSettingChanged(type, enabled);
    }
}
