/*
 * Finds audio tracks on the device and hands them to the view, either one track the user picks
 * through the system picker or a full scan of the media store. Picking goes through pickMusic,
 * then onNavigate with the returned Intent, which reads the file's metadata and stores it through
 * LocalDataHelper.addSongIfAbsent before display. start always scans, while loadMusicList scans
 * only when MusicPlayer holds no list yet; scanned lists pass through LocalDataHelper.addSongs
 * before reaching the view. All scanning and metadata reading runs on a new thread, results arrive
 * on the main thread, and ON_DESTROY clears the subscriptions.
 */
package com.daltador.alive.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.MusicPlayer;

import app.model.Post;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.contract.ActivityCallback;
import app.contract.IntentCallback;

public class MusicAddPresenter implements ActivityCallback {

    private IntentCallback view;
    private CompositeDisposable disposables;

    public MusicAddPresenter(IntentCallback view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void pickMusic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
        // Any exception from starting the picker is logged and the call returns, so the view gets
        // no result.
        try {
            view.startPicker(intent);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public void onNavigate(final Activity activity, Intent data) {
        // A result without a data URI is ignored.
        final Uri dataUri = data.getData();
        if (dataUri != null) {
            // The Flowable emits at most one TrackInfo and never completes; failures arrive
            // through onError and are only logged.
            Disposable disposable = Flowable
                    .create(new FlowableOnSubscribe<TrackInfo>() {
                        @Override
                        public void subscribe(FlowableEmitter<TrackInfo> emitter) {
                            loadMetadataFromUri(activity, dataUri, emitter);
                        }
                    }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TrackInfo>() {
                        @Override
                        public void accept(TrackInfo trackInfo) {
                            showTrack(trackInfo);
                        }
                    }, LogHelper::error);
            // Added to the composite so that a slow metadata read is dropped if ON_DESTROY comes
            // first.
            disposables.add(disposable);
        }
    }

    /**
     * Resolves the content URI to a file path through the DATA column, then reads title, artist
     * and duration from the file with MediaMetadataRetriever and takes the size from the File. If
     * the query returns no cursor or no rows, nothing is emitted. Any exception, including the
     * NullPointerException from requireNonNull when the file has no duration or a
     * NumberFormatException from parseInt, goes to emitter.onError.
     */
    private static void loadMetadataFromUri(Activity activity, Uri uri, FlowableEmitter<TrackInfo> emitter) {
        String[] proj = {
                MediaStore.Audio.Media.DATA
        };
        try {
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                File file = new File(path);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.setTitle(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
                // METADATA_KEY_DURATION is a string of milliseconds, such as "215000" for 3:35,
                // parsed into an int.
                trackInfo.setDuration(Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
                trackInfo.setPath(path);
                trackInfo.setArtist(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                // File.length() gives the size in bytes, and 0 if the file does not exist.
                trackInfo.setSize(file.length());
                emitter.onNext(trackInfo);
            }
        } catch (Exception e) {
            emitter.onError(e);
        }

    }

    /**
     * Runs on the main thread; addSongIfAbsent returns a Post for the track, which the view then
     * shows.
     */
    private void showTrack(TrackInfo trackInfo) {
        Post post = LocalDataHelper.addSongIfAbsent(trackInfo);
        view.displayPost(post);
    }

    @Override
    public void start() {
        // Scans on every call, whatever list MusicPlayer already holds.
        Disposable disposable = Flowable.create(new FlowableOnSubscribe<List<TrackInfo>>() {
            @Override
            public void subscribe(FlowableEmitter<List<TrackInfo>> emitter) {
                scanLocalMusic(emitter);
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TrackInfo>>() {
                    @Override
                    public void accept(List<TrackInfo> musics) {
                        showMusicList(musics);
                    }
                }, LogHelper::error);
        disposables.add(disposable);
    }

    @Override
    public void loadMusicList() {
        // A null or empty list from MusicPlayer triggers a fresh scan; otherwise that list is
        // shown directly, without touching the media store or LocalDataHelper.
        List musicList = MusicPlayer.getInstance().getMusicList();
        if (musicList == null || musicList.isEmpty()) {
            Disposable disposable = Flowable.create(new FlowableOnSubscribe<List<TrackInfo>>() {
                @Override
                public void subscribe(FlowableEmitter<List<TrackInfo>> emitter) {
                    scanMusicFiles(emitter);
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<TrackInfo>>() {
                        @Override
                        public void accept(List<TrackInfo> songs) {
                            showScannedMusic(songs);
                        }
                    }, LogHelper::error);
            disposables.add(disposable);
        } else {
            view.displayMusicList(musicList);
        }
    }

    /**
     * Reads every row of the external audio table and keeps tracks larger than 800000 bytes,
     * emitting one list, possibly empty, even when the query returns no cursor. The projection is
     * null, so all columns are fetched, and the sort order is IS_MUSIC; columns only names the
     * values read. getColumnIndexOrThrow throws IllegalArgumentException if any of them is
     * missing, and with no try block here Flowable.create routes that exception to the error
     * consumer.
     */
    private static void scanLocalMusic(FlowableEmitter<List<TrackInfo>> emitter) {
        List<TrackInfo> trackList = new ArrayList<>();

        String[] columns = new String[]{
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
        };
        Cursor cursor = ContextHelper.getContext().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Media.IS_MUSIC
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                TrackInfo trackInfo = new TrackInfo();
                // The title starts as the DISPLAY_NAME value, not the TITLE column.
                trackInfo.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(columns[0])));
                trackInfo.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(columns[1])));
                trackInfo.setPath(cursor.getString(cursor.getColumnIndexOrThrow(columns[2])));
                trackInfo.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(columns[3])));
                trackInfo.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(columns[4])));
                // skip small files
                if (trackInfo.getSize() > 800000) {
                    // A name containing "-" is split at every hyphen and the first two pieces
                    // become artist and title: "Artist - Song.mp3" gives artist "Artist " and
                    // title " Song.mp3" with the spaces kept, and "A-B-C" gives artist "A" and
                    // title "B".
                    if (trackInfo.getTitle().contains("-")) {
                        String[] artistAndTitle = trackInfo.getTitle().split("-");
                        trackInfo.setArtist(artistAndTitle[0]);
                        trackInfo.setTitle(artistAndTitle[1]);
                    }
                    trackList.add(trackInfo);
                }
            }
            cursor.close();
        }
        emitter.onNext(trackList);
    }

    /**
     * addSongs receives the scanned list and returns the list the view displays.
     */
    private void showMusicList(List<TrackInfo> trackList) {
        List musicList = LocalDataHelper.addSongs(trackList);
        view.displayMusicList(musicList);
    }

    /**
     * Runs the same query, size filter and hyphen split as scanLocalMusic, for loadMusicList.
     */
    private static void scanMusicFiles(FlowableEmitter<List<TrackInfo>> emitter) {
        List<TrackInfo> trackList = new ArrayList<>();

        String[] columns = new String[]{
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
        };
        Cursor cursor = ContextHelper.getContext().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Media.IS_MUSIC
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(columns[0])));
                trackInfo.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(columns[1])));
                trackInfo.setPath(cursor.getString(cursor.getColumnIndexOrThrow(columns[2])));
                trackInfo.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(columns[3])));
                trackInfo.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(columns[4])));
                if (trackInfo.getSize() > 800000) {
                    if (trackInfo.getTitle().contains("-")) {
                        String[] artistAndTitle = trackInfo.getTitle().split("-");
                        trackInfo.setArtist(artistAndTitle[0]);
                        trackInfo.setTitle(artistAndTitle[1]);
                    }
                    trackList.add(trackInfo);
                }
            }
            cursor.close();
        }
        emitter.onNext(trackList);
    }

    private void showScannedMusic(List<TrackInfo> scannedList) {
        List musicList = LocalDataHelper.addSongs(scannedList);
        view.displayMusicList(musicList);
    }

    /**
     * Plain holder for one track: path, title, artist, size in bytes and duration in milliseconds,
     * filled by both the picker path and the scans.
     */
    public static class TrackInfo {
        private String path;
        private String title;
        private String artist;
        private long size;
        private int duration;

        public int getDuration() {
            return duration;
        }

        public String getPath() {
            return path;
        }

        public String getArtist() {
            return artist;
        }

        public long getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
