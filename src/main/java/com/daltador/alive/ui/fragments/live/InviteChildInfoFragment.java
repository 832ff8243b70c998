/*
 * Shows one invited user's details: a header with registration date, nickname, uid, earned
 * amounts, invite count and avatar, above a paged list of entries. onViewReady builds the adapter,
 * attaches the header and asks the presenter for a refresh, and reaching the end of the list asks
 * for the next page with TYPE_LOAD. Both kinds of answer arrive in onLoaded: a refresh replaces
 * the list and rebinds the header, while a load appends to it. The presenter has to be attached
 * before onViewReady, which calls it straight away. The back view finishes the host activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterInviteChild;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.ClickView;
import app.contract.InviteChildView;

import errors.ActivityUtils;

public class InviteChildInfoFragment extends ViewFragmentBase implements InviteChildView, View.OnClickListener {

    private ClickView presenter;
    private RecyclerView recycler;
    private AdapterInviteChild adapter;
    private View headerView;

    private TextView datelineText;
    private TextView nicknameText;
    private TextView uidText;
    private TextView earnedText;
    private TextView earnedCoinText;
    private TextView personText;
    private TextView personCoinText;
    private ImageView avatarImage;
    /**
     * Numbers are shown through String.valueOf, and the registration date is inserted into the
     * register_dateline_format string resource.
     */
    private void bindInfo(DistributionChildInfoModule.InfoBean bean){
        earnedCoinText.setText(String.valueOf(bean.getParent_sum_credits()));
        earnedText.setText(String.valueOf(bean.getSum_fee()));
        nicknameText.setText(bean.getUser().getNickname());
        uidText.setText(String.valueOf(bean.getUid()));
        datelineText.setText(String.format(ContextHelper.getString(R.string.register_dateline_format), bean.getDateline()));
        personText.setText(String.valueOf(bean.getSum_invite()));
        personCoinText.setText(String.valueOf(bean.getParent_child_sum_credits()));
        // The placeholder figure is shown while the avatar loads and also when loading fails.
        Glide.with(getContext())
                .load(bean.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(avatarImage);

        // Setting these text views as selected lets long values scroll when their layout uses
        // marquee ellipsizing.
        earnedText.setSelected(true);
        personCoinText.setSelected(true);
        personText.setSelected(true);
        earnedCoinText.setSelected(true);
    }

    /**
     * Requested by the adapter when the user scrolls to the end; the answer comes back through
     * onLoaded with TYPE_LOAD.
     */
    private void loadMore(){
        presenter.loadData(LoadType.TYPE_LOAD);
    }

    public static InviteChildInfoFragment newInstance(){
        final Bundle args = new Bundle();
        final InviteChildInfoFragment fragment = new InviteChildInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_child_invite_info;
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty and is bound before the header is added; the first rows arrive
        // with the refresh response.
        adapter = new AdapterInviteChild(new ArrayList<>());
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(() -> loadMore(), recycler);

        adapter.setHeaderView(headerView);

        presenter.loadData(LoadType.TYPE_REFRESH);
    }

    @Override
    protected void initControls(View root) {
        root.findViewById(R.id.viewBack).setOnClickListener(this);
        recycler = root.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The header is inflated with the recycler as parent only for its layout params, without
        // attaching it; the adapter adds it as its header view.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_header, recycler, false);
        datelineText = headerView.findViewById(R.id.tvDateline);
        nicknameText = headerView.findViewById(R.id.tvNickname);
        uidText = headerView.findViewById(R.id.tvUid);
        earnedText = headerView.findViewById(R.id.tvEarned);
        earnedCoinText = headerView.findViewById(R.id.tvEarnedCoin);
        personText = headerView.findViewById(R.id.tvPerson);
        personCoinText = headerView.findViewById(R.id.tvPersonCoin);

        avatarImage = headerView.findViewById(R.id.ivAvatar);
    }

    @Override
    public void onLoaded(BaseModule response, LoadType type) {
        // Failed responses are ignored, so the list, the header and the load-more state stay as
        // they were.
        if(HttpStatusHelp.isSuccess(response)){
            DistributionChildInfoModule module = (DistributionChildInfoModule) response;
            // TYPE_NONE is handled like a refresh: the list is replaced and the header is rebound
            // from the response info.
            if(type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH){
                adapter.setNewData(module.getList());
                bindInfo(module.getInfo());
            }else {
                adapter.addData(module.getList());
            }

            // An empty page ends paging; for example, a load that returns 0 entries calls
            // loadMoreEnd instead of loadMoreComplete.
            if(module.getList().size() > 0){
                adapter.loadMoreComplete();
            }else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ClickView) presenter);
    }

    public void attachPresenter(ClickView presenter){
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        // The host activity is finished only while the fragment still has one.
        if(v.getId() == R.id.viewBack){
            if(getHostActivity() != null){
                ActivityUtils.finishActivity(getHostActivity());
            }
        }
    }
}
