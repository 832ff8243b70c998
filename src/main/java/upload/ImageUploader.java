package upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_live.IUploadListener;
import com.daltador.alive.utils.AliOssUtils;

import java.io.File;
import java.util.List;

/**
 * Lets the user pick (or shoot) pictures and videos for a screen and uploads each chosen file to
 * the media storage. The listener hears of every file as soon as it is ready, then of the
 * upload's progress and outcome; the record listener hears of videos.
 */
public class ImageUploader {
    private final UploadConfig config;
    private final UploadListener listener;
    private final RecordListener recordListener;
    private final Picker picker = new Picker();
    private final Recorder recorder = new Recorder();

    public ImageUploader(UploadConfig config, UploadListener listener) {
        this(config, listener, null);
    }

    public ImageUploader(UploadConfig config, UploadListener listener, RecordListener recordListener) {
        this.config = config;
        this.listener = listener;
        this.recordListener = recordListener;
    }

    public Picker picker() {
        return picker;
    }

    public Picker getPicker() {
        return picker;
    }

    public Picker getImagePicker() {
        return picker;
    }

    public Picker getDelegate() {
        return picker;
    }

    public Picker getSelector() {
        return picker;
    }

    public Picker getHandler() {
        return picker;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public UploadConfig getConfig() {
        return config;
    }

    /** Tells the listener about the file, then uploads it under its own name. */
    void uploadImage(File file) {
        if (file == null) {
            return;
        }
        String key = file.getName();
        if (listener != null) {
            listener.onFileReady(file, key);
        }
        AliOssUtils.uploadFileAsync(file, key, new IUploadListener() {
            @Override
            public void uploadSuccess(String objectKey, String fileName, String path) {
                if (listener != null) {
                    listener.uploadSuccess(path, key, objectKey);
                }
            }

            @Override
            public void uploadError(String objectKey) {
                if (listener != null) {
                    listener.uploadError(key);
                }
            }

            @Override
            public void uploadProgress(String objectKey, float progress) {
                if (listener != null) {
                    listener.uploadProgress(key, progress);
                }
            }
        });
    }

    /**
     * Uploads a video and then its first frame, and hands the record listener the details of the
     * uploaded video.
     */
    void uploadVideo(File file) {
        if (file == null) {
            return;
        }
        if (recordListener == null) {
            uploadImage(file);
            return;
        }
        recordListener.onUploadStarted();
        final VideoDetailInfo info = readVideoInfo(file);
        AliOssUtils.uploadFileAsync(file, file.getName(), new IUploadListener() {
            @Override
            public void uploadSuccess(String objectKey, String fileName, String path) {
                info.setVideo_url(path);
                recordListener.uploadSuccess(path, file.getPath(), objectKey);
                recordListener.onUploadFinished();
                recordListener.onRecordComplete(info);
            }

            @Override
            public void uploadError(String objectKey) {
                recordListener.uploadError(file.getPath());
                recordListener.onUploadFinished();
            }

            @Override
            public void uploadProgress(String objectKey, float progress) {
                recordListener.uploadProgress(file.getPath(), progress);
            }
        });
    }

    private static VideoDetailInfo readVideoInfo(File file) {
        VideoDetailInfo info = new VideoDetailInfo();
        info.setVideo_size((int) file.length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            info.setVideo_during(parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
            info.setVideo_width(parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            info.setVideo_height(parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (Exception e) {
            LogHelper.error(e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Told of each chosen file and of its upload. Keys are the file names the uploads go under.
     */
    public interface UploadListener {
        /** A picked or shot file is ready and about to be uploaded under the given key. */
        void onFileReady(File file, String key);

        void uploadSuccess(String url, String key, String objectKey);

        void uploadError(String key);

        void uploadProgress(String key, float progress);
    }

    /**
     * Told of a video: its upload and, once uploaded, its details.
     */
    public interface RecordListener {
        void onUploadStarted();

        void onUploadFinished();

        void onRecordComplete(VideoDetailInfo info);

        /** The recording state: 1 while recording, 0 when stopped. */
        void onRecordState(int state);

        void uploadSuccess(String url, String path, String objectKey);

        void uploadError(String path);

        void uploadProgress(String path, float progress);
    }

    /**
     * Picks pictures and videos through the screen's fragment. The choices (crop, several
     * pictures) apply to the next pick.
     */
    public class Picker {
        private static final int DEFAULT_COMPRESS_SIZE = 1080;
        private ImagePicker delegate;
        private Boolean cropEnabled;
        private boolean multiple;
        private boolean editable;
        private boolean compressEnabled;
        private int compressQuality;
        private Bundle savedState;

        private ImagePicker delegate() {
            if (delegate == null) {
                Fragment fragment = config.fragment;
                if (fragment == null || fragment.getActivity() == null) {
                    LogHelper.error2("ImageUploader: no attached fragment to pick with");
                    return null;
                }
                delegate = new ImagePicker(fragment, new ImagePicker.PathProvider() {
                    @Override
                    public File getOutputDir() {
                        return new File(StoragePaths.getTempDir());
                    }

                    @Override
                    public String createFileName() {
                        return "upload_" + System.currentTimeMillis();
                    }
                }, new ImagePicker.ResultCallback2() {
                    @Override
                    protected void onImageResult(boolean success, File file, boolean fromCamera) {
                        if (success) {
                            uploadImage(file);
                        }
                    }

                    @Override
                    protected void onImagesResult(boolean success, List files, boolean fromCamera) {
                        if (success && files != null) {
                            for (Object file : files) {
                                uploadImage((File) file);
                            }
                        }
                    }

                    @Override
                    protected void onVideoResult(boolean success, File file, boolean fromCamera) {
                        if (success) {
                            uploadVideo(file);
                        }
                    }
                });
                if (savedState != null) {
                    delegate.restoreState(savedState);
                    savedState = null;
                }
            }
            delegate.setCropEnabled(cropEnabled != null ? cropEnabled : config.cropEnabled);
            delegate.setEditEnabled(editable);
            if (compressEnabled) {
                int size = compressQuality > 0 ? compressQuality : DEFAULT_COMPRESS_SIZE;
                delegate.setCompression(size, Bitmap.CompressFormat.JPEG);
            }
            return delegate;
        }

        public Picker setCropEnabled(boolean enabled) {
            cropEnabled = enabled;
            return this;
        }

        public Picker setMultiple(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public Picker setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Picker setCompressEnabled(boolean enabled) {
            compressEnabled = enabled;
            return this;
        }

        public Picker setCompress(boolean enabled) {
            return setCompressEnabled(enabled);
        }

        /** The size in pixels that compressed pictures are scaled down to. */
        public Picker setCompressQuality(int size) {
            compressQuality = size;
            compressEnabled = size > 0;
            return this;
        }

        public Picker setPreviewEnabled(boolean enabled) {
            editable = enabled;
            return this;
        }

        /** Picks from the gallery: several pictures, one to crop, or one as it is. */
        public void open() {
            ImagePicker picker = delegate();
            if (picker == null) {
                return;
            }
            int count = Math.max(1, config.maxCount);
            if (multiple || config.multiSelect && count > 1) {
                picker.pickMultipleImages(count);
            } else if (cropEnabled != null ? cropEnabled : config.cropEnabled) {
                picker.pickCroppableImage();
            } else {
                picker.pickImage();
            }
        }

        public void pick() {
            open();
        }

        public void pickImage() {
            open();
        }

        public void show() {
            open();
        }

        public void openGallery() {
            open();
        }

        public void pickFromGallery() {
            open();
        }

        public void takePhoto() {
            ImagePicker picker = delegate();
            if (picker != null) {
                picker.takePhoto();
            }
        }

        public void openCamera() {
            takePhoto();
        }

        public void selectImage(int count) {
            selectImages(count);
        }

        public void selectImages(int count) {
            ImagePicker picker = delegate();
            if (picker == null) {
                return;
            }
            if (count > 1) {
                picker.pickMultipleImages(count);
            } else {
                picker.pickImage();
            }
        }

        public void selectVideo() {
            ImagePicker picker = delegate();
            if (picker != null) {
                picker.pickVideo();
            }
        }

        /** Forgets the choices made for the next pick. */
        public void cancel() {
            cropEnabled = null;
            multiple = false;
            editable = false;
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ImagePicker picker = delegate();
            if (picker != null) {
                picker.onActivityResult(requestCode, resultCode, data);
            }
        }

        public void onResult(int requestCode, int resultCode, Intent data) {
            onActivityResult(requestCode, resultCode, data);
        }

        public void handleResult(int requestCode, int resultCode, Intent data) {
            onActivityResult(requestCode, resultCode, data);
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            onActivityResult(requestCode, resultCode, data);
        }

        public void saveState(Bundle outState) {
            if (delegate != null) {
                delegate.saveState(outState);
            }
        }

        public void restoreState(Bundle savedInstanceState) {
            if (delegate != null) {
                delegate.restoreState(savedInstanceState);
            } else {
                savedState = savedInstanceState;
            }
        }
    }

    /**
     * Shoots videos with the camera app and uploads them.
     */
    public class Recorder {
        private static final int DEFAULT_DURATION = 15;
        private int level;
        private boolean recording;

        /** The quality level of the next recording. */
        public void setRecordLevel(int level) {
            this.level = level;
        }

        public int getRecordLevel() {
            return level;
        }

        /** Starts the camera for a video of at most the given number of 15-second steps. */
        public void startRecord(int steps) {
            ImagePicker picker = picker().delegate();
            if (picker == null) {
                return;
            }
            recording = true;
            if (recordListener != null) {
                recordListener.onRecordState(1);
            }
            picker.captureVideo(Math.max(1, steps) * DEFAULT_DURATION);
        }

        public void stopRecord() {
            if (recording) {
                recording = false;
                if (recordListener != null) {
                    recordListener.onRecordState(0);
                }
            }
        }

        public void finishRecord() {
            stopRecord();
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            stopRecord();
            picker().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * What an uploader works with: the screen's fragment (to pick through), its activity and
     * context, the session it uploads for, and the picking choices.
     */
    public static class UploadConfig {
        private Object owner;
        private Context context;
        private Fragment fragment;
        private Activity activity;
        private int type;
        private boolean cropEnabled;
        private boolean multiSelect;
        private int maxCount = 1;

        public static Builder builder() {
            return new Builder();
        }

        public Object getOwner() {
            return owner;
        }

        public Context getContext() {
            return context;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public Activity getActivity() {
            return activity;
        }

        public int getType() {
            return type;
        }

        public static class Builder {
            private final UploadConfig config = new UploadConfig();

            public Builder owner(Object owner) {
                config.owner = owner;
                return this;
            }

            public Builder setOwner(Object owner) {
                return owner(owner);
            }

            public Builder session(Object session) {
                return owner(session);
            }

            public Builder profile(Object profile) {
                return owner(profile);
            }

            public Builder profileCache(Object profile) {
                return owner(profile);
            }

            public Builder environment(Object environment) {
                return owner(environment);
            }

            public Builder setAccountHolder(Object holder) {
                return owner(holder);
            }

            public Builder setUploadDir(Object holder) {
                return owner(holder);
            }

            public Builder context(Context context) {
                config.context = context;
                return this;
            }

            public Builder setContext(Context context) {
                return context(context);
            }

            public Builder appContext(Context context) {
                return context(context);
            }

            public Builder fragment(Fragment fragment) {
                config.fragment = fragment;
                return this;
            }

            public Builder setFragment(Fragment fragment) {
                return fragment(fragment);
            }

            public Builder view(Fragment fragment) {
                return fragment(fragment);
            }

            public Builder activity(Activity activity) {
                config.activity = activity;
                return this;
            }

            public Builder setActivity(Activity activity) {
                return activity(activity);
            }

            public Builder type(int type) {
                config.type = type;
                return this;
            }

            public Builder setType(int type) {
                return type(type);
            }

            public Builder mode(int type) {
                return type(type);
            }

            public Builder setMode(int type) {
                return type(type);
            }

            public Builder crop(boolean enabled) {
                config.cropEnabled = enabled;
                return this;
            }

            public Builder option(boolean enabled) {
                return crop(enabled);
            }

            public Builder multiSelect(boolean multiple) {
                config.multiSelect = multiple;
                return this;
            }

            public Builder maxCount(int count) {
                config.maxCount = count;
                config.multiSelect = count > 1;
                return this;
            }

            public Builder setMaxCount(int count) {
                return maxCount(count);
            }

            public Builder maxSelect(int count) {
                return maxCount(count);
            }

            public Builder limit(int count) {
                return maxCount(count);
            }

            public Builder count(int count) {
                return maxCount(count);
            }

            public UploadConfig build() {
                return config;
            }
        }
    }
}
