/*
 * Drives a team chat screen. It loads team details from the server into the TipView, forwards
 * common tip events, refreshes the chat-video setting when a self-update event arrives, and
 * reloads the team whenever the IM SDK reports a change in the tracked group. The constructor
 * resolves groupId from the conversation found for the given id, and the group listener compares
 * incoming events against it. subscribe must run on create to register the group listener and the
 * event bus, and unsubscribe on destroy removes both and clears every pending request in the
 * shared CompositeDisposable.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.SelfUpdateEvent;

import okhttp3.RequestBody;

import app.contract.MessageView;
import app.contract.TipView;

public class ChatTeamMainPresenter implements MessageView {
    private TipView view;
    private ProfileSource userProfile;
    private CompositeDisposable disposables;
    private V2TIMGroupListener groupListener;
    /**
     * IM group ID of the conversation. It stays null when no conversation matches teamId, and then
     * no group callback triggers a reload.
     */
    private String groupId;
    private String teamId;
    private boolean enabled = true;
    private boolean blocked;
    /**
     * Team info from the last successful loadGroup response, replaced on each success.
     */
    private TeamInfoModule.InfoBean teamInfo;

    public ChatTeamMainPresenter(TipView view, ProfileSource userProfile,String conversationId) {
        this.view = view;
        this.userProfile = userProfile;
        this.teamId=conversationId;
        V2TIMConversation conversation =
                IMTeamManager.getInstance().findConversationById(this.teamId);
        // findConversationById may return null, so groupId is set only when a conversation was
        // found.
        if (conversation != null) {
            this.groupId = conversation.getGroupID();
        }
        disposables = new CompositeDisposable();
        // Done last so the view receives a presenter whose fields are already set.
        view.setPresenter(this);
    }

    @Override
    public void loadGroup(String id) {
        // The id held in IMHelp.groupId returns without a request. id must be non-null, since
        // equals is called on it.
        if(id.equals(IMHelp.groupId))return;
        // Long.parseLong needs id to be a decimal number: "1024" sends tid 1024, while a
        // non-numeric id throws before any request is made.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrent().getProfile().getId2())
                .put("tid", Long.parseLong(id))
                .build();

        // The request runs on the IO scheduler and delivers on the main thread, so the view
        // callbacks below run on the UI thread.
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .getChat(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TeamInfoModule>() {


            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so unsubscribe can cancel the request when the screen is destroyed.
                disposables.add(d);
            }

            @Override
            public void onNext(TeamInfoModule model) {
                if (HttpStatusHelp.isSuccess(model)) {
                    HPChatContextHelper.getInstance().setRoomList(model.getEmoticon_tag_list());
                    // Binding is optional. When it is absent, the room id already held by
                    // HPChatContextHelper is kept.
                    if (model.getSelf().getBinding() != null) {
                        HPChatContextHelper.getInstance().setRoomId(model.getSelf().getBinding().getScore());
                    }
                    teamInfo = model.getInfo();
                    // The team data is shown even when the check below then finds that the user is
                    // no longer a member.
                    view.showTeamData(model);
                    // A missing team_user or a uid of 0 means the current user is not in the team.
                    // A toast is shown, the view gets onError, and the local conversation "group_"
                    // plus id is deleted, so id 1024 deletes "group_1024".
                    if (model.getTeam_user() == null || model.getTeam_user().getUid() == 0) {
                        ContextHelper.showToastFromResource(R.string.no_longer_in_group, Toast.LENGTH_SHORT);
                        view.onError();
                        V2TIMManager.getConversationManager().deleteConversation("group_" + id, null);
                    }
                } else {
                    // A non-success status is reported to the view the same way as a network
                    // error.
                    view.onError();
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        // Delivered on the main thread, and only while registered between subscribe and
        // unsubscribe.
        view.showTip(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event) {
        // Uses the injected userProfile, whereas loadGroup reads the current session.
        RequestBody requestParams = new RequestBodyBuilder().put("uid", userProfile.getProfile().getId2())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule selfModule) {
                        if (HttpStatusHelp.isSuccess(selfModule)) {
                            // A missing user_role or role disables chat video rather than leaving
                            // the previous setting in place.
                            if(selfModule.getSelf().getUser_role()!=null&&selfModule.getSelf().getUser_role().getRole()!=null)
                            view.setChatVideoEnabled(selfModule.getSelf().getUser_role().getRole().isIs_chat_video());
                            else  view.setChatVideoEnabled(false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the listener from the IM manager and drops the reference, so calling this twice, or
     * before subscribe, does nothing.
     */
    private void clearGroupListener() {
        if (groupListener != null) {
            V2TIMManager.getInstance().removeGroupListener(groupListener);
            groupListener = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Clearing first keeps a repeated ON_CREATE from leaving two listeners registered, each of
        // which would start its own reload.
        clearGroupListener();
        // All four callbacks react the same way: an event for the tracked group calls loadGroup
        // with that group's ID. A change of info, members or custom data therefore reloads the
        // team, and loadGroup parses that ID as the numeric tid.
        groupListener = new V2TIMGroupListener() {

            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
                // groupId is checked first because it stays null when the constructor found no
                // conversation.
                if (groupId != null && groupId.equals(groupID)) {
                    loadGroup(groupID);
                }

            }


            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                if (groupId != null && groupId.equals(groupID)) {
                    loadGroup(groupID);
                }
            }


            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                if (groupId != null && groupId.equals(groupID)) {
                    loadGroup(groupID);
                }
            }


            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                if (groupId != null && groupId.equals(groupID)) {
                    loadGroup(groupID);
                }
            }
        };
        V2TIMManager.getInstance().addGroupListener(groupListener);
        // Starts delivery of tip and self-update events to the two @Subscribe methods of this
        // presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * Called by BlockObserver after a successful block. The flag is only stored here.
     */
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Reverses subscribe. CompositeDisposable.clear cancels pending requests but leaves the
        // container able to accept new ones.
        clearGroupListener();
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

}
