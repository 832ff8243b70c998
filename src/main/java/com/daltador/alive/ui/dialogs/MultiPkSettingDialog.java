/*
 * Bottom sheet for a streamer's multi-PK and connect-invite settings. initControls creates a
 * LiveMultiPKSettingPresenter for the signed-in uid. The presenter field is filled only through
 * setPresenter or bindPresenter, which also registers it as a lifecycle observer, and initData and
 * every click depend on that field. The sheet starts with a progress bar, and onUserSelfLoaded
 * swaps it for the content and sets four checkboxes from the saved settings. Each checkbox tap
 * sends its new state to the presenter, and the connect-invite box also shows or hides the two
 * sub-option rows.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.presenter.LiveMultiPKSettingPresenter;

import org.greenrobot.eventbus.EventBus;
import app.contract.LiveMultiPKSettingContract;
import app.contract.LiveMultiPKSettingView;
import events.TextCarrier;

public class MultiPkSettingDialog extends BaseDialogFragment implements View.OnClickListener, LiveMultiPKSettingView {
    private LiveMultiPKSettingContract presenter;
    private CheckBox acceptAnyInviteCheckBox;
    private CheckBox settingCheckBox;
    private View acceptAnyInviteView;
    private View acceptOnlyInviteView;
    private View viewContent;
    private ProgressBar progressBar;
    private CheckBox acceptOnlyInviteCheckBox;
    private CheckBox acceptInviteCheckBox;

    public static MultiPkSettingDialog newInstance(Bundle bundle) {
        // A null Bundle is replaced, so getArguments() is never null for a dialog made here.
        if(bundle == null) {
            bundle = new Bundle();
        }
        MultiPkSettingDialog multiPKSettingDialog = new MultiPkSettingDialog();
        multiPKSettingDialog.setArguments(bundle);
        return multiPKSettingDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_pk_setting;
    }

    @Override
    protected void initData() {
        // The result arrives in onUserSelfLoaded, which reveals the content and fills the
        // checkboxes.
        presenter.loadUserSelf();
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    public void bindPresenter(LiveMultiPKSettingContract presenter) {
        this.presenter = presenter;
        // As a lifecycle observer, the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View v) {
        // The constructed presenter is not kept here; the field is set only when it reaches this
        // dialog through setPresenter.
        new LiveMultiPKSettingPresenter(this, getAccount().getProfile().getUid());
        viewContent = v.findViewById(R.id.viewContent);
        progressBar = v.findViewById(R.id.progress);
        settingCheckBox = v.findViewById(R.id.cbSetting);
        acceptAnyInviteCheckBox = v.findViewById(R.id.cbAcceptAnyInvite);
        acceptInviteCheckBox = v.findViewById(R.id.cbAcceptInvite);
        acceptOnlyInviteCheckBox = v.findViewById(R.id.cbAcceptOnlyInvite);
        acceptAnyInviteView = v.findViewById(R.id.viewAcceptAnyInvite);
        acceptOnlyInviteView = v.findViewById(R.id.viewAcceptOnlyInvite);

        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.pk_setting));

        // The header's action icon becomes the PK rule help button handled in onClick.
        ImageView ivHelp = v.findViewById(R.id.ivAction);
        ivHelp.setImageResource(R.drawable.ic_pk_rule);
        ivHelp.setOnClickListener(this);

        acceptOnlyInviteCheckBox.setOnClickListener(this);
        acceptInviteCheckBox.setOnClickListener(this);
        acceptAnyInviteCheckBox.setOnClickListener(this);
        settingCheckBox.setOnClickListener(this);
        v.findViewById(R.id.ivBack).setOnClickListener(this);
        v.findViewById(R.id.ivAction).setOnClickListener(this);
    }

    @Override
    public void onUserSelfLoaded(UserSelfModule response) {
        UserSelfModule userSelfModule = (UserSelfModule) response;
        viewContent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Mapping from saved flags: is_live_mike_invite_auto drives cbSetting,
        // is_live_connect_invite_multi drives the any-invite box, is_live_connect_invite drives
        // the main invite box, and is_live_connect_invite_follow drives the followers-only box.
        settingCheckBox.setChecked(userSelfModule.getSelf().getSetting().isIs_live_mike_invite_auto());
        acceptAnyInviteCheckBox.setChecked(userSelfModule.getSelf().getSetting().isIs_live_connect_invite_multi());

        acceptInviteCheckBox.setChecked(userSelfModule.getSelf().getSetting().isIs_live_connect_invite());
        acceptOnlyInviteCheckBox.setChecked(userSelfModule.getSelf().getSetting().isIs_live_connect_invite_follow());

        // The two sub-option rows are visible only while connect invites are on. onClick applies
        // the same rule when cbAcceptInvite changes.
        if (userSelfModule.getSelf().getSetting().isIs_live_connect_invite()){
            acceptAnyInviteView.setVisibility(View.VISIBLE);
            acceptOnlyInviteView.setVisibility(View.VISIBLE);
        }else {
            acceptAnyInviteView.setVisibility(View.GONE);
            acceptOnlyInviteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            this.dismiss();
        } else if (v.getId() == R.id.cbSetting) {
            // A CheckBox has already toggled when its click listener runs, so isChecked() here is
            // the new value being saved.
            presenter.setAutoInvite(settingCheckBox.isChecked());
        } else if (v.getId() == R.id.cbAcceptAnyInvite) {
            presenter.updateSetting("is_invite_multi", acceptAnyInviteCheckBox.isChecked());
        }else if (v.getId() == R.id.cbAcceptInvite) {
            // The rows change right away, before the update is sent to the presenter.
            if (acceptInviteCheckBox.isChecked()){
                acceptAnyInviteView.setVisibility(View.VISIBLE);
                acceptOnlyInviteView.setVisibility(View.VISIBLE);
            }else {
                acceptAnyInviteView.setVisibility(View.GONE);
                acceptOnlyInviteView.setVisibility(View.GONE);
            }
            // The key "is_invite" pairs with the is_live_connect_invite flag loaded in
            // onUserSelfLoaded. In the same way, "is_invite_multi" and "is_invite_follow" pair
            // with the multi and follow flags.
            presenter.updateSetting("is_invite", acceptInviteCheckBox.isChecked());
        }else if (v.getId() == R.id.cbAcceptOnlyInvite) {
            presenter.updateSetting("is_invite_follow", acceptOnlyInviteCheckBox.isChecked());
        } else if (v.getId() == R.id.ivAction) {
            // Posts the PK tip text for whichever EventBus subscriber displays it; the dialog
            // stays open.
            EventBus.getDefault().post(new TextCarrier(ShareSettingHelper.getInstance().getMikeTip()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // No dimming behind the sheet.
        params.dimAmount = 0f;
        dialogWindow.setAttributes(params);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void setPresenter(Object presenter) {
        // The Object must be a LiveMultiPKSettingContract, or the cast throws ClassCastException.
        bindPresenter((LiveMultiPKSettingContract) presenter);
    }
}
