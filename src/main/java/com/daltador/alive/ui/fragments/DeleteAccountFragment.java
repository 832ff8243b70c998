/*
 * Shows the screen for an account that has a pending delete request, and lets the user either
 * cancel that request or log out. The cancel button opens a dialog that cannot be dismissed
 * without choosing a button. "Yes" asks the presenter, set through setPresenter and tied to the
 * lifecycle, to cancel the deletion. The presenter reports back through onCancelSuccess or
 * onCancelError. Success and logout both restart the app from the splash screen and finish the
 * host's activities.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import errors.ActivityUtils;

import app.contract.ExitView;
import app.contract.UserSelfCallback;

public class DeleteAccountFragment extends ViewFragmentBase implements UserSelfCallback, View.OnClickListener {
    private TextView tipText;
    private TextView actionButton;
    private ExitView presenter;

    /**
     * Runs only from the dialog's "yes" button, and the outcome arrives later through
     * onCancelSuccess or onCancelError.
     */
    private void onConfirmDelete(DialogInterface dialog, int which) {
        presenter.cancelDeleteAccount();
    }

    private static void onCancelDelete(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static DeleteAccountFragment newInstance() {
        Bundle args = new Bundle();
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancelError() {
        ContextHelper.showToastFromResource(R.string.sorry_operation_failed, Toast.LENGTH_LONG);
    }

    @Override
    public void onCancelSuccess() {
        // The presenter may answer after the fragment has been detached, so with no host activity
        // nothing happens, not even the toast.
        if(getHostActivity() != null) {
            ContextHelper.showToastFromResource(R.string.cancel_delete_success, Toast.LENGTH_LONG);
            Intent intent = new Intent(getHostActivity(), ActivitySplash.class);
            // The splash screen is started before ActivityUtils.finishAffinity is called on the
            // host, so the app restarts from the splash screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityUtils.finishAffinity(getHostActivity());
        }
    }

    @Override
    public void onSelfLoaded(UserSelfModule response) {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_delete_account_on;
    }

    @Override
    protected void onViewReady() {

        // Mutes the mic, puts the login URL into the tip text, and stores getShownCount as a
        // string through CurrentSession.storeAccountId. Any exception is only logged, and it skips
        // whatever steps remain in the block.
        try {
            HPChatContextHelper.getInstance().setMicMuted(true);
            tipText.setText(String.format(ContextHelper.getString(R.string.delete_account_note2),
                    HPChatContextHelper.getInstance().getLoginUrl()));
            CurrentSession.storeAccountId(String.valueOf(HPChatContextHelper.getInstance().getShownCount()));
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    @Override
    protected void initControls(View view) {
        // tipText must be found here before onViewReady formats it. Both buttons share this
        // fragment's onClick.
        tipText = (TextView) view.findViewById(R.id.tvTip2);
        actionButton = (TextView) view.findViewById(R.id.tvAction);
        actionButton.setOnClickListener(this);
        view.findViewById(R.id.tvLogout).setOnClickListener(this);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ExitView) presenter;

        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tvAction) {
            DialogContainer container = Dialogs.createMessageDialog(getContext(),
                    ContextHelper.getString(R.string.note),
                    ContextHelper.getString(R.string.cancel_delete_account_request_note),
                    ContextHelper.getString(R.string.yes), (dialog, which) -> onConfirmDelete(dialog, which),
                    null, null,
                    ContextHelper.getString(R.string.app_cancel), (dialog, which) -> onCancelDelete(dialog, which));
            // Neither the back key nor a touch outside closes the dialog, so the user must choose
            // yes or cancel.
            container.setCancelable(false);
            container.setCanceledOnTouchOutside(false);
            container.show();
        }else if (v.getId() == R.id.tvLogout) {
            // Logout uses the same restart as a successful cancellation, but it shows no toast.
            if(getHostActivity() != null) {
                Intent intent = new Intent(getHostActivity(), ActivitySplash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ActivityUtils.finishAffinity(getHostActivity());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
