/*
 * Lists a club's members page by page and lets the viewer open profiles, watch live members and
 * start removing members. A TypeView presenter, supplied through setPresenter or attachPresenter,
 * does the loading, removing and approving. showMembers and removeMemberAt only reshape results
 * and apply them to AdapterClubMembers. initControls must run before onViewReady, because
 * onViewReady uses the recycler and isSelf that it sets. The presenter must be attached before
 * onViewReady starts the first load. On a fresh load, live members are placed ahead of everyone
 * else.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubMembers;
import com.daltador.alive.adapters.AdapterClubMembers.OnMemberActionListener;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule.ListBean;
import com.daltador.alive.common.retrofit.module.ClubMembersModule.LiveListBean;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.RemoveUserDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import app.contract.ClubMembersView;
import app.contract.TypeView;

public class ClubMembersFragment2 extends ViewFragmentBase implements ClubMembersView, OnItemClickListener,
        View.OnClickListener, OnItemChildClickListener {
    private TypeView presenter;
    private RecyclerView membersRecycler;
    private TextView numText;

    private AdapterClubMembers membersAdapter;

    /**
     * Read from the "ClubId" argument in initControls, or 0 without arguments; passed to
     * presenter.removeMember.
     */
    private int clubId;
    /**
     * True only when the owner id argument equals the signed-in profile's user id; stays false
     * when the arguments or the owner id are missing.
     */
    private boolean isSelf;


    /**
     * Packs the club id, owner id and member total under the keys initControls reads back:
     * "ClubId", "UserId" and "Extra".
     */
    public static ClubMembersFragment2 newInstance(int clubId, String ownerId, int total) {
        final Bundle argument = new Bundle();
        final ClubMembersFragment2 result = new ClubMembersFragment2();

        argument.putInt("ClubId", clubId);
        argument.putString("UserId", ownerId);
        argument.putInt("Extra", total);
        result.setArguments(argument);

        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty; the first showMembers call fills it.
        membersAdapter = new AdapterClubMembers(new ArrayList<>());
        membersAdapter.bindToRecyclerView(membersRecycler);
        // Adapter anchor-level visibility follows isSelf, which initControls has already set.
        membersAdapter.setAnchorLevelVisible(isSelf);
        // Reaching the end of the list asks the presenter for the next page as TYPE_LOAD, which
        // showMembers appends instead of replacing.
        membersAdapter.setOnLoadMoreListener(this::loadMore, membersRecycler);
        membersAdapter.setOnItemChildClickListener(this);
        membersAdapter.setListener(new OnMemberActionListener() {
            private static Intent profileIntent(ListBean item, Activity activity) {
                return ActivityProfile.createIntentWithUserId(activity, String.valueOf(item.getUid()));
            }

            @Override
            public void onAvatarClick(final ListBean user) {
                // Tapping your own avatar does nothing. The member uid is compared with the
                // profile user id parsed as an int, and a null profile id skips this check.
                if (getAccount().getProfile().getUserId() != null && user.getUid() == Integer.parseInt(getAccount().getProfile().getUserId())) {
                    return;
                }
                // The profile intent is built lazily from the activity handed to the lambda.
                startActivityFromFunction(activity -> profileIntent(user, activity));
            }

            @Override
            public void onRemoveClick(final ListBean user, final int position) {
                // Looking up the tag first means a repeated tap while the dialog is already added
                // does not open a second one.
                RemoveUserDialog fragment = (RemoveUserDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogRemoverUser");
                if (fragment == null) {
                    fragment = RemoveUserDialog.newInstance(user.getNickname());
                    fragment.setOnConfirmListener(new RemoveUserDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The position is captured when the dialog is created, so the
                            // presenter gets the row index as it was at that moment.
                            presenter.removeMember(clubId, user.getUid(), position);
                        }
                    });

                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "DialogRemoverUser");
                }
            }
        });


        // The first page loads as TYPE_NONE, which showMembers treats as a fresh load that
        // replaces the whole list.
        presenter.loadMembers(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View rootView) {
        // The count and the club id both default to 0 when the fragment has no arguments.
        int totalUserCount = 0;
        clubId = 0;
        if (getArguments() != null) {
            clubId = getArguments().getInt("ClubId");
            final String owerId = getArguments().getString("UserId");
            totalUserCount = getArguments().getInt("Extra");
            if (owerId != null) {
                isSelf = owerId.equals(getAccount().getProfile().getUserId());
            }
        }

        membersRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        membersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        numText = (TextView) rootView.findViewById(R.id.tvNum);
        // The header shows the passed total plus one; for example, a total of 9 is formatted as
        // 10.
        numText.setText(String.format(ContextHelper.getString(R.string.club_users_format), totalUserCount + 1));
    }

    @Override
    public void showSelf(ClubSelfModule module) {

    }

    @Override
    public void showApproveAll(EmptyModule module) {
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Approve-all asks for confirmation first; only the yes button reaches approveAllUsers and
        // then presenter.approveAll.
        if (id == R.id.viewApproveAll) {
            Dialogs.createMessageDialog(getContext(), null, ContextHelper.getString(R.string.club_approve_all_sure),
                    ContextHelper.getString(R.string.yes), (dialogInterface, i) -> approveAllUsers(dialogInterface, i),
                    null, null, ContextHelper.getString(R.string.no), null);
            return;
        }

        if (id == R.id.viewApproveDetail) {
            // Approve detail and cancel detail both open ActivityClubReview, passing 1 and 2
            // respectively as its int argument.
            startActivityFromFunction(activity -> clubReviewApproveIntent(activity));
            return;
        }

        if (id == R.id.viewCancelDetail) {
            startActivityFromFunction(activity -> clubReviewCancelIntent(activity));
        }
    }

    private static Intent clubReviewApproveIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 1);
    }

    private static Intent clubReviewCancelIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 2);
    }

    private void loadMore() {
        presenter.loadMembers(LoadType.TYPE_LOAD);
    }

    private void approveAllUsers(DialogInterface dialogInterface, int i) {
        presenter.approveAll();
    }

    @Override
    public void showMembers(ClubMembersModule module, LoadType loadType) {
        // Only a successful response changes the list or the load-more state. TYPE_NONE and
        // TYPE_REFRESH replace the data; any other load type appends. Example with list [A, B, C]
        // and live_list [C, X]: a fresh load with presenter type 2 gives [C, A, B], because X is
        // not in this page's list. With any other type it gives [C, X, A, B]. A load-more appends
        // [C, A, B].
        if (HttpStatusHelp.isSuccess(module)) {
            final ClubMembersModule clubMembersModule = module;
            List<ListBean> liveingList = new ArrayList<>();
            //重新加载要排序，直播用户放在上面
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                for (LiveListBean bean : clubMembersModule.getLive_list()) {
                    // Each live entry becomes a ListBean marked open, carrying the play_flv value
                    // and the anchor level, so the adapter can draw it as a member row.
                    ListBean temptBean = new ListBean();
                    temptBean.setGender(bean.getUser().getGender());
                    temptBean.setUid(bean.getUser().getUid());
                    temptBean.setNickname(bean.getUser().getNickname());
                    temptBean.setFamily_credits(bean.getUser().getFamily_credits());
                    temptBean.setIs_open(true);
                    temptBean.setPlay_flv(bean.getPlay_flv());
                    temptBean.setAvatar(bean.getUser().getAvatar());
                    temptBean.setAnchorLevel(bean.getAnchorLevel());
                    // With presenter type 2, a live entry is kept only if its uid also appears in
                    // this page's member list; other types keep every live entry in live_list
                    // order.
                    if (this.presenter.getType() == 2) {
                        for (ListBean userInfo : clubMembersModule.getList()) {
                            if (bean.getUid() == userInfo.getUid()) {
                                liveingList.add(temptBean);
                                break;
                            }
                        }
                    }else {
                        liveingList.add(temptBean);
                    }
                }

                // Rebuilds the kept live rows in member-list order; a live row that matches no
                // member is left out of the rebuilt list.
                if (this.presenter.getType() == 2) {
                    // keep live members in the order of the member list
                    List<ListBean> tempLivingList = new ArrayList<>();
                    for (ListBean item : clubMembersModule.getList()) {
                        for (ListBean item2 : liveingList) {
                            if (item2.getUid() == item.getUid()) {
                                tempLivingList.add(item2);
                                break;
                            }
                        }
                    }

                    liveingList = tempLivingList;
                }


                // Members whose uid matches a live entry are skipped here, because their live row
                // was already added above.
                for (ListBean item : clubMembersModule.getList()) {
                    boolean isLiving = false;
                    for (LiveListBean living : clubMembersModule.getLive_list()) {
                        if (living.getUid() == item.getUid()) {
                            //该用户已经加入了直播列表
                            isLiving = true;
                            break;
                        }
                    }
                    if (!isLiving) {
                        liveingList.add(item);
                    }
                }


                // setNewData replaces everything, including rows that earlier pages had appended.
                membersAdapter.setNewData(liveingList);
            } else {
                //加载更多，将新的数据添加到列表的尾部
                List<ListBean> tempLivingList = new ArrayList<>();
                // A load-more always filters live entries to this page's members, whatever the
                // presenter type, then reorders and appends them the same way as a type 2 fresh
                // load.
                for (LiveListBean bean : clubMembersModule.getLive_list()) {
                    ListBean temptBean = new ListBean();
                    temptBean.setGender(bean.getUser().getGender());
                    temptBean.setUid(bean.getUser().getUid());
                    temptBean.setNickname(bean.getUser().getNickname());
                    temptBean.setFamily_credits(bean.getUser().getFamily_credits());
                    temptBean.setIs_open(true);
                    temptBean.setPlay_flv(bean.getPlay_flv());
                    temptBean.setAvatar(bean.getUser().getAvatar());
                    temptBean.setAnchorLevel(bean.getAnchorLevel());
                    for (ListBean userInfo : clubMembersModule.getList()) {
                        if (bean.getUid() == userInfo.getUid()) {
                            tempLivingList.add(temptBean);
                            break;
                        }
                    }

                }

                // Live rows are put in this page's member-list order before the non-live members
                // follow.
                List<ListBean> sortedList = new ArrayList<>();
                for (ListBean item : clubMembersModule.getList()) {
                    for (ListBean item2 : tempLivingList) {
                        if (item2.getUid() == item.getUid()) {
                            sortedList.add(item2);
                            break;
                        }
                    }
                }

                for (ListBean item : clubMembersModule.getList()) {
                    boolean isLiving = false;
                    for (LiveListBean living : clubMembersModule.getLive_list()) {
                        if (living.getUid() == item.getUid()) {
                            isLiving = true;
                            break;
                        }
                    }
                    if (!isLiving) {
                        sortedList.add(item);
                    }
                }
                // addData appends to the rows already shown, unlike setNewData on a fresh load.
                membersAdapter.addData(sortedList);
            }


            // The decision rests only on the member list's size: an empty page ends paging even if
            // live_list had entries.
            if (clubMembersModule.getList().size() > 0) {
                membersAdapter.loadMoreComplete();
            } else {
                membersAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void removeMemberAt(final int position) {

        // The nickname is read before remove, because after removal the position points to a
        // different row or to none.
        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.club_remover_user), membersAdapter.getItem(position).getNickname()), Toast.LENGTH_LONG);
        membersAdapter.remove(position);
    }

    private Intent livePlayIntent(int position, Activity activity) {
        // Reads the row when the intent is built; play_flv, uid and avatar all come from the same
        // adapter item.
        return ActivityLivePlay.createLivePlayIntentBasic(activity, membersAdapter.getItem(position).getPlay_flv(), membersAdapter.getItem(position).getUid(), membersAdapter.getItem(position).getAvatar());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any registered child view of a row opens live play for that row.
        startActivityFromFunction(activity -> livePlayIntent(position, activity));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks coming from any other adapter are ignored.
        if (adapter == membersAdapter) {
            presenter.handleItemClick();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a TypeView fails the cast with a ClassCastException.
        attachPresenter((TypeView) presenter);
    }

    public void attachPresenter(TypeView presenter) {
        this.presenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

}
