/*
 * Wraps one inflated copy of the fragment_live_ui layout, keeping a typed reference to each of its
 * identified child views. The static bind walks the view tree once and looks up every child id in
 * a fixed order, casting each result to its field type. If any lookup comes back null, bind throws
 * with the resource name of that id. Otherwise it passes all references to the private
 * constructor, which stores them in final fields. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and then call bind, so callers get either a complete binding
 * or an exception.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.ChestsTimerFrameLayout;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView2;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveAttentionView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveGuardianView;
import com.daltador.alive.ui.view.live.LiveInfluenceView;
import com.daltador.alive.ui.view.live.LiveLuckyNumView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, so no instance exists unless every
 * lookup in bind succeeded.
 */
public final class FragmentLiveUiBinding implements ViewBinding {
    /**
     * The layout's outermost view, cast to FrameLayout in bind; getRoot hands back this view and
     * not any of the public children.
     */
    private final FrameLayout rootView;

    /**
     * Separate from viewAttention further down: the two fields differ in type and id, and each has
     * its own lookup in bind.
     */
    public final LiveAttentionView attention;

    /**
     * civHead1, civHead2 and civHead3 share one type but are looked up under three distinct ids,
     * in numeric order, so a missing civHead2 is reported before civHead3 is tried.
     */
    public final CircleImageView civHead1;

    public final CircleImageView civHead2;

    public final CircleImageView civHead3;

    public final LiveDanmuView danmu;

    /**
     * Typed as the project's ChestsTimerFrameLayout; the view under this id must be that class or
     * a subclass, or the cast in bind throws ClassCastException.
     */
    public final ChestsTimerFrameLayout flChestsRecive;

    public final LuckyBagTimerFrameLayout flLuckyBagRecive;

    /**
     * Held only as a plain FrameLayout, so callers get container methods and nothing from a more
     * specific type.
     */
    public final FrameLayout framePK;

    /**
     * A ConstraintLayout Guideline, which serves as an anchor for constraints and draws nothing,
     * yet bind still requires it to be present.
     */
    public final Guideline glComboReward;

    public final ImageView ivAction;

    /**
     * Held as a LinearLayout despite the iv prefix; the layout must declare a LinearLayout or
     * subclass under this id, or the cast in bind fails.
     */
    public final LinearLayout ivChat;

    public final ImageView ivExit;

    public final ImageView ivGame;

    /**
     * Held as a FrameLayout, not an ImageView, so image calls are not available on this field
     * without a further cast.
     */
    public final FrameLayout ivGift;

    public final ImageView ivGiftAction;

    public final ImageView ivLanguage;

    public final ImageView ivLuckyBag;

    public final ImageView ivLuckyNum;

    public final ImageView ivSimpleUi;

    public final LinearLayout llBoxSteer;

    public final LinearLayout llComboGold;

    public final LinearLayout llViewCombo;

    /**
     * Nothing in this binding sets an adapter or layout manager on either RecyclerView; the caller
     * must set them.
     */
    public final RecyclerView recyclerViewClub;

    public final RecyclerView recyclerViewSpeak;

    /**
     * Held as a ConstraintLayout, not a RecyclerView, despite the rv prefix.
     */
    public final ConstraintLayout rvUser;

    public final PKInviteTimerlinearLayout tllPk;

    /**
     * tvAudience and tvLanguage use the project's ControlTextView, while the other tv fields are
     * plain TextView; each cast must match the class the layout declares.
     */
    public final ControlTextView tvAudience;

    public final TextView tvAudit;

    public final TextView tvClub;

    public final TextView tvComboGold;

    public final ControlTextView tvLanguage;

    public final TextView tvLuckyNumTip;

    public final TextView tvMenuNum;

    public final FrameLayout viewActionContainer;

    public final LiveAdView viewAd;

    public final AttentionView viewAttention;

    public final AttentionTaskView viewAttentionTask;

    public final ImageView viewAudio;

    public final AudioChatPanelView viewAudioChatPanel;

    public final LiveComboView viewCombo;

    public final DanView viewDan;

    public final FrameLayout viewFansClubTip;

    public final LiveGuardianView viewGuardian;

    public final LiveInfluenceView viewInfluence;

    public final LinearLayout viewLanguage;

    public final LiveChatView viewLiveChat;

    /**
     * Same class as viewLiveChat but a separate id and a separate instance, so changing one does
     * not touch the other.
     */
    public final LiveChatView viewLiveChatMultiPk;

    public final LiveChatViewTab viewLiveChatTab;

    public final LiveLuckyNumView viewLiveLuckyNum;

