/*
 * PresenterHolder view that receives Post objects, raw lists of posts and music, and Intents to
 * handle or to start a picker with.
 */
package app.contract;

import android.content.Intent;

import app.model.Post;
import app.presenter.PresenterHolder;

import java.util.List;

public interface IntentCallback extends PresenterHolder {
    void onPost(Post post);

    void onIntent(Intent intent);

    void onPosts(List list);

    void startPicker(Intent intent);

    void displayPost(Post post);

    void displayMusicList(List musicList);
}
