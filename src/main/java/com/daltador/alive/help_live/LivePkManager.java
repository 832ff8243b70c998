/*
 * Wraps one RTC-mode V2TXLivePusher for PK or co-host streaming. The constructor creates the
 * pusher and turns its errors, warnings and push-status changes into BundleHolder events on the
 * default EventBus. build and changeNormal pick an encoder resolution from a bitrate tier, and
 * startPush or changeMic begin pushing to a URL. An optional custom audio path records stereo PCM
 * with AudioRecord on a background thread and feeds frames to the pusher until
 * stopCustomAudioCapture clears the shared volatile isPushing flag. release comes last: it stops
 * any capture thread, stops pushing and nulls the pusher, after which mute, pausePusher and
 * resumePusher do nothing.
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
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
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

public class LivePkManager {


    /**
     * Set only by startCustomAudioCapture once recording has started; release uses a non-null
     * value to decide whether custom capture must be torn down first.
     */
    private Thread mPushThread;
    /**
     * Recorder owned by the custom capture path; stopCustomAudioCapture stops, releases and nulls
     * it.
     */
    private AudioRecord mAudioRecord;
    /**
     * Capture format is 44100 Hz, two channels and 16-bit PCM, so one second is 44100 × 2 × 2 =
     * 176400 bytes; the frame fields set in the capture loop must match these values.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Bitrate tiers accepted by build and changeNormal; any other value leaves the encoder
     * settings untouched.
     */
    public static final int HIGH_DEFINITION = 800;
    public static final int SUPER_HIGH_DEFINITION = 1200;
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800;
    private int bitRate;
    private V2TXLivePusher mLivePkPusher;
    /**
     * Loop condition of the capture thread; volatile so that a false written by
     * stopCustomAudioCapture on another thread is seen by the loop.
     */
    private volatile boolean isPushing;
    /**
     * Remembers the last mute choice so resumePusher does not re-enable audio that was muted.
     */
    private boolean mIsMuted;


    /**
     * Chooses between custom video and custom audio capture in changeMic and changeNormal;
     * initPkPushManager leaves it at 2, which selects the video-capture branch.
     */
    private int mCustomModeType;
    private boolean mIsHardware;
    private TXLivePushConfig mLivePushConfig;


    public LivePkManager(Context context) {
        initPkPushManager(context);
    }


    private void initPkPushManager(Context context) {
        mLivePkPusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        mLivePkPusher.setObserver(new V2TXLivePusherObserver() {
            // Errors and warnings are forwarded with the SDK code unchanged, on the same event
            // type as the status codes below.
            @Override
            public void onError(int errorCode, String errorMessage, Bundle extraInfo) {
                super.onError(errorCode, errorMessage, extraInfo);
                LogUtils.verbose("mLivePkPusher PK", "onErrorerror:" + errorMessage + "[" + errorCode + "]");
                EventBus.getDefault().post(new BundleHolder(errorCode, extraInfo));
            }

            @Override
            public void onWarning(int warningCode, String warningMessage, Bundle extraInfo) {
                super.onWarning(warningCode, warningMessage, extraInfo);
                LogUtils.verbose("mLivePkPusher PK", "onWarningerror:" + warningMessage + "[" + warningCode + "]");
                EventBus.getDefault().post(new BundleHolder(warningCode, extraInfo));
            }


            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                // Push status is mapped to fixed codes for subscribers: Disconnected to -8,
                // Connecting to 1101, ConnectSuccess to 0 and Reconnecting to 1102; any other
                // status posts nothing.
                switch (status) {
                    case V2TXLivePushStatusDisconnected:
                        EventBus.getDefault().post(new BundleHolder(-8, extraInfo));
                        break;
                    case V2TXLivePushStatusConnecting:
                        EventBus.getDefault().post(new BundleHolder(1101, extraInfo));
                        break;
                    case V2TXLivePushStatusConnectSuccess:
                        EventBus.getDefault().post(new BundleHolder(0, extraInfo));
                        break;
                    case V2TXLivePushStatusReconnecting:
                        // A reconnecting status whose message contains "successfully" is reported
                        // as 0, the same code as a fresh connection.
                        if (msg.contains("successfully")) {
                            EventBus.getDefault().post(new BundleHolder(0, extraInfo));
                        } else {
                            EventBus.getDefault().post(new BundleHolder(1102, extraInfo));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                super.onStatisticsUpdate(statistics);
            }


        });

        // Starts from 0 and ORs in 2, so the mode is exactly 2 after construction.
        mCustomModeType = 0;
        mIsHardware = SaveGlobalHelper.getInstance().isHardware();
        //硬编码 vs 软编码
        mCustomModeType |= 2;
    }


    /**
     * Stores the tier and applies it at once through changeNormal, then returns this for chaining;
     * for example, new LivePkManager(ctx).build(SUPER_HIGH_DEFINITION) selects 960x540.
     */
    public LivePkManager build(int bitRate) {
        Log.d("bitRate", bitRate + "");
        this.bitRate = bitRate;
        changeNormal();
        return this;
    }


    /**
     * The user whose uid equals the link's from_uid pushes to from_push_rtc, and anyone else
     * pushes to to_push_rtc. The encoder is forced to 640x360 at HIGH_DEFINITION (800), whatever
     * tier build chose.
     */
    public void changeMic(LiveMikeInfo mikeInfo, int uid) {
        if (mCustomModeType == 2) {
            mLivePkPusher.enableCustomVideoCapture(true);
        } else {
            mLivePkPusher.enableCustomAudioCapture(true);

        }
        V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
        param.videoBitrate = HIGH_DEFINITION;
        mLivePkPusher.setVideoQuality(param);
        if (mikeInfo.getFrom_uid() == uid) {
            mLivePkPusher.startPush(mikeInfo.getFrom_push_rtc());
        } else {
            mLivePkPusher.startPush(mikeInfo.getTo_push_rtc());
        }
    }

    /**
     * Re-applies the tier stored by build. HIGH_DEFINITION and VERY_SUPER_HIGH_DEFINITION both set
     * 640x360, and SUPER_HIGH_DEFINITION sets 960x540. Only the resolution is passed; bitRate
     * itself is not written into the param.
     */
    public void changeNormal() {

        switch (bitRate) {
            case HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePkPusher.enableCustomVideoCapture(true);
                } else {
                    mLivePkPusher.enableCustomAudioCapture(true);

                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePkPusher.setVideoQuality(param);
                break;
            case SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePkPusher.enableCustomVideoCapture(true);
                } else {
                    mLivePkPusher.enableCustomAudioCapture(true);

                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam paramsu = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
                mLivePkPusher.setVideoQuality(paramsu);
                Log.d("TXLivePushConfig", "changeNormal SUPER_HIGH_DEFINITION");
                break;
            case VERY_SUPER_HIGH_DEFINITION:


                if (mCustomModeType == 2) {
                    mLivePkPusher.enableCustomVideoCapture(true);
                } else {
                    mLivePkPusher.enableCustomAudioCapture(true);

                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam parambest = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePkPusher.setVideoQuality(parambest);
                break;
            default:
                break;
        }
    }





    public V2TXLivePusher getPusher() {
        return mLivePkPusher;

    }

    /**
     * Records the choice before touching the pusher, so resumePusher can respect it.
     */
    public void mute(boolean isMute) {
        mIsMuted = isMute;
        if (mLivePkPusher != null) {
            if (isMute) {
                mLivePkPusher.pauseAudio();
            } else {
                mLivePkPusher.resumeAudio();
            }
        }
    }




    /**
     * Pauses video only; audio keeps flowing unless mute was used.
     */
    public void pausePusher() {
        if (mLivePkPusher != null) {
            mLivePkPusher.pauseVideo();
        }
    }

    /**
     * Custom capture is stopped before stopPush and before the pusher is nulled, because
     * stopCustomAudioCapture calls enableCustomAudioCapture on the pusher. Clearing the observer
     * stops further EventBus posts.
     */
    public void release() {
        if (mLivePkPusher != null) {
            if (mPushThread != null) {
                stopCustomAudioCapture();
            }
            mLivePkPusher.stopPush();
            LogUtils.verbose("mLivePkPusher", "release:");
            mLivePkPusher.setObserver(null);
            mLivePkPusher = null;
        }
    }

    public void resumePusher() {
        if (mLivePkPusher != null) {
            mLivePkPusher.resumeVideo();
            if (!mIsMuted) {
                mLivePkPusher.resumeAudio();
            }
        }
    }

    /**
     * The audio mode and the custom-capture flag are set first, and then the recorder is built
     * with twice the minimum buffer. Without RECORD_AUDIO permission, or if the recorder fails to
     * initialise, the method returns with no thread started, so release will not call
     * stopCustomAudioCapture.
     */
    public void startCustomAudioCapture() {
        // 启动自定义采集
        // 设置 AudioManager 模式
        AudioManager audioManager = (AudioManager) ContextHelper.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mLivePkPusher.enableCustomAudioCapture(true);

        // 初始化 AudioRecord
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        if (ContextCompat.checkSelfPermission(ContextHelper.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, minBufferSize * 2);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("AudioPushHelper", "AudioRecord fail");
            return;
        }
        mAudioRecord.startRecording();
        isPushing = true;

        // 启动推流线程
        final AudioRecord record = mAudioRecord;
        final V2TXLivePusher pusher = mLivePkPusher;
        mPushThread = new Thread(() -> {

            // Each read fills at most minBufferSize * 2 bytes, and copyOf trims to readSize so a
            // short read sends only real samples. For example, 3528 bytes is 3528 / 4 = 882 stereo
            // frames, which is 20 ms at 44100 Hz.
            byte[] buffer = new byte[minBufferSize * 2];
            while (isPushing && record != null) {
                int readSize = record.read(buffer, 0, buffer.length);
                // Zero or negative results, which AudioRecord.read returns on error, are skipped,
                // and the loop keeps polling until isPushing turns false.
                if (readSize > 0) {
                    // 构造音频帧对象
                    V2TXLiveDef.V2TXLiveAudioFrame audioFrame = new V2TXLiveDef.V2TXLiveAudioFrame();
                    audioFrame.data = Arrays.copyOf(buffer, readSize);
                    audioFrame.sampleRate = SAMPLE_RATE;
                    audioFrame.channel = 2;
                    // The timestamp is wall-clock milliseconds taken when the data was read, not
                    // derived from the sample count.
                    audioFrame.timestamp = System.currentTimeMillis();
                    pusher.sendCustomAudioFrame(audioFrame);
                }
            }
        });
        mPushThread.start();
    }


    /**
     * Starts the microphone before pushing. It then mutes when HPChatContextHelper reports loaded
     * and unmutes otherwise, which also sets mIsMuted.
     */
    public void startPush(String url) {
        LogUtils.verbose("IMHelp", "start Mic push url:" + url);
        LogUtils.verbose("IMHelp", "lic:" + TXLiveBase.getInstance().getLicenceInfo(ContextHelper.getContext()));
        LogUtils.verbose("IMHelp", "url:" + url);

        mLivePkPusher.startMicrophone();
        mLivePkPusher.startPush(url);
        if (HPChatContextHelper.getInstance().isLoaded()) {
            mute(true);

        } else {
            mute(false);
        }
    }

    /**
     * The loop checks isPushing after each read, so it ends once the current read returns. This
     * method needs a live pusher, so it must run before release nulls it.
     */
    public void stopCustomAudioCapture() {
        // 停止自定义采集
        isPushing = false;
        if (mPushThread != null) {
            mPushThread.interrupt();
            mPushThread = null;
        }
        if (mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }
        // 停止自定义采集
        mLivePkPusher.enableCustomAudioCapture(false);
    }


}
