/*
 * Shows a centered message dialog whose title, message, button texts and cancelable flag come from
 * the Bundle passed to newInstance, and forwards taps on its two buttons to a ButtonClickListener.
 * onCreateView reads the strings under the Title, Message, Sure and Cancel keys. It only replaces
 * a view's text when that string is non-empty, so otherwise the layout's own text stays. onStart
 * then sizes the window to full width and content height.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;

/**
 * 提示信息
 */

public class MessageDialog extends DialogFragment implements View.OnClickListener {

    /**
     * 取消和确定监听
     */
    private ButtonClickListener listener;
    /**
     * Filled in onCreateView; only sureView and cancelView get click handlers.
     */
    private TextView cancelView, messageView, titleView, sureView;

    public static MessageDialog newInstance(Bundle bundle) {
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置按钮点击监听
     *
     * @param listener
     */
    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Neither branch dismisses the dialog, so closing on Sure or Cancel is left to the listener;
     * taps made with no listener set do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewCancel:
                if (listener != null)
                    listener.onCancel();
                break;
            case R.id.viewSure:
                if (listener != null)
                    listener.onSure();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_container, container, false);
        cancelView = rootView.findViewById(R.id.viewCancel);
        messageView = rootView.findViewById(R.id.tvMsg);
        titleView = rootView.findViewById(R.id.tvTitle);
        sureView = rootView.findViewById(R.id.viewSure);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String title = bundle.getString("Title");
            String msg = bundle.getString("Message");
            String sure = bundle.getString("Sure");
            String cancel = bundle.getString("Cancel");
            // A missing IsCancel key reads as false, so the dialog can't be dismissed by back
            // press or an outside touch unless the caller passes true.
            setCancelable(bundle.getBoolean("IsCancel"));

            // A null or empty string leaves the layout's default text in place; the same rule
            // applies to the other three texts.
            if (!TextUtils.isEmpty(msg)) {
                messageView.setText(msg);
            }

            if (!TextUtils.isEmpty(sure)) {
                sureView.setText(sure);
            }

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            Log.e("cancel", "===" + cancel);
            if (!TextUtils.isEmpty(cancel)) {
                cancelView.setText(cancel);
            }
        }

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        return rootView;
    }

    /**
     * 回调监听
     */
    public interface ButtonClickListener {
        /**
         * 确定时回调
         */
        void onSure();

        /**
         * 取消时回调
         */
        void onCancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog的宽高属性放在这里
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                // Width fills the screen and height wraps content; the transparent drawable
                // replaces the default window background.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
