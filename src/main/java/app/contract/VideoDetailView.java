package app.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import app.presenter.LifecycleView;

import java.util.List;
import app.content.ItemInfo;

public interface VideoDetailView extends LifecycleView {

    AudioDetailInfo getAudioDetail();

    VideoDetailInfo getVideoDetail();

    void refresh();

    /**
     * Four parameters, so this does not merge with MediaView's two-parameter setMedia.
     */
    void setMedia(List mediaList, String anchorId, String content, int mediaType);

    void like();

    void share();

    void onFinish();

    boolean isLiked();

    void play();

    boolean isAudio();

    boolean isVideo();

    void removeMedia(int position);

    void follow();

    void report();

    /**
     * If an Activity implements this, this method also overrides Activity.onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void initialize();

    void onAccountReady();

    boolean canPostText();

    void pickImages(int value);

    boolean canAddVideo();

    void pickVideo();

    void createMoment(List<ItemInfo> data, String string, String locationStr, int selectedId);

    void takePhoto();

    void openCamera();

    void removeVideo();

    void removeAudio();

    boolean canAddAudio();
}
