/*
 * Runs a group chat screen for the IM conversation named by the "ChatId" extra. onLoadContent
 * looks that conversation up; if it finds none, the screen closes. Otherwise it stores the group
 * id, asks the bound MessageView presenter to load the group, and draws the conversation face as a
 * round cover. showTeamData fills the title, queries the online count and shows the team chat
 * fragment, whose factory creates the ChatTeamPresenter through createChatPresenter. Opening and
 * destroying the screen both reset a per-user, per-chat flag in SaveGlobalHelper, and onDestroy
 * also clears shared chat state and posts the chat id on EventBus.
 */
package com.daltador.alive.ui.activities;

import app.content.TeamMemberInfo;
import app.contract.ChatTeamView;
import app.contract.MessageView;
import app.contract.TipView;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ChatTeamFragmentFactory;
import events.StringValueHolder;
import glidetargets.ImageViewTarget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ChatTeamMainPresenter;
import com.daltador.alive.mvp.presenter.ChatTeamPresenter;
import com.daltador.alive.ui.dialogs.TipSureCancelDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.Disposable;

public class ActivityChatTeam extends HPLifecycleActivityBase implements TipView, View.OnClickListener {
    /**
     * Only "ChatId" is set, so the "UserName" read in onLoadContent is absent and the title waits
     * for showTeamData.
     */
    public static Intent newIntent(Context context, String chatId) {
        final Intent intent = new Intent(context, ActivityChatTeam.class);
        intent.putExtra("ChatId", chatId);
        return intent;
    }

    private Disposable subscription;

    private ChatTeamPresenter chatPresenter;
    /**
     * Set only through setPresenter/bindPresenter; onLoadContent calls loadGroup on it, so it must
     * be bound first.
     */
    private MessageView presenter;

    /**
     * chatId is the conversation id from the intent; groupId is copied from that conversation in
     * onLoadContent and stays null if none is found.
     */
    private String chatId;
    private String groupId;
    private int teamId;

    private TextView titleView;
    private TextView onlineView;
    private ImageView coverView;

    private TeamInfoModule.InfoBean teamInfo;

    /**
     * Depends on groupId, which is set only once onLoadContent has found the conversation.
     */
    private Intent buildSettingsIntent(Activity activity) {

        return ActivityTeamSettings.newIntent(activity, groupId);

    }

    /**
     * groupId must already come from the conversation, or the presenter receives null.
     */
    private void createChatPresenter(ChatTeamView view) {
        this.chatPresenter = new ChatTeamPresenter(view, getAccount(), groupId);
    }

    // region callbacks

    @Override
    public void showTip(CommonTipEvent event) {
        final TipSureCancelDialog dialog = TipSureCancelDialog.newInstanceExtra(event.getData());
        dialog.setSureListener(ActivityChatTeam::doNothing);
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
    }

