/*
 * Shows a toast one second later and then stores the session's account id through CurrentSession,
 * for either a ban or a freeze. Both methods share the isDeal flag, so while one delayed task is
 * pending, any further call to either method does nothing.
 */
package com.daltador.alive.help_live;

import android.os.Handler;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;

public class BlockLogoutUtils {
    /**
     * Set when a delayed task is scheduled and cleared in that task's finally block. It is
     * volatile so that threads other than the one running the task see the reset.
     */
    private static volatile boolean isDeal = false;

    public static void blockLogout(UserSessionContext profileSession2) {
        if (!isDeal) {
            isDeal = true;
            // Runs right away, before the one-second delay. The toast and the account-id store
            // happen only when the posted task runs.
            HPChatContextHelper.getInstance().setDismissed(false);
            new Handler().postDelayed(
                    () -> {
                        try {
                            ContextHelper.showToastFromResource(R.string.banned,1);
                            CurrentSession.storeAccountId(profileSession2.getAccountId());
                        } catch (Exception e) {
                        } finally {
                            // Cleared even when the toast or the store throws. Otherwise every
                            // later call to either method would be ignored.
                            isDeal = false;
                        }
                    }, 1000
            );
        }
    }

    public static void freezeLogout(int selfUid, String msg, UserSessionContext profileSession2) {
        if (!isDeal) {
            isDeal = true;
            HPChatContextHelper.getInstance().setMicEnabled(false);
            new Handler().postDelayed(
                    () -> {
                        try {
                            // A null or empty msg falls back to the freeze_format string filled in
                            // with selfUid.
                            if (TextUtils.isEmpty(msg)) {
                                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.freeze_format), selfUid),1);
                            } else {
                                ContextHelper.showToast(msg,1);
                            }
                            CurrentSession.storeAccountId(profileSession2.getAccountId());
                        } catch (Exception e) {
                        } finally {
                            isDeal = false;
                        }
                    }, 1000L);
        }
    }
}
