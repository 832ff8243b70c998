/*
 * Offers a VIP award to claim and, on success, hands off to a single VIP success dialog.
 * newInstance parcels the award bean under "Extra", and initData reads it back for the award id
 * and the validity text in dateText. A claim tap goes to the presenter, whose success callback
 * closes this dialog, notifies the optional listener and opens the success dialog on the
 * activity's fragment manager. The presenter field is filled only through setPresenter or
 * bindPresenter, which also registers it as a lifecycle observer.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.GradeAwardVipGetPresenter;

import contract.VipAwardClaimPresenter;
import contract.VipAwardClaimView;

public class GradeAwardVipGetDialog extends BaseDialogFragment implements View.OnClickListener, VipAwardClaimView {
    private TextView dateText;
    private VipAwardClaimPresenter presenter;
    /**
     * Stays 0 when no bean was passed, and a claim then sends that 0.
     */
    private int awardId;

    public static GradeAwardVipGetDialog newInstance(TaskAwardListModule.ListBean bean) {
        Bundle args = new Bundle();
        GradeAwardVipGetDialog fragment = new GradeAwardVipGetDialog();
        args.putParcelable("Extra", bean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grade_award_vip_get;
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    @Override
    protected void initData() {
        // dateText is looked up in initControls, so this must run after it.
        if (getArguments() != null) {
            TaskAwardListModule.ListBean bean = getArguments().getParcelable("Extra");
            if (bean != null) {
                awardId = bean.getId();
                // The string resource serves as a format pattern, filled with the bean's indate
                // value.
                dateText.setText(String.format(ContextHelper.getString(R.string.grade_award_vip_format), bean.getIndate()));
            }
        }
    }

    /**
     * Optional; when null, the onAwarded callback is skipped.
     */
    private GradeAwardListener listener;

    public void setListener(GradeAwardListener listener) {
        this.listener = listener;
    }

    public void bindPresenter(VipAwardClaimPresenter presenter) {
        this.presenter = presenter;
        // Registering with this fragment's lifecycle lets the presenter receive the dialog's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not stored here; the presenter field is set only by setPresenter or
        // bindPresenter, and a claim tap dereferences it.
        new GradeAwardVipGetPresenter(this, getAccount());
        view.findViewById(R.id.viewClose).setOnClickListener(this);
        view.findViewById(R.id.tvClaim).setOnClickListener(this);
        dateText = view.findViewById(R.id.tvText);
    }

    @Override
    public void onVipClaimSuccess() {
        // dismissAllowingStateLoss does not throw when the fragment's state is already saved.
        dismissAllowingStateLoss();
        if (this.listener != null) {
            this.listener.onAwarded();
        }
        if (getActivity() != null) {
            // The tag lookup on the activity's manager keeps a second success dialog from
            // stacking; adding it there, not to the child manager, lets it outlive this dialog.
            VipSuccessDialog successDialog = (VipSuccessDialog) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "vip_success_dialog");
            if (successDialog == null) {
                VipSuccessDialog dialog = VipSuccessDialog.newInstance();
                FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(),
                        dialog, "vip_success_dialog");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.viewClose) {
            dismiss();
        } else if (viewId == R.id.tvClaim) {
            // Sends the awardId read in initData.
            presenter.claimAward(awardId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // With cancelable off, back presses and outside taps do nothing; the close view or
                // a successful claim are the ways out.
                getDialog().setCancelable(false);
                Window window = getDialog().getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
                WindowManager.LayoutParams params = window.getAttributes();
                window.setAttributes((android.view.WindowManager.LayoutParams) params);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((VipAwardClaimPresenter) presenter);
    }

    public interface GradeAwardListener {
        void onAwarded();
    }
}
