/*
 * Carries mic player sources, the push surface and remote video sources into the view. It then
 * reports live and party start, live end, PK waiting, mike begin and end, exit outcomes, audit
 * results, stickers and room messages back to it.
 */
package app.contract;

import android.content.Context;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_live.LivePlayManager;

import app.presenter.PresenterHolder;
import events.RoomIndexBox;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;

/**
 * Screen of the anchor's own live stream, driven by its push presenter.
 */
public interface LivePushView extends PresenterHolder {
    Context getContext();

    /**
     * Both this call and onRemoteVideoAvailable hand over a Functions.IF player source; the remote
     * one also names its user id.
     */
    void bindMicPlayer(Functions.IF playerSource);

    void onMicPlayerSuccess();

    /**
     * Among the mic player callbacks, only the error callback carries the LivePlayManager.
     */
    void onMicPlayerError(LivePlayManager playManager);

    void onMicPlayerRelease();

    void showLoading(boolean enabled);

    void onMikeBegin();

    void addPushView(HPGLSurfaceView surfaceView);

    void setPartyMode(boolean isParty);

    void onPartyStart();

    void onLiveBegin(LiveModule liveModule);

    void onLiveEnd(LiveEndModule liveEndModule);

    void onRemoteVideoAvailable(String userId, Functions.IF playerSource);

    void onExitCanceled();

    void onForceExit();

    void setPkWaiting(boolean enabled);

    void onMikeEnd();

    void restoreLiveView();

    void showLiveMsg(ChatRoomData chatRoomData);

    /**
     * Answers whether a new invite dialog was shown for the multi-PK message.
     */
    boolean showMultiPkMsg(ChatRoomData chatRoomData);

    void showMessageConfirm(ChatRoomData chatRoomData);

    void onAuditResult(LiveAuditEvent event);

    void onStartPush(boolean isParty);

    void onSticker(RoomIndexBox event);

    /**
     * Unlike onForceExit, this call carries a String value.
     */
    void onForceExitLive(String value);
}
