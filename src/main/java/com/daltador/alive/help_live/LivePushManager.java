/*
 * Wraps an RTMP live pusher. The constructor creates the pusher and an observer that turns its
 * error, warning and connection-status callbacks into BundleHolder events with integer codes,
 * posted on the default EventBus. build stores a bitrate tier, and changeNormal picks an encoder
 * resolution from it. startPush opens the microphone and the stream, while mute, pausePusher and
 * resumePusher toggle audio and video, with mIsMuted remembering the audio choice.
 * startCustomAudioCapture runs a background thread that reads PCM from AudioRecord and feeds it to
 * the pusher until stopCustomAudioCapture clears isPushing, and release stops and drops the
 * pusher.
 */
package com.daltador.alive.help_live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePushConfig;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import events.BundleHolder;

import androidx.core.content.ContextCompat;

public class LivePushManager {

    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Set to null by release. mute, pausePusher, resumePusher and release check for that, but the
     * other methods dereference it directly, so call them only before release.
     */
    private V2TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    /**
     * Bitrate tiers that changeNormal switches on; any other value given to build leaves the
     * encoder settings unchanged.
     */
    public static final int SUPER_HIGH_DEFINITION = 1200;
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800;
    public static final int HIGH_DEFINITION = 800;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private int bitRate;
    private boolean mIsHardware;
    private static final int SAMPLE_RATE = 44100;
    /**
     * Loop flag for the capture thread: set true just before the thread starts and cleared first
     * thing in stopCustomAudioCapture.
     */
    private boolean isPushing;
    /**
     * Last value given to mute, kept so that resumePusher knows whether to bring audio back.
     */
    private boolean mIsMuted;
    private Thread mPushThread;
    private AudioRecord mAudioRecord;
    /**
     * Bit flags. The constructor leaves this at 2 and no method here changes it, so every "== 2"
     * check below takes the enableCustomVideoCapture branch.
     */
    private int mCustomModeType;

