/*
 * Plays a full-screen gift animation from an mp4 url and closes when it ends or fails. initData
 * checks the url, plays the cached file when there is one and otherwise downloads it first.
 * playAnimation starts the AnimView on TaskExecutor and attaches a listener that, on completion,
 * notifies the optional success listener and dismisses. Any empty or non-mp4 url, download failure
 * or playback failure dismisses without notifying. initControls must have found playerView before
 * any playback starts.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.utils.AppDirUtils;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

import app.download.BaseVideoDownloadHelper;
import app.download.GiftVideoHelper;
import executor.TaskExecutor;

public class GiftEffectDialogFragment extends BaseDialogFragment {

    /**
     * Read from the "Extra" argument, 0 when absent.
     */
    private int extraMode;
    /**
     * Optional; only told about playback that reaches the end.
     */
    private OnSuccessListener2 successListener;
    private AnimView playerView;

    public GiftEffectDialogFragment() {
    }

    public static GiftEffectDialogFragment newInstance(String url, int mode) {
        Bundle args = new Bundle();
        GiftEffectDialogFragment fragment = new GiftEffectDialogFragment();
        args.putString("url", url);
        args.putInt("Extra", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout .dialog_gift_effect;
    }

    @Override
    protected void initData()
    {
        if (getArguments() != null)
        {
            extraMode = getArguments().getInt("Extra", 0);
            String url = getArguments().getString("url");
            // A null or empty url dismisses at once.
            if (TextUtils.isEmpty(url))
                dismissAllowingStateLoss();
            else
            {
                Log.e("url", "===" + url);
                // Lowercased first, so ".MP4" also matches; any other extension dismisses.
                if (url.toLowerCase().endsWith(".mp4"))
                {
                    // cached under the MD5 of the url
                    String name = AppDirUtils.getMD5(url) + ".mp4";
                    // A cached file plays straight away; otherwise it is downloaded under the same
                    // name and played once prepared.
                    if (GiftVideoHelper.getInstance().isDownloaded(name))
                        playAnimation(GiftVideoHelper.getInstance().getFile(name));
                    else
                        GiftVideoHelper.getInstance().download(name, url, new BaseVideoDownloadHelper.VideoDownloadCallback() {
                            @Override
                            public void onFail() {
                                dismissAllowingStateLoss();
                            }

                            @Override
                            public void prepared(File file) {
                                playAnimation(file);
                            }
                        });
                }
                else
                    dismissAllowingStateLoss();
            }
        }

    }

    public void setSuccessListener(OnSuccessListener2 successListener) {
        this.successListener = successListener;
    }

    @Override
    protected void initControls(View view) {
        playerView = view.findViewById(R.id.player);
    }

    /**
     * Runs on TaskExecutor instead of the caller's thread; the listener posts its UI work through
     * playerView so that it runs on the main thread.
     */
    private void playAnimation(final File f)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                playerView.startPlay(f);

                playerView.setAnimListener(new IAnimListener() {
                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {

                    }

                    @Override
                    public void onVideoComplete() {
                        // Notifies before dismissing so the listener runs while the fragment still
                        // exists.
                        playerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (successListener != null)
                                    successListener.onSuccess();
                                dismissAllowingStateLoss();
                            }
                        });
                    }

                    @Override
                    public void onVideoDestroy() {

                    }

                    @Override
                    public void onFailed(int errorType, @Nullable String errorMsg) {
                        // Failure dismisses without notifying the success listener.
                        playerView.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();
                            }
                        });
                    }

                    @Override
                    public boolean onVideoConfigReady(@NonNull AnimConfig config) {
                        // Accepts every config without inspecting it.
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.0f;
            window.setAttributes(attr);
            // Full screen in both directions, centred, transparent and undimmed, so the animation
            // can cover the whole window.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Callback for a gift animation that has played to its end.
     */
    public interface OnSuccessListener2
    {
        void onSuccess();
    }
}
