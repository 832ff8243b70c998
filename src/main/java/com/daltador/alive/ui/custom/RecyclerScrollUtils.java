/*
 * Reads the first and last visible positions from a RecyclerView's linear layout manager. It
 * scrolls to a position by jumping near it first, so the smooth part covers at most a set number
 * of items. Both position readers share one helper that returns -1 when the view or its layout
 * manager is missing.
 */
package com.daltador.alive.ui.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogHelper;

public abstract class RecyclerScrollUtils {

    public static int getFirstVisiblePosition(final RecyclerView rv) {
        return invokeLayoutManager(rv, LinearLayoutManager::findFirstVisibleItemPosition);
    }

    public static int getLastVisiblePosition( RecyclerView rv) {
        return invokeLayoutManager( rv,  LinearLayoutManager::findLastVisibleItemPosition);
    }

    /**
     * The layout manager must be a LinearLayoutManager or a subclass of it, or the cast throws.
     */
    private static int invokeLayoutManager(final RecyclerView rv, final Functions.IF1<Integer, LinearLayoutManager> callable) {

        if (rv != null && rv.getLayoutManager() != null) {
            return  (int) callable.call((LinearLayoutManager )  rv.getLayoutManager());
        }
        return  -1;
    }

    public static void scrollToPosition(final RecyclerView recyclerView, int position) {
        // Uses a fixed limit of 50 items for the smooth part.
        smoothScrollToPosition(recyclerView, position, 50);
    }

    public static void smoothScrollToPosition(final RecyclerView rv, int position, int limit) {
        smoothScrollWithLimit(rv, getFirstVisiblePosition(rv), position, limit);
    }

    public static void smoothScrollWithLimit (RecyclerView rv, int first, int position, int limit)
    {
        // If first is -1, diff becomes position + 1; position 100 gives diff 101, so the view
        // still jumps, to 50.
        if (rv == null || position < 0) return;
        int diff = position - first;
        try {
            // First 10, position 200, limit 50: diff 190 gives to = 150, then smoothScrollToPosition(200). From 200
            // back to 10, diff -190 gives to = 60.
            if (Math.abs(diff) > limit) {
                // copySign gives limit the sign of diff, so the jump lands limit items short of
                // the target, on the side the scroll started from.
                int to = position - (int)Math.copySign(limit, diff);
                rv.scrollToPosition(to);
            }

            rv.smoothScrollToPosition(position);
        }
        catch (Exception ex) {
            LogHelper.error(ex);
        }
    }
}
