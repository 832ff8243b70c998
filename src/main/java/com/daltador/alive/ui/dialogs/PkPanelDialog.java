/*
 * Shows a live PK battle panel with two sides: each host's name and avatar, a score bar split by
 * the two scores, the top three contributors of each side, a countdown and, for a host in the
 * battle, an end button. The caller stores the battle with setPkInfo before the view is ready.
 * onViewReady then either removes the panel through performAction or calls bindPkInfo. bindPkInfo
 * sets isBound, and from then on setCountdown and updateScores write to the views; before that
 * they only keep their values, which bindPkInfo replays. Clicks post contributor uids on EventBus,
 * notify the zoom listener, ask the presenter to quit the battle or open the rules page.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.utils.SVGARange;
import org.greenrobot.eventbus.EventBus;
import app.contract.LiveMikeView;
import app.contract.SimpleActionView;
import events.TextWithOption;
import app.room.RoomFragment;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import glidetargets.ImageTarget;

/**
 * The "main" views always show the from side of a LiveMikeInfo and the "customer" views always
 * show the to side.
 */
public class PkPanelDialog extends ViewFragmentBase implements SimpleActionView, View.OnClickListener {

    /**
     * Optional; while it is null, taps on the zoom button do nothing.
     */
    private PkZoomListener zoomListener;

    /**
     * Set only through setPkInfo and passed unchanged to presenter.quitPk when the user confirms
     * quitting.
     */
    private int seatIndex;
    /**
     * Null until setPkInfo runs; updateScores later replaces it with any incoming info that has
     * the same id.
     */
    private LiveMikeInfo currentPkInfo;
    /**
     * Holds the last value given to setEndControlsVisible.
     */
    private boolean endControlsVisible;

    /**
     * Cached so a countdown set before binding can be applied by bindPkInfo once the views are
     * filled.
     */
    private boolean countdownVisible;
    private String countdownText;
    /**
     * False until bindPkInfo runs; setCountdown and updateScores check it so they do not write to
     * views that have not been bound yet.
     */
    private boolean isBound;

    /**
     * Both are filled in onViewReady, and only when a context, a WindowManager and a default
     * display are all available; otherwise they stay 0.
     */
    private int screenWidth, pkPanelWidth;
    /**
     * Assigned in bindPresenter; confirmQuitPk and the rules tap in onClick call it, so it must be
     * bound before those run.
     */
    private LiveMikeView presenter;

    /**
     * Slot 1 shows list entry 0, slot 2 shows entry 1 and slot 3 shows entry 2 of each side's
     * contributor list.
     */
    private ImageView customerAvatar1, customerAvatar2, customerAvatar3,
            mainAvatar1, mainAvatar2, mainAvatar3;

    /**
     * The user frames carry their contributor's PkUserInfo as a view tag for onClick; the two
     * progress frames' percent widths make up the score bar.
     */
    private View mainUserFrame1, mainUserFrame2, mainUserFrame3, customerUserFrame1, customerUserFrame2, customerUserFrame3,
            mainProgressFrame, customerProgressFrame;
    private ImageView mainAvatarView, customerAvatarView;
    private TextView mainNicknameText, customerNicknameText;
    private TextView mainValueText, customerValueText, countdownView;
    private ImageView endButton;
    private View dividerLine;
    /**
     * Plays the battle animation from assets; onDestroy clears it.
     */
    private SVGAImageView pkFrameView;
    private ImageView zoomButton;

    /**
     * The argument bundle is empty; the battle data comes through setPkInfo instead.
     */
    public static PkPanelDialog newInstance() {

        Bundle arg = new Bundle();

        PkPanelDialog fragment = new PkPanelDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_room_pk_panel;
    }

