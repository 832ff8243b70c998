/*
 * Shows an app update prompt filled from the update data held in the shared MainViewModel. On
 * confirm it either hands the APK URL to UpdateService or takes the "google" branch. initControls
 * must run before initData, because initData writes into the views that initControls looks up.
 * Status 0 shows the close icon and saves the version; any other status hides it, and onStart
 * makes the dialog non-cancelable. When the dialog is destroyed, the presenter is told it closed.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.help_classes.AppHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.services.UpdateService;

public class AppUpdateDialog extends AbstractPresenterDialog implements View.OnClickListener {
    private TextView versionView, contentView, sureView;
    private ImageView closeView;
    /**
     * Assigned in initData only when the view model holds update data; onClick reads its store URL
     * and APK URL from here.
     */
    private AppUpdateModule.DataBean updateData;

    /**
     * The arguments bundle is empty; all content is read from the view model when initData runs.
     */
    public static AppUpdateDialog newInstance() {

        Bundle args = new Bundle();

        AppUpdateDialog fragment = new AppUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void initData() {
        // Reads whatever AppUpdateModule the view model holds at this moment; if none was posted,
        // the views keep their layout defaults.
        MainViewModel viewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        AppUpdateModule data = viewModel.appUpdateData.getValue();
        if (data != null) {
            updateData = data.getData();
            versionView.setText(updateData.getVersion());
            contentView.setText(updateData.getUpdateContent());
            // Status 0 shows the close icon and any other value hides it, so status 1, for
            // example, leaves no close control on screen.
            closeView.setVisibility(updateData.getStatus() == 0 ? View.VISIBLE : View.GONE);
            if (updateData.getStatus() == 0) {
                // The version is stored under the key "store_version" only when the status is 0.
                SaveGlobalHelper.getInstance().put("store_version", updateData.getVersion());
            }
        }
    }

    @Override
    protected void initControls(View view) {
        versionView = view.findViewById(R.id.tvVersion);
        contentView = view.findViewById(R.id.tvContent);
        sureView = view.findViewById(R.id.tvSure);
        closeView = view.findViewById(R.id.ivClose);

        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) { // 关闭
            dismissAllowingStateLoss();
        } else if (id == R.id.tvSure) { // 确定
            String storeUrl = updateData.getStoreUrl();
            // A null or empty store URL downloads the APK through UpdateService, the same as any
            // store URL other than "google".
            if (storeUrl == null || storeUrl.isEmpty()) {
                dismiss();
                // The service is started from the application context because this dialog has just
                // been dismissed.
                Context context = ProgramControllerHelper.getController().getApplicationContext();
                Intent intent = new Intent(context, UpdateService.class);
                intent.putExtra("FileSrc", updateData.getApkUrl());
                intent.putExtra("AppName", "Rivo");
                context.startService(intent);
            } else if (storeUrl.equals("google")) {
                AppHelper.isInForeground();
            } else {
                dismiss();
                Context context = ProgramControllerHelper.getController().getApplicationContext();
                Intent intent = new Intent(context, UpdateService.class);
                intent.putExtra("FileSrc", updateData.getApkUrl());
                intent.putExtra("AppName", "Rivo");
                context.startService(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Reports true to the presenter on every destroy, whichever path closed the dialog.
            presenter.onClosed(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back presses and outside taps are ignored while the dialog is shown.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // The dialog is full width, its height wraps the content, and it is centered.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
