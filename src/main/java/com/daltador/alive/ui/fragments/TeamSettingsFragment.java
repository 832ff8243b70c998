/*
 * Drives the team settings screen as the view side of a presenter: taps on the header, member rows
 * and confirm dialogs become presenter requests, and the presenter's callbacks update header
 * fields and member rows. Loading runs in order: onViewReady asks for team info, a successful
 * onTeamInfoLoaded fills the header and stores teamId and memberCount, then requests the first
 * member page, and the adapter's load-more listener fetches later pages. For the actions it
 * triggers, this code changes the UI only in the matching callback. The generic TeamView callbacks
 * at the end forward to the named handlers, and avatar loads share one CompositeDisposable cleared
 * in onDestroy.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeamMemberList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.TeamMembersModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.AvatarHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.TeamSettingsPresenter;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityTeamGroupInvite;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.EditTextDialog;
import com.daltador.alive.ui.view.live.LoadType;

import app.contract.LiveStatusCallback;
import app.contract.TeamView;

import app.anim.ItemViewBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.EmoticonDetailHolder;

import app.chat2.MenuAction;

/**
 * Team settings screen. A header shows team name, member count, announcement and welcome toggle;
 * below it is a paged member list. Setting codes passed to editTeam and returned in onTeamEdited
 * are 1 = name, 2 = announcement, 3 = welcome message.
 */
public class TeamSettingsFragment extends ViewFragmentBase implements TeamView, View.OnClickListener {
    /**
     * Holds only the most recent avatar load; every load is also added to disposables, which is
     * what onDestroy cancels.
     */
    private Disposable avatarDisposable;
    private RecyclerView recyclerView;
    private CheckBox welcomeCheckBox;
    private TextView nameText;
    private TextView membersText;
    private TextView teamNameText;
    private TextView announcementText;
    private AdapterTeamMemberList memberAdapter;
    private View exitView;
    private ImageView coverImage;
    private CompositeDisposable disposables;
    /**
     * Stays 0 until team info loads; the invite action checks for 0 before starting.
     */
    private int teamId;
    private String teamTid;
    /**
     * Shown only when onTeamInfoLoaded finds the current user is owner or manager.
     */
    private View teamInfoView;
    /**
     * Seeded from sum_member in onTeamInfoLoaded and decremented locally on each kick, so the
     * header count updates without waiting for a reload.
     */
    private int memberCount;
    /**
     * Null until bindPresenter runs; onViewReady, the header taps and the member actions all call
     * it directly.
     */
    private LiveStatusCallback presenter;

