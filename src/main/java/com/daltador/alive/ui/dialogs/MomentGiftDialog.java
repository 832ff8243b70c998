/*
 * Shows a gift picker for a moment's user: gifts are paged in a ViewPager with dot indicators, a
 * popup sets the quantity, and the send button hands gift id and quantity to the presenter. A
 * presenter must be bound before the view is built, because the lifecycle observer and initData
 * both use it. initData asks the presenter to load data, and the gift list comes back through
 * showGiftList, which builds the pager and only then wires the send button. After a send succeeds,
 * onGiftSent shows a success dialog on the activity and closes this one. The quantity is kept only
 * as the text of numText, which the popup writes and the send click parses.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.fragments.live.MomentGiftFragment;

import app.medal.MomentGiftPagerAdapter;

import contract.MomentGiftView;
import app.contract.MomentUserView;

public class MomentGiftDialog extends BaseDialogFragment implements MomentGiftView, View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ImageView avatarView;
    private TextView nicknameText;
    private TextView goldText;
    private TextView numText;
    private LinearLayout dotLayout;
    private TextView actionText;
    private ImageView closeView;
    private View emptyCloseView;
    private MomentGiftPagerAdapter adapter;
    private PopupWindow numPopup;
    /**
     * Provides gift data, the moment user and sending; createLifecycleObserver, initData and
     * showSuccessDialog all dereference it, so bindPresenter or setPresenter must run before the
     * view is created.
     */
    private MomentUserView presenter;
    /**
     * Quantities offered by the popup, given in order to its TextView children; after a pick,
     * numText shows one of these and the send click parses it back to an int.
     */
    private int[] numbers = { 1, 3, 5, 10 };
    /**
     * Kept between sends, so the success dialog is created once and afterwards only has its avatar
     * replaced.
     */
    private MomentGiftSuccessDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_gift;
    }

    public static MomentGiftDialog newInstance() {
        Bundle args = new Bundle();
        MomentGiftDialog fragment = new MomentGiftDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void bindPresenter(MomentUserView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initControls(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        avatarView = view.findViewById(R.id.ivAvatar);
        nicknameText = view.findViewById(R.id.tvNickname);
        goldText = view.findViewById(R.id.tvGold);
        numText = view.findViewById(R.id.tvNum);
        dotLayout = view.findViewById(R.id.viewDot);
        actionText = view.findViewById(R.id.tvAction);
        closeView = view.findViewById(R.id.ivClose);
        emptyCloseView = view.findViewById(R.id.vEmptyClose);
        // The content area gets its own listener, which matches no branch in onClick, so taps
        // inside the card stop there and do not reach viewRoot, whose click dismisses the dialog.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.tvRecharge).setOnClickListener(this);
        view.findViewById(R.id.viewNum).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.vEmptyClose).setOnClickListener(this);
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // The presenter itself is returned as the observer, so it follows this dialog's lifecycle
        // events.
        return presenter;
    }

    @Override
    protected void initData() {
        // Gift pages and balance are filled later by showGiftList; here only the nickname and
        // avatar are set, from the moment user the presenter already holds.
        presenter.loadData();

        if (presenter.getMomentUser() != null) {
            nicknameText.setText(presenter.getMomentUser().getNickname());
            // Glide needs a context, so if the fragment is detached the avatar is left unset.
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(presenter.getMomentUser().getAvatar())
                        .circleCrop()
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(avatarView);
            }
        }
    }

    @Override
    public void showGiftList(BaseModule module) {
        // The cast requires the presenter to pass a MomentGiftModule here; any other BaseModule
        // subtype throws ClassCastException.
        MomentGiftModule momentGiftModule = (MomentGiftModule) module;
        goldText.setText(String.valueOf(momentGiftModule.getSelf().getGold()));
        // The child fragment manager is used because each gift page is a fragment nested inside
        // this dialog.
        adapter = new MomentGiftPagerAdapter(getChildFragmentManager(), momentGiftModule.getGift_list());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // updateDots is called directly so the dots are built and page 0 is highlighted without
        // waiting for a page-change event for the first item.
        updateDots(viewPager.getCurrentItem());
        // The send button is wired only here, so a tap before the list arrives does nothing rather
        // than reaching an adapter that is still null.
        actionText.setOnClickListener(this);
    }

    @Override
    public void showUserGold(UserSelfModule module) {
        goldText.setText(String.valueOf(module.getSelf().getGold()));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();

        if (vid == R.id.tvRecharge) {
            showRecharge();
        } else if (vid == R.id.tvAction) {
            // The fragment of the visible page supplies the selected gift, and with no gift
            // selected the tap is ignored. The quantity is parsed from numText, so that text must
            // hold a plain integer.
            MomentGiftFragment fragment = (MomentGiftFragment) adapter.getItem(viewPager.getCurrentItem());
            MomentGiftInfo giftInfo = fragment.getSelectedGift();
            if (giftInfo != null) {
                presenter.sendGift(giftInfo.getId(), Integer.parseInt(numText.getText().toString()));
            }
        } else if (vid == R.id.viewNum) {
            showNumPopup();
        } else if (vid == R.id.ivClose || vid == R.id.vEmptyClose || vid == R.id.viewRoot) {
            dismiss();
        }
    }

    private void showNumPopup() {
        // The popup is built on first use and reused; later calls only show it again under
        // numText.
        if (numPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_gift_num, null);
            ViewGroup viewGroup = view.findViewById(R.id.viewRoot);
            int idx = 0;
            // idx counts only TextView children, so other views such as dividers use up no number.
            // Example: children TextView, View, TextView are labelled numbers[0]=1 and
            // numbers[1]=3. More than four TextViews would index past numbers.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof TextView) {
                    TextView textView = (TextView) viewGroup.getChildAt(i);
                    textView.setText(String.format(ContextHelper.getString(R.string.format_x), numbers[idx]));
                    // The lambda needs an effectively final copy because idx keeps changing in the
                    // loop.
                    final int finalIdx = idx;
                    viewGroup.getChildAt(i).setOnClickListener((v) -> {
                        onNumberClick(finalIdx, v);
                    });
                    idx++;
                }
            }
            numPopup = new PopupWindow(view, (int) My.Device.dpToPixels(140), (int) My.Device.dpToPixels(140));
            // Outside touch, focus and a non-null background together let a tap outside the popup
            // close it.
            numPopup.setOutsideTouchable(true);
            numPopup.setFocusable(true);
            numPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // shift the popup towards the start side, mirrored for right-to-left layouts
        numPopup.showAsDropDown(numText, My.Device.isRtl() ? (int) My.Device.dpToPixels(70) : -(int) My.Device.dpToPixels(70), 0);
    }

    private void showRecharge() {
        // Special channels open the native recharge screen; all others open the web recharge page
        // in the in-app browser, built from the two configured page URLs.
        if (ChannelUtil.isSpecialChannel()) {
            startSharedElementActivity(ActivityRecharge::createRechargeIntent);
        } else {
            String url1 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl1());
            String url2 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl1_1());
            startSharedElementActivity((activity) -> createRechargeIntent(url1, url2, activity));
        }
    }

    private Intent createRechargeIntent(String url, String cacheKey, Activity activity) {
        // The second URL is passed as the last argument of createIntentWithRule, and the browser
        // title is the recharge string.
        return ActivitySimpleBrowser.createIntentWithRule(getContext(), url, ContextHelper.getString(R.string.recharge), cacheKey);
    }

    /**
     * Dot views are rebuilt only when adapter.getCount() differs from the current dot count; after that
     * only their backgrounds change. Each dot is 4dp wide with 2dp margins on both sides, so the
     * centres sit 8dp apart. Example: 3 pages with pos 1 gives dot 1 pink and dots 0 and 2 light
     * pink.
     */
    private void updateDots(int pos) {
        if (adapter.getCount() != dotLayout.getChildCount()) {
            dotLayout.removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) My.Device.dpToPixels(4), (int) My.Device.dpToPixels(4));
                layoutParams.leftMargin = (int) My.Device.dpToPixels(2);
                layoutParams.rightMargin = (int) My.Device.dpToPixels(2);
                dot.setLayoutParams(layoutParams);
                dotLayout.addView(dot);
            }
        }
        // A pos outside 0 to count-1 leaves every dot light pink.
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            if (i == pos) {
                dotLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_dot_pink);
            } else {
                dotLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_dot_little_pink);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted dot in step as the user swipes between gift pages.
        updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void onNumberClick(int idx, View view) {
        // idx is the position in numbers captured when the popup was built; for example, idx 2
        // sets numText to 5 and then closes the popup.
        numText.setText(String.valueOf(numbers[idx]));
        numPopup.dismiss();
    }

    @Override
    public void onGiftSent() {
        // The success dialog is added to the activity's fragment manager before this dialog is
        // dismissed, so it outlives this one.
        showSuccessDialog();
        dismiss();
    }

    private void showSuccessDialog() {
        if (successDialog == null) {
            // The avatar is read from the moment user again, so getMomentUser must still be
            // non-null when a gift is sent.
            successDialog = MomentGiftSuccessDialog.newInstance(presenter.getMomentUser().getAvatar());
        } else {
            successDialog.setAvatar(presenter.getMomentUser().getAvatar());
        }
        if (getActivity() != null) {
            FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), successDialog , "dialog_moment_gift_success");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.verbose("MomentGift", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.verbose("MomentGift", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();

                window.setGravity(Gravity.CENTER);
                // A transparent window background leaves only the layout's own drawing visible;
                // the dialog is centred, spans the full width and wraps its height.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity = Gravity.CENTER;
                window.setAttributes(attr);
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Generic code passes the presenter as Object; anything other than a MomentUserView throws
        // ClassCastException.
        bindPresenter((MomentUserView) presenter);
    }
}
