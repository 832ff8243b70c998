/*
 * LifecycleView contract for composing a moment: it exposes audio and video details, picks images,
 * video and photos, records audio, removes media, checks what may be added, and creates the moment
 * from ItemInfo data, text, a location and a selected id.
 */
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

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void pickImages(int count);

    /**
     * Takes the items typed as a List of ItemInfo, the text, a location string and an int
     * selectedId.
     */
    void createMoment(List<ItemInfo> data, String string, String locationStr, int selectedId);

    void takePhoto();

    void openCamera();

    void removeVideo();

    void removeAudio();

    void pickVideo();

    void stopRecord();

    void finishRecord();

    void onAccountReady();

    void initialize();

    void setRecordLevel(int level);

    /**
     * Three boolean checks report whether video, audio or text can be added.
     */
    boolean canAddVideo();

    boolean canAddAudio();

    boolean canPostText();

}
