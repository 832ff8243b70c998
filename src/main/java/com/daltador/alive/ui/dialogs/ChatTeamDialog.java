/*
 * Shows a team chat as a bottom sheet covering three quarters of the screen, first on a
 * full-screen placeholder page and then on the team chat page when showTeamData runs. Setup reads
 * the chat id from the arguments, finds the IM conversation, keeps its group id and asks the chat
 * presenter to load that group. The team data then sets the title, starts the online-count query
 * and hands a filled TeamMemberInfo to the team presenter. That presenter is built by the fragment
 * factory callback, so it is null until the chat page exists. Shared helper state is set on open
 * and reset in onDestroy.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvp.presenter.ChatTeamMainPresenter;
import com.daltador.alive.mvp.presenter.ChatTeamPresenter;
import com.daltador.alive.ui.activities.ActivityTeamSettings;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.Disposable;

import events.StringValueHolder;
import app.content.TeamMemberInfo;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ChatTeamFragmentFactory;
import app.contract.ChatTeamView;
import app.contract.MessageView;
import app.contract.TipView;

public class ChatTeamDialog extends BaseDialogFragment implements TipView, View.OnClickListener {

    /**
     * Packs the chat id under "ChatId" and the type under "Type" for initControls and
     * showTeamData; "UserName" is not put here, so the title keeps its layout text unless another
     * caller adds it.
     */
    public static ChatTeamDialog newInstance(String chatId, int type) {

        Bundle args = new Bundle();
        ChatTeamDialog fragment = new ChatTeamDialog();
        args.putString("ChatId", chatId);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView coverView;
    private TextView titleView;
    private TextView onlineView;
    /**
     * Set through setPresenter and used in initControls to load the conversation's group.
     */
    private MessageView chatPresenter;
    private String chatId;
    /**
     * Group id of the IM conversation found for chatId; it stays null when no conversation is
     * found and is then passed on as null to the online-count query and the presenters.
     */
    private String teamGroupId;
    /**
     * Created only by the fragment factory callback; showTeamData treats null as a reason to close
     * the dialog.
     */
    private ChatTeamPresenter teamPresenter;
    private TeamInfoModule.InfoBean teamInfo;
    private int teamId;
    private int type;
    private Disposable disposable;

    /**
     * Runs when the factory hands back a created page, so teamGroupId must already be known by
     * then or the presenter receives null.
     */
    private void createPresenter(ChatTeamView chatView) {
        teamPresenter = new ChatTeamPresenter(chatView, getAccount(), teamGroupId);
    }

    private Intent createSettingsIntent(Activity activity) {
        return ActivityTeamSettings.newIntent(activity, teamGroupId);
    }

    @Override
    protected BaseFragmentNavigator createNavigator() {
        // The lambda receives the fragment the factory passes back and builds a ChatTeamPresenter
        // for it; the cast fails if that fragment is not a ChatTeamView.
        return new ChatTeamFragmentFactory(getChildFragmentManager(), fragment -> createPresenter((ChatTeamView) fragment));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_team;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if anything other than a MessageView is passed.
        setChatPresenter((MessageView) presenter);
    }

    public void setChatPresenter(MessageView chatPresenter) {
        this.chatPresenter = chatPresenter;
        // Registering it as a lifecycle observer lets the presenter follow this dialog's lifecycle
        // without explicit calls from here.
        getLifecycle().addObserver(this.chatPresenter);
    }

    @Override
    protected void initControls(View view) {
        // Paired with setFloatingShown(false) in onDestroy, so the flag stays true from setup
        // until destruction.
        HPChatContextHelper.getInstance().setFloatingShown(true);
        String userName = "";
        if (getArguments() != null) {
            chatId = getArguments().getString("ChatId");
            userName = getArguments().getString("UserName");
            type = getArguments().getInt("Type");
        }

        // The new presenter is not kept here; chatPresenter must already be assigned through
        // setPresenter before the group load below, or that call throws a NullPointerException.
        new ChatTeamMainPresenter(this, getAccount(), chatId);
        titleView = view.findViewById(R.id.tvTitle);
        onlineView = view.findViewById(R.id.tvOnline);
        coverView = view.findViewById(R.id.ivCover);
        View viewBack = view.findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);
        View ivAction = view.findViewById(R.id.ivAction);
        // The settings button is hidden, so its click branch in onClick only runs if something
        // makes it visible again.
        ivAction.setVisibility(View.GONE);
        ivAction.setOnClickListener(this);

        if (!TextUtils.isEmpty(userName)) {
            titleView.setText(userName);
        }

        // Clears the stored flag keyed by profile id and chat id, e.g. profile 42 and chat "c1"
        // give key "team_at_42_c1"; onDestroy clears the same key again.
        SaveGlobalHelper.getInstance().setBoolean(String.format("team_at_%s_%s", CurrentSession.getCurrentSessionHolder().getProfile().getId(), chatId), false);
        onlineView.setVisibility(View.GONE);
        // Shows the placeholder page first; showTeamData later switches to the chat page.
        this.navigateTo("full_screen_fragment");
        V2TIMConversation conversation = IMTeamManager.getInstance().findConversationById(chatId);
        // Without a conversation no group load or avatar request is made and teamGroupId stays
        // null.
        if (null != conversation) {
            teamGroupId = conversation.getGroupID();
            chatPresenter.loadGroup(conversation.getGroupID());
            loadTeamAvatar(conversation);
        }
    }

    /**
     * Asks the IM SDK how many members of teamGroupId are online; the label appears only on
     * success and is hidden on error.
     */
    public void loadOnlineCount() {
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(teamGroupId, new V2TIMValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                onlineView.setVisibility(View.VISIBLE);
                // With a count of 5 the label shows user_online_format filled with 5.
                onlineView.setText(String.format(ContextHelper.getString(R.string.user_online_format), integer));
            }

            @Override
            public void onError(int i, String s) {
                onlineView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showTeamData(BaseModule module) {
        // The cast assumes the module passed in is always a TeamInfoModule.
        TeamInfoModule infoModule = (TeamInfoModule) module;
        teamInfo = infoModule.getInfo();
        // The title becomes the team name plus its member count through str_num_format; an empty
        // name leaves the current title.
        if (!TextUtils.isEmpty(infoModule.getInfo().getName())) {
            titleView.setText(String.format(ContextHelper.getString(R.string.str_num_format), infoModule.getInfo().getName(), infoModule.getInfo().getSum_member()));
        }
        teamId = infoModule.getInfo().getId();
        loadOnlineCount();
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("ChatId", chatId);
        // Team details are handed over only when navigation to the chat page succeeds.
        if (navigateTo("chat_team_fragment", args)) {
            if (teamPresenter == null) {
                // No team presenter means the chat page cannot be fed, so the dialog closes; the
                // state-loss variant avoids an exception if state is already saved.
                dismissAllowingStateLoss();
                return;
            }
            // The role list goes to the shared helper; onDestroy sets it back to null.
            HPChatContextHelper.getInstance().setHistoryList(infoModule.getRole_list());
            // Gathers own member info, team name, family id, own uid, team id, roles, team user
            // data and welcome text into one object for the team presenter.
            TeamMemberInfo teamMemberInfo = new TeamMemberInfo();
            teamMemberInfo.setSelfInfo(infoModule.getSelf());
            teamMemberInfo.setTeamName(infoModule.getInfo().getName());
            teamMemberInfo.setFamilyId(infoModule.getInfo().getFamily_id());
            teamMemberInfo.setSelfUid(getAccount().getProfile().getUid());
            teamMemberInfo.setTeamId(infoModule.getInfo().getId());
            teamMemberInfo.setRoleList(infoModule.getRole_list());
            teamMemberInfo.setTeamUser(infoModule.getTeam_user());
            teamMemberInfo.setTeamUserList(infoModule.getInfo().getTeam_user_list());
            teamMemberInfo.setWelcome(infoModule.getInfo().getWelcome());
            teamPresenter.setTeamInfo(teamMemberInfo);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                //分别是设置背景 弹出位置 宽
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                // Lets the window shrink when the soft keyboard opens instead of being covered by
                // it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Zero dim keeps the content behind the sheet fully visible.
                lp.dimAmount = .0f;
                window.setAttributes(lp);
                // Full width and 75% of screen height, e.g. a 2000 px screen gives a 1500 px
                // sheet; the int cast drops any fraction.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (My.Device.getScreenHeight() * 0.75f));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            dismiss();
        } else if (id == R.id.ivAction) {
            // Opens team settings for teamGroupId through the base's shared-element start, passing
            // the method that builds the intent.
            startSharedElementActivity(this::createSettingsIntent);
        }
    }

    @Override
    public void showTip(CommonTipEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a subscription that is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        HPChatContextHelper.getInstance().setHistoryList(null);
        // Clears the same per-profile, per-chat flag as setup, then posts the chat id on the
        // default EventBus so subscribers hear about this chat as the dialog goes away.
        SaveGlobalHelper.getInstance().setBoolean(String.format("team_at_%s_%s", CurrentSession.getCurrentSessionHolder().getProfile().getId(), chatId), false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringValueHolder(chatId));
        HPChatContextHelper.getInstance().setFloatingShown(false);
        HPChatContextHelper.getInstance().setSubtitle("");
    }

    @Override
    public void onError() {
        // Closes even when state has been saved, avoiding the exception a plain dismiss would
        // throw then.
        dismissAllowingStateLoss();
    }

    @Override
    public void setChatVideoEnabled(boolean onForegroundNotifyImpl) {
        // Ignored until the chat page has caused the team presenter to be created.
        if (this.teamPresenter != null) {
            this.teamPresenter.setForeground(onForegroundNotifyImpl);
        }
    }

    private void loadTeamAvatar(V2TIMConversation conversation) {
        if (conversation != null) {
            // Loads the conversation face URL as a 56 dp circular bitmap into the cover view; the
            // same placeholder shows while loading and on failure.
            Glide.with(getContext())
                    .asBitmap()
                    .load(conversation.getFaceUrl())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                    .override((int) My.Device.dpToPixels(56), (int) My.Device.dpToPixels(56))
                    .circleCrop()
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(coverView));
        }
    }

}
