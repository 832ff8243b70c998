/*
 * Callback that supplies an Activity and receives social results as a class, an action and a
 * parameter.
 */
package com.daltador.alive.common.authorize;

import android.app.Activity;

public interface IAuthSocialListener {
    Activity getActivity();
    void onSocialResult(Class<?> socialClass, int action, Object param);
}
