/*
 * Fragment for one page of a lucky bag list. The presenter holds the page's LuckyBagInfo, and the
 * fragment builds one of three states from it: a locked timer, an openable bag, or a result panel.
 * setupViews picks the starting state. Presenter callbacks then move the page along:
 * onCountdownTick and onCountdownFinished end the timer, onLuckyBagOpened and onError lead to a
 * result, and showLuckyUsers swaps in the list of winners. The first page starts a looping
 * entrance animation on the bag, which schedules an open-light video and stops the parent dialog's
 * light animation.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLuckyBagLuckyUser;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.databinding.LayoutLuckyBagItemBinding;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListItemPresenter;
import com.daltador.alive.ui.activities.PresenterFragmentBase;
import com.daltador.alive.utils.GlideUtils;
import com.daltador.alive.utils.TimeUtils;
import com.daltador.alive.utils.ViewAnimationUtils;

import app.contract.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.LuckyBagIndexHolder;
import events.TimestampFlagHolder;

/**
 * The binding exposes the layout views. The presenter supplies LuckyBagInfo, the countdown and the
 * open and lucky-user requests. ErrorCallback routes server error codes into onError.
 */
public class LuckyBagItemFragment
        extends PresenterFragmentBase<LayoutLuckyBagItemBinding, LiveLuckyBagListItemPresenter>
        implements ErrorCallback {
    /**
     * Page index read from the arguments in onViewReady. Only index 0 starts the entrance
     * animation from onAccountChanged.
     */
    private int position = 0;
    /**
     * Filled by initDigitSpecs during setupViews. drawCoinAmount indexes it directly, so calling
     * that method before the list is filled throws IndexOutOfBoundsException.
     */
    private List<DigitImageSpec> digitSpecs = new ArrayList();
    /**
     * Kept as one instance because removeCallbacks only cancels a post of the same Runnable
     * object. A fresh lambda at each post could never be removed.
     */
    private Runnable openLightRunnable = LuckyBagItemFragment.this::playOpenLightVideo;
    /**
     * Makes sure the entrance animation starts at most once per fragment instance, even if the
     * account changes several times.
     */
    boolean animationStarted;
    /**
     * The running entrance animation, or null. It is kept so that later starts, stops and view
     * destruction can cancel it.
     */
    private AnimatorSet spinAnimator;

    /**
     * Turns a formatted amount into a row of image views added to llBagOffCoin, one per recognised
     * character. For example "1.5k" adds the images for specs 1, 11, 5 and 12. Characters with no
     * mapping, such as spaces or other letters, add nothing.
     */
    private void drawCoinAmount(String coinStr) {
        for (int i = 0; i < coinStr.length(); i++) {
            DigitImageSpec digit = null;
            char ch = coinStr.charAt(i);
            if (Character.isDigit(ch)) {
                // For '0' to '9' this gives 0 to 9, which are the matching indices in digitSpecs.
                int value = Character.getNumericValue(ch);
                digit = this.digitSpecs.get(value);
            } else {
                char lowerCh = Character.toLowerCase(ch);
                if (lowerCh == ',') {
                    digit = this.digitSpecs.get(10);
                } else if (lowerCh != '.') {
                    if (lowerCh == 'k') {
                        digit = this.digitSpecs.get(12);
                    } else if (lowerCh == 'm') {
                        digit = this.digitSpecs.get(13);
                    } else if (lowerCh == 'b') {
                        digit = this.digitSpecs.get(14);
                    } else if (lowerCh == 't') {
                        digit = this.digitSpecs.get(15);
                    }
                } else {
                    digit = this.digitSpecs.get(11);
                }
            }
            // digit stays null for unmapped characters, so they are skipped and leave no gap.
            if (digit != null) {
                ImageView digitView = new ImageView(getContext());
                // Width and height are already in pixels, converted from dp in initDigitSpecs.
                digitView.setLayoutParams(new LinearLayout.LayoutParams(digit.width, digit.height));
                digitView.setBackgroundResource(digit.drawableRes);
                this.binding.llBagOffCoin.addView(digitView);
            }
        }
    }

    /**
     * Cancels any previous animation first so two never run on the same view. An already opened
     * bag (spinStatus not 0) gets no animation and returns before the parent's light animation is
     * stopped.
     */
    private void startBagAnimation() {
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
            this.spinAnimator = null;
        }
        if (this.presenter.getLuckyBagInfo().getSpinStatus() != 0) {
            return;
        }
        // The returned AnimatorSet is stored so that stopBagAnimation and later calls can cancel
        // it.
        this.spinAnimator = ViewAnimationUtils.playEntranceAnimation(this.binding.flLuckyBag, new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // On cancel the bag goes back to unit scale and no rotation, so it is not left
                // frozen in a distorted pose. Any light video still waiting to play is dropped.
                LuckyBagItemFragment.this.binding.flLuckyBag.removeCallbacks(openLightRunnable);
                LuckyBagItemFragment.this.binding.flLuckyBag.setScaleX(1.0f);
                LuckyBagItemFragment.this.binding.flLuckyBag.setScaleY(1.0f);
                LuckyBagItemFragment.this.binding.flLuckyBag.setRotationY(0.0f);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Plays the open-light video 3 seconds after the bag animation ends
                LuckyBagItemFragment.this.binding.flLuckyBag.removeCallbacks(openLightRunnable);
                // Removing before posting means at most one delayed run is ever pending, even if
                // the animation ends more than once.
                LuckyBagItemFragment.this.binding.flLuckyBag.postDelayed(openLightRunnable, 3000L);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // If the parent is missing or is not a LuckyBagListDialog, the cast throws. The exception
        // is only printed, so the animation already started keeps running.
        try {
            ((LuckyBagListDialog) getParentFragment()).stopLightAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel comes before removeCallbacks. Cancelling a running Animator also fires
     * onAnimationEnd, which posts the runnable again; removing it afterwards drops that post too.
     */
    private void stopBagAnimation() {
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
            this.spinAnimator = null;
        }
        this.binding.flLuckyBag.removeCallbacks(this.openLightRunnable);
    }

    // Indices 0-9: digits, 10: comma, 11: dot, 12-15: k, m, b, t suffixes
    private void initDigitSpecs() {
        // Each spec converts its dp size to pixels, so the glyphs keep the same visual size across
        // screen densities. The order of these adds must stay in line with the indices
        // drawCoinAmount reads.
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(39.0f), My.Device.dpToPixelsInt(51.0f), R.drawable.ic_lucky_num_0));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(27.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_1));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(38.0f), My.Device.dpToPixelsInt(50.0f), R.drawable.ic_lucky_num_2));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(38.0f), My.Device.dpToPixelsInt(50.0f), R.drawable.ic_lucky_num_3));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(40.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_4));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(38.0f), My.Device.dpToPixelsInt(50.0f), R.drawable.ic_lucky_num_5));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(39.0f), My.Device.dpToPixelsInt(50.0f), R.drawable.ic_lucky_num_6));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(36.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_7));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(39.0f), My.Device.dpToPixelsInt(51.0f), R.drawable.ic_lucky_num_8));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(39.0f), My.Device.dpToPixelsInt(51.0f), R.drawable.ic_lucky_num_9));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(21.0f), My.Device.dpToPixelsInt(24.0f), R.drawable.ic_lucky_num_dou));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(20.0f), My.Device.dpToPixelsInt(21.0f), R.drawable.ic_lucky_num_ju));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(44.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_k));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(50.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_m));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(41.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_b));
        this.digitSpecs.add(new DigitImageSpec(My.Device.dpToPixelsInt(40.0f), My.Device.dpToPixelsInt(49.0f), R.drawable.ic_lucky_num_t));
    }

    /**
     * Target of the method reference set in showRewardResult. The clicked view is ignored.
     */
    private void onOpenUsersClicked(View view) {
        this.presenter.requestLuckyUsers();
    }

    /**
     * Only an unopened bag (spinStatus 0) reacts. When isAdsEnabled is true, a toast is shown
     * instead of opening. Otherwise a second tap within 1000 ms, keyed on the shimmerLayout id, is
     * ignored, so one tap sends at most one open request.
     */
    private void onBagClicked(LuckyBagInfo info, View view) {
        if (info.getSpinStatus() != 0) {
            return;
        }
        if (HPChatContextHelper.getInstance().isAdsEnabled()) {
            ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
        } else if (!CheckDoubleClickUtil.getInstance().isDoubleClickWithin(this.binding.shimmerLayout.getId(), 1000)) {
            this.presenter.openLuckyBag();
        }
    }

    /**
     * The position is stored under "Position", the same key onViewReady reads back.
     */
    public static LuckyBagItemFragment newInstance(int position) {
        Bundle args = new Bundle();
        LuckyBagItemFragment fragment = new LuckyBagItemFragment();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        // Both checks together mean only the first page animates, and only on the first account
        // change it sees.
        if (!this.animationStarted && this.position == 0) {
            startBagAnimation();
            this.animationStarted = true;
        }
    }

    @Override
    public void onLuckyBagOpened(int coinAmount) {
        stopBagAnimation();
        this.binding.llLuckyUsers.setVisibility(View.GONE);
        this.binding.tvluckybagrewardinfo.setText(coinAmount > 0 ? R.string.have_been_deposited_into_the_account : R.string.don_t_let_it_slip_away_next_time);
        this.binding.ivRewardBg.setBackgroundResource(this.presenter.getLuckyBagInfo().getType().intValue() == 1 ? R.drawable.layer_room_lucky_bag_result_bg : R.drawable.layer_world_lucky_bag_result_bg);
        ViewAnimationUtils.fadeOutViewArray(600L, this.binding.clLuckyBagOff);
        ViewAnimationUtils.fadeInViewArray(600L, this.binding.llLuckyBagMyReward);
        this.binding.rlReward.setVisibility(View.VISIBLE);
        this.binding.llLuckyBagMyReward.setVisibility(View.VISIBLE);
        this.binding.llLuckyBagMyRewardTopBg.setBackgroundResource(this.presenter.getLuckyBagInfo().getType().intValue() == 1 ? R.drawable.bg_room_lucky_bag_result_top : R.drawable.bg_world_lucky_bag_result_top);
        this.binding.llLuckyBagMyRewardTopBg.setVisibility(View.VISIBLE);
        this.binding.tvISee.setVisibility(View.VISIBLE);
        // Works like onOpenUsersClicked: the presenter requests the winner list, which ends in
        // showLuckyUsers.
        this.binding.llOpenLuckyUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckyBagItemFragment.this.presenter.requestLuckyUsers();
            }
        });
        if (coinAmount > 0) {
            this.binding.tvLuckyBagRewardCoin.setTextColor(-502758);
            this.binding.tvLuckyBagRewardCoin.setText(String.valueOf(coinAmount));
            EventBus.getDefault().post(new TimestampFlagHolder(true));
            try {
                ((LuckyBagListDialog) getParentFragment()).startLightAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.binding.tvLuckyBagRewardCoin.setTextColor(-6088960);
            this.binding.tvLuckyBagRewardCoin.setText(R.string.missed_the_lucky_bag);
        }
        LuckyBagInfo curInfo = this.presenter.getLuckyBagInfo();
        // Setting spinStatus to 1 makes later taps in onBagClicked return early and stops
        // startBagAnimation from animating this bag again.
        curInfo.setSpinStatus(1);
        // Only a winning open with at most one bag left posts LuckyBagIndexHolder. For example,
        // coinAmount 50 with balance 1 posts the event, while balance 3 does not.
        if (coinAmount > 0 && curInfo.getCountBalance() <= 1) {
            EventBus.getDefault().post(new LuckyBagIndexHolder(this.presenter.getLuckyBagInfo().getType().intValue(), curInfo));
        }
    }

    @Override
    public void onCountdownFinished() {
        LuckyBagInfo curInfo = this.presenter.getLuckyBagInfo();
        if (curInfo.getType().intValue() == 1) {
            this.binding.llWorldBagTitle.setVisibility(View.INVISIBLE);
            this.binding.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_room);
        } else if (curInfo.getType().intValue() == 2) {
            this.binding.llWorldBagTitle.setVisibility(View.VISIBLE);
            this.binding.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_world);
        }
        this.binding.shimmerLayout.setVisibility(View.VISIBLE);
        this.binding.grvWave.setVisibility(View.VISIBLE);
        this.binding.openLight.setVisibility(View.VISIBLE);
        this.binding.tvTimeCounter.setVisibility(View.GONE);
        // The click handler captures the info object read at this moment and passes it to
        // onBagClicked.
        this.binding.shimmerLayout.setOnClickListener(view -> onBagClicked(curInfo, view));
        this.binding.tvISee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the parent dialog. The cast assumes the parent fragment is a
                // DialogFragment.
                FragmentAddUtils.dismissDialog((DialogFragment) LuckyBagItemFragment.this.getParentFragment());
            }
        });
    }

    @Override
    protected void onViewReady() {
        // Without arguments, position stays 0 and the page is treated as the first one.
        if (getArguments() != null) {
            this.position = getArguments().getInt("Position", 0);
        }
    }

    @Override
    protected void setupViews() {
        initDigitSpecs();
        SpannableString ss = new SpannableString(ContextHelper.getString(R.string.check_everyone_s_luck) + " >");
        // The underline covers everything except the trailing " >" added above, which is two
        // characters.
        ss.setSpan(new UnderlineSpan(), 0, ss.length() - 2, 0);
        this.binding.tvUserDetails.setText(ss);
        LuckyBagInfo curInfo = this.presenter.getLuckyBagInfo();
        if (!this.presenter.selected) {
            this.binding.clLuckyBagOff.setVisibility(View.VISIBLE);
            this.binding.rlReward.setVisibility(View.GONE);
            if (curInfo.getType().intValue() == 1) {
                this.binding.llWorldBagTitle.setVisibility(View.INVISIBLE);
                // A positive countdown shows the locked timer layout and starts the presenter's
                // countdown, which feeds onCountdownTick. Zero or less goes straight to the
                // openable state.
                if (curInfo.getCountdown().intValue() > 0) {
                    this.binding.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_room_timer);
                    this.binding.shimmerLayout.setVisibility(View.GONE);
                    this.binding.grvWave.setVisibility(View.GONE);
                    this.binding.openLight.setVisibility(View.GONE);
                    this.binding.tvTimeCounter.setVisibility(View.VISIBLE);
                    this.binding.tvTimeCounter.setBackgroundResource(R.drawable.shape_corner_14_solid_ffaf3424);
                    this.binding.tvTimeCounter.setText(TimeUtils.formatDuration(curInfo.getCountdown().intValue()));
                    this.presenter.startCountdown(curInfo.getCountdown().intValue());
                } else {
                    onCountdownFinished();
                }
            } else if (curInfo.getType().intValue() == 2) {
                this.binding.llWorldBagTitle.setVisibility(View.VISIBLE);
                if (curInfo.getCountdown().intValue() > 0) {
                    this.binding.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_world_timer);
                    this.binding.shimmerLayout.setVisibility(View.GONE);
                    this.binding.grvWave.setVisibility(View.GONE);
                    this.binding.openLight.setVisibility(View.GONE);
                    this.binding.tvTimeCounter.setVisibility(View.VISIBLE);
                    this.binding.tvTimeCounter.setBackgroundResource(R.drawable.shape_corner_14_solid_ffb85411);
                    this.binding.tvTimeCounter.setText(TimeUtils.formatDuration(curInfo.getCountdown().intValue()));
                    this.presenter.startCountdown(curInfo.getCountdown().intValue());
                } else {
                    onCountdownFinished();
                }
            }
            // The avatar, nickname, coin total and count are filled for both bag types, whether or
            // not the countdown is running.
            GlideUtils.loadCircleImageFragment(this, curInfo.getAvatar(), this.binding.ivBagOffAva);
            this.binding.tvBagOffNickname.setText(curInfo.getNickName());
            drawCoinAmount(StringUtils.formatNumber(curInfo.getCoinTotal().intValue(), 3));
            // Shows claimed over total: total 10 with balance 4 gives "6/10".
            this.binding.tvBagOffCount.setText((curInfo.getCountTotal().intValue() - curInfo.getCountBalance()) + "/" + curInfo.getCountTotal());
            // An already opened bag jumps to the result panel. finished is true only when no bags
            // remain (balance 0), and then the end text replaces the amount.
            if (curInfo.getSpinStatus() != 0) {
                showRewardResult(curInfo.getCountBalance() == 0);
            }
            return;
        }
        this.binding.clLuckyBagOff.setVisibility(View.GONE);
        this.binding.rlReward.setVisibility(View.VISIBLE);
        this.binding.llLuckyUsers.setVisibility(View.GONE);
    }

    @Override
    public void showLuckyUsers(List list) {
        this.binding.clLuckyBagOff.setVisibility(View.GONE);
        this.binding.rlReward.setVisibility(View.VISIBLE);
        this.binding.llLuckyBagMyReward.setVisibility(View.GONE);
        this.binding.llLuckyUsers.setVisibility(View.VISIBLE);
        ViewAnimationUtils.fadeOutViewArray(600L, this.binding.tvISee);
        ViewAnimationUtils.scaleFadeOutFromBottom(this.binding.llLuckyBagMyRewardTopBg, 800L);
        this.binding.rvLuckyUsers.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<LuckyBagLuckyUsersModule.LuckyBagLuckyUser, BaseViewHolder> adapter = new AdapterLuckyBagLuckyUser(list);
        // The argument to openLoadAnimation is passed as given.
        adapter.openLoadAnimation(1);
        adapter.bindToRecyclerView(this.binding.rvLuckyUsers);
        adapter.setEmptyView(R.layout.layout_lucky_bag_list_empty, this.binding.rvLuckyUsers);
        LuckyBagInfo curInfo = this.presenter.getLuckyBagInfo();
        this.binding.tvLuckyUserTitle.setText(list.size() + "/" + curInfo.getCountTotal());
    }

    @Override
    public void onDestroyView() {
        // Stopping here cancels the animator and the delayed light post, so neither runs against a
        // view that no longer exists.
        super.onDestroyView();
        stopBagAnimation();
    }

    @Override
    public void onError(int tag, String errMsg) {
        // Code 12000 also switches to the finished result. The other known codes only toast a
        // local string, and unknown codes toast the message as received.
        switch (tag) {
            case 12000:
                ContextHelper.makeToastFromResource(getContext(), R.string.lucky_bag_event_has_ended, Toast.LENGTH_SHORT).show();
                showRewardResult(true);
                return;
            case 12001:
                ContextHelper.makeToastFromResource(getContext(), R.string.lucky_bag_claims_abnormal, Toast.LENGTH_SHORT).show();
                return;
            case 12002:
                ContextHelper.makeToastFromResource(getContext(), R.string.lucky_bag_hasn_t_started, Toast.LENGTH_SHORT).show();
                return;
            case 12003:
                ContextHelper.makeToastFromResource(getContext(), R.string.already_claimed_lucky_bag, Toast.LENGTH_SHORT).show();
                return;
            case 12004:
                ContextHelper.makeToastFromResource(getContext(), R.string.user_is_not_available, Toast.LENGTH_SHORT).show();
                return;
            default:
                ContextHelper.makeToast(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onCountdownTick(long countdown) {

        // The long is narrowed to int for formatDuration. Values above Integer.MAX_VALUE would
        // wrap.
        this.binding.tvTimeCounter.setText(TimeUtils.formatDuration((int) countdown));
    }

    public void onReadyToOpen() {
    }

    public void playOpenLightVideo() {
        // isShown is false when openLight or any ancestor is not visible, or when the view is
        // detached. So no video plays while the timer layout hides it or after the page leaves the
        // screen.
        if (this.binding.openLight.isShown()) {
            this.binding.openLight.startPlay(getContext().getAssets(), "luckybaganim/lucky_bg_open_light.mp4");
        }
    }

    /**
     * Rebuilds the result panel from the stored info rather than from a fresh open result. The
     * amount comes from spinCount, and the miss colour is always used. Unlike onLuckyBagOpened, it
     * posts no events and leaves spinStatus unchanged.
     */
    public void showRewardResult(boolean finished) {
        stopBagAnimation();
        long coinAmount = this.presenter.getLuckyBagInfo().getSpinCount();
        this.binding.llLuckyUsers.setVisibility(View.GONE);
        this.binding.tvluckybagrewardinfo.setText(coinAmount > 0 ? R.string.have_been_deposited_into_the_account : R.string.don_t_let_it_slip_away_next_time);
        this.binding.ivRewardBg.setBackgroundResource(this.presenter.getLuckyBagInfo().getType().intValue() == 1 ? R.drawable.layer_room_lucky_bag_result_bg : R.drawable.layer_world_lucky_bag_result_bg);
        ViewAnimationUtils.fadeOutViewArray(600L, this.binding.clLuckyBagOff);
        ViewAnimationUtils.fadeInViewArray(600L, this.binding.llLuckyBagMyReward);
        this.binding.rlReward.setVisibility(View.VISIBLE);
        this.binding.llLuckyBagMyReward.setVisibility(View.VISIBLE);
        this.binding.llLuckyBagMyRewardTopBg.setBackgroundResource(this.presenter.getLuckyBagInfo().getType().intValue() == 1 ? R.drawable.bg_room_lucky_bag_result_top : R.drawable.bg_world_lucky_bag_result_top);
        this.binding.llLuckyBagMyRewardTopBg.setVisibility(View.VISIBLE);
        this.binding.tvISee.setVisibility(View.VISIBLE);
        this.binding.llOpenLuckyUsers.setOnClickListener(this::onOpenUsersClicked);
        this.binding.tvLuckyBagRewardCoin.setTextColor(-6088960);
        if (finished) {
            this.binding.tvLuckyBagRewardCoin.setText(R.string.lucky_bag_is_end);
        } else {
            this.binding.tvLuckyBagRewardCoin.setText(String.valueOf(coinAmount));
        }
    }

    /**
     * Pixel width, pixel height and drawable resource for one glyph drawn by drawCoinAmount.
     */
    public static class DigitImageSpec {
        public int width;
        public int height;
        public int drawableRes;

        public DigitImageSpec(int width, int height, int drawableRes) {
            this.width = width;
            this.height = height;
            this.drawableRes = drawableRes;
        }
    }
}
