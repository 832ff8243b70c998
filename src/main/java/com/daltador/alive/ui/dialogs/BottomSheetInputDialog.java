/*
 * Builds, without showing, the content view of a bottom-sheet input dialog. Builder setters
 * collect the title, message, input hint, two button labels and two listeners. build() passes the
 * Builder to buildView, which inflates the layout and fills only the parts whose text is
 * non-empty, making each of them visible. Parts left without text keep whatever visibility the
 * layout gives them. Both buttons, once bound, hand the clicked view and the input field's current
 * text to their own listener, so the negative listener also receives what was typed.
 */
package com.daltador.alive.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * 底部输入对话框的视图构建
 */

public abstract class BottomSheetInputDialog {

    /**
     * Returns null when the Builder was made with a null context, so the result of build() must be
     * null-checked before it is used.
     */
    protected static View buildView(Context context, Builder builder) {
        if (context == null) return null;
        // Inflated with no parent, so the view is not attached here and the caller has to put it
        // into its dialog.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottomsheet_input_dialog, null);

        //对对话框标题赋值
        bindText(view, R.id.txtTitle, builder.title);
        //对对话框内容赋值
        bindText(view, R.id.txtMessage, builder.message);
        //对输入框赋值
        bindHint(view, R.id.txtInput, builder.inputHint);
        //绑定Button并给Button的点击事件赋值
        bindButton(view, R.id.btnNegative, builder.negativeText, builder.negativeListener);
        bindButton(view, R.id.btnPositive, builder.positiveText, builder.positiveListener);

        return view;
    }

    /**
     * view is the inflated root and v is the tapped button. The input text is read at click time,
     * not at bind time, so the listener gets whatever the user has typed by the moment of the tap.
     */
    private static void onConfirmClick(View view, InputConfirmListener listener, View v) {
        CharSequence text = ((EditText) view.findViewById(R.id.txtInput)).getText();

        listener.onConfirm(v, text);
    }

    //给Button控件设置text文字以及点击事件赋值
    private static void bindButton(View view, int resId, String text, InputConfirmListener listener) {
        // A button is labelled, shown and wired only when its label is non-empty and its listener
        // is non-null. For example, text "OK" with a null listener leaves the button untouched.
        if (!TextUtils.isEmpty(text)) {
            if (listener != null) {
                View v = view.findViewById(resId);
                ((TextView) v).setText(text);
                v.setVisibility(View.VISIBLE);
                v.setOnClickListener(vx -> onConfirmClick(view, listener, vx));
            }
        }
    }

    //设置输入框的提示文字
    private static void bindHint(View view, int resId, CharSequence text) {
        // An empty or null hint leaves the input field as the layout defines it.
        if (!TextUtils.isEmpty(text)) {
            View v = view.findViewById(resId);
            ((EditText) v).setHint(text);
            v.setVisibility(View.VISIBLE);
        }
    }
    //普通赋值
    private static void bindText(View view, int resId, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            View v = view.findViewById(resId);
            ((TextView) v).setText(text, TextView.BufferType.SPANNABLE);
            v.setVisibility(View.VISIBLE);
        }
    }

    //底部对话框按钮点击的监听，回传被点击的View以及输入框内容
    public interface InputConfirmListener {
        /**
         * The second argument carries the input field's text at the moment of the click, for
         * either button.
         */
        void onConfirm(View v, CharSequence nrUsername);
    }


    /**
     * Setters return this for chaining. The Res variants resolve a string id through
     * ContextHelper.getString. Nothing is checked until build.
     */
    public static class Builder {
        /**
         * Used only by build(). The Res setters resolve strings through ContextHelper, not through
         * this context.
         */
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Every field stays null until its setter is called, and a null value makes buildView skip
         * that part.
         */
        protected CharSequence title;
        private CharSequence message;
        private CharSequence inputHint;
        private String positiveText;
        private String negativeText;
        private InputConfirmListener positiveListener;
        private InputConfirmListener negativeListener;

        public View build() {
            return buildView(context, this);
        }

        public Builder setInputHintRes(int id) {
            return setInputHint(ContextHelper.getString(id));
        }

        public Builder setInputHint(CharSequence inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public Builder setMessageRes(int id) {
            return setMessage(ContextHelper.getString(id));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeListener(InputConfirmListener listerner) {
            negativeListener = listerner;
            return this;
        }

        public Builder setNegativeTextRes(int id) {
            return setNegativeText(ContextHelper.getString(id));
        }

        /**
         * Button labels are Strings rather than CharSequences, so styling spans cannot be passed
         * for them.
         */
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveListener(InputConfirmListener listerner) {
            positiveListener = listerner;
            return this;
        }

        public Builder setPositiveTextRes(int id) {
            return setPositiveText(ContextHelper.getString(id));
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }


        public Builder setTitleRes(int id) {
            return setTitle(ContextHelper.getString(id));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

    }
}