    // Used by the confirm dialog listeners of the member action menu.
    static LiveStatusCallback getPresenter(TeamSettingsFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Opens the text editor for a name or announcement edit, prefilled with the current text. A
     * dialog already attached under this tag is reused instead of adding a second one. Its
     * callback is replaced on each call, so a confirmation sends editTeam with this call's code,
     * the flag false, and the typed text.
     */
    private void showEditNoticeDialog(final int position, final String oldTitle) {
        EditTextDialog dialog = (EditTextDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_team_edit_notice");
        if (dialog == null) {
            dialog = EditTextDialog.newInstance(position, oldTitle);
        }
        dialog.setCallback(new EditTextDialog.InputCallback() {
            @Override
            public void onInputConfirmed(String newValue) {
                presenter.editTeam(position, false, newValue);
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_team_edit_notice");
    }

    /**
     * Opens a one-to-one chat keyed by the member's uid converted to a string.
     */
    private static Intent createChatIntent(TeamInfoModule.InfoBean.TeamUserListBean bean, Activity activity) {
        return ActivityChatMessage.newIntent(activity, String.valueOf(bean.getUser().getUid()));
    }

    /**
     * Dispatches a member menu tap by view id, closing the menu first in every case. The role
     * toggle and kick go through a confirm dialog, both ban toggles are sent at once, and the chat
     * item opens the conversation. Any other id, such as the cancel item, falls through every
     * branch and only closes the menu. showMemberMenu passes this handler only to the chat and
     * cancel items.
     */
    private void onActionMenuClick(final TeamInfoModule.InfoBean.TeamUserListBean bean, final int position, View v) {
        hideMenu();
        int id = v.getId();
        if (id != R.id.itemAdmin) {
            if (id != R.id.itemBan) {
                if (id != R.id.itemBlockPictures) {
                    if (id != R.id.itemKickoutTeam) {
                        if (id == R.id.itemChatUser) {
                            startActivityFromFunction(activity -> createChatIntent(bean, activity));
                        }
                    } else {
                        Bundle args = new Bundle();
                        args.putString("Message", ContextHelper.getString(R.string.team_group_kickout_member));
                        args.putString("Sure", ContextHelper.getString(R.string.yes));
                        final MessageDialog dialog = MessageDialog.newInstance(args);
                        // The listener keeps this row's position and bean, so the kick request
                        // names the row that was tapped.
                        dialog.setListener(new ConfirmKickoutListener(this, dialog, position, bean));
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
                    }
                } else {
                    // Sends the inverse of the current flag. The row changes only when the
                    // presenter calls back onMediaBanChanged.
                    presenter.updateMediaBan(position, bean.getUser().getUid(), !bean.isIs_ban_media());
                }
            } else {
                // Sends the inverse of the current ban flag. The row changes only through
                // onBanChanged.
                presenter.updateBan(position, bean.getUser().getUid(), !bean.isIs_ban());
            }
        } else {
            Bundle args = new Bundle();
            // Text follows the current role: for a manager, message and title offer removal;
            // otherwise they offer assignment, matching the flag ConfirmAdminToggleListener will
            // send.
            args.putString("Message", ContextHelper.getString(bean.isIs_manager() ? R.string.sure_remove_team_admin : R.string.sure_assign_team_admin));
            args.putString("Title", ContextHelper.getString(bean.isIs_manager() ? R.string.remove_admin : R.string.assign_admin));
            args.putString("Sure", ContextHelper.getString(R.string.yes));
            final MessageDialog dialog = MessageDialog.newInstance(args);
            dialog.setListener(new ConfirmAdminToggleListener(this, dialog, position, bean));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
        }
    }

    /**
     * Passes the numeric team id, so the result is meaningful only after onTeamInfoLoaded has set
     * teamId.
     */
    private Intent createInviteIntent(Activity activity) {
        return ActivityTeamGroupInvite.newIntent(activity, teamId);
    }

    /**
     * The chat id stored here is read back in initControls and handed to the presenter.
     */
    public static TeamSettingsFragment newInstance(String chatId) {
        Bundle args = new Bundle();
        TeamSettingsFragment fragment = new TeamSettingsFragment();
        args.putString("ChatId", chatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChatLoaded(TeamInfoModule teamInfoModule) {
        List<TeamInfoModule.InfoBean.TeamUserListBean> teamUserList = teamInfoModule.getInfo().getTeam_user_list();
        List<String> urls = new ArrayList<>();
        for (TeamInfoModule.InfoBean.TeamUserListBean userListBean : teamUserList) {
            urls.add(userListBean.getUser().getAvatar());
        }
        avatarDisposable = AvatarHelper.loadTeamAvatar(urls, new AvatarHelper.BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                TeamSettingsFragment.this.coverImage.setImageBitmap(bitmap);
            }
        });
        disposables.add(avatarDisposable);
    }

    @Override
    public void onMemberKicked(final int position) {
        // Removes the row and adjusts the header count locally, for example 12 members becomes 11,
        // then asks the presenter for loadChat.
        memberAdapter.remove(position);
        memberCount = memberCount - 1;
        membersText.setText(String.format(ContextHelper.getString(R.string.members_format_2), memberCount));
        presenter.loadChat();
    }

    @Override
    public void onTeamExited() {
        // When the fragment has no host activity, nothing happens: no toast, no event and no
        // finish.
        if (getHostActivity() != null) {
            ContextHelper.showToastFromResource(R.string.already_exited, Toast.LENGTH_LONG);
            // Posts an EmoticonDetailHolder built with 7 on the default EventBus before the screen
            // closes.
            EventBus.getDefault().post(new EmoticonDetailHolder(7));
            androidx.core.app.ActivityCompat.finishAfterTransition(getHostActivity());
        }
    }

    @Override
    public void onManagerChanged(final int position, boolean is_manager) {
        // A null item means no row at that position, so the update is dropped. Otherwise the flag
        // is set on the existing bean, and setData writes the same object back at that position to
        // redraw the row.
        if (memberAdapter.getItem(position) != null) {
            memberAdapter.getItem(position).setIs_manager(is_manager);
            memberAdapter.setData(position, this.memberAdapter.getItem(position));
        }
    }

    @Override
    public void onTeamEdited(int which, String value) {
        // The toast shows for every code, including unknown ones, which change nothing else.
        ContextHelper.showToastFromResource(R.string.setting_success, Toast.LENGTH_SHORT);
        if (which == 1) {
            // \s* matches every whitespace run, so all whitespace is removed before the name is
            // shown in both places; for example "My  Team\n" becomes "MyTeam".
            teamNameText.setText(value.replaceAll("\\s*|\r|\n|\t", ""));
            nameText.setText(value.replaceAll("\\s*|\r|\n|\t", ""));
        } else if (which == 2) {
            announcementText.setText(value);
        } else if (which == 3) {
            // The value is ignored for code 3. onClick sent the inverse of the box, so a success
            // is shown by flipping the box.
            welcomeCheckBox.setChecked(!welcomeCheckBox.isChecked());
        }
    }

    @Override
    public void onBanChanged(final int position, boolean is_ban) {
        // Same pattern as onManagerChanged, applied to the chat-ban flag.
        if (memberAdapter.getItem(position) != null) {
            memberAdapter.getItem(position).setIs_ban(is_ban);
            memberAdapter.setData(position, this.memberAdapter.getItem(position));
        }
    }

    @Override
    public void onMembersLoaded(BaseModule module, LoadType type) {
        // A failed response or request (null) leaves the list as it was and only ends the
        // load-more, so it can be tried again.
        if (HttpStatusHelp.isSuccess(module)) {
            // Assumes a successful module here is a TeamMembersModule; any other subtype would
            // throw ClassCastException.
            TeamMembersModule m = (TeamMembersModule) module;
            for (TeamInfoModule.InfoBean.TeamUserListBean user : m.getList()) {
                // The checks run in order and each overwrites identity, so the last true flag
                // wins: an owner who is also live ends at 3, and an owner who is also manager ends
                // at 2. A member with none of the flags keeps whatever identity it arrived with.
                if (user.isIs_owner()) {
                    //1为群主，2为管理员，3为直播者
                    user.setIdentity(1);
                }
                if (user.isIs_manager()) {
                    user.setIdentity(2);
                }
                if (user.isIs_live()) {
                    user.setIdentity(3);
                }
            }
            // TYPE_NONE and TYPE_REFRESH replace the list with this page. Any other type, such as
            // TYPE_LOAD from the load-more listener, appends it.
            if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH) {
                memberAdapter.addData(m.getList());
            } else {
                memberAdapter.setNewData(m.getList());
            }
            // An empty page ends paging. Any non-empty page, even a short one, marks the load
            // complete, so reaching the end of the list triggers another request.
            if (m.getList().size() > 0) {
                memberAdapter.loadMoreComplete();
            } else {
                memberAdapter.loadMoreEnd();
            }
        } else {
            memberAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_team_settings;
    }

    @Override
    protected void onViewReady() {
        // Only team info is requested here; the first member page follows from onTeamInfoLoaded.
        presenter.loadTeamInfo();
    }

    @Override
    public void onTeamInfoLoaded(BaseModule module) {
        // On failure the header stays unfilled and no member page is requested.
        if (HttpStatusHelp.isSuccess(module)) {
            TeamInfoModule teamInfo = (TeamInfoModule) module;
            boolean isAdmin = false;
            // Compares each role's uid, as a string, with the session user id. The first matching
            // role that is owner or manager makes the user admin and stops the loop; a matching
            // role with neither flag lets the scan continue.
            for (TeamInfoModule.RoleBean role : teamInfo.getRole_list()) {
                if (String.valueOf(role.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId())) {
                    if (role.isIs_owner() || role.isIs_manager()) {
                        isAdmin = true;
                        break;
                    }
                }
            }
            teamInfoView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            teamId = teamInfo.getInfo().getId();
            teamTid = teamInfo.getInfo().getTid();
            memberCount = teamInfo.getInfo().getSum_member();
            membersText.setText(String.format(ContextHelper.getString(R.string.members_format_2), teamInfo.getInfo().getSum_member()));
            nameText.setText(teamInfo.getInfo().getName());
            announcementText.setText(teamInfo.getInfo().getNotice());
            teamNameText.setText(teamInfo.getInfo().getName());
            welcomeCheckBox.setChecked(teamInfo.getInfo().isIs_welcome());
            // Same cover-image load as onChatLoaded, so the cover appears together with the first
            // team info.
            List<TeamInfoModule.InfoBean.TeamUserListBean> teamUserList = teamInfo.getInfo().getTeam_user_list();
            List<String> urls = new ArrayList<>();
            for (TeamInfoModule.InfoBean.TeamUserListBean userListBean : teamUserList) {
                urls.add(userListBean.getUser().getAvatar());
            }
            avatarDisposable = AvatarHelper.loadTeamAvatar(urls, new AvatarHelper.BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    TeamSettingsFragment.this.coverImage.setImageBitmap(bitmap);
                }
            });
            disposables.add(avatarDisposable);
            // Member paging starts only after the header data is in place, as a refresh that
            // replaces any rows already shown.
            presenter.loadMembers(LoadType.TYPE_REFRESH);
        }
    }

    @Override
    public void onMediaBanChanged(int position, boolean isBan) {
        // Same pattern as onManagerChanged, applied to the picture-ban flag.
        if (memberAdapter.getItem(position) != null) {
            memberAdapter.getItem(position).setIs_ban_media(isBan);
            memberAdapter.setData(position, memberAdapter.getItem(position));
        }
    }

    @Override
    protected void initControls(View view) {
        // Falls back to an empty id when the fragment has no arguments; newInstance always
        // supplies ChatId.
        String sessionId = "";
        if (getArguments() != null) {
            sessionId = getArguments().getString("ChatId");
        }
        // The presenter object is not stored here; the presenter field is assigned only through
        // setPresenter or bindPresenter.
        new TeamSettingsPresenter(TeamSettingsFragment.this, sessionId);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent and attached as the adapter's header, so it scrolls with the
        // member list; every header view is looked up from it.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_chat_info_head, null);
        coverImage = headView.findViewById(R.id.ivCover);
        nameText = headView.findViewById(R.id.tvName);
        membersText = headView.findViewById(R.id.tvMembers);
        exitView = headView.findViewById(R.id.viewExit);
        teamNameText = headView.findViewById(R.id.tvTeamName);
        announcementText = headView.findViewById(R.id.tvTeamAnnouncement);
        welcomeCheckBox = headView.findViewById(R.id.cbSystemWelcome);
        teamInfoView = headView.findViewById(R.id.viewTeamInfo);
        // Must exist before the first avatar load tries to add to it.
        disposables = new CompositeDisposable();
        memberAdapter = new AdapterTeamMemberList(new ArrayList<TeamInfoModule.InfoBean.TeamUserListBean>());
        memberAdapter.bindToRecyclerView(recyclerView);
        memberAdapter.setHeaderView(headView);
        // Reaching the end of the list asks for the next page with TYPE_LOAD, which
        // onMembersLoaded appends.
        memberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMembers(LoadType.TYPE_LOAD);
            }
        }, recyclerView);
        // Taps on a row's child views open the member menu. getItem may return null here, and
        // showMemberMenu ignores that case.
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showMemberMenu(position, memberAdapter.getItem(position));
            }
        });
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Header taps route to onClick, where the announcement row and its text both open the same
        // editor.
        exitView.setOnClickListener(this);
        announcementText.setOnClickListener(this);
        headView.findViewById(R.id.viewTeamName).setOnClickListener(this);
        headView.findViewById(R.id.viewTeamAnnouncement).setOnClickListener(this);
        headView.findViewById(R.id.viewTeamWelcome).setOnClickListener(this);
    }

    /**
     * Shows the per-member action menu, but not for a null item or for the current user's own row,
     * comparing uids as strings. Only the chat and cancel items are bound, each routed through
     * onActionMenuClick with this row's position and bean. The menu is shown with Collapse set to
     * false.
     */
    public void showMemberMenu(final int position, final TeamInfoModule.InfoBean.TeamUserListBean user) {
        if (user == null) {
            return;
        }
        String selfUid = CurrentSession.getCurrentSessionHolder().getProfile().getUserId();
        if (selfUid.equals(String.valueOf(user.getUser().getUid()))) {
            return;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionMenuClick(user, position, v);
            }
        };
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_members_action_menu, null, false);
        // Role checks whose results are not used; the chat item is always shown.
        if (!presenter.isOwner() && presenter.isManager()) {
            user.isIs_owner();
        }
        presenter.isOwner();

        ItemViewBinder.bindTextItem(root, R.id.itemChatUser, MenuAction.TEAM_USER_CHAT, R.string.personal_chat, onClickListener);
        ItemViewBinder.bindTextItem(root, R.id.itemCancel, MenuAction.NONE, R.string.app_cancel, onClickListener);
        Bundle args = new Bundle();
        args.putBoolean("Collapse", false);
        showView(root, args);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewTeamAnnouncement || id == R.id.tvTeamAnnouncement) {
            showEditNoticeDialog(2, announcementText.getText().toString());
        } else if (id == R.id.viewTeamName) {
            showEditNoticeDialog(1, teamNameText.getText().toString());
        } else {
            if (id == R.id.viewTeamWelcome) {
                // Sends the inverse of the current checkbox. The box itself changes only in
                // onTeamEdited after the save succeeds.
                presenter.editTeam(3, !welcomeCheckBox.isChecked(), "");
            } else if (id == R.id.viewInvite) {
                // teamId stays 0 until team info loads, so the invite screen cannot open before
                // then.
                if (teamId != 0) {
                    startActivityFromFunction(activity -> TeamSettingsFragment.this.createInviteIntent(activity));
                }
            } else if (id == R.id.viewExit) {
                // Exit needs confirmation; only onSure calls exitTeam, and cancel just dismisses
                // the dialog.
                Bundle args = new Bundle();
                args.putString("Message", ContextHelper.getString(R.string.sure_exit_team));
                args.putString("Sure", ContextHelper.getString(R.string.yes));
                final MessageDialog dialog = MessageDialog.newInstance(args);
                dialog.setListener(new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        presenter.exitTeam();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            }
        }
    }

    @Override
    public void onDestroy() {
        // clear() disposes every avatar load added so far. The null check covers destruction
        // before initControls created the container.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to LiveStatusCallback; an object of any other type throws ClassCastException here.
        this.bindPresenter((LiveStatusCallback) presenter);
    }

    /**
     * Stores the presenter and registers it as an observer of this fragment's lifecycle, so it
     * receives lifecycle events from this point on.
     */
    public void bindPresenter(LiveStatusCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Generic TeamView callback, forwarded to the member-page handler together with its load type.
     */
    @Override
    public void onListLoaded(BaseModule module, LoadType loadType) {
        onMembersLoaded(module, loadType);
    }

    /**
     * Forwarded to onChatLoaded, which only rebuilds the cover image.
     */
    @Override
    public void onTeamInfo(TeamInfoModule module) {
        onChatLoaded(module);
    }

    /**
     * Forwarded to onTeamInfoLoaded, which fills the header and starts member paging.
     */
    @Override
    public void onModuleLoaded(BaseModule module) {
        onTeamInfoLoaded(module);
    }

    /**
     * Forwarded to onMemberKicked, which also lowers the header count.
     */
    @Override
    public void removeItem(int position) {
        onMemberKicked(position);
    }

    /**
     * Here position carries the setting code 1 to 3, not a list position.
     */
    @Override
    public void updateItem(int position, String data) {
        onTeamEdited(position, data);
    }

    /**
     * select is the new manager flag for the row at position.
     */
    @Override
    public void onSelectChanged(int position, boolean select) {
        onManagerChanged(position, select);
    }

    /**
     * select is the new chat-ban flag for the row at position.
     */
    @Override
    public void onCheckChanged(int position, boolean select) {
        onBanChanged(position, select);
    }

    @Override
    public void onEmptyList() {
        // Clears the rows by swapping in an empty list; the header stays because it is held apart
        // from the data.
        memberAdapter.setNewData(new ArrayList<>());
    }

    /**
     * More may follow when loadMore is set; otherwise paging ends.
     */
    @Override
    public void onCountChanged(int count, boolean loadMore) {
        if (loadMore) {
            memberAdapter.loadMoreComplete();
        } else {
            memberAdapter.loadMoreEnd();
        }
    }
}
