/*
 * Pages through the video list held by the VideoPlayerHelper singleton; the pager adapter is built
 * on that same list. Each page change updates the overlay for that video and seeks the player to
 * the page. onViewReady first sets the adapter and callback, then posts a jump to the helper's
 * current index and updates the overlay for it directly. Deleting reports the current page to the
 * presenter; removeItem then removes it from the shared list and closes the host. onDestroy
 * releases the player.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.help_classes.VideoPlayerHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.IntCallback;
import app.contract.VideoGalleryView;
import app.medal.VideoListPagerAdapter;

import errors.ActivityUtils;

public class VideoGalleryFragment extends ViewFragmentBase
        implements VideoGalleryView, View.OnClickListener {
    private ViewPager2 viewPager;
    private View actionView;
    /**
     * Read from the "Extra" argument; false hides the action button and blocks the delete menu.
     */
    private boolean canDelete;
    private TextView tvViews;
    private View tvInReview;
    
    private void scrollToCurrent() {
        // Jumps without animation; onViewReady posts it so it runs after the pager has its
        // adapter.
        viewPager.setCurrentItem(VideoPlayerHelper.getInstance().getCurrentIndex(), false);
    }
    
    private void onDeleteMessage(View view) {
        // The menu is hidden before the current page index goes to the presenter.
        hideMenu();
        presenter.onResult(viewPager.getCurrentItem());
    }
    
    
    private void showActionMenu(View view) {
    
        // Returns without a menu when deletion is off.
        if (!canDelete) return;
    
        View.OnClickListener clickLister = v -> onDeleteMessage(v);
    
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
    
        ItemViewBinder.bindTextItem(menuView, R.id.itemDeleteMessage, MenuAction.LIVE_NOTICE_DELETE, R.string.delete,
                clickLister);
        showMenuDialog(menuView);
    }
    
    public static VideoGalleryFragment newInstance(boolean canDelete) {
        Bundle args = new Bundle();
        VideoGalleryFragment fragment = new VideoGalleryFragment();
        args.putBoolean("Extra", canDelete);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * A null item, or a sum_view of -1, hides all three views. Status 100 shows the view count and
     * action button, status 1 shows only the review label, and any other status hides all three.
     * canDelete false then hides the action button in every case. For example, sum_view 25 with
     * status 100 shows "25" and the button, and with canDelete false it shows "25" only.
     */
    private void updateViews(VideoListModule.ListBean listBean) {
        if (listBean != null) {
            if (listBean.getSum_view() == -1) {
                tvViews.setVisibility(View.GONE);
                tvInReview.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);
            } else {
                if (listBean.getStatus() == 100) {
                    tvViews.setVisibility(View.VISIBLE);
                    tvInReview.setVisibility(View.GONE);
                    tvViews.setText(String.valueOf(listBean.getSum_view()));
                    actionView.setVisibility(View.VISIBLE);
                } else if (listBean.getStatus() == 1) {
                    tvViews.setVisibility(View.GONE);
                    tvInReview.setVisibility(View.VISIBLE);
                    actionView.setVisibility(View.GONE);
                } else {
                    tvViews.setVisibility(View.GONE);
                    tvInReview.setVisibility(View.GONE);
                    actionView.setVisibility(View.GONE);
                }
            }
            if (!canDelete) {
                actionView.setVisibility(View.GONE);
            }
        } else {
            tvViews.setVisibility(View.GONE);
            tvInReview.setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
        }
        
        
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_gallery;
    }
    
    @Override
    protected void onViewReady() {
        // The adapter gets the helper's list, so removing from that list changes what the pager
        // shows.
        VideoListPagerAdapter adapter = new VideoListPagerAdapter(this, VideoPlayerHelper.getInstance().getVideoList());
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.verbose("VideoPlay", "playVideo:" + position + "seek");
                // The guard only skips a null or empty list; the position is then assumed to be
                // within the list.
                if (VideoPlayerHelper.getInstance().getVideoList() != null
                        && !VideoPlayerHelper.getInstance().getVideoList().isEmpty()) {
                    updateViews((VideoListModule.ListBean) VideoPlayerHelper.getInstance().getVideoList().get(position));
                    VideoPlayerHelper.getInstance().seekTo(position);
                }
            }
        });
        
        // Posted so the jump happens after the pager has been laid out with its adapter.
        viewPager.post(this::scrollToCurrent);
        
        // The overlay for the starting item is set here directly, and only when the current index
        // is from 0 to size - 1.
        if (VideoPlayerHelper.getInstance().getVideoList() != null
                && VideoPlayerHelper.getInstance().getVideoList().size() > VideoPlayerHelper.getInstance()
                .getCurrentIndex()
                && VideoPlayerHelper.getInstance().getCurrentIndex() >= 0) {
            updateViews((VideoListModule.ListBean) VideoPlayerHelper.getInstance().getVideoList().get(VideoPlayerHelper.getInstance().getCurrentIndex()));
        }
    }
    
    @Override
    protected void initControls(View root) {
    
        if (getArguments() != null) {
            // The explicit default keeps canDelete false when the key is missing.
            canDelete = getArguments().getBoolean("Extra", false);
        }
    
        tvViews = root.findViewById(R.id.tvViews);
        tvInReview = root.findViewById(R.id.tvInReview);
        viewPager = root.findViewById(R.id.viewPager2);
        root.findViewById(R.id.ivBack).setOnClickListener(this);
        actionView = root.findViewById(R.id.ivAction);
        // The action button opens the delete menu; showActionMenu itself checks canDelete.
        actionView.setOnClickListener(this::showActionMenu);
    }
    
    /**
     * 视频被删除
     */
    @Override
    public void removeItem(int index) {
        // The video is removed from the shared list before notifyItemRemoved, so the adapter's
        // count already matches; the player is then moved to that index, and the host activity is
        // closed.
        ContextHelper.showToastFromResource(R.string.delete_success, Toast.LENGTH_SHORT);
        VideoPlayerHelper.getInstance().getVideoList().remove(index);
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyItemRemoved(index);
        }
        VideoPlayerHelper.getInstance().seekMediaSource(index);
        if (getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
    }
    
    private IntCallback presenter;
    
    @Override
    public void onDestroy() {
        // Releases the shared player whenever this fragment is destroyed.
        super.onDestroy();
        VideoPlayerHelper.getInstance().release();
    }
    
    public void attachPresenter(IntCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
    
    @Override
    public void onClick(View v) {
    
        // The back icon closes the whole host activity when it is attached.
        if (v.getId() == R.id.ivBack) {
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
        }
    
    }
    
    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not an IntCallback throws ClassCastException here.
        attachPresenter((IntCallback) presenter);
    }

    @Override
    public void onVideoSelected(int position) {
        // Jumps to the page without animation.
        viewPager.setCurrentItem(position, false);
    }
}
