package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.databinding.DialogLiveBeautyBinding;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;
import com.google.android.material.tabs.TabLayoutMediator;

import app.contract.LiveBeautyView;
import app.medal.BeautyPagerAdapter;

/**
 * Beauty settings of the camera: tabs of face, beauty and filter options, and a slider for the
 * strength of the option picked. Opened from a video chat (type 1), it also offers to go on with
 * video or to switch the user's own video off.
 */
public class BeautyDialog extends BaseBindingDialog<DialogLiveBeautyBinding> implements LiveBeautyView {

    /** Told when an option in one of the tabs is picked. */
    public interface BeautyListener {
        void onBeautySelected(int position);
    }

    public interface OnCloseListener {
        void onClose();
    }

    private LiveBeautyPresenter presenter;
    private OnCloseListener onCloseListener;
    private int selectedParam;
    private int initialTab;

    public static BeautyDialog newInstance() {
        return newInstance(0, 0, 0);
    }

    /**
     * @param type    1 when opened from a video chat seat, 0 otherwise
     * @param uid     the user whose video the dialog may switch off
     * @param liveUid the live room's host
     */
    public static BeautyDialog newInstance(int type, int uid, int liveUid) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putInt("Uid", uid);
        args.putInt("LiveUid", liveUid);
        BeautyDialog dialog = new BeautyDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    /** Tab shown first: 0 face, 1 beauty, 2 filter. */
    public void setInitialTab(int tab) {
        this.initialTab = tab;
        if (binding != null)
            binding.viewPager.setCurrentItem(tab, false);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (LiveBeautyPresenter) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        int type = getArguments() == null ? 0 : getArguments().getInt("Type");
        binding.viewExtra.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        BeautyPagerAdapter adapter = new BeautyPagerAdapter(this, this::onBeautySelected);
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabs, binding.viewPager, (tab, position) -> {
            tab.setText(adapter.getPageTitle(position));
            tab.setIcon(adapter.getIcon(position));
        }).attach();
        binding.viewPager.setCurrentItem(initialTab, false);

        binding.seekLiveBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && presenter != null)
                    presenter.onProgressChanged(selectedParam, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (presenter != null)
                    presenter.saveBeautyConfig();
            }
        });
        binding.ivReset.setOnClickListener(v -> {
            if (presenter != null)
                presenter.reset();
        });
        binding.tvSureVideo.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvToAudio.setOnClickListener(v -> {
            if (presenter != null && getArguments() != null)
                presenter.closeUserVideo(getArguments().getInt("Uid"), getArguments().getInt("LiveUid"));
        });
        refreshProgress();
    }

    private void onBeautySelected(int position) {
        selectedParam = position;
        refreshProgress();
    }

    /** Puts the slider at the stored strength of the option picked. */
    @Override
    public void refreshProgress() {
        if (binding != null && presenter != null)
            binding.seekLiveBeauty.setProgress(presenter.getProgress(selectedParam));
    }

    @Override
    public void finishLoading() {
        refreshProgress();
    }

    @Override
    public void onRefreshed() {
        refreshProgress();
    }

    /** The user's own video is off now; the dialog has done its work. */
    @Override
    public void onUserVideoClosed() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (onCloseListener != null)
            onCloseListener.onClose();
    }
}
