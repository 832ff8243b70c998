/*
 * Builds and shows bottom-sheet dialogs for an account fragment. Public helpers such as
 * showConfirm and showInfoAction resolve strings and return early when the fragment or its
 * activity is null. They then fill a Builder with title, message, button texts and click
 * listeners, and pass the View from Builder.show to the fragment's showMenuDialog. show inflates
 * layout_bottomsheet_alert, and bindContent copies each non-empty text into the matching view and
 * makes it visible. Every click handler hides the menu before it runs the caller's action.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

public abstract class BottomSheets {

    /**
     * Package entry point used by Builder.show; the builder's context and values fill the view.
     */
    static View inflateSheet(final Context context, @LayoutRes int resId, final Builder builder){
        return inflateSheet2(context, resId, builder);
    }

    private static View inflateSheet2(final Context context, @LayoutRes int resId, final Builder builder) {
        View view;
        if(context == null)
            return null;
        view = View.inflate(context, resId, null);
        return bindContent(view, builder);
    }

    private static View inflateAlert(final Context context, final Builder builder){
        // Uses the same layout as Builder.show, so createAlert and show produce the same view.
        return inflateSheet2(context, R.layout.layout_bottomsheet_alert, builder);
    }

    public static View createAlert(Builder builder){
        // Returns the inflated view without displaying it; the caller decides how to show it.
        return inflateAlert(Builder.getContext(builder), builder);
    }

    private static String getString(final int id){
        // Resolves through ContextHelper, not through any builder's context.
        return ContextHelper.getString(id);
    }

    private static void onNegativeClicked(BaseAccountFragment fragment, View view) {
        // Only hides the menu; the negative button runs no action.
        fragment.hideMenu();
    }

    private static void onPositiveClicked(final BaseAccountFragment fragment, final Functions.IAction action, View view) {
        fragment.hideMenu();
        // The menu is hidden before the action runs. The action must be non-null, because it is
        // called without a check.
        action.run();
    }

    private static void onActionClicked(final BaseAccountFragment fragment, final Functions.IAction1 action, FragmentActivity fragmentActivity, View view) {
        fragment.hideMenu();
        // A null action is allowed here, and the sheet just closes.
        if(action != null)
            action.invoke(fragmentActivity);
    }

    private static void bindButton(final View view, int id, String text, View.OnClickListener listener) {
        TextView button;
        View v;

        // A button is bound only when it has both text and a listener. Otherwise it keeps its
        // inflated state; for example, a positive text with no listener leaves the positive button
        // as the layout defines it.
        if(TextUtils.isEmpty(text) || listener == null)
            return;
        button = view.findViewById(id);
        button.setText(text);
        v = button;
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(listener);
    }

    protected static void bindText(final View view, int id, CharSequence text) {
        TextView txtTitle;

        // Empty or null text leaves the TextView as inflated. Non-empty text is set as spannable
        // and made visible.
        if(TextUtils.isEmpty(text))
            return;
        txtTitle = view.findViewById(id);
        txtTitle.setText(text, TextView.BufferType.SPANNABLE);
        txtTitle.setVisibility(View.VISIBLE);
    }

    private static View bindContent(View view, Builder builder) {
        // The title is read from the field directly, and the rest go through the Builder's static
        // accessors. For each button, the text and listener pair decides whether it appears.
        bindText(view, R.id.txtTitle, builder.title);
        bindText(view, R.id.txtMessage, Builder.getMessage(builder));
        bindButton(view, R.id.btnNegative, Builder.getNegativeText(builder), Builder.getNegativeListener(builder));
        bindButton(view, R.id.btnPositive, Builder.getPositiveText(builder), builder.positiveListener);
        bindButton(view, R.id.btnNeutral, Builder.getNeutralText(builder), Builder.getNeutralListener(builder));
        return view;
    }

    public static void showConfirm(BaseAccountFragment fragment, @StringRes int title_id, @StringRes int text_id, Functions.IAction action){
        // Both ids are resolved to strings before the dialog is built, and the action runs after
        // OK is tapped.
        showDialog(fragment, getString(title_id), getString(text_id), action);
    }

    public static void showMessage(BaseAccountFragment fragment, @StringRes int text_id, Functions.IAction action){
        // Passing a null title means the title view is not bound.
        showDialog(fragment, null, getString(text_id), action);
    }

    private static void showDialog(final BaseAccountFragment fragment, CharSequence title, CharSequence text, Functions.IAction action) {
        FragmentActivity activity;
        // Does nothing for a null fragment or one with no activity, because the builder needs that
        // activity as its context.
        if(fragment == null)
            return;
        activity = fragment.getActivity();
        if(activity == null)
            return;
        // Sets an OK button that runs the action and a "no" button that only closes the sheet.
        fragment.showMenuDialog(new Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveText(R.string.ok)
                .setPositiveListener(view -> onPositiveClicked(fragment, action, view))
                .setNegativeText(R.string.no)
                .setNegativeListener(view -> onNegativeClicked(fragment, view))
                .show());
    }

    /**
     * Confirmation with a title; see showConfirm.
     */
    public static void confirmWithTitle(BaseAccountFragment fragment, @StringRes int title_id, @StringRes int text_id, Functions.IAction action){
        showConfirm(fragment, title_id, text_id, action);
    }

    /**
     * Confirmation without a title; see showMessage.
     */
    public static void confirm(BaseAccountFragment fragment, @StringRes int text_id, Functions.IAction action){
        showMessage(fragment, text_id, action);
    }

    public static void showInfoRes(BaseAccountFragment fragment, @StringRes int text_id){
        // The title is null, so only the message and an OK button appear.
        showInfo(fragment, null, ContextHelper.getString(text_id));
    }

    public static void showInfo(BaseAccountFragment fragment, CharSequence title, CharSequence text){
        // No action is passed, so OK just closes the sheet.
        showInfoAction(fragment, title, text, null);
    }

    public static void showInfoAction(final BaseAccountFragment fragment, CharSequence title, CharSequence text, Functions.IAction1 action){
        FragmentActivity fragmentActivity;
        if(fragment == null)
            return;
        fragmentActivity = fragment.getActivity();
        if(fragmentActivity == null)
            return;
        // Only the neutral OK button is set, so the negative and positive buttons stay unbound;
        // the click passes the activity to the action.
        fragment.showMenuDialog(new Builder(fragmentActivity)
                .setTitle(title)
                .setMessage(text)
                .setNeutralText(ContextHelper.getString(R.string.ok))
                .setNeutralListener(view -> onActionClicked(fragment, action, fragmentActivity, view))
                .show());
    }

    public static class Builder {

        /**
         * bindContent reads title directly, while most other values go through the static
         * accessors below.
         */
        protected CharSequence title;

        private CharSequence message;
        private final Context context;

        private View.OnClickListener negativeListener;
        private String negativeText;

        View.OnClickListener positiveListener;
        private String positiveText;

        private String neutralText;
        private View.OnClickListener neutralListener;

        /**
         * These static accessors let BottomSheets read the private values.
         */
        static Context getContext(Builder builder) {
            return builder.context;
        }

        static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        static View.OnClickListener getNegativeListener(Builder builder) {
            return builder.negativeListener;
        }

        static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        static View.OnClickListener getNeutralListener(Builder builder) {
            return builder.neutralListener;
        }

        static String getNeutralText(Builder builder) {
            return builder.neutralText;
        }

        static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }


        public Builder(Context context) {
            super();
            this.context = context;
        }

        public View show() {
            // Each call inflates a new view, so the builder can be changed and shown again.
            return BottomSheets.inflateSheet(context, R.layout.layout_bottomsheet_alert, this);
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(ContextHelper.getString(message));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeText(@StringRes int text) {
            return setNegativeText(ContextHelper.getString(text));
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNeutralListener(View.OnClickListener listener) {
            this.neutralListener = listener;
            return this;
        }

        public Builder setNeutralText(@StringRes int text) {
            return setNeutralText(ContextHelper.getString(text));
        }

        Builder setNeutralText(String text) {
            this.neutralText = text;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveText(@StringRes int text) {
            return this.setPositiveText(ContextHelper.getString(text));
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            return setTitle(ContextHelper.getString(title));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
