/*
 * Shows a bottom sheet holding a contact list. initControls creates a ContactListPresenter with
 * this view and the account, sets the title, and puts a ContactListFragment for the type from the
 * arguments into the container. It then starts the presenter. The presenter field is filled by
 * setPresenter, which must happen before presenter.start() runs. The presenter can rename the
 * header through setStatus, and the back view closes the dialog.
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
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ContactListPresenter;
import com.daltador.alive.ui.fragments.ContactListFragment;

import app.contract.ContactPresenter;
import app.contract.StatusView;

public class ContactDialog extends BaseDialogFragment implements View.OnClickListener, StatusView {
    private View backView;
    private TextView titleView;
    private ContactPresenter presenter;

    public static ContactDialog newInstance(int type) {
        Bundle args = new Bundle();
        ContactDialog fragment = new ContactDialog();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setStatus(String title) {
        if (titleView != null)
            titleView.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contact;
    }

    @Override
    protected void initControls(View view) {
        // The account comes from getAccount, and shouldLoadAccount answers true for this dialog.
        new ContactListPresenter(this, getAccount());
        int type = 0;
        if (getArguments() != null) {
            // Type defaults to 0 when no arguments are set.
            type = getArguments().getInt("Type");
        }
        backView = view.findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        titleView = view.findViewById(R.id.tvTitle);
        // The title starts as "friends", and setStatus may replace it later. setStatus checks for
        // null in case it is called before this view is found.
        titleView.setText(ContextHelper.getString(R.string.friends));

        // Reuses a list fragment that is already in the container, as after recreation, so a
        // second copy is not added on top of it.
        ContactListFragment fragment = (ContactListFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ContactListFragment.newInstanceOfType(type);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
        }
        // Started only after the list fragment is in place.
        presenter.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    public void attachPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.viewBack) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow() == null ? null : getDialog().getWindow();
            if (window != null) {
                // Slides up from the bottom with no dim behind it; height is 75% of the screen,
                // e.g. 1800 px on a 2400 px tall screen.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.0F;
                window.setAttributes(layoutParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.75F * My.Device.getScreenHeight()));
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ContactPresenter) presenter);
    }
}
