/*
 * Shows a centred dialog that invites the user to join a fans club. It displays an image loaded
 * from the URL passed to newInstance, or a placeholder when the URL is missing or fails to load.
 * Tapping the confirm view calls the optional OnSureListener at most once, then dismisses the
 * dialog.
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

import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogGuideJoinFansClubBinding;

public class GuideJoinFansClubDialog extends BaseBindingDialog<DialogGuideJoinFansClubBinding> implements View.OnClickListener {


    private OnSureListener listener;
    /**
     * Guards against double taps, so onSure fires at most once for each dialog instance even if
     * dismissal lags.
     */
    private boolean click = false;

    public static GuideJoinFansClubDialog newInstance(String url) {
        GuideJoinFansClubDialog showGiftDialog = new GuideJoinFansClubDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        showGiftDialog.setArguments(args);
        return showGiftDialog;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String url = getArguments().getString("url");
            // A null URL shows the placeholder directly, and a failed load falls back to the same
            // placeholder through error(). With no arguments at all, the image is left as set by
            // the layout.
            if (url != null) {
                com.bumptech.glide.Glide.with(requireContext())
                        .load(url).error(R.drawable.ic_head_portrait_placeholder_figure).into(binding.ivIcon);
            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
            }
        }
    }

    @Override
    protected void initViews() {
        binding.viewSure.setOnClickListener(this);
    }

    /**
     * Must be called before the user taps confirm. Without a listener, confirm only dismisses.
     */
    public void setListener(OnSureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSure) {
            if (click) return;
            click = true;
            // The listener runs before dismiss, while the dialog is still attached.
            if (listener != null) {
                listener.onSure();
            }
            dismiss();
        } else if (v.getId() == R.id.viewCancel) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity is also written into the layout params, so the centring holds once setAttributes
        // applies them.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnSureListener {
        void onSure();
    }
}
