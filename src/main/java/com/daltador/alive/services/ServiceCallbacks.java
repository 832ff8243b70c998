/*
 * Static hooks for lifecycle, context binding, flags, logging and event tracking, each with an
 * empty body, so every call returns without any effect.
 */
package com.daltador.alive.services;

import android.content.Context;

import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileSource;

import java.util.Map;

public abstract class ServiceCallbacks {

    public static void initialize(Context context) {
    }

    public static void onReady() {
    }

    public static void bindContext(ProfileSource session, Context context) {

    }

    public static void onPause(){
    }

    public static void onResume(){

    }

    public static void setFlag(String key, boolean value) {

    }

    /**
     * The message and throwable are ignored: nothing is logged and nothing is rethrown.
     */
    public static void logError(String msg, Throwable throwable) {

    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logWithExtras(String msg, Map extras) {
    }

    public static void trackEvent(FullProfileDetails details) {
    }

}
