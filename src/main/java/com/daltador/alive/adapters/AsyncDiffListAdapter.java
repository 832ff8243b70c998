/*
 * Applies a stream of new item lists to a cell adapter. Each DiffUtil diff is computed on a shared
 * pool thread, and its result is applied on a handler's thread. enqueue puts a {list, callback,
 * notify} entry in a deque and starts a diff only when the deque was empty. Each applied result
 * then calls submitNext, which drops the finished entry and diffs just the newest waiting one.
 * Updates go either to the adapter itself or to a DiffDoneCallback such as CallbackDiffObserver,
 * which passes its getMinPosition result to a PositionCallback.
 */
package com.daltador.alive.adapters;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapters.CellAdapter;
import app.core.ExecutorPools;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class AsyncDiffListAdapter<T> extends BaseCellAdapter<T> {
    /**
     * Each entry is an Object[] of {list, callback, notify flag}. The head entry is the one whose
     * diff is in flight, so a non-empty deque means a diff is running or waiting to be applied.
     */
    private final ArrayDeque pending = new ArrayDeque<>();
    /**
     * Thread on which diff results are applied; the pool thread posts each result here.
     */
    private final Handler handler;


    AsyncDiffListAdapter(Handler mainHandler, CellAdapter viewFactory, int numItems) {
        super(viewFactory, numItems);
        this.handler = mainHandler;
    }


    /**
     * Snapshots the adapter's current items and runs the diff on the pool. The notify flag travels
     * as DiffCalcTask.animate and becomes DiffUtil's move-detection flag.
     */
    private void submitDiff(List list, DiffDoneCallback callback, boolean notify) {
        List items = getItems();
        ExecutorPools.poolExecutor.submit(new DiffCalcTask(this, items, list, notify, callback));
    }


    /**
     * Runs after a result is applied. It removes the finished head, then keeps only the newest
     * waiting entry. For example, with A finished and B, C, D waiting, only D is diffed, against
     * the items A left behind.
     */
    private void submitNext(DiffDoneCallback callback, boolean notify) {
        pending.remove();

        if (!pending.isEmpty()) {
            if (pending.size() > 1) {
                Object[] entry = (Object[]) pending.peekLast();
                pending.clear();
                pending.add(entry);
            }
            // The next list is diffed with the callback and notify flag passed with that list.
            Object[] next = (Object[]) pending.peek();
            submitDiff((List) next[0], (DiffDoneCallback) next[1], (Boolean) next[2]);
        }
    }


    public Handler getHandler() {
        return handler;
    }


    /**
     * Null lists are ignored. A diff starts at once only when the new entry is the sole one;
     * otherwise it waits until submitNext reaches it.
     */
    public void enqueue(List list, DiffDoneCallback callback, boolean notify) {
        if (list == null) return;
        pending.add(new Object[]{list, callback, notify});
        if (pending.size() == 1)
            submitDiff(list, callback, notify);
    }


    /**
     * Receives the update operations in place of the adapter, then done() once all of them have
     * been dispatched.
     */
    public interface DiffDoneCallback extends ListUpdateCallback {
        void done();
    }


    public interface PositionCallback {
        void onPositionReady(int min);
    }


    /**
     * Forwards updates through InsertMoveDispatcher, then reports getMinPosition to the
     * PositionCallback; with a null callback, done() does nothing.
     */
    protected static class CallbackDiffObserver extends BaseCellAdapter.InsertMoveDispatcher implements DiffDoneCallback {
        private final PositionCallback callback;


        public CallbackDiffObserver(RecyclerView.Adapter adapter, boolean animate, PositionCallback callback) {
            super(adapter, animate);
            this.callback = callback;
        }


        @Override
        public void done() {
            if (callback != null)
                callback.onPositionReady(getMinPosition());
        }
    }

    class DiffCalcTask implements Runnable {
        final AsyncDiffListAdapter adapter;
        final List currentItems;
        final List newItems;
        final boolean animate;
        final DiffDoneCallback callback;

        DiffCalcTask(AsyncDiffListAdapter adapter, List currentItems, List newItems, boolean animate, DiffDoneCallback callback) {
            this.adapter = adapter;
            this.currentItems = currentItems;
            this.newItems = newItems;
            this.animate = animate;
            this.callback = callback;
        }

        @Override
        public void run() {
            // The current items are copied into a new list before DiffUtil compares them with the
            // new list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(adapter.createDiffCallback(new ArrayList<>(currentItems), newItems), animate);

            // Posting hands the result to the handler's thread, so replaceItems and the dispatch
            // never run on the pool thread.
            adapter.handler.postDelayed(new DiffResultTask(this, diffResult), 1);
        }

        class DiffResultTask implements Runnable {
            final DiffCalcTask calcTask;
            final DiffUtil.DiffResult diffResult;

            DiffResultTask(DiffCalcTask calcTask, DiffUtil.DiffResult diffResult) {
                this.calcTask = calcTask;
                this.diffResult = diffResult;
            }

            @Override
            public void run() {
                // The items are replaced before dispatching, so the adapter already reports the
                // new list when the notify calls arrive.
                calcTask.adapter.replaceItems(calcTask.newItems);

                // Without a callback, the adapter itself receives the notify calls; with one, the
                // callback receives them and then done().
                if (calcTask.callback == null) {
                    diffResult.dispatchUpdatesTo(calcTask.adapter);
                } else {
                    diffResult.dispatchUpdatesTo(calcTask.callback);
                    calcTask.callback.done();
                }

                // The next queued list is started only after this one is applied, so two diffs
                // never run at once.
                calcTask.adapter.submitNext(calcTask.callback, calcTask.animate);
            }
        }
    }
}
