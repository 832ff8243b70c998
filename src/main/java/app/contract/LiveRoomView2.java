package app.contract;

import java.util.function.Supplier;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_live.LivePlayManager;

import app.presenter.PresenterHolder;
import events.RoomIndexBox;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;

/**
 * Every implementer must supply all of these methods, so adding one here breaks each class that
 * implements this view.
 */
public interface LiveRoomView2 extends PresenterHolder {
    void showRoomIndex(RoomIndexBox roomIndexBox);

    void onLiveAudit(LiveAuditEvent liveAuditEvent);

    void dismissDialog();

    /**
     * Returns a verdict on the given room data, and callers branch on it.
     */
    boolean checkRoom(ChatRoomData chatRoomData);

    void setFullScreen(boolean fullScreen);

    void setLoading(boolean loading);

    void showDialog(String str, Functions.IF callback);

    void showModule(BaseModule baseModule);

    void updateRoom(ChatRoomData chatRoomData);

    void resetPlayer();

    void requestPermission(Functions.IF callback);

    Context getContext();

    void hideKeyboard();

    void onRoomChanged(ChatRoomData chatRoomData);

    void stopPlayer();

    void startPlayer();

    void setRenderView(GLSurfaceView gLSurfaceView);

    void setMicEnabled(boolean enabled);

    void setCameraEnabled(boolean enabled);

    void showError();

    void finishLive();

    void showResult(BaseModule baseModule);

    void bindPlayManager(LivePlayManager livePlayManager);

    void refresh();

    void bindMicPlayer(Supplier<?> playerSource);

    void onMicPlayerSuccess();

    void onMicPlayerError(LivePlayManager playManager);

    void onMicPlayerRelease();

    void showLoading(boolean enabled);

    void onMikeBegin();

    void addPushView(HPGLSurfaceView surfaceView);

    void setPartyMode(boolean isParty);

    void onPartyStart();

    void onLiveBegin(LiveModule liveModule);

    void onLiveEnd(LiveEndModule liveEndModule);

    void onRemoteVideoAvailable(String userId, Supplier<?> playerSource);

    void onExitCanceled();

    void onForceExit();

    void setPkWaiting(boolean enabled);

    void onMikeEnd();

    void restoreLiveView();

    void showMultiPkMsg(ChatRoomData chatRoomData);

    void onAuditResult(LiveAuditEvent event);

    void onStartPush(boolean isParty);

    void onSticker(RoomIndexBox event);

    void onForceExitLive(String value);
}
