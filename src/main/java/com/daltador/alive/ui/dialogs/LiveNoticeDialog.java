/*
 * Bottom-sheet container that shows one of several message panels as child fragments, picked by
 * route name through a navigator built on the child fragment manager. initData chooses the first
 * panel from the Type argument, and switchPanel changes panels later by route name. On dismiss,
 * the tag of the panel in view is reported to the presenter.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;

import app.contract.LiveNoticePresenterContract;
import app.contract.WarningView;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.MessageFragmentFactory;

public class LiveNoticeDialog extends BaseDialogFragment implements WarningView {

    private LiveNoticePresenterContract presenter;
    /**
     * Casts to the contract type and stores it; createLifecycleObserver returns that same object.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveNoticePresenterContract) presenter);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    public static LiveNoticeDialog newInstance(int type, int state) {
        Bundle bundle = new Bundle();
        LiveNoticeDialog liveNoticeDialog = new LiveNoticeDialog();
        bundle.putInt("Type", type);
        bundle.putInt("State", state);
        liveNoticeDialog.setArguments(bundle);
        return liveNoticeDialog;
    }

    @Override
    protected BaseFragmentNavigator createNavigator() {
        return new MessageFragmentFactory(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_notice;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // Null until setPresenter or bindPresenter has run.
        return this.presenter;
    }

    @Override
    protected void initData() {
        // Without arguments both type and state are 0, which opens the default message_fragment
        // route.
        int state;
        int type;
        type = 0;
        if (this.getArguments() != null) {
            type = this.getArguments().getInt("Type");
            state = this.getArguments().getInt("State");
        } else {
            state = 0;
        }
        if (type == 2) {
            this.navigateTo("message_notice_fragment");
        } else if (type == 1) {
            this.navigateTo("message_live_fragment");
        } else if (type == 3) {
            this.navigateTo("message_moment_fragment");
        } else if (type == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", state);
            this.navigateTo("message_follow_fragment", bundle);
        } else {
            this.navigateTo("message_fragment");
        }
    }

    public void bindPresenter(LiveNoticePresenterContract messageView3) {
        this.presenter = messageView3;
    }

    @Override
    protected void initControls(View view) {
        view.findViewById(R.id.viewBack).setOnClickListener(view2 -> {
            this.onBackClick(view2);
        });
    }

    @Override
    public void switchPanel(String string) {
        this.navigateTo(string);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs after the base dismissal and needs both a presenter and a current route, since
        // neither is null-checked here.
        super.onDismiss(dialogInterface);
        Fragment fragment = this.getCurrentRoute();
        this.presenter.onTabSelected(fragment.getTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            Window window = this.getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0f;
            window.setAttributes(layoutParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int)((float)My.Device.getScreenHeight() * 0.75f));
        }
    }
}
