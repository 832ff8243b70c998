/*
 * Lifecycle-bound view for a text prompt bound to a TextView, with cancel, dismiss and a
 * one-button success message.
 */
package app.profile.view;

import android.widget.TextView;

import app.presenter.LifecycleView;

public interface PromptView extends LifecycleView {
    void bindTextView(TextView textView);

    void cancel();

    void dismiss();

    void showPrompt(TextView textView, String title, String message, String positiveText, String negativeText);

    void showSuccess(String title, String message, String buttonText);
}
