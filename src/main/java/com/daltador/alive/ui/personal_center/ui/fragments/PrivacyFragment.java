/*
 * Shows the privacy settings screen with a back button and one switch for showing the current
 * location. The switch starts from the PersonalIsPrivacy argument. That programmatic set is
 * swallowed through ignoreChange, and later user toggles are passed to the presenter's
 * setSubscribed. When the presenter reports a module change, an EmptyModuleHolder event is posted
 * on the default EventBus.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalPrivacyPresenter;

import app.fragment.factory.NavigatorListener;
import app.profile.view.ModuleChangeView;
import app.profile.view.SubscriptionView;
import app.ui.views.SwitchSettingHolder;
import org.greenrobot.eventbus.EventBus;
import wrapper.EmptyModuleHolder;

public class PrivacyFragment extends BaseAccountFragment implements View.OnClickListener, ModuleChangeView {

    private View btnBack;
    private SubscriptionView presenter;
    private SwitchSettingHolder settingsView;
    private boolean needsRefresh = true;
    /**
     * Raised by setShowLocation so that the listener callback caused by the programmatic
     * setChecked is dropped. The first callback it swallows clears it.
     */
    private boolean ignoreChange;
    private boolean showLocation;

    private void onLocationToggled(CompoundButton buttonView, boolean isChecked) {
        // skip the change caused by setShowLocation
        if (ignoreChange) {
            ignoreChange = false;
            return;
        }
        presenter.setSubscribed(isChecked);
    }

    private void findBackButton(View viewFragment) {
        btnBack = viewFragment.findViewById(R.id.btnBack);
    }

    private void goBack() {
        NavigatorListener navigator = (NavigatorListener) getCallbackTarget();
        if (navigator != null) {
            navigator.onBack(this);
        }
    }

    private void setShowLocation(boolean value) {
        // ignoreChange follows value, so only a call with true arms the skip.
        ignoreChange = value;
        settingsView.setChecked(value);
    }

    private void initControls(View viewFragment) {
        ((TextView) viewFragment.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.personal_settings_privacy));
        // btnBack must already be found by findBackButton, which onViewCreated calls first.
        btnBack.setOnClickListener(this);
        settingsView = new SwitchSettingHolder(viewFragment.findViewById(R.id.viewShowLocation));
        settingsView.setup();
        settingsView.setValue(ContextHelper.getString(R.string.personal_show_current_location));
        settingsView.setOnCheckedChangeListener((buttonView, isChecked) -> onLocationToggled(buttonView, isChecked));
        // Applied after the listener is attached, so this change goes through onLocationToggled
        // and is skipped there.
        setShowLocation(showLocation);
    }

    @Override
    public void onModuleChanged(BaseModule baseModule) {
        needsRefresh = true;
        // Listeners on the default EventBus receive an EmptyModuleHolder; the content of
        // baseModule is not inspected.
        EventBus.getDefault().post(new EmptyModuleHolder());
    }

    @Override
    protected void onAccountChanged(UserSessionContext environment) {
        super.onAccountChanged(environment);

    }

    public void bindPresenter(SubscriptionView subscriptionView) {
        presenter = subscriptionView;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. It asks the NavigatorListener callback target, if there
        // is one, to go back from this fragment.
        if (v.getId() == btnBack.getId())
            goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflaterFragment, ViewGroup containerFragment, Bundle savedInstanceState) {
        return inflaterFragment.inflate(R.layout.fragment_privacy, null);
    }

    @Override
    public void onViewCreated(View views, Bundle savedInstanceState) {
        super.onViewCreated(views, savedInstanceState);
        // The argument is read before initControls, which applies it to the switch.
        if (getArguments() != null) {
            showLocation = getArguments().getBoolean("PersonalIsPrivacy");
        }
        findBackButton(views);
        initControls(views);
        // The presenter is created after the controls, with the current account, and is assigned
        // directly rather than through bindPresenter.
        presenter = new PersonalPrivacyPresenter(this, getAccount());
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((SubscriptionView) presenter);
    }
}