    public final LiveMicApplyView viewMic;

    public final LiveMultiPKMainPanel viewMultiPKPanel;

    public final LiveNobleDanmuBroadcastLayout viewNobleBroadcast;

    /**
     * A ConstraintLayout found below the root; it is a different view from rootView, which is the
     * FrameLayout that getRoot returns.
     */
    public final ConstraintLayout viewRoot;

    public final GiftSendRewardAnimView2 viewSendRewardAnim;

    /**
     * A ViewStub drops out of its parent once inflated, so this field keeps pointing at the stub
     * itself, not at the view it inflates into.
     */
    public final ViewStub viewStubTop;

    public final LiveTaskAdView viewTaskAd;

    public final VideoChatPanelView viewVideoChatPanel;

    /**
     * Like viewStubTop, this keeps the stub reference only; the view produced by inflating it is
     * not stored anywhere in this binding.
     */
    public final ViewStub vsPkResult;

    /**
     * Private, and called only from bind after every argument has been checked for null there, so
     * it stores the references as given without checking them again.
     */
    private FragmentLiveUiBinding(FrameLayout rootView, LiveAttentionView attention,
            CircleImageView civHead1, CircleImageView civHead2, CircleImageView civHead3,
            LiveDanmuView danmu, ChestsTimerFrameLayout flChestsRecive,
            LuckyBagTimerFrameLayout flLuckyBagRecive, FrameLayout framePK, Guideline glComboReward,
            ImageView ivAction, LinearLayout ivChat, ImageView ivExit, ImageView ivGame,
            FrameLayout ivGift, ImageView ivGiftAction, ImageView ivLanguage, ImageView ivLuckyBag,
            ImageView ivLuckyNum, ImageView ivSimpleUi, LinearLayout llBoxSteer,
            LinearLayout llComboGold, LinearLayout llViewCombo, RecyclerView recyclerViewClub,
            RecyclerView recyclerViewSpeak, ConstraintLayout rvUser,
            PKInviteTimerlinearLayout tllPk, ControlTextView tvAudience, TextView tvAudit,
            TextView tvClub, TextView tvComboGold, ControlTextView tvLanguage,
            TextView tvLuckyNumTip, TextView tvMenuNum, FrameLayout viewActionContainer,
            LiveAdView viewAd, AttentionView viewAttention, AttentionTaskView viewAttentionTask,
            ImageView viewAudio, AudioChatPanelView viewAudioChatPanel, LiveComboView viewCombo,
            DanView viewDan, FrameLayout viewFansClubTip, LiveGuardianView viewGuardian,
            LiveInfluenceView viewInfluence, LinearLayout viewLanguage,
            LiveChatView viewLiveChat, LiveChatView viewLiveChatMultiPk,
            LiveChatViewTab viewLiveChatTab, LiveLuckyNumView viewLiveLuckyNum, LiveMicApplyView viewMic,
            LiveMultiPKMainPanel viewMultiPKPanel, LiveNobleDanmuBroadcastLayout viewNobleBroadcast,
            ConstraintLayout viewRoot, GiftSendRewardAnimView2 viewSendRewardAnim, ViewStub viewStubTop,
            LiveTaskAdView viewTaskAd, VideoChatPanelView viewVideoChatPanel, ViewStub vsPkResult) {
        // Plain field assignments; because the fields are final, a binding always refers to the
        // same view objects for its whole life.
        this.rootView = rootView;
        this.attention = attention;
        this.civHead1 = civHead1;
        this.civHead2 = civHead2;
        this.civHead3 = civHead3;
        this.danmu = danmu;
        this.flChestsRecive = flChestsRecive;
        this.flLuckyBagRecive = flLuckyBagRecive;
        this.framePK = framePK;
        this.glComboReward = glComboReward;
        this.ivAction = ivAction;
        this.ivChat = ivChat;
        this.ivExit = ivExit;
        this.ivGame = ivGame;
        this.ivGift = ivGift;
        this.ivGiftAction = ivGiftAction;
        this.ivLanguage = ivLanguage;
        this.ivLuckyBag = ivLuckyBag;
        this.ivLuckyNum = ivLuckyNum;
        this.ivSimpleUi = ivSimpleUi;
        this.llBoxSteer = llBoxSteer;
        this.llComboGold = llComboGold;
        this.llViewCombo = llViewCombo;
        this.recyclerViewClub = recyclerViewClub;
        this.recyclerViewSpeak = recyclerViewSpeak;
        this.rvUser = rvUser;
        this.tllPk = tllPk;
        this.tvAudience = tvAudience;
        this.tvAudit = tvAudit;
        this.tvClub = tvClub;
        this.tvComboGold = tvComboGold;
        this.tvLanguage = tvLanguage;
        this.tvLuckyNumTip = tvLuckyNumTip;
        this.tvMenuNum = tvMenuNum;
        this.viewActionContainer = viewActionContainer;
        this.viewAd = viewAd;
        this.viewAttention = viewAttention;
        this.viewAttentionTask = viewAttentionTask;
        this.viewAudio = viewAudio;
        this.viewAudioChatPanel = viewAudioChatPanel;
        this.viewCombo = viewCombo;
        this.viewDan = viewDan;
        this.viewFansClubTip = viewFansClubTip;
        this.viewGuardian = viewGuardian;
        this.viewInfluence = viewInfluence;
        this.viewLanguage = viewLanguage;
        this.viewLiveChat = viewLiveChat;
        this.viewLiveChatMultiPk = viewLiveChatMultiPk;
        this.viewLiveChatTab = viewLiveChatTab;
        this.viewLiveLuckyNum = viewLiveLuckyNum;
        this.viewMic = viewMic;
        this.viewMultiPKPanel = viewMultiPKPanel;
        this.viewNobleBroadcast = viewNobleBroadcast;
        this.viewRoot = viewRoot;
        this.viewSendRewardAnim = viewSendRewardAnim;
        this.viewStubTop = viewStubTop;
        this.viewTaskAd = viewTaskAd;
        this.viewVideoChatPanel = viewVideoChatPanel;
        this.vsPkResult = vsPkResult;
    }

