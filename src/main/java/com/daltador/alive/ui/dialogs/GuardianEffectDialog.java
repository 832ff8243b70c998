/*
 * Shows a centred guardian-effect dialog with an image loaded from a URL and a formatted caption
 * built from a user name and a guardian level. The three values travel through the fragment
 * arguments from newInstance to initData. After the views are filled, initData creates a
 * GuardianEffectPresenter and calls start() on the attached presenter. The dialog closes when the
 * view callback onEffectTimerFinished fires. The presenter is stored only through setPresenter and
 * attachPresenter, which also add it as an observer of this fragment's lifecycle.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.GuardianEffectPresenter;

import contract.GuardianEffectView;
import app.contract.NotifyCallback;

public class GuardianEffectDialog extends BaseDialogFragment implements GuardianEffectView {
    private ImageView imageView;
    private TextView textView;
    private NotifyCallback presenter;

    public static GuardianEffectDialog newInstance(String url, String userName, String guardianLevel) {
        Bundle args = new Bundle();
        GuardianEffectDialog fragment = new GuardianEffectDialog();
        args.putString("Image", url);
        args.putString("UserName", userName);
        args.putString("Name", guardianLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guardian_effect;
    }

    @Override
    protected void initData() {
        // Without arguments, guardianLevel and url stay null and userName stays empty, so the URL
        // check below skips both the image and the caption.
        String guardianLevel = null, userName = "", url = null;
        if (getArguments() != null) {
            guardianLevel = getArguments().getString("Name");
            userName = getArguments().getString("UserName");
            url = getArguments().getString("Image");
        }
        // The caption is tied to the URL: an empty or missing URL leaves both the image view and
        // the text view unset.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url)
                    .into(imageView);
            textView.setText(String.format(ContextHelper.getString(R.string.guardian_top_up_format),
                    userName, guardianLevel));
        }
        // The presenter field is assigned only in attachPresenter, so it must be set before the
        // start() call on the next line.
        new GuardianEffectPresenter(this);
        presenter.start();
    }

    @Override
    public void onEffectTimerFinished() {
        // The state-loss variant lets the dismissal go ahead even if the callback arrives after
        // the host has saved its state.
        dismissAllowingStateLoss();
    }


    public void attachPresenter(NotifyCallback presenter) {
        this.presenter = presenter;
        // The presenter is added as a lifecycle observer, so it gets this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        imageView = view.findViewById(R.id.ivImage);
        textView = view.findViewById(R.id.tvText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no window until the dialog exists, so the styling is skipped in that case.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        params.dimAmount = 0.0f;
        // The dialog fills the screen width, its height follows its content, and the transparent
        // background lets the layout show its own shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((NotifyCallback) presenter);
    }
}