    /**
     * Changes the given info in place. Every mysterious entry in both contributor lists gets a
     * placeholder nickname and the bundled asset avatar. The current user's own entry gets the
     * "myself" string, which is chosen by comparing the profile user id with the uid turned into a
     * String. A null list is skipped.
     */
    private void markMysteriousUsers(@NonNull final LiveMikeInfo liveMikeInfo) {
        if (liveMikeInfo.getFrom_value_list() != null) {
            for (PkUserInfo userInfo : liveMikeInfo.getFrom_value_list()) {
                if (userInfo.isIs_mysterious()) {
                    if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(userInfo.getUid()))) {
                        userInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        userInfo.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    userInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
        if (liveMikeInfo.getTo_value_list() != null) {
            for (PkUserInfo userInfo : liveMikeInfo.getTo_value_list()) {
                if (userInfo.isIs_mysterious()) {
                    if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(userInfo.getUid()))) {
                        userInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        userInfo.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    userInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
    }

    /**
     * Measures the screen first, then picks one of two paths. With no stored battle the panel
     * removes itself. Otherwise it binds with isSelfPk set to true only when the current account's
     * user id equals from_uid or to_uid as a String, so only a host in the battle sees the end
     * controls.
     */
    @Override
    protected void onViewReady() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getContext() != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (windowManager.getDefaultDisplay() != null) {
                    // Retrieve complete device display metrics
                    windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    pkPanelWidth = (int) (screenWidth - My.Device.dpToPixels(80));
                }
            }
        }

        // setPkInfo was not called before the view was ready, so there is nothing to show.
        if (currentPkInfo == null) {
            performAction();
            return;
        }

        String myId = getAccount().getProfile().getUserId();
        if (!String.valueOf(currentPkInfo.getFrom_uid()).equals(myId) &&
                !String.valueOf(currentPkInfo.getTo_uid()).equals(myId)) {
            bindPkInfo(false, currentPkInfo);
        } else {
            bindPkInfo(true, currentPkInfo);
        }
    }

    /**
     * Finds every view and routes all clicks to onClick. viewRoot matches none of onClick's
     * branches, so a tap on it is taken by the root view and has no further effect.
     */
    @Override
    protected void initControls(View contentView) {
        customerAvatar1 = contentView.findViewById(R.id.imgCustomAva1);
        customerAvatar2 = contentView.findViewById(R.id.imgCustomAva2);
        customerAvatar3 = contentView.findViewById(R.id.imgCustomAva3);
        mainAvatar1 = contentView.findViewById(R.id.imgMainAva1);
        mainAvatar2 = contentView.findViewById(R.id.imgMainAva2);
        mainAvatar3 = contentView.findViewById(R.id.imgMainAva3);

        mainUserFrame1 = contentView.findViewById(R.id.frameMainUser1);
        mainUserFrame2 = contentView.findViewById(R.id.frameMainUser2);
        mainUserFrame3 = contentView.findViewById(R.id.frameMainUser3);

        customerUserFrame1 = contentView.findViewById(R.id.frameCustomerUser1);
        customerUserFrame2 = contentView.findViewById(R.id.frameCustomerUser2);
        customerUserFrame3 = contentView.findViewById(R.id.frameCustomerUser3);

        mainProgressFrame = contentView.findViewById(R.id.frameMainProgress);
        customerProgressFrame = contentView.findViewById(R.id.frameCustomerProgress);

        mainAvatarView = contentView.findViewById(R.id.ivAvatarMain);
        customerAvatarView = contentView.findViewById(R.id.ivAvatarCustomer);

        mainNicknameText = contentView.findViewById(R.id.tvNicknameMain);
        customerNicknameText = contentView.findViewById(R.id.tvNicknameCustomer);

        mainValueText = contentView.findViewById(R.id.tvMainValue);
        customerValueText = contentView.findViewById(R.id.tvCustomValue);
        countdownView = contentView.findViewById(R.id.tvCountdown);
        endButton = contentView.findViewById(R.id.ivPkEnd);
        dividerLine = contentView.findViewById(R.id.viewLine);

        pkFrameView = contentView.findViewById(R.id.svgaFrame);
        zoomButton = contentView.findViewById(R.id.ivZoom);

        contentView.findViewById(R.id.viewRoot).setOnClickListener(this);
        contentView.findViewById(R.id.ivTip).setOnClickListener(this);

        mainUserFrame1.setOnClickListener(this);
        mainUserFrame2.setOnClickListener(this);
        mainUserFrame3.setOnClickListener(this);
        customerUserFrame1.setOnClickListener(this);
        customerUserFrame2.setOnClickListener(this);
        customerUserFrame3.setOnClickListener(this);

        endButton.setOnClickListener(this);

        zoomButton.setOnClickListener(this);
    }

    /**
     * Decodes the asset asynchronously and starts playback from the completion callback. A decode
     * error leaves the view empty. The method runs again on each bindPkInfo call.
     */
    private void loadPkAnimation() {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("pk_battle.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull final SVGAVideoEntity videoItem) {
                SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                pkFrameView.setImageDrawable(svgaDrawable);
                // Play only the first half of the animation frames
                pkFrameView.startAnimation(new SVGARange(0, videoItem.getFrames() / 2), false);
            }

            @Override
            public void onError() {

            }
        }, null);
        pkFrameView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int iteration, double percentageOfProgress) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {

            }
        });
    }

    /**
     * Only stores the values. It must be called before onViewReady, or the panel finds no battle
     * and removes itself.
     */
    public void setPkInfo(int seatIndex, LiveMikeInfo liveMikeInfo) {
        this.seatIndex = seatIndex;
        this.currentPkInfo = liveMikeInfo;
    }

    /**
     * Always caches both values. It writes them to the view at once only after binding and once
     * the view exists; otherwise bindPkInfo applies them later.
     */
    public void setCountdown(String countdown, boolean visible) {
        this.countdownText = countdown;
        this.countdownVisible = visible;

        if (isBound && countdownView != null) {
            countdownView.setVisibility(visible ? View.VISIBLE : View.GONE);
            countdownView.setText(countdown);
        }
    }

    /**
     * Expects currentPkInfo to be set already. Updates for another battle id are ignored. The
     * incoming info takes the hosts from the stored info, is marked for mysterious contributors
     * and becomes the current info even before binding, so bindPkInfo later shows the newest
     * scores.
     */
    public void updateScores(LiveMikeInfo liveMikeInfo) {
        if (liveMikeInfo.getId() != currentPkInfo.getId()) return;

        liveMikeInfo.setFrom_user(currentPkInfo.getFrom_user());
        liveMikeInfo.setTo_user(currentPkInfo.getTo_user());
        this.currentPkInfo = liveMikeInfo;
        markMysteriousUsers(currentPkInfo);

        if (!isBound) return;

        ConstraintLayout.LayoutParams layoutParams_customer = (ConstraintLayout.LayoutParams) customerProgressFrame.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams_main = (ConstraintLayout.LayoutParams) mainProgressFrame.getLayoutParams();
        // The main side's share is from / (from + to), held between 0.05 and 0.95. If only one
        // score is 0, the shares are 0.05 and 0.95; if both are 0, they are 0.5 and 0.5. For
        // example, 300 vs 100 gives 0.75 and 0.25, and 1 vs 99 gives 0.01, which is raised to
        // 0.05.
        if (liveMikeInfo.getFrom_value() == 0 && liveMikeInfo.getTo_value() != 0) {
            layoutParams_main.matchConstraintPercentWidth = 0.05f;
        } else if (liveMikeInfo.getFrom_value() != 0 && liveMikeInfo.getTo_value() != 0) {
            // Multiplying by 1.0f makes this a float division, so a smaller score does not round
            // down to 0.
            layoutParams_main.matchConstraintPercentWidth = (1.0f * liveMikeInfo.getFrom_value()) / (liveMikeInfo.getTo_value() + liveMikeInfo.getFrom_value());
            if (layoutParams_main.matchConstraintPercentWidth > 0.95f) {
                layoutParams_main.matchConstraintPercentWidth = 0.95f;
            }
            if (layoutParams_main.matchConstraintPercentWidth < 0.05f) {
                layoutParams_main.matchConstraintPercentWidth = 0.05f;
            }
        } else if (liveMikeInfo.getFrom_value() != 0 && liveMikeInfo.getTo_value() == 0) {
            layoutParams_main.matchConstraintPercentWidth = 0.95f;
        } else {
            layoutParams_main.matchConstraintPercentWidth = 0.5f;
        }
        // The customer side always takes the rest, so the two widths always add up to 1.
        layoutParams_customer.matchConstraintPercentWidth = 1 - layoutParams_main.matchConstraintPercentWidth;
        mainValueText.setText(String.valueOf(liveMikeInfo.getFrom_value()));
        customerValueText.setText(String.valueOf(liveMikeInfo.getTo_value()));
        // Changing the percent in the layout params takes effect only after a new layout pass.
        customerProgressFrame.requestLayout();
        mainProgressFrame.requestLayout();

        // Fills as many slots as there are entries, up to three. Slots without an entry get the
        // default rank picture and a null tag, so tapping them does nothing. A null list leaves
        // all three slots as they were.
        if (liveMikeInfo.getFrom_value_list() != null) {
            if (liveMikeInfo.getFrom_value_list().size() >= 3) {
                // onClick reads this tag to find out which contributor was tapped.
                mainUserFrame3.setTag(liveMikeInfo.getFrom_value_list().get(2));
                mainUserFrame2.setTag(liveMikeInfo.getFrom_value_list().get(1));
                mainUserFrame1.setTag(liveMikeInfo.getFrom_value_list().get(0));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getFrom_value_list().get(2).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(mainAvatar3));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getFrom_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(mainAvatar2));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getFrom_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(mainAvatar1));
            } else if (liveMikeInfo.getFrom_value_list().size() >= 2) {
                mainUserFrame3.setTag(null);
                mainUserFrame2.setTag(liveMikeInfo.getFrom_value_list().get(1));
                mainUserFrame1.setTag(liveMikeInfo.getFrom_value_list().get(0));

                mainAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getFrom_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(mainAvatar2));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getFrom_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(mainAvatar1));
            } else if (liveMikeInfo.getFrom_value_list().size() >= 1) {
                mainUserFrame3.setTag(null);
                mainUserFrame2.setTag(null);
                mainUserFrame1.setTag(liveMikeInfo.getFrom_value_list().get(0));

                mainAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                mainAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getFrom_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(mainAvatar1));
            } else {
                mainUserFrame3.setTag(null);
                mainUserFrame2.setTag(null);
                mainUserFrame1.setTag(null);

                mainAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                mainAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                mainAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
            }
        }

        // The same slot filling is used for the to side's contributors, shown in the customer
        // slots.
        if (liveMikeInfo.getTo_value_list() != null) {
            if (liveMikeInfo.getTo_value_list().size() >= 3) {
                customerUserFrame3.setTag(liveMikeInfo.getTo_value_list().get(2));
                customerUserFrame2.setTag(liveMikeInfo.getTo_value_list().get(1));
                customerUserFrame1.setTag(liveMikeInfo.getTo_value_list().get(0));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getTo_value_list().get(2).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(customerAvatar3));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getTo_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(customerAvatar2));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getTo_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(customerAvatar1));
            } else if (liveMikeInfo.getTo_value_list().size() >= 2) {
                customerUserFrame3.setTag(null);
                customerUserFrame2.setTag(liveMikeInfo.getTo_value_list().get(1));
                customerUserFrame1.setTag(liveMikeInfo.getTo_value_list().get(0));

                customerAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getTo_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(customerAvatar2));

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getTo_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(customerAvatar1));
            } else if (liveMikeInfo.getTo_value_list().size() >= 1) {
                customerUserFrame3.setTag(null);
                customerUserFrame2.setTag(null);
                customerUserFrame1.setTag(liveMikeInfo.getTo_value_list().get(0));

                customerAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                customerAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);

                Glide.with(this).asBitmap()
                        .load(liveMikeInfo.getTo_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new ImageTarget(customerAvatar1));
            } else {
                customerUserFrame3.setTag(null);
                customerUserFrame2.setTag(null);
                customerUserFrame1.setTag(null);

                customerAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                customerAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                customerAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
            }
        }
    }

    /**
     * Opens a confirmation inside this fragment's child fragment manager. Only the confirm button
     * calls presenter.quitPk, using the stored seat index and the current battle; both buttons
     * dismiss the dialog first.
     */
    public void confirmQuitPk() {
        Bundle arg = new Bundle();
        arg.putString("Message", ContextHelper.getString(R.string.lose_when_quit_pvp));

        MessageDialog dialog = MessageDialog.newInstance(arg);
        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                dialog.dismiss();

                presenter.quitPk(seatIndex, currentPkInfo);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    /**
     * The divider and the end button are always shown or hidden together; bindPkInfo passes
     * isSelfPk here.
     */
    public void setEndControlsVisible(boolean visible) {
        endControlsVisible = visible;
        if (visible) {
            dividerLine.setVisibility(View.VISIBLE);
            endButton.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
            endButton.setVisibility(View.GONE);
        }
    }

    /**
     * There are four kinds of click. A contributor frame posts that user's uid and mysterious
     * flag. Zoom passes the current battle to the listener. The end button asks for confirmation
     * only when there is no battle or the battle is marked ended, and otherwise shows a toast. The
     * tip button opens the rules page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frameMainUser1 || id == R.id.frameMainUser2 || id == R.id.frameMainUser3
                || id == R.id.frameCustomerUser1 || id == R.id.frameCustomerUser2 || id == R.id.frameCustomerUser3) {
            // Empty slots hold null tags, which fail this check, so tapping them posts nothing.
            if (v.getTag() != null && v.getTag() instanceof PkUserInfo) {
                PkUserInfo pkUserInfo = (PkUserInfo) v.getTag();
                if (pkUserInfo != null) {
                    boolean isHidden = pkUserInfo.isIs_mysterious();
                    if (isHidden) {
                        // The boolean sent with the uid always equals the contributor's
                        // isIs_mysterious flag.
                        EventBus.getDefault().post(new TextWithOption(String.valueOf(pkUserInfo.getUid()), true));
                    } else {
                        EventBus.getDefault().post(new TextWithOption(String.valueOf(pkUserInfo.getUid()), false));
                    }
                }
            }
        } else {
            if (id == R.id.ivZoom) {
                if (zoomListener != null)
                    zoomListener.onZoomClick(currentPkInfo);
            } else {
                if (id == R.id.ivPkEnd) {
                    // With a current battle that is not marked ended, the branch below shows
                    // pvp_can_not_end instead of the dialog.
                    if (currentPkInfo == null || currentPkInfo.isIs_end()) {
                        confirmQuitPk();
                    } else {
                        ContextHelper.showToastFromResource(R.string.pvp_can_not_end, Toast.LENGTH_SHORT);
                    }
                } else {
                    if (id == R.id.ivTip) {
                        // Gives LinkParseUtils the rules URL from share settings, the key party_id
                        // and the room's party id, with showWebViewDialog as the callback that
                        // receives a URL.
                        LinkParseUtils.parseUri(ShareSettingHelper.getInstance().getRoomPKRule(), "party_id", presenter.getRoomModule().getUser_party().getId(), this::showWebViewDialog);
                    }
                }
            }
        }

    }

    /**
     * Runs super first, then clears the animation view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pkFrameView.clear();
    }

    /**
     * Removes this panel from the child fragment manager of the RoomFragment in roomUiFrame. If
     * there is no host activity or no fragment there, nothing happens.
     */
    @Override
    public void performAction() {
        if (getHostActivity() != null) {
            FragmentActivity activity = getHostActivity();
            RoomFragment newRoomFragment = (RoomFragment) FragmentAddUtils
                    .findFragmentById(activity.getSupportFragmentManager(), R.id.roomUiFrame);
            if (newRoomFragment != null) {
                FragmentAddUtils.removeFragmentFromActivity(newRoomFragment.getChildFragmentManager(), this);
            }
        }
    }

    public void setZoomListener(PkZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    /**
     * Any presenter that is not a LiveMikeView throws a ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveMikeView) presenter);
    }

    /**
     * Registering the presenter as a lifecycle observer ties it to this fragment's lifecycle.
     */
    public void bindPresenter(LiveMikeView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * At most one rules dialog exists under its tag; if one is already added, the new URL is
     * ignored.
     */
    public void showWebViewDialog(String rootUrl) {
        WebViewDialog dialog = (WebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
        if (dialog == null) {
            WebViewDialog webViewDialog = WebViewDialog.newInstance(rootUrl);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webViewDialog, "webview_dialog");
        }
    }

    /**
     * Sets isBound first so that updateScores and setCountdown at the end write to the views.
     * Mysterious hosts get a local drawable instead of a Glide load, and the "myself" string when
     * the host is the current user.
     */
    public void bindPkInfo(boolean isSelfPk, LiveMikeInfo liveMikeInfo) {
        isBound = true;

        setEndControlsVisible(isSelfPk);
        loadPkAnimation();

        currentPkInfo = liveMikeInfo;

        // The to user fills the customer header and the from user fills the main header.
        if (liveMikeInfo.getTo_user().isIs_mysterious()) {
            if (getAccount().getProfile().getUserId().equals(String.valueOf(liveMikeInfo.getTo_user().getUid()))) {
                customerNicknameText.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                customerNicknameText.setText(ContextHelper.getString(R.string.mysterious));
            }
            customerAvatarView.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            customerNicknameText.setText(String.valueOf(liveMikeInfo.getTo_user().getNickname()));
            Glide.with(this).load(liveMikeInfo.getTo_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(customerAvatarView);
        }

        if (liveMikeInfo.getFrom_user().isIs_mysterious()) {
            if (getAccount().getProfile().getUserId().equals(String.valueOf(liveMikeInfo.getFrom_user().getUid()))) {
                mainNicknameText.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                mainNicknameText.setText(ContextHelper.getString(R.string.mysterious));
            }
            mainAvatarView.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            mainNicknameText.setText(String.valueOf(liveMikeInfo.getFrom_user().getNickname()));
            Glide.with(this).load(liveMikeInfo.getFrom_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mainAvatarView);
        }

        ConstraintLayout.LayoutParams layoutParams_customer = (ConstraintLayout.LayoutParams) customerProgressFrame.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams_main = (ConstraintLayout.LayoutParams) mainProgressFrame.getLayoutParams();

        // Resets the bar to half and half before updateScores works out the real split.
        layoutParams_main.matchConstraintPercentWidth = 0.5f;
        layoutParams_customer.matchConstraintPercentWidth = 0.5f;

        customerProgressFrame.requestLayout();
        mainProgressFrame.requestLayout();

        // Passes the same object that is now current, so the id check passes and the hosts are
        // copied onto themselves.
        updateScores(liveMikeInfo);
        // Replays a countdown that was cached before binding.
        setCountdown(countdownText, countdownVisible);
    }

    /**
     * Shows whether the host of one side has the mic on: that side's avatar is drawn fully with
     * the mic on and dimmed with it off. A uid of neither host changes nothing.
     */
    public void updateMic(String uid, boolean show) {
        // mainAvatarView is null until initControls runs, so mic updates that arrive earlier are
        // dropped.
        if (currentPkInfo == null || uid == null || mainAvatarView == null)
            return;
        float alpha = show ? 1f : 0.5f;
        if (uid.equals(String.valueOf(currentPkInfo.getFrom_uid()))) {
            mainAvatarView.setAlpha(alpha);
        } else if (uid.equals(String.valueOf(currentPkInfo.getTo_uid()))) {
            customerAvatarView.setAlpha(alpha);
        }
    }

    /**
     * Receives currentPkInfo at the moment of the tap, which can be null if no battle was set.
     */
    public interface PkZoomListener {
        void onZoomClick(LiveMikeInfo liveMikeInfo);
    }
}
