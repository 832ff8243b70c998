/*
 * Shows the streamer's avatar as a cover image while a live stream starts, with an exit button
 * that finishes the host activity. setPresenter must run before onViewReady, which loads
 * liveData.getAvatar() with Glide, and it also registers the presenter as a lifecycle observer.
 */
package com.daltador.alive.ui.fragments.live;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.presenter.PresenterHolder;

import app.contract.AvatarView;

/**
 * 直播开始观看的背景图
 */
public class LivePlayStartFragment extends ViewFragmentBase implements PresenterHolder, View.OnClickListener {
    private ImageView coverImage, exitButton;
    private AvatarView liveData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_play_start;
    }

    @Override
    protected void onViewReady() {
        Glide.with(this)
                .load(liveData.getAvatar())
                .placeholder(R.color.lrp_black9)
                .into(coverImage);
    }

    @Override
    protected void initControls(View view) {
        coverImage = view.findViewById(R.id.ivCover);
        exitButton = view.findViewById(R.id.ivExit);
        // The cover gets the shared listener, but onClick only handles ivExit, so taps on the
        // cover do nothing.
        coverImage.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    /**
     * The presenter supplies the avatar shown as the cover while the stream starts.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.liveData = (AvatarView) presenter;
        getLifecycle().addObserver(this.liveData);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivExit:
                // The host activity can be null when the fragment is detached, so finish is only
                // called when it exists.
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
                break;
        }
    }
}
