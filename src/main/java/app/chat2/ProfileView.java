/*
 * Profile screen callbacks: detail events plus dismiss and retry.
 */
package app.chat2;

public interface ProfileView extends ProfileDetailsListener {
    void onDismiss();
    void onRetryClicked();
}
