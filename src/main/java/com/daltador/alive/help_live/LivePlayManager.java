package com.daltador.alive.help_live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayManager {


    /**
     * Replaced on every init and nulled by releaseTxPlayer; the methods that drive it check for
     * null first.
     */
    private V2TXLivePlayer mTxPlayer;
    private Context mContext;
    /**
     * Real display size in pixels, captured once by the context constructor; it stays 0 with the
     * no-argument constructor.
     */
    private int mWidth, mHeight;
    /**
     * Last url handed to start, or to startMic when a player existed; restart and mikeRestart
     * replay it.
     */
    private String url;
    private TXCloudVideoView mTxVideoView;

    private IPlayerListener mListener;

    /**
     * onSuccess fires on the first video frame, onWaring on any SDK warning, onError after the
     * player has already been rebuilt, and onRelease on every releaseTxPlayer call.
     */
    public interface IPlayerListener {
        void onSuccess();

        void onError();

        void onWaring();

        void onRelease();
    }

    /**
     * getRealMetrics includes system bars in the size, so a full 1080x2400 panel reports 2400 as
     * the height.
     */
    public LivePlayManager(Context context) {
        this.mContext = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        this.mWidth = dm.widthPixels;
        this.mHeight = dm.heightPixels;
    }

    public LivePlayManager() {
    }

    private void mikeRestart() {
        initMicPlayer();
        startMic(url);
    }

    /**
     * Replays through start, so a stored url that is neither rtmp nor http(s) .flv leaves the
     * rebuilt player idle.
     */
    private void restart() {
        initPlayer();
        start(url);
    }

    public int getHeight() {
        return mHeight;
    }

    public V2TXLivePlayer getPlayer() {
        return mTxPlayer;
    }

    public TXCloudVideoView getTxVideoView() {
        return mTxVideoView;
    }

    public int getWidth() {
        return mWidth;
    }


    public LivePlayManager initMicPlayer() {
        LogUtils.verbose("IMHelp", "initMicPlayer");
        releaseTxPlayer();

        mTxPlayer = new V2TXLivePlayerImpl(mContext);
        //设置画面完全填充 SurfaceView
        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);


        mTxPlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                // On any error the mic player is rebuilt and replayed with the last stored url.
                // This calls onRelease before onError. The listener must be set, because it is not
                // null-checked here.
                mikeRestart();
                mListener.onError();
            }


            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                int videoWidth = statistics.width;
                int videoHeight = statistics.height;
                // Portrait or square streams, or any stream while HPMicStatusHelper reports
                // recording, fill the view; only wider-than-tall video is fitted. For example,
                // 720x1280 fills, 1280x720 fits, and 0x0 before the first frame fills.
                if (videoHeight >= videoWidth || HPMicStatusHelper.getInstance().isRecording()) {
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
                    }

                } else {
                    //横屏
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
                    }
                }
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogUtils.verbose("IMHelp", "firstPlay11111" + firstPlay);
                // Only calls with firstPlay set reach onSuccess; later playing events are just
                // logged.
                if (firstPlay) {
                    mListener.onSuccess();
                }
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                mListener.onWaring();
            }
        });


        return this;
    }

    public LivePlayManager initPlayer() {
        LogUtils.verbose("IMHelp", "initPlayer");
        releaseTxPlayer();

        mTxPlayer = new V2TXLivePlayerImpl(mContext);
        //设置画面完全填充 SurfaceView
        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);


        mTxPlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                // Rebuilding replaces this player and its observer, so the failing player is
                // already stopped when onError reaches the listener.
                restart();
                mListener.onError();
            }


            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                int videoWidth = statistics.width;
                int videoHeight = statistics.height;
                // Same rule as the mic player: height >= width, or recording, keeps Fill;
                // otherwise Fit.
                if (videoHeight >= videoWidth || HPMicStatusHelper.getInstance().isRecording()) {
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
                    }

                } else {
                    //横屏
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
                    }
                }
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogUtils.verbose("IMHelp", "firstPlay" + firstPlay);

                if (firstPlay) {
                    mListener.onSuccess();
                }
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                mListener.onWaring();
            }
        });


        return this;
    }


    public boolean isFlv(final String playUrl) {
        if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
            if (playUrl.contains(".flv")) {
                return true;
            }
        }
        return false;
    }

    public boolean isRtmp(final String playUrl) {
        if (playUrl.startsWith("rtmp://")) {
            return true;
        }

        return false;
    }


    public void onPause() {
        if (mTxPlayer != null) {
            mTxPlayer.pauseAudio();
            mTxPlayer.pauseVideo();
        }
    }

    public void onResume() {
        if (mTxPlayer != null) {
            mTxPlayer.resumeAudio();
            mTxPlayer.resumeVideo();
        }
    }

    /**
     * Stops and detaches any player, then notifies onRelease even when there was no player, so the
     * listener sees one onRelease per call.
     */
    public void releaseTxPlayer() {
        LogUtils.verbose("IMHelp", "releaseTxPlayer");

        if (mTxPlayer != null) {
            mTxPlayer.stopPlay();
            mTxPlayer.setObserver(null);
            mTxPlayer = null;
        }

        if (mListener != null) {
            mListener.onRelease();
        }
    }

    /**
     * Unlike LivePkManager.mute, nothing is remembered here, so onResume turns audio back on.
     */
    public void setMute(boolean isMute) {
        if (mTxPlayer != null) {
            if (isMute) {
                mTxPlayer.pauseAudio();
            } else {
                mTxPlayer.resumeAudio();
            }
        }
    }


    public void setPlayerListener(IPlayerListener listener) {

        this.mListener = listener;

    }

    public void setTxVideoView(TXCloudVideoView txVideoView) {
        this.mTxVideoView = txVideoView;
    }


    /**
     * url is stored before the checks, so restart replays it even if it could not be played now.
     * Urls of other schemes are ignored without notice.
     */
    public void start(String url) {
        this.url = url;
        if (mTxPlayer != null && !TextUtils.isEmpty(url)) {
            if (isRtmp(url)) {
                mTxPlayer.startLivePlay(url);
            } else if (isFlv(url)) {
                mTxPlayer.startLivePlay(url);
            }
        }
    }


    /**
     * Any non-empty url is played without a scheme check, but it is stored only when a player
     * exists; the startLivePlay result code is logged, not acted on.
     */
    public void startMic(String url) {
        LogUtils.verbose("IMHelp", "start Mic play url:" + url);
        if (mTxPlayer != null && !TextUtils.isEmpty(url)) {
            this.url = url;
            int mic_status = mTxPlayer.startLivePlay(url);
            LogUtils.verbose("IMHelp", "mic_status:" + mic_status);
        }
    }

    /**
     * Detaches the observer before stopping, so no error raised during stop triggers a rebuild.
     * mTxPlayer stays set, so onResume and setMute still act on the stopped player.
     */
    public void stop() {
        if (mTxPlayer != null) {
            mTxPlayer.setObserver(null);
            mTxPlayer.stopPlay();
        }
    }


}