    public void bindPresenter(MessageView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showTeamData(BaseModule result)
    {
        final TeamInfoModule model = (TeamInfoModule) result;
        this.teamInfo = model.getInfo();

        if(!TextUtils.isEmpty(model.getInfo().getName())){
            // str_num_format takes the name and member count, for example a team name and 12
            // members; an empty name keeps any title taken from the intent.
            this.titleView.setText(String.format(ContextHelper.getString(R.string.str_num_format) ,model.getInfo().getName(), model.getInfo().getSum_member()));
        }

        this.teamId = model.getInfo().getId();

        // The online count is queried again each time team data arrives.
        loadOnlineCount();

        Bundle args = new Bundle();
        args.putString("ChatId", this.chatId);
        // If chatPresenter is still null after the fragment is shown, the screen finishes instead
        // of running without it.
        if ( showFragmentWithArgs("chat_team_fragment", args) ) {
            if ( this.chatPresenter == null ) {
                finish();
                return;
            }
            // Publishes the role list through HPChatContextHelper; onDestroy clears it to null.
            HPChatContextHelper.getInstance().setHistoryList(model.getRole_list());

            final TeamMemberInfo chatInfo = new TeamMemberInfo();
            chatInfo.setSelfInfo(model.getSelf());
            chatInfo.setTeamName(model.getInfo().getName());
            chatInfo.setFamilyId(model.getInfo().getFamily_id());
            chatInfo.setSelfUid(getAccount().getProfile().getUid());
            chatInfo.setTeamId(model.getInfo().getId());
            chatInfo.setRoleList(model.getRole_list());
            chatInfo.setTeamUser(model.getTeam_user());
            chatInfo.setTeamUserList(model.getInfo().getTeam_user_list());
            chatInfo.setWelcome(model.getInfo().getWelcome());

            this.chatPresenter.setTeamInfo(chatInfo);
        }

    }
    @Override
    protected BaseFragmentNavigator createNestedFragmentController()
    {
        // The factory hands over each fragment it builds, cast to ChatTeamView, to create
        // chatPresenter.
        return new ChatTeamFragmentFactory(getSupportFragmentManager(), fragment -> createChatPresenter((ChatTeamView) fragment));
    }

    public void loadOnlineCount(){
        // The count arrives asynchronously: success shows the status line with the count, and an
        // error hides it.
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(this.groupId, new V2TIMValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                ActivityChatTeam.this.onlineView.setVisibility(View.VISIBLE);
                ActivityChatTeam.this.onlineView.setText(String.format(ContextHelper.getString(R.string.user_online_format), integer));
            }

            @Override
            public void onError(int i, String s) {
                ActivityChatTeam.this.onlineView.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_chat_team);
        HPChatContextHelper.getInstance().setFloatingShown(true);
        this.chatId = getIntent().getStringExtra("ChatId");
        // Not kept here; this.presenter is set only through setPresenter, and loadGroup below
        // needs it.
        final ChatTeamMainPresenter chatMainPresenter = new ChatTeamMainPresenter(this, getAccount(), this.chatId);
        this.titleView = findViewById(R.id.tvTitle);
        this.onlineView =  findViewById(R.id.tvOnline);
        this.coverView =  findViewById(R.id.ivCover);

        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivAction).setOnClickListener(this);
        String nickName = getIntent().getStringExtra("UserName");
        if(!TextUtils.isEmpty(nickName)){
            this.titleView.setText(nickName);
        }

        // Resets the flag keyed team_at_<uid>_<chatId> to false on open; onDestroy resets it
        // again.
        SaveGlobalHelper.getInstance().setBoolean(String.format("team_at_%s_%s", CurrentSession.getCurrentSessionHolder().getProfile().getUid(), this.chatId), Boolean.valueOf(false));
        this.onlineView.setVisibility(View.GONE);

        showFragment("full_screen_fragment");



        // Without a conversation for chatId the screen closes, because groupId, the group load and
        // the cover all come from it.
        final V2TIMConversation conversation = IMTeamManager.getInstance().findConversationById(this.chatId);
        Log.e("conversation"+chatId,"==="+conversation);
        if ( conversation != null ) {
            this.groupId = conversation.getGroupID();

            this.presenter.loadGroup(conversation.getGroupID());

            loadCover(conversation);
        } else {
            finishWithTransition();
        }

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    private void loadCover(V2TIMConversation conversation)
    {
        if ( conversation == null ) {
            return;
        }

        // The cover is decoded at 56dp square and circle-cropped, with the placeholder also shown
        // on error; loading through the application context ties the request to the application,
        // not to this activity.
        final int size = (int) My.Device.dpToPixels(56);
        com.bumptech.glide.Glide.with(getApplicationContext())
                .asBitmap()
                .load(conversation.getFaceUrl())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .override(size, size)
                .circleCrop()
                .into(new ImageViewTarget(this.coverView));
    }

    /**
     * Has no effect until chatPresenter exists.
     */
    @Override
    public void setChatVideoEnabled(boolean stealth)
    {
        if ( this.chatPresenter != null ) {
            this.chatPresenter.setForeground(stealth);
        }
    }

    @Override
    public void onError()
    {
        finishWithTransition();
    }

    // endregion

    // region View.OnClickListener Members

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        if ( id == R.id.viewBack ) {
            finishWithTransition();
        } else if ( id == R.id.ivAction ) {
            // Opens the team settings for groupId.
            startActivityWithTransition(this::buildSettingsIntent);
        }
    }

    // endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ( this.subscription != null && !this.subscription.isDisposed() ) {
            this.subscription.dispose();
        }
        // Clears the role list that showTeamData published.
        HPChatContextHelper.getInstance().setHistoryList(null);
        SaveGlobalHelper.getInstance().setBoolean(String.format("team_at_%s_%s", CurrentSession.getCurrentSessionHolder().getProfile().getUid(), this.chatId), Boolean.valueOf(false));
        // Posts the chat id on EventBus as the screen is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringValueHolder(this.chatId));
        HPChatContextHelper.getInstance().setFloatingShown(false);
        HPChatContextHelper.getInstance().setSubtitle("");
    }


    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((MessageView) presenter);
    }


    /**
     * Confirm action for the tip dialog.
     */
    private static void doNothing() {
        // no  operation
    }

}