    public LivePushManager(Context context) {
        mLivePusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                super.onError(code, msg, extraInfo);
                LogUtils.info("mLivePusher", "onErrorerror:" + msg + "[" + code + "]");
                // Errors and warnings go out with the SDK code unchanged, so subscribers get them
                // in the same BundleHolder stream as the status codes posted below.
                EventBus.getDefault().post(new BundleHolder(code, extraInfo));
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                super.onWarning(code, msg, extraInfo);
                LogUtils.info("mLivePusher", "onWarningerror:" + msg + "[" + code + "]");
                EventBus.getDefault().post(new BundleHolder(code, extraInfo));
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                // Each connection state maps to a fixed code. A reconnect whose message contains
                // "successfully" gets the same code 0 as a first successful connection, and a
                // status without a case posts nothing.
                switch (status) {
                    case V2TXLivePushStatusConnecting:
                        EventBus.getDefault().post(new BundleHolder(1101, extraInfo));
                        break;
                    case V2TXLivePushStatusConnectSuccess:
                        EventBus.getDefault().post(new BundleHolder(0, extraInfo));
                        break;
                    case V2TXLivePushStatusReconnecting:
                        if (msg.contains("successfully")) {
                            EventBus.getDefault().post(new BundleHolder(0, extraInfo));

                        } else {
                            EventBus.getDefault().post(new BundleHolder(1102, extraInfo));
                        }
                        break;
                    case V2TXLivePushStatusDisconnected:
                        EventBus.getDefault().post(new BundleHolder(-8, extraInfo));
                        break;
                }

            }

            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                super.onStatisticsUpdate(statistics);
            }
        });

        // 全局偏好设置
        mCustomModeType = 0;
        mIsHardware = SaveGlobalHelper.getInstance().isHardware();
        mCustomModeType |= 2;
    }


    /**
     * 视频质量调整
     */
    public LivePushManager build(int bitRate) {
        Log.d("bitRate", "" + bitRate);
        // changeNormal reads this field, so it must be assigned before the call. Returning this
        // lets a caller chain build onto the constructor.
        this.bitRate = bitRate;
        changeNormal();
        return this;
    }

    //切换高清
    public void changeMic() {
        // Unlike changeNormal, this sets videoBitrate explicitly to HIGH_DEFINITION (800) on top
        // of the 640x360 resolution.
        if (mCustomModeType == 2) {
            mLivePusher.enableCustomVideoCapture(true);
        } else {
            mLivePusher.enableCustomAudioCapture(true);
        }
        V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
        param.videoBitrate = HIGH_DEFINITION;
        mLivePusher.setVideoQuality(param);
    }

    //按码率切换视频规格
    public void changeNormal() {
        // Worked cases: build(1200) gives 960x540, while build(800) and build(1800) both give
        // 640x360; none of these set videoBitrate, and a value such as 1000 matches no case and
        // changes nothing.
        switch (bitRate) {
            case HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePusher.enableCustomVideoCapture(true);
                } else {
                    mLivePusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam highParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePusher.setVideoQuality(highParam);
                break;
            case SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePusher.enableCustomVideoCapture(true);
                } else {
                    mLivePusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam superHighParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
                mLivePusher.setVideoQuality(superHighParam);
                Log.d("TXLivePushConfig", "changeNormal SUPER_HIGH_DEFINITION");
                break;
            case VERY_SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePusher.enableCustomVideoCapture(true);
                } else {
                    mLivePusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam verySuperHighParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePusher.setVideoQuality(verySuperHighParam);
                break;

        }
    }

    public V2TXLivePusher getPusher() {
        return mLivePusher;
    }


    public void mute(boolean isMute) {
        // The choice is stored even when the pusher is already gone.
        mIsMuted = isMute;
        if (mLivePusher != null) {
            if (isMute) {
                mLivePusher.pauseAudio();
            } else {
                mLivePusher.resumeAudio();
            }
        }
    }


    public void pausePusher() {
        if (mLivePusher != null) {
            // Only video is paused; audio keeps flowing unless mute(true) was called.
            mLivePusher.pauseVideo();
        }
    }

    public void release() {
        if (null != mLivePusher) {
            // The observer is removed after the stream stops, and nulling the field makes a second
            // release do nothing.
            mLivePusher.stopPush();
            LogUtils.info("mLivePusher","release:");
            mLivePusher.setObserver(null);
            mLivePusher = null;
        }
    }


    public void resumePusher() {
        if (mLivePusher != null) {
            mLivePusher.resumeVideo();
            // Audio comes back only if it wasn't muted, so a pause and resume cycle keeps the mute
            // state.
            if (!mIsMuted) {
                mLivePusher.resumeAudio();
            }
        }
    }

    /**
     * 启动音频采集
     */
    public void startCustomAudioCapture() {
        // The recorder buffer and each read use twice the minimum size. If the minimum were 3528
        // bytes, each read would be 7056 bytes; at 44100 Hz, stereo, 16-bit (176400 bytes per
        // second), that is 40 ms of audio per frame.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                CHANNEL_CONFIG, AUDIO_FORMAT);
        final AudioManager audioManager = (AudioManager) ContextHelper.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mLivePusher.enableCustomAudioCapture(true);
        int permission =
                ContextCompat.checkSelfPermission(ContextHelper.getContext(),
                        Manifest.permission.RECORD_AUDIO);
        // Without RECORD_AUDIO permission it returns here, with custom audio capture already
        // enabled and no thread started.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);
        // A recorder that failed to initialize is released and the field nulled, so
        // stopCustomAudioCapture later finds nothing to stop.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("AudioPushHelper", "AudioRecord fail");
            mAudioRecord.release();
            mAudioRecord = null;
            return;
        }
        mAudioRecord.startRecording();
        isPushing = true;
        mPushThread = new Thread(() -> {
            final int readBytes = bufferSize * 2;
            byte[] buffer = new byte[readBytes];
            while (isPushing) {
                // The field is read once into a local for this pass, so a stop that nulls
                // mAudioRecord mid-pass can't turn the read into a null dereference; a null seen
                // here ends the loop.
                AudioRecord audioRecord = mAudioRecord;
                if (audioRecord == null) {
                    break;
                }
                int n = audioRecord.read(buffer, 0, readBytes);
                // Only positive reads become frames, and reads of zero or below are skipped. The
                // data is copied to exactly n bytes because the buffer is reused on the next pass.
                if (n > 0) {
                    V2TXLiveDef.V2TXLiveAudioFrame audioFrame = new V2TXLiveDef.V2TXLiveAudioFrame();
                    audioFrame.data = Arrays.copyOf(buffer, n);
                    audioFrame.sampleRate = SAMPLE_RATE;
                    audioFrame.channel = 2;
                    // The timestamp is the wall-clock time at send, not the capture position.
                    audioFrame.timestamp = System.currentTimeMillis();
                    mLivePusher.sendCustomAudioFrame(audioFrame);
                }
            }
        });
        mPushThread.start();
    }


    public void startPush(String url) {
        LogUtils.info("IMHelp", "lic:" + TXLiveBase.getInstance().getLicenceInfo(ContextHelper.getContext()));
        LogUtils.info("IMHelp", "url:" + url);
        // The microphone is started before the push, and the mute state is applied afterwards.
        mLivePusher.startMicrophone();
        mLivePusher.startPush(url);
        // When HPChatContextHelper reports loaded, the stream starts muted; otherwise audio is
        // explicitly resumed. Both paths go through mute, so mIsMuted is always set.
        if (HPChatContextHelper.getInstance().isLoaded()) {
            mute(true);
        } else {
            mute(false);
        }
    }

    public void stopCustomAudioCapture() {
        // 停止线程
        isPushing = false;
        if (mPushThread != null) {
            mPushThread.interrupt();
            mPushThread = null;
        }
        // 停止录制并释放
        if (mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }
        // This runs even if capture never started, for example after the permission check returned
        // early.
        mLivePusher.enableCustomAudioCapture(false);  // 关闭音频自定义采集
    }
}
