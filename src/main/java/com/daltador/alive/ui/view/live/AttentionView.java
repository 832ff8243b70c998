/*
 * Shows where the current user stands in a live room's attention queue and runs the matching
 * countdowns. setData(LiveAttentionInfo) stores the info, loads its icon and picks a status: 3
 * while an apply is pending, 1 when the user's uid heads the list, 4 with a position text when the
 * user is further back, otherwise 0, which hides the view. Status 1 runs a five-second ready
 * countdown that ends in status 2, which counts down the head entry's countdown and then removes
 * that entry and returns to 0. While the user is waiting in the queue, a separate timer drops the
 * head entry when its countdown runs out and recomputes everything. Each timer is an RxJava
 * one-second interval observed on the main thread and held in its own Disposable.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.TimeFormatter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AttentionView extends FrameLayout {

    private Disposable readyDisposable;
    private Disposable liveDisposable;
    private Disposable queueDisposable;
    private LiveAttentionInfo attentionInfo;
    private ProfileSource userProfile;
    private ImageView applyIcon;
    private TextView applyText;
    /**
     * 0 = hidden with the apply text, 1 = ready countdown, 2 = live countdown, 3 = applying, 4 =
     * waiting in the queue (set only from setData, not through setStatus).
     */
    private int status;

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_view, this);
        applyText = findViewById(R.id.tvApply);
        applyIcon = findViewById(R.id.ivApply);
        // Stays hidden until setData receives non-null info.
        setVisibility(GONE);

    }

    /**
     * Interval values start at 0 one second after subscribing, so ticks 0 to 4 show 5 down to 1,
     * and tick 5, about six seconds after start, stops this timer and switches to the live
     * countdown.
     */
    private void onReadyTick(Long time) {
        if (time >= 5) {
            readyDisposable.dispose();
            setStatus(2);
        } else {
            setTextValue(String.format(ContextHelper.getString(R.string.ready_format), 5 - time));
        }
    }

    /**
     * Compares the elapsed ticks with the head entry's countdown, e.g. with a countdown of 3 the
     * head is removed on tick 3, and then setData recomputes the user's position against the
     * shortened list.
     */
    private void onQueueTick(Long time) {
        if (attentionInfo == null || attentionInfo.getList().isEmpty()) {
            queueDisposable.dispose();
            queueDisposable = null;
            return;
        }
        if (time >= attentionInfo.getList().get(0).getCountdown()) {
            // Disposing first means startQueueTimer sees a disposed timer during the recompute and
            // starts a fresh count for the new head entry.
            queueDisposable.dispose();
            attentionInfo.getList().remove(0);
            setData(attentionInfo);
        }
    }

    private void onLiveTick(Long time) {
        // The list can be replaced through setData(List) while this runs, so the head is
        // re-checked on every tick and the view returns to status 0 once the user is no longer
        // first.
        if (getSelfAttention() == null) {
            liveDisposable.dispose();
            setStatus(0);
        } else if (time >= getSelfAttention().getCountdown()) {
            liveDisposable.dispose();
            removeFirstAttention();
            setStatus(0);
        } else {
            // Shows the remaining time, e.g. a countdown of 60 at tick 10 passes 50 to the
            // formatter.
            String countDownFormat = TimeFormatter.formatMinutesSeconds(getSelfAttention().getCountdown() - time);
            setTextValue(String.format(ContextHelper.getString(R.string.live_on_format), countDownFormat));
        }
    }

    /**
     * A timer that is already running is left alone, so its tick count keeps measuring against the
     * current head entry.
     */
    private void startQueueTimer() {
        if (attentionInfo == null || attentionInfo.getList().isEmpty()) {
            return;
        } else if (queueDisposable == null || queueDisposable.isDisposed()) {
            queueDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onQueueTick, LogHelper::error);
        }
    }

    private void removeFirstAttention() {
        if (attentionInfo == null || attentionInfo.getList().isEmpty()) {
            return;
        }
        attentionInfo.getList().remove(0);
    }

    private LiveAttentionInfo.ListBean getSelfAttention() {
        // Only the head entry counts, and it is matched by comparing its numeric uid as a string
        // with the profile's user id; userProfile is assigned in setData together with
        // attentionInfo, so the attentionInfo check also covers it.
        if (attentionInfo == null || attentionInfo.getList().isEmpty() || !userProfile.getProfile().getUserId().equals(String.valueOf(attentionInfo.getList().get(0).getUid()))) {
            return null;
        } else {
            return attentionInfo.getList().get(0);
        }
    }

    private void setTextValue(String _value) {
        applyText.setText(_value);
    }

    /**
     * Only clears the stored apply; the view changes on the next setData, which then computes a
     * queue position instead of status 3.
     */
    public void clearApply() {
        if (attentionInfo == null)
            return;
        attentionInfo.setApply(null);
    }

    public LiveAttentionInfo getData() {
        return attentionInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The fields are not nulled, and every start path accepts a disposed Disposable, so each timer
     * can be started again later.
     */
    public void disposeTimers() {
        if (readyDisposable != null && !readyDisposable.isDisposed()) {
            readyDisposable.dispose();
        }
        if (liveDisposable != null && !liveDisposable.isDisposed()) {
            liveDisposable.dispose();
        }
        if (queueDisposable != null && !queueDisposable.isDisposed()) {
            queueDisposable.dispose();
        }
    }

    /**
     * Ignored until setData(LiveAttentionInfo) has supplied info; during status 1 or 2 the new
     * list is only stored, and the running ready or live timer reads it on its next ticks.
     */
    public void setData(List<LiveAttentionInfo.ListBean> list) {
        if (attentionInfo == null || list == null) {
            return;
        }
        attentionInfo.setList(list);
        if (status == 1 || status == 2)
            return;
        // A running queue timer would keep counting against the old head entry, so it is stopped
        // before the recompute.
        if (queueDisposable != null && !queueDisposable.isDisposed()) {
            queueDisposable.dispose();
        }
        setData(attentionInfo);
    }

    public void setStatus(int _status) {
        status = _status;
        if (_status == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        switch (_status) {
            case 0:
                setTextValue(ContextHelper.getString(R.string.apply));
                break;
            case 2:
                // Status 2 only makes sense while the user heads the list; otherwise nothing more
                // is done.
                if (getSelfAttention() == null)
                    return;
                // The full countdown is shown at once because the first interval value arrives
                // only after one second.
                if (liveDisposable == null || liveDisposable.isDisposed()) {
                    setTextValue(String.format(ContextHelper.getString(R.string.live_on_format), TimeFormatter.formatMinutesSeconds(getSelfAttention().getCountdown())));
                    liveDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onLiveTick, LogHelper::error);
                }
                break;
            case 1:
                if (readyDisposable == null || readyDisposable.isDisposed()) {
                    setTextValue(String.format(ContextHelper.getString(R.string.ready_format), 5));
                    readyDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onReadyTick);
                }
                break;
            case 3:
                setTextValue(ContextHelper.getString(R.string.applying));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the info and the current session's profile, then walks the list in order and stops at
     * the first entry matching the user.
     */
    public void setData(LiveAttentionInfo data) {
        if (data == null)
            return;
        setVisibility(VISIBLE);
        userProfile = CurrentSession.getCurrentSessionHolder();
        attentionInfo = data;
        Glide.with(getContext()).load(data.getIco()).into(applyIcon);
        // A pending apply takes precedence over any position in the list.
        if (data.getApply() == null) {
            for (int i = 0; i < data.getList().size(); i++) {
                if (i == 0 && userProfile.getProfile().getUserId().equals(String.valueOf(data.getList().get(i).getUid()))) {
                    // A queue timer from an earlier position is stopped before the ready countdown
                    // starts.
                    if (queueDisposable != null && !queueDisposable.isDisposed()) {
                        queueDisposable.dispose();
                    }
                    setStatus(1);
                    return;
                } else if (userProfile.getProfile().getUserId().equals(String.valueOf(data.getList().get(i).getUid()))) {
                    // The index is the number of entries ahead of the user, e.g. index 2 shows 2;
                    // visibility stays as set above.
                    status = 4;
                    setTextValue(String.format(ContextHelper.getString(R.string.queue_format), i));
                    startQueueTimer();
                    return;
                }
            }
            // The user is not in the list, so the view is hidden.
            setStatus(0);
        } else {
            setStatus(3);
        }
    }
}
