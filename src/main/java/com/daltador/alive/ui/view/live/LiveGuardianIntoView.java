/*
 * Plays a guardian's entry effect under a welcome line. showIntro picks SVGA or MP4 playback from
 * the effect URL's extension and looks the file up in GiftVideoHelper's cache by the MD5 of the
 * URL, downloading it first when it is not there. Visibility serves as the busy flag: a call is
 * accepted only while the view is GONE, and the view turns VISIBLE at once. The handled end paths
 * (finished playback, parse or playback failure, failed download, unopenable file, unknown
 * extension) each set it back to GONE. On the SVGA path the download callbacks post to the view
 * before touching it. playMp4 runs the start through TaskExecutor and posts only the hide.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.models.IViewGiftPlay;
import com.daltador.alive.utils.AppDirUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import app.download.BaseVideoDownloadHelper;
import app.download.GiftVideoHelper;

import executor.TaskExecutor;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;

public class LiveGuardianIntoView extends ConstraintLayout {
    /**
     * Two players share this view: svgaView shows .svga effects and animView shows .mp4 effects.
     */
    private SVGAImageView svgaView;
    private AnimView animView;
    private TextView textView;

    public LiveGuardianIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGuardianIntoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guardian_into, this);
        svgaView = findViewById(R.id.svgaFrame);
        animView = findViewById(R.id.playe);
        textView = findViewById(R.id.tvText);
        // FillMode.Clear blanks the SVGA view after its last frame instead of holding that frame,
        // and FIT_CENTER scales video to fit while keeping its aspect ratio.
        svgaView.setFillMode(SVGAImageView.FillMode.Clear);
        animView.setScaleType(ScaleType.FIT_CENTER);
        // Starts GONE so that the first showIntro passes its check.
        setVisibility(GONE);

    }

    /**
     * Returns true when playback or a download has been started. Returns false when a previous
     * intro is still showing, or when the URL ends in neither .svga nor .mp4. The item's sender
     * and guard are dereferenced without null checks, so both must be present.
     */
    public boolean showIntro(ChatRoomData item) {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            // The format string gets the guard name, looked up by guard id, followed by the
            // sender's nickname.
            textView.setText(
                    String.format(ContextHelper.getString(R.string.welcome_guardian_into_format),
                            HPChatContextHelper.getInstance().getGuardName(item.getSend().getGuard().getId()),
                            item.getSend().getNickname()));
            // The extension test lowercases the URL first, so ".SVGA" also takes this path.
            if (item.getSend().getGuard().getInto_svga().toLowerCase().endsWith(".svga")) {
                // The cache key is the MD5 of the full effect URL plus the extension, so repeated
                // intros with the same URL reuse one cached file.
                String fileName = AppDirUtils.getMD5(item.getSend().getGuard().getInto_svga()) +
                        ".svga";
                if (GiftVideoHelper.getInstance().isDownloaded(fileName)) {
                    // If the cached file cannot be opened, playSvga throws FileNotFoundException
                    // before any parsing, and the view is hidden.
                    try {
                        playSvga(GiftVideoHelper.getInstance().getFile(fileName), new IViewGiftPlay() {
                            @Override
                            public void onError() {
                                setVisibility(GONE);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        setVisibility(GONE);
                    }
                } else {
                    // Both callbacks use svgaView.post, which queues the work on the UI thread
                    // before visibility changes or playback starts.
                    GiftVideoHelper.getInstance().download(fileName,
                            item.getSend().getGuard().getInto_svga(),
                            new BaseVideoDownloadHelper.VideoDownloadCallback() {
                                @Override
                                public void onFail() {
                                    svgaView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setVisibility(GONE);
                                        }
                                    });
                                }

                                @Override
                                public void prepared(File file) {
                                    svgaView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                playSvga(file, new IViewGiftPlay() {
                                                    @Override
                                                    public void onError() {
                                                        setVisibility(GONE);
                                                    }
                                                });
                                            } catch (FileNotFoundException e) {
                                                setVisibility(GONE);
                                            }
                                        }
                                    });
                                }
                            });
                }
                // True is returned while playback or the download is still pending, and the view
                // stays VISIBLE until one of the callbacks hides it.
                return true;
            } else if (item.getSend().getGuard().getInto_svga().toLowerCase().endsWith(".mp4")) {
                String fileName = AppDirUtils.getMD5(item.getSend().getGuard().getInto_svga()) +
                        ".mp4";
                if (GiftVideoHelper.getInstance().isDownloaded(fileName)) {
                    // playMp4 opens no stream itself, so unlike the SVGA branch there is nothing
                    // to catch here.
                    playMp4(GiftVideoHelper.getInstance().getFile(fileName));
                } else {
                    // Unlike the SVGA path, these callbacks do not post. playMp4 hands the start
                    // off to TaskExecutor itself.
                    GiftVideoHelper.getInstance().download(fileName,
                            item.getSend().getGuard().getInto_svga(),
                            new BaseVideoDownloadHelper.VideoDownloadCallback() {
                                @Override
                                public void onFail() {
                                    setVisibility(GONE);
                                }

                                @Override
                                public void prepared(File file) {
                                    playMp4(file);
                                }
                            });
                }
                return true;
            }
            // Reached only when the extension is neither .svga nor .mp4: the view that was just
            // shown is hidden again and false is returned.
            setVisibility(GONE);
        }
        return false;
    }

    private void playMp4(File file) {
        // startPlay runs through TaskExecutor.execute. Only the completion hide is posted back to
        // the UI thread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                animView.startPlay(file);
                // The listener is attached right after startPlay within the same task. Only
                // completion and failure are acted on, and both post the hide to animView so it
                // runs on the UI thread.
                animView.setAnimListener(new IAnimListener() {
                    @Override
                    public boolean onVideoConfigReady(

                            AnimConfig config) {
                        return true;
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoRender(int frameIndex,

                                              AnimConfig config) {

                    }

                    @Override
                    public void onVideoComplete() {
                        animView.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisibility(GONE);
                            }
                        });
                    }

                    @Override
                    public void onVideoDestroy() {

                    }

                    @Override
                    public void onFailed(int errorType, String errorMsg) {
                        animView.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisibility(GONE);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Decodes the file with SVGAParser. On completion the result is wrapped in an SVGADrawable and
     * started, and parse errors go to playlistener. The SVGACallback set below hides the view when
     * playback finishes. FileNotFoundException comes from opening the stream, before the parser is
     * called.
     */
    private void playSvga(File file, IViewGiftPlay playlistener) throws FileNotFoundException {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromInputStream(new BufferedInputStream(new FileInputStream(file)), file.getName(),
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity svgaVideoItem) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoItem);
                        svgaView.setImageDrawable(drawable);
                        svgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        playlistener.onError();
                    }
                }, false, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List list) {

                    }
                }, null);
        // The callback is installed right after the decode request and before any animation
        // starts. onFinished frees the slot for the next entrant.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                setVisibility(GONE);
            }

            @Override
            public void onRepeat() {

            }
        });

    }
}
