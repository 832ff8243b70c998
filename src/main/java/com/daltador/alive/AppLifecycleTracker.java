/*
 * Receives activity lifecycle and component callbacks and keeps one static flag that isForeground
 * reads. A started-activity counter sets the flag after stop, save and destroy, and registered
 * listeners are told each time that counter rises from zero to one. A trim at the critical running
 * level requests a garbage collection and logs any exception it throws.
 */
package com.daltador.alive;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Create, start and resume set the static foreground flag and pause clears it. Stop, save and
 * destroy, which may come after another screen resumed, set it from the count of started
 * activities.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2
{
    private static boolean foreground = false;

    /**
     * Raw list, cast to ForegroundListener only when iterated. addListener checks nothing, so
     * nulls can be stored, which is why the loop skips them. A listener added twice is notified
     * twice, and removeListener drops only its first occurrence.
     */
    private List listeners;
    /**
     * Counts activities started but not yet stopped. Going from A to B runs B's start (2) before
     * A's stop (1), so the count stays above zero.
     */
    private int startedCount;

    AppLifecycleTracker()
    {
        listeners = new ArrayList<>();
        startedCount = 0;
    }

    public static boolean isForeground()
    {
        return foreground;
    }

    public void addListener(ForegroundListener foregroundListener)
    {
        listeners.add(foregroundListener);
    }

    public void removeListener(ForegroundListener foregroundListener)
    {
        listeners.remove(foregroundListener);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        foreground = true;
    }

    @Override public void onActivityDestroyed(Activity activity)
    {
        foreground = startedCount > 0;
    }

    @Override public void onActivityPaused(Activity activity)
    {
        foreground = false;
    }

    @Override public void onActivityResumed(Activity activity)
    {
        foreground = true;
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        foreground = startedCount > 0;
    }

    @Override public void onActivityStarted(Activity activity)
    {
        foreground = true;
        ++startedCount;

        // Only the step from 0 to 1 notifies. With A started (1, notify), B started (2), A stopped
        // (1) and B stopped (0), listeners hear once per return from zero.
        if (1 == startedCount)
        {
            for (ForegroundListener l : (List<ForegroundListener>) listeners)
            {
                if (null != l)
                {
                    l.onForeground();
                }
            }
        }
    }

    @Override public void onActivityStopped(Activity activity)
    {
        // Decrementing before the recompute lets the last stop reach 0 and clear the flag.
        --startedCount;
        foreground = startedCount > 0;
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {

    }

    @Override public void onLowMemory()
    {
    }

    @Override public void onTrimMemory(int level)
    {
        // Only a critical trim while running forces a garbage collection.
        switch (level)
        {
            case TRIM_MEMORY_RUNNING_CRITICAL:
                try
                {
                    Runtime.getRuntime().gc();
                }
                catch (Exception e)
                {
                    LogHelper.fatal2(e);
                }
                break;
            default:
                break;
        }
    }

    public interface ForegroundListener
    {
        void onForeground();
    }
}
