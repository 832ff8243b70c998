/*
 * Lets the user pick which medals to wear, using two grids of all medals and a horizontal row of
 * worn slots, all fed by MedalViewModel. initData reads the live uid, builds the three adapters
 * and subscribes to three LiveData streams, then asks for the worn list and the full catalogue.
 * Tapping a grid medal flips its isUse flag at once and sends updateUserMedal with action 1 to
 * wear or 2 to remove; deleting from the row sends 2 and clears the flag in both grids. A
 * successful update reloads the worn list, which rebuilds the row and recomputes isFull, the flag
 * that blocks wearing more.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteEventMedalsItem;
import com.daltador.alive.adapters.AdapteMedalAchievementItem;
import com.daltador.alive.adapters.AdapteMedalEdit;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MedalEditBean;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.mvvm.MedalViewModel;

import java.util.ArrayList;
import java.util.List;

import app.common.ItemListHolder;

public class MedalWearDialog extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView achievementRecycler;
    private RecyclerView activityRecycler;
    private LinearLayout emptyLayout;
    private LinearLayout wearInfoLayout;
    private FrameLayout closeLayout;
    private RecyclerView editRecycler;
    private LinearLayout achievementLayout;
    private LinearLayout activityLayout;


    private DismissListener dismissListener;
    private MedalViewModel viewModel;
    private AdapteMedalAchievementItem achievementAdapter;
    private AdapteEventMedalsItem eventMedalAdapter;
    private AdapteMedalEdit editAdapter;
    /**
     * True only when the last worn list held exactly three medals; while true, both grid click
     * handlers refuse to wear another medal and show a toast instead.
     */
    private Boolean isFull = false;

    /**
     * Stays 0 when no "LiveUid" argument is given; it is passed as the third argument of every
     * updateUserMedal call, and a value above 0 also makes handleWearList broadcast the worn
     * images.
     */
    private int liveUid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_wear;
    }

    private void observeViewModel() {
        // Observing with the fragment as owner ties all three subscriptions to its lifecycle;
        // update results trigger a reload, while the two list results fill the grids and the edit
        // row.
        viewModel.updateUserMedalData.observe(this, result -> handleEmptyResult(result));
        viewModel.medalAllListData.observe(this, result -> handleWearAllList(result));
        viewModel.userMedalData.observe(this, result -> handleWearList(result));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // getInt falls back to 0 when the key is missing, which turns off the live-room
            // broadcast.
            liveUid = getArguments().getInt("LiveUid",0);
        }
        // With back-press and outside-touch cancelling both off, the flClose button is the only
        // exit this class offers, so dismissListener.onClose runs on every close made through it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(MedalViewModel.class);

        // initAdapters reads the recycler fields, so the views from initControls must already be
        // bound when this runs.
        initAdapters();
        observeViewModel();
        // Both loads run on every creation; their replies reach handleWearList and
        // handleWearAllList through the observers registered just above.
        viewModel.loadUserMedal();
        viewModel.loadAllMedals();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void initAdapters(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        editRecycler.setLayoutManager(linearLayoutManager);
        // Each adapter starts empty and is later filled only through setNewData in the result
        // handlers.
        editAdapter = new AdapteMedalEdit(new ArrayList());
        editAdapter.bindToRecyclerView(editRecycler);
        editAdapter.setOnDeleteListener(new AdapteMedalEdit.OnMedalDeleteListener() {
            @Override
            public void onDelete(int position, int medalId) {
                // The removal request goes out first; the edit row itself is not touched here and
                // only refreshes once a successful update makes handleEmptyResult reload the worn
                // list.
                viewModel.updateUserMedal(2,medalId,liveUid);

                // The deleted medal may sit in either grid, so both are scanned in full; every
                // entry with that id is reset to unworn and redrawn, duplicates included.
                for (int i = 0; i < achievementAdapter.getData().size(); i++) {
                    MedalWearAllListModule.ListBean listBean = achievementAdapter.getItem(i);
                    if (listBean.getMedalId() == medalId){
                        listBean.setIsUse(0);
                        achievementAdapter.notifyItemChanged(i);
                    }
                }
                for (int i = 0; i < eventMedalAdapter.getData().size(); i++) {
                    MedalWearAllListModule.ListBean listBean = eventMedalAdapter.getItem(i);
                    if (listBean.getMedalId() == medalId){
                        listBean.setIsUse(0);
                        eventMedalAdapter.notifyItemChanged(i);
                    }
                }
            }
        });

        // Three columns; the event grid below uses the same layout.
        achievementRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        achievementAdapter = new AdapteMedalAchievementItem(new ArrayList());
        achievementAdapter.bindToRecyclerView(achievementRecycler);
        achievementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedalWearAllListModule.ListBean listBean = achievementAdapter.getItem(position);
                // isUse 1 means worn, so a tap removes it with action 2. The local flag changes
                // before the server replies, and a failed update (non-zero ret) brings no reload,
                // so the grid keeps the toggled state.
                if (listBean.getIsUse() == 1){
                    listBean.setIsUse(0);
                    achievementAdapter.notifyItemChanged(position);
                    viewModel.updateUserMedal(2,listBean.getMedalId(),liveUid);
                }else {
                    // isFull comes from the last worn list, so a fourth medal can only be worn
                    // after one is removed and the list has been reloaded.
                    if (isFull){
                        ContextHelper.showToastFromResource(R.string.please_delete_medal, Toast.LENGTH_LONG);
                    }else {
                        listBean.setIsUse(1);
                        achievementAdapter.notifyItemChanged(position);
                        viewModel.updateUserMedal(1,listBean.getMedalId(),liveUid);
                    }

                }
            }
        });

        activityRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        eventMedalAdapter = new AdapteEventMedalsItem(new ArrayList());
        eventMedalAdapter.bindToRecyclerView(activityRecycler);
        eventMedalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedalWearAllListModule.ListBean listBean = eventMedalAdapter.getItem(position);
                if (listBean.getIsUse() == 1){
                    listBean.setIsUse(0);
                    eventMedalAdapter.notifyItemChanged(position);
                    viewModel.updateUserMedal(2,listBean.getMedalId(),liveUid);
                }else {
                    if (isFull){
                        ContextHelper.showToastFromResource(R.string.please_delete_medal, Toast.LENGTH_LONG);
                    }else {
                        listBean.setIsUse(1);
                        eventMedalAdapter.notifyItemChanged(position);
                        viewModel.updateUserMedal(1,listBean.getMedalId(),liveUid);
                    }

                }
            }
        });
    }

    /**
     * Only ret 0 leads to a reload of the worn list, which is what refreshes the edit row and
     * isFull after each wear or remove.
     */
    private void handleEmptyResult(EmptyModule result){
        if(result.getRet() != 0)
        {
            return;
        }

        viewModel.loadUserMedal();
    }

    /**
     * Each group in the reply goes to the achievement grid when its type is 1 and to the event
     * grid for any other type. setNewData replaces the data, so when two groups map to the same
     * grid the later one wins; for example, groups with types [1, 2] fill achievements with the
     * first and events with the second.
     */
    private void handleWearAllList(MedalWearAllListModule result) {
        if (result == null) {
            return;
        }

        if (result.getRet() == 0) {
            if (result.getData() != null && result.getData().getList() != null){
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    if (result.getData().getList().get(i).getType() == 1){
                        achievementAdapter.setNewData(result.getData().getList().get(i).getList());
                    }else {
                        eventMedalAdapter.setNewData(result.getData().getList().get(i).getList());
                    }
                }
                // The empty panel shows only when both grids are empty, and each section is hidden
                // on its own when its grid is empty. A non-zero ret or missing data also shows the
                // empty panel but leaves the adapters' old data in place.
                if (eventMedalAdapter.getData().isEmpty() && achievementAdapter.getData().isEmpty()){
                    wearInfoLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }else{
                    wearInfoLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }

                if (achievementAdapter.getData().isEmpty()){
                    achievementLayout.setVisibility(View.GONE);
                }else{
                    achievementLayout.setVisibility(View.VISIBLE);
                }
                if (eventMedalAdapter.getData().isEmpty()){
                    activityLayout.setVisibility(View.GONE);
                }else{
                    activityLayout.setVisibility(View.VISIBLE);
                }
            }else{
                wearInfoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }else{
            wearInfoLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the worn-slot row from the worn list. One or two worn medals are padded with blank
     * entries to three slots, exactly three sets isFull, and an empty or missing list gives three
     * blanks. Any other size is shown as it comes, with isFull false.
     */
    private void handleWearList(MedalWearListModule result) {
        if (result == null) {
            return;
        }

        if (result.getRet() == 0) {
            List<MedalEditBean> medalEditBeans = new ArrayList<>();
            medalEditBeans.clear();
            List<String> strings = new ArrayList<>();
            // The broadcast happens only for a positive liveUid, and it is posted even when the
            // list is missing, in which case it carries an empty list.
            if (liveUid > 0){
                medalEditBeans.clear();
                if (result.getData() != null && result.getData().getList() != null) {
                    for (MedalWearListModule.ListBean listBean:result.getData().getList()) {
                        strings.add(listBean.getImage());
                    }
                }
                // Broadcast the worn medal images to the live room
                org.greenrobot.eventbus.EventBus.getDefault().post(new ItemListHolder(strings));
            }
            if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0){
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    MedalEditBean medalEditBean = new MedalEditBean();
                    medalEditBean.setMedalId(result.getData().getList().get(i).getMedalId());
                    medalEditBean.setImage(result.getData().getList().get(i).getImage());
                    medalEditBeans.add(medalEditBean);
                }
                // For example, one worn medal becomes [medal, blank, blank] with isFull false, and
                // three worn medals stay as they are with isFull true.
                if (medalEditBeans.size() == 3){
                    isFull = true;
                }else{
                    isFull = false;
                    // Pad the edit row with empty slots up to three
                    MedalEditBean medalEditBean = new MedalEditBean();
                    medalEditBean.setImage("");
                    // In the one-medal case the same blank bean object fills both padding slots.
                    if(medalEditBeans.size() == 1){
                        medalEditBeans.add(medalEditBean);
                        medalEditBeans.add(medalEditBean);
                    }else if(medalEditBeans.size() == 2){
                        medalEditBeans.add(medalEditBean);
                    }
                }
                editAdapter.setNewData(medalEditBeans);
            }else{
                // Each of the three blank beans is a separate instance here, and clearing isFull
                // lets any grid medal be worn.
                isFull = false;
                for (int i = 0; i < 3; i++) {
                    MedalEditBean medalEditBean = new MedalEditBean();
                    medalEditBean.setImage("");
                    medalEditBeans.add(medalEditBean);
                }
                editAdapter.setNewData(medalEditBeans);
            }

        }
    }

    @Override
    protected void initControls(View view) {
        achievementRecycler = view.findViewById(R.id.rvAchievement);
        activityRecycler = view.findViewById(R.id.rvActivity);
        emptyLayout = view.findViewById(R.id.llEmpty);
        wearInfoLayout = view.findViewById(R.id.llWearInfo);
        editRecycler = view.findViewById(R.id.rvEdit);
        closeLayout = view.findViewById(R.id.flClose);
        achievementLayout = view.findViewById(R.id.llAchievement);
        activityLayout = view.findViewById(R.id.llActivity);
        // Only the close control gets a click listener; the grids and the edit row use adapter
        // callbacks set in initAdapters.
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flClose){
            // The listener is optional; it is notified before the dialog goes away, and without
            // one the dialog simply dismisses.
            if (dismissListener != null){
                dismissListener.onClose();
            }
            dismiss();
        }
    }

    /**
     * Stores the uid under "LiveUid", the key initData reads; passing 0 or less disables the
     * live-room image broadcast.
     */
    public static MedalWearDialog newInstance(int liveUid) {

        Bundle args = new Bundle();

        MedalWearDialog fragment = new MedalWearDialog();
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(window.getAttributes());

            // The window is sized to 75% of the screen's width and height as reported by
            // My.Device.
            window.setLayout((int) (My.Device.getScreenWidth() * 0.75),  (int) (My.Device.getScreenHeight() * 0.75));
        }
    }

    public interface DismissListener {
        void onClose();
    }
}