    /**
     * Each lookup in turn stores its id in the local variable first, then fetches and casts the
     * view and tests it for null. The first null ends the search, so only the earliest missing id
     * in lookup order is reported. For example, with both danmu and viewAd absent, the message
     * names danmu, because danmu is checked before viewAd.
     */
    public static FragmentLiveUiBinding bind(View rootView) {
        // id of the view that is looked up last, reported when it is missing
        int id;
        // A labeled block, not a loop: break missingId skips the return inside the block and lands
        // on the exception code just after it, with id still holding the id that failed.
        missingId: {
            id = R.id.attention;
            // The cast runs before the null test, so a view of the wrong class throws
            // ClassCastException at once, while a missing view takes the break path below.
            LiveAttentionView attention = (LiveAttentionView) ViewBindings.findChildViewById(rootView, id);
            if (attention == null) {
                // Leaving here skips every later lookup, so views after a missing one are never
                // fetched.
                break missingId;
            }
            id = R.id.civHead1;
            CircleImageView civHead1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civHead1 == null) {
                break missingId;
            }
            id = R.id.civHead2;
            CircleImageView civHead2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civHead2 == null) {
                break missingId;
            }
            id = R.id.civHead3;
            CircleImageView civHead3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civHead3 == null) {
                break missingId;
            }
            id = R.id.danmu;
            LiveDanmuView danmu = (LiveDanmuView) ViewBindings.findChildViewById(rootView, id);
            if (danmu == null) {
                break missingId;
            }
            id = R.id.fl_chests_recive;
            ChestsTimerFrameLayout flChestsRecive = (ChestsTimerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flChestsRecive == null) {
                break missingId;
            }
            id = R.id.fl_lucky_bag_recive;
            LuckyBagTimerFrameLayout flLuckyBagRecive = (LuckyBagTimerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLuckyBagRecive == null) {
                break missingId;
            }
            id = R.id.framePK;
            FrameLayout framePK = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (framePK == null) {
                break missingId;
            }
            id = R.id.gl_combo_reward;
            // A Guideline is fetched and null-checked in the same way as visible widgets; leaving
            // it out of the layout makes bind fail too.
            Guideline glComboReward = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glComboReward == null) {
                break missingId;
            }
            id = R.id.ivAction;
            ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }
            id = R.id.ivChat;
            LinearLayout ivChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }
            id = R.id.ivExit;
            ImageView ivExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }
            id = R.id.ivGame;
            ImageView ivGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGame == null) {
                break missingId;
            }
            id = R.id.ivGift;
            FrameLayout ivGift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }
            id = R.id.ivGiftAction;
            ImageView ivGiftAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGiftAction == null) {
                break missingId;
            }
            id = R.id.ivLanguage;
            ImageView ivLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }
            id = R.id.iv_lucky_bag;
            ImageView ivLuckyBag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLuckyBag == null) {
                break missingId;
            }
            id = R.id.ivLuckyNum;
            ImageView ivLuckyNum = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLuckyNum == null) {
                break missingId;
            }
            id = R.id.ivSimpleUi;
            ImageView ivSimpleUi = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSimpleUi == null) {
                break missingId;
            }
            id = R.id.llBoxSteer;
            LinearLayout llBoxSteer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBoxSteer == null) {
                break missingId;
            }
            id = R.id.ll_combo_gold;
            LinearLayout llComboGold = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llComboGold == null) {
                break missingId;
            }
            id = R.id.llViewCombo;
            LinearLayout llViewCombo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llViewCombo == null) {
                break missingId;
            }
            id = R.id.recyclerViewClub;
            RecyclerView recyclerViewClub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewClub == null) {
                break missingId;
            }
            id = R.id.recyclerViewSpeak;
            RecyclerView recyclerViewSpeak = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSpeak == null) {
                break missingId;
            }
            id = R.id.rvUser;
            ConstraintLayout rvUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }
            id = R.id.tll_pk;
            PKInviteTimerlinearLayout tllPk = (PKInviteTimerlinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tllPk == null) {
                break missingId;
            }
            id = R.id.tvAudience;
            ControlTextView tvAudience = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudience == null) {
                break missingId;
            }
            id = R.id.tvAudit;
            TextView tvAudit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudit == null) {
                break missingId;
            }
            id = R.id.tvClub;
            TextView tvClub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClub == null) {
                break missingId;
            }
            id = R.id.tvComboGold;
            TextView tvComboGold = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComboGold == null) {
                break missingId;
            }
            id = R.id.tvLanguage;
            ControlTextView tvLanguage = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }
            id = R.id.tvLuckyNumTip;
            TextView tvLuckyNumTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyNumTip == null) {
                break missingId;
            }
            id = R.id.tvMenuNum;
            TextView tvMenuNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMenuNum == null) {
                break missingId;
            }
            id = R.id.viewActionContainer;
            FrameLayout viewActionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewActionContainer == null) {
                break missingId;
            }
            id = R.id.viewAd;
            LiveAdView viewAd = (LiveAdView) ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }
            id = R.id.viewAttention;
            AttentionView viewAttention = (AttentionView) ViewBindings.findChildViewById(rootView, id);
            if (viewAttention == null) {
                break missingId;
            }
            id = R.id.viewAttentionTask;
            AttentionTaskView viewAttentionTask = (AttentionTaskView) ViewBindings.findChildViewById(rootView, id);
            if (viewAttentionTask == null) {
                break missingId;
            }
            id = R.id.viewAudio;
            ImageView viewAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewAudio == null) {
                break missingId;
            }
            id = R.id.viewAudioChatPanel;
            AudioChatPanelView viewAudioChatPanel = (AudioChatPanelView) ViewBindings.findChildViewById(rootView, id);
            if (viewAudioChatPanel == null) {
                break missingId;
            }
            id = R.id.viewCombo;
            LiveComboView viewCombo = (LiveComboView) ViewBindings.findChildViewById(rootView, id);
            if (viewCombo == null) {
                break missingId;
            }
            id = R.id.viewDan;
            DanView viewDan = (DanView) ViewBindings.findChildViewById(rootView, id);
            if (viewDan == null) {
                break missingId;
            }
            id = R.id.viewFansClubTip;
            FrameLayout viewFansClubTip = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewFansClubTip == null) {
                break missingId;
            }
            id = R.id.viewGuardian;
            LiveGuardianView viewGuardian = (LiveGuardianView) ViewBindings.findChildViewById(rootView, id);
            if (viewGuardian == null) {
                break missingId;
            }
            id = R.id.viewInfluence;
            LiveInfluenceView viewInfluence = (LiveInfluenceView) ViewBindings.findChildViewById(rootView, id);
            if (viewInfluence == null) {
                break missingId;
            }
            id = R.id.viewLanguage;
            LinearLayout viewLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewLanguage == null) {
                break missingId;
            }
            id = R.id.viewLiveChat;
            LiveChatView viewLiveChat = (LiveChatView) ViewBindings.findChildViewById(rootView, id);
            if (viewLiveChat == null) {
                break missingId;
            }
            id = R.id.viewLiveChatMultiPk;
            LiveChatView viewLiveChatMultiPk = (LiveChatView) ViewBindings.findChildViewById(rootView, id);
            if (viewLiveChatMultiPk == null) {
                break missingId;
            }
            id = R.id.viewLiveChatTab;
            LiveChatViewTab viewLiveChatTab = (LiveChatViewTab) ViewBindings.findChildViewById(rootView, id);
            if (viewLiveChatTab == null) {
                break missingId;
            }
            id = R.id.viewLiveLuckyNum;
            LiveLuckyNumView viewLiveLuckyNum = (LiveLuckyNumView) ViewBindings.findChildViewById(rootView, id);
            if (viewLiveLuckyNum == null) {
                break missingId;
            }
            id = R.id.viewMic;
            LiveMicApplyView viewMic = (LiveMicApplyView) ViewBindings.findChildViewById(rootView, id);
            if (viewMic == null) {
                break missingId;
            }
            id = R.id.viewMultiPKPanel;
            LiveMultiPKMainPanel viewMultiPKPanel = (LiveMultiPKMainPanel) ViewBindings.findChildViewById(rootView, id);
            if (viewMultiPKPanel == null) {
                break missingId;
            }
            id = R.id.viewNobleBroadcast;
            LiveNobleDanmuBroadcastLayout viewNobleBroadcast = (LiveNobleDanmuBroadcastLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewNobleBroadcast == null) {
                break missingId;
            }
            id = R.id.viewRoot;
            ConstraintLayout viewRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewRoot == null) {
                break missingId;
            }
            id = R.id.viewSendRewardAnim;
            GiftSendRewardAnimView2 viewSendRewardAnim = (GiftSendRewardAnimView2) ViewBindings.findChildViewById(rootView, id);
            if (viewSendRewardAnim == null) {
                break missingId;
            }
            id = R.id.viewStubTop;
            // A stub that has already been inflated is no longer in the tree, so bind has to run
            // on a fresh inflation, before viewStubTop or vsPkResult is inflated.
            ViewStub viewStubTop = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStubTop == null) {
                break missingId;
            }
            id = R.id.viewTaskAd;
            LiveTaskAdView viewTaskAd = (LiveTaskAdView) ViewBindings.findChildViewById(rootView, id);
            if (viewTaskAd == null) {
                break missingId;
            }
            id = R.id.viewVideoChatPanel;
            VideoChatPanelView viewVideoChatPanel = (VideoChatPanelView) ViewBindings.findChildViewById(rootView, id);
            if (viewVideoChatPanel == null) {
                break missingId;
            }
            id = R.id.vs_pk_result;
            // The final lookup tests for non-null instead of null: success returns from inside the
            // block, and failure falls through to the same exception code as a break would.
            ViewStub vsPkResult = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vsPkResult != null) {
                // This cast requires the root of whatever view is passed to bind to be a
                // FrameLayout; any other root type throws ClassCastException here even when every
                // child is present.
                return new FragmentLiveUiBinding((FrameLayout) rootView, attention, civHead1, civHead2, civHead3, danmu, flChestsRecive, flLuckyBagRecive, framePK, glComboReward, ivAction, ivChat, ivExit, ivGame, ivGift, ivGiftAction, ivLanguage, ivLuckyBag, ivLuckyNum, ivSimpleUi, llBoxSteer, llComboGold, llViewCombo, recyclerViewClub, recyclerViewSpeak, rvUser, tllPk, tvAudience, tvAudit, tvClub, tvComboGold, tvLanguage, tvLuckyNumTip, tvMenuNum, viewActionContainer, viewAd, viewAttention, viewAttentionTask, viewAudio, viewAudioChatPanel, viewCombo, viewDan, viewFansClubTip, viewGuardian, viewInfluence, viewLanguage, viewLiveChat, viewLiveChatMultiPk, viewLiveChatTab, viewLiveLuckyNum, viewMic, viewMultiPKPanel, viewNobleBroadcast, viewRoot, viewSendRewardAnim, viewStubTop, viewTaskAd, viewVideoChatPanel, vsPkResult);
            }
        }
        // Only reached when a lookup failed, because success returns from inside the block.
        // getResourceName turns the numeric id into its full resource name of the form
        // package:id/entry, such as one ending in id/danmu.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal for an absent required view, and its message carries
        // the resource name so the failing id can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
     * layout attributes from the XML are not turned into LayoutParams.
     */
    public static FragmentLiveUiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since parent.addView is then called on
     * it.
     */
    public static FragmentLiveUiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attachment is held
        // back here (false) so the code below decides whether to add the view.
        View root = inflater.inflate(R.layout.fragment_live_ui, parent, false);
        // Attaching by hand with addView has the same effect as letting the inflater attach, but
        // keeps the inflated root itself in hand, which bind needs as its argument.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path goes through bind, so a layout missing any required id fails here
        // with the same exception as a direct bind call.
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
