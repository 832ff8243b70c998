/*
 * Shows a short banner naming the two sides of a PK link, taken from a chat room's live_mike data,
 * and lets a tap open the inviting side's stream. show() fills both nicknames, makes the view
 * visible, starts a two-second RxJava timer whose tick on the main thread calls hide(), and
 * installs a click listener that posts a LiveListHolder event. hide() disposes any running timer
 * and removes the view from layout.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import org.greenrobot.eventbus.EventBus;

import events.LiveListHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LivePKGuideView extends LinearLayout implements View.OnClickListener {
    private TextView fromNicknameView;
    private TextView toNicknameView;
    /**
     * Held between show() and hide(). show() creates a timer only while this is null, and hide()
     * clears it only if it is still undisposed.
     */
    private Disposable timerDisposable;


    public LivePKGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void onTimerTick(Long aLong) {
        hide();
    }

    /**
     * Builds a LiveListData from the from-side uid and play_flv stream and posts it on the default
     * EventBus. Whatever subscribes to LiveListHolder does the actual room switch, and the view
     * argument is not read.
     */
    private static void openFromRoom(ChatRoomData chatRoomData, View v) {
        // Switching to the inviting room is skipped while the mic status helper reports it locked
        if(!HPMicStatusHelper.getInstance().isLocked()) {
            LiveListData listData = new LiveListData();
            listData.setUid(chatRoomData.getLive_mike().getFrom_uid());
            listData.setPlay_flv(chatRoomData.getLive_mike().getFrom_play_flv());
            EventBus.getDefault().post(new LiveListHolder(listData));
        }
    }

    //region ==================== Life Cycle =================

    public LivePKGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initViews(), because the nickname TextViews are looked up
        // among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_guide, this);
        initViews();
        onDataBound();
        onLayoutReady();
    }

    public void initViews() {
        fromNicknameView = findViewById(R.id.tvNicknameFrom);
        toNicknameView = findViewById(R.id.tvNicknameTo);
    }

    /**
     * This and onLayoutReady() have empty bodies here, so the constructor's calls to them do
     * nothing.
     */
    public void onDataBound() { }

    public void onLayoutReady() { }

    @Override
    public void onClick(View v) {

    }

    //endregion

    public void hide() {
        if(timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        setVisibility(View.GONE);
    }

    /**
     * When the guide is already visible, it returns false and leaves the text, timer and listener
     * untouched, so a second call during display is ignored. Otherwise it returns true after
     * filling the guide.
     */
    public boolean show(ChatRoomData chatRoomData) {
        if(getVisibility() == View.VISIBLE) {
            return false;
        }
        setVisibility(View.VISIBLE);
        // The guide hides itself after two seconds
        if(timerDisposable == null) {
            timerDisposable = Flowable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((aLong) -> onTimerTick(aLong));
        }
        fromNicknameView.setText(chatRoomData.getLive_mike().getFrom_user().getNickname());
        toNicknameView.setText(chatRoomData.getLive_mike().getTo_user().getNickname());

        // The listener captures this call's chatRoomData and replaces any listener set by an
        // earlier show().
        setOnClickListener(v -> openFromRoom(chatRoomData, v));
        return true;
    }
}
