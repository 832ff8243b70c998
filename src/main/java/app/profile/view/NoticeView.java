/*
 * Lifecycle-bound view for notices and dialogs; showPrompt also receives a TextView, while the
 * other calls take only titles, messages and button labels.
 */
package app.profile.view;

import android.widget.TextView;

import app.presenter.LifecycleView;

public interface NoticeView extends LifecycleView {
    void cancel();

    void showDialog(String title, String message, String positiveText, String negativeText);

    void showNotice(String title, String message);

    void showPrompt(TextView textView, String title, String message, String positiveText, String negativeText);
}
