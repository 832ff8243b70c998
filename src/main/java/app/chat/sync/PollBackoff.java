/*
 * Tracks when a sync started and how many retries remain, and broadcasts sync states through the
 * dispatcher. It uses two counters, a short one of 5 and a long one of 10. lastSyncMillis is -1
 * when no start is recorded: recordStart stamps the current time, and recordSuccess, reset and an
 * exhausted short budget clear it. The states broadcast are 0 on start, 1 on the first success
 * after a start or failure, and 2 when the short budget is exhausted.
 */
package app.chat.sync;

import app.common.ResettableCounter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PollBackoff {

    private final ChatMessageDispatcher state;
    private final ResettableCounter shortTimer = new ResettableCounter(5);
    private final ResettableCounter longTimer = new ResettableCounter(10);

    private AtomicLong lastSyncMillis = new AtomicLong(-1L);
    private AtomicInteger failureCount = new AtomicInteger(0);

    public PollBackoff(ChatMessageDispatcher activity) {
        state = activity;
    }

    private ChatMessageDispatcher getState() {
        return state;
    }

    /**
     * Returns 1 only when no start is recorded and both counters are at their initial value;
     * otherwise it returns 0.
     */
    public int canSync() {
        return lastSyncMillis.get() < 0L && shortTimer.isAtInitial() && longTimer.isAtInitial() ?
                1 : 0;
    }

    public long getElapsedMillis() {
        long lastTime = lastSyncMillis.get();
        // Returns -1, unchanged, when no start is recorded.
        return lastTime >= 0L ? System.currentTimeMillis() - lastTime : lastTime;
    }

    public void recordSuccess() {
        lastSyncMillis.set(-1L);
        // failureCount acts as a once-flag here. Only the 0 to 1 transition sends state 1, and any
        // of the other methods sets it back to 0.
        if (failureCount.compareAndSet(0, 1)) {
            ChatBroadcaster broadcaster = getState().getBroadcaster();
            broadcaster.sendState(1);
        }
    }

    public boolean tryShortBackoff() {
        failureCount.set(0);
        // The backoff is hit when decrementAndCheck returns false. The short counter is not
        // rewound here; only reset() rewinds it.
        boolean shortTimerHit = !this.shortTimer.decrementAndCheck();
        if (shortTimerHit) {
            lastSyncMillis.set(-1L);
            ChatBroadcaster broadcaster = getState().getBroadcaster();
            broadcaster.sendState(2);
        }
        return shortTimerHit;
    }

    public boolean tryLongBackoff() {
        failureCount.set(0);
        boolean tryLong = !longTimer.decrementAndCheck();
        if (tryLong) {
            // The long counter is rewound on a hit, so the next round of failures counts down
            // afresh.
            longTimer.reset();
        }
        return tryLong;
    }

    /**
     * Rewinds only the long counter; the short counter keeps its remaining budget.
     */
    public void recordStart() {
        longTimer.reset();
        lastSyncMillis.set(System.currentTimeMillis());
        failureCount.set(0);
        ChatBroadcaster broadcaster = getState().getBroadcaster();
        broadcaster.sendState(0);
    }

    public void reset() {
        failureCount.set(0);
        longTimer.reset();
        shortTimer.reset();
        lastSyncMillis.set(-1L);
    }
}
