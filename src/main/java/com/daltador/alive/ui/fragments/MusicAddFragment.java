/*
 * Shows the user's music list and lets them add songs through an external picker, play or toggle a
 * song, and delete one by long press. The presenter must be bound through setPresenter or
 * bindPresenter before onViewReady, which calls presenter.start(). The presenter reports back
 * through onPosts, onPost and onIntent, which forward to the display and picker methods. The
 * MusicPlayer singleton is the shared state: the adapter shows its list, and a listener registered
 * in onViewReady and removed in onDestroyView refreshes the list when the player changes.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMusicList;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.MusicPlayer;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import app.model.Post;
import app.anim.ItemViewBinder;
import app.chat2.MenuAction;

import app.contract.ActivityCallback;
import app.contract.IntentCallback;

import java.util.ArrayList;
import java.util.List;

public class MusicAddFragment extends ViewFragmentBase implements IntentCallback, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private RecyclerView recyclerView;
    private AdapterMusicList adapter;
    private ImageView emptyView;
    /**
     * Null until bindPresenter runs; every presenter call below needs it set.
     */
    private ActivityCallback presenter;
    private MusicPlayer.MusicListener musicListener;

    public static MusicAddFragment newInstance() {
        Bundle args = new Bundle();
        MusicAddFragment fragment = new MusicAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Player callbacks touch views, so they are posted to the UI thread. If the fragment has no
     * host activity, the action is dropped.
     */
    private void runOnUiThreadAction(Functions.IAction action) {
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(action::run);
        }
    }

    /**
     * Appends to the adapter and the player in the same call, so positions in both lists stay
     * aligned. deleteMusic and playIndex rely on that alignment.
     */
    @Override
    public void displayPost(Post item) {
        adapter.addData(item);
        MusicPlayer.getInstance().addMusic(item);
    }

    @Override
    public void startPicker(Intent intent) {
        // Request code 16 is matched again in onActivityResult
        startActivityForResult(intent, 16);
    }


    /**
     * The raw list is used as a List of Post without checking. The player's list is replaced only
     * when nothing is current, so an existing playlist is kept. The adapter then shows the
     * player's list, which may differ from musicList. A null or empty list only shows the empty
     * image and leaves the adapter as it was.
     */
    @Override
    public void displayMusicList(List musicList) {
        List<Post> data = musicList;
        if (data != null && !data.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            if (MusicPlayer.getInstance().getCurrentMusic() == null) {
                MusicPlayer.getInstance().setMusicList(data);
            }
            MusicPlayer.getInstance().activate();
            adapter.setNewData(MusicPlayer.getInstance().getMusicList());
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_music_add;
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty and is filled by displayMusicList.
        adapter = new AdapterMusicList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Throws NullPointerException if no presenter was bound before the view became ready.
        presenter.start();
        musicListener = new MusicPlayer.MusicListener() {
            @Override
            public void onSelected(Post item, int position) {
                runOnUiThreadAction(() -> refreshEmptyView());
            }

            @Override
            public void onPlayingChanged(boolean isPlaying) {
                runOnUiThreadAction(() -> notifyDataChanged());
            }

            // Shows the empty image when the adapter has no rows and hides it otherwise, then
            // redraws all rows so the selection shows.
            private void refreshEmptyView() {
                if (adapter.getData().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            private void notifyDataChanged() {
                adapter.notifyDataSetChanged();
            }
        };
        MusicPlayer.getInstance().addListener(musicListener);
    }

    /**
     * Unregisters from the singleton so it no longer calls into this fragment's views after they
     * are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicPlayer.getInstance().removeListener(musicListener);
    }

    /**
     * The recyclerView and emptyView found here are used by onViewReady and the display methods.
     */
    @Override
    protected void initControls(View view) {
        emptyView = view.findViewById(R.id.ivLabel);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.tvAdd).setOnClickListener(this);
    }

    public void loadMusicList() {
        presenter.loadMusicList();
    }

    public void bindPresenter(ActivityCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK reaches the presenter; a cancelled pick is ignored.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            presenter.onNavigate(getHostActivity(), data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAdd) {
            presenter.pickMusic();
        }
    }

    /**
     * Tapping an item whose isPublished() is true toggles play and pause. Tapping any other item
     * makes it current by position and starts playback if the player was paused.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Post item = this.adapter.getItem(position);
        if (item != null) {
            if (item.isPublished()) {
                MusicPlayer.getInstance().togglePlaying();
            } else {
                MusicPlayer.getInstance().playIndex(position);
                if (!MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().setPlaying(true);
                }
            }
        }
    }

    /**
     * The delete action captures the position at the time of the long press. Returning true
     * consumes the press, so no normal click follows.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        View.OnClickListener listener = (v) -> deleteMusic(position, v);
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        ItemViewBinder.bindTextItem(menuView, R.id.itemDeleteMessage, MenuAction.LIVE_NOTICE_DELETE, R.string.delete, listener);
        showMenuDialog(menuView);
        return true;
    }

    /**
     * The item is passed to saveSong before it is removed. It is then removed at the same position
     * from both the adapter and the player, which depends on the two lists being aligned.
     */
    private void deleteMusic(int position, View v) {
        hideMenu();
        LocalDataHelper.saveSong(adapter.getItem(position));
        adapter.remove(position);
        MusicPlayer.getInstance().removeMusic(position);
    }


    /**
     * Any object that is not an ActivityCallback throws ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ActivityCallback) presenter);
    }

    @Override
    public void onPost(Post post) {
        displayPost(post);
    }

    @Override
    public void onIntent(Intent intent) {
        startPicker(intent);
    }

    @Override
    public void onPosts(List list) {
        displayMusicList(list);
    }
}
