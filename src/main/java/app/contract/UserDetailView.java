/*
 * View contract for profile detail and moment posting. The presenter pushes avatar, fans, follow,
 * location, online, rating, signature, tag, media and user data to it, and reports image upload
 * events, recording progress, post permission refusals and posting results.
 */
package app.contract;

import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.TagInfo;

public interface UserDetailView extends PresenterHolder {
    void onEdit();

    void onFollowed();

    void refreshDetail();

    void setAvatar(String avatar);

    void setFansCount(int count);

    void setFollowing(boolean following);

    void setLocation(String location);

    void setOnline(boolean online);

    void setRating(String str, float rating);

    void setSignature(String signature);

    void showAudio(AudioDetailInfo audioDetailInfo);

    void showEmpty();

    void showSelfInfo(UserSelfModule userSelfModule);

    void showSmile(Smile smile);

    /**
     * Takes a raw List of tags, while showTopicList takes typed TagInfo entries.
     */
    void showTags(List list);

    void showVideo(VideoDetailInfo videoDetailInfo);

    void addImage(String path);

    void setLoading(boolean isLoad);

    void setPostLoading(boolean enabled);

    void refreshImages();

    /**
     * Upload error, progress and success all arrive keyed by a String key; progress also carries a
     * float percent.
     */
    void onImageUploadError(String key);

    void onImageUploadProgress(String key, float percent);

    void onImageUploadSuccess(String key);

    void onRecordProgress(int width);

    void showUserSelf(UserSelfModule userSelf);

    void showTopicList(List<TagInfo> list);

    void onVideoPostNotAllowed();

    void onTextPostNotAllowed();

    void onMomentPosted();

    void onChatMomentAction(Smile target);
}
