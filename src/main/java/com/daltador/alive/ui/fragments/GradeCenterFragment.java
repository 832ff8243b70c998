/*
 * Shows the user's grade (nickname, ranking, level, experience progress, level icon and frame) and
 * a list of task awards. Data comes from a presenter that is handed in through setPresenter and
 * registered as a lifecycle observer. The presenter is initialised once the view is ready,
 * refreshed on each account change, and calls back into showUserInfo and showAwardList. Tapping an
 * award row opens an award dialog over a progress state that notifyDismissed undoes. Tapping a row
 * child opens a VIP-claim or special-name dialog, depending on the award id. Before creating a
 * dialog, the code looks for an existing one by tag in the child fragment manager.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTaskAward;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.SetSpecialNamePresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.GradeAwardDialog;
import com.daltador.alive.ui.dialogs.GradeAwardVipGetDialog;
import com.daltador.alive.ui.dialogs.SetSpecialNameDialog;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import glidetargets.ImageViewTarget;

import java.util.ArrayList;

import app.intents.BrowserIntent;
import app.contract.ActionPairCallback;
import app.contract.TaskAwardCallback;

public class GradeCenterFragment extends ViewFragmentBase implements TaskAwardCallback, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener, GradeAwardDialog.DismissCallback {

    /**
     * This must be attached through setPresenter or attachPresenter before onViewReady and
     * onAccountChanged run, because both call it without a null check.
     */
    private ActionPairCallback presenter;

    /**
     * Holds the latest list from showAwardList, which is handed whole to the award dialog together
     * with the tapped position.
     */
    private ArrayList awardList;
    private AdapterTaskAward awardAdapter;
    private FrameLayout contentFrame;
    /**
     * This is toggled together with contentFrame and progressLayout1: while the award dialog is
     * open, only this layout is shown.
     */
    private FrameLayout progressLayout2;
    private LinearLayout progressLayout1;

    private TextView nicknameText;
    private TextView rankText;
    private LiveLevelLayout levelLayout;
    private ImageView levelIcon;
    private ImageView frameImage;
    private ImageView avatarImage;
    private TextView gradeText;
    private TextView expireText;
    private RoundCornerProgressBar gradeProgressBar;
    private RecyclerView gradeRecycler;

    /**
     * Confirming marks the row as received and redraws the list.
     */
    private void onSpecialNameConfirmed(TaskAwardListModule.ListBean listBean, String name) {
        listBean.setIs_receive(true);
        awardAdapter.notifyDataSetChanged();
    }

    private void onVipAwardConfirmed(TaskAwardListModule.ListBean item) {
        item.setIs_receive(true);
        awardAdapter.notifyDataSetChanged();
    }

    /**
     * The arguments bundle is empty, and all displayed data comes from the presenter.
     */
    public static GradeCenterFragment newInstance() {
        Bundle args = new Bundle();
        GradeCenterFragment fragment = new GradeCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void notifyDismissed(String error) {
        progressLayout2.setVisibility(View.GONE);
        progressLayout1.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);

        presenter.refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grade_center;
    }

    @Override
    protected void onViewReady() {
        // Relies on awardAdapter already having been created in initControls.
        presenter.init();
        awardAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initControls(View view) {
        contentFrame = view.findViewById(R.id.content_fr);
        nicknameText = view.findViewById(R.id.tvNickname);
        rankText = view.findViewById(R.id.tvRank);
        levelLayout = view.findViewById(R.id.viewLevel);
        levelIcon = view.findViewById(R.id.iv_rLvl);
        frameImage = view.findViewById(R.id.ivKuang);
        avatarImage = view.findViewById(R.id.ivAvatar);
        gradeText = view.findViewById(R.id.tvGrade);
        expireText = view.findViewById(R.id.tvExpire);
        gradeProgressBar = view.findViewById(R.id.progressGrade);
        gradeRecycler = view.findViewById(R.id.recyclerViewGrade);
        progressLayout1 = view.findViewById(R.id.llProgress1);
        progressLayout2 = view.findViewById(R.id.llProgress2);

        // The adapter starts with an empty list bound to the recycler, and showAwardList later
        // swaps in the real data.
        gradeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        awardAdapter = new AdapterTaskAward(new ArrayList<TaskAwardListModule.ListBean>());
        awardAdapter.bindToRecyclerView(gradeRecycler);

        view.findViewById(R.id.ivToGradeGuide).setOnClickListener(this);
        view.findViewById(R.id.tvToGradeGuide).setOnClickListener(this);

        awardAdapter.setOnItemChildClickListener(this);
    }

    public void attachPresenter(ActionPairCallback presenter) {
        this.presenter = presenter;
        // Registering the presenter as an observer lets it receive this fragment's lifecycle
        // events.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showAwardList(TaskAwardListModule module) {

        // The list is kept alongside the adapter data because the award dialog takes the raw list.
        awardList = module.getList();
        awardAdapter.setNewData(module.getList());
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.ivToGradeGuide || resId == R.id.tvToGradeGuide) {
            // Both guide views open the level-up link from share settings through BrowserIntent,
            // titled with the leveling-guide string and using the account's language.
            BrowserIntent.launch(ShareSettingHelper.getInstance().getLevelUp(),
                    null,
                    ContextHelper.getString(R.string.leveling_guide),
                    getHostActivity(),
                    LanguageUtils.getUserLanguage(getAccountSession()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskAwardListModule.ListBean listBean = awardAdapter.getItem(position);

        // A null item for the tapped position ends the handler.
        if (listBean == null) {
            return;
        }

        int id = listBean.getId();
        // Award ids 2 and 4 each open their own dialog, and other ids do nothing here. Reusing a
        // dialog found by tag avoids a second copy on repeated taps. The listener is reset each
        // time so that it marks the row that was actually tapped.
        if (id == 2) {
            GradeAwardVipGetDialog dialog =
                    (GradeAwardVipGetDialog) FragmentAddUtils.findFragmentByTag(
                            getChildFragmentManager(), "dialog_grade_award_vip_get");
            if (dialog == null) {
                dialog = GradeAwardVipGetDialog.newInstance(listBean);
                FragmentAddUtils.addFragmentDialog(
                        getChildFragmentManager(), dialog, "dialog_grade_award_vip_get");
            }

            dialog.setListener(() -> onVipAwardConfirmed(listBean));
        } else if (id == 4) {
            SetSpecialNameDialog nameDialog = (SetSpecialNameDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_set_special_name");
            if (nameDialog == null) {
                nameDialog = SetSpecialNameDialog.newInstance();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), nameDialog, "dialog_set_special_name");
            }
            nameDialog.setNameListener((processedName) -> onSpecialNameConfirmed(listBean, processedName));
            // The presenter is created for the dialog with the current account, and no reference
            // to it is kept here.
            new SetSpecialNamePresenter(nameDialog, getAccount());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap with no dialog already found by tag opens one. The content and the first
        // progress layout are hidden and the second shown, until notifyDismissed restores them.
        GradeAwardDialog awardDialog = (GradeAwardDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_grade_award");
        if (awardDialog == null) {
            contentFrame.setVisibility(View.GONE);
            progressLayout1.setVisibility(View.GONE);
            progressLayout2.setVisibility(View.VISIBLE);

            awardDialog = GradeAwardDialog.newInstance(awardList, position);
            awardDialog.setDismissListener(this);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), awardDialog, "dialog_grade_award");
        }
    }

    @Override
    public void showUserInfo(UserSelfModule module) {
        nicknameText.setText(module.getSelf().getNickname());
        // A ranking of 0 shows the not-ranking-yet text instead of a number.
        rankText.setText(module.getSelf().getGrade().getRanking() == 0
                ? ContextHelper.getString(R.string.not_ranking_yet)
                : String.valueOf(module.getSelf().getGrade().getRanking()));
        levelLayout.setGrade(module.getSelf().getGrade());
        Glide.with(this)
                .asBitmap()
                .load(module.getSelf().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new ImageViewTarget(avatarImage));

        gradeText.setText("LV." + module.getSelf().getGrade().getLv());
        // Shows current experience over the total needed for the next level; for example, exp 150
        // and upgrade 50 give "150 / 200".
        expireText.setText(module.getSelf().getGrade().getExp() + " / " +
                (module.getSelf().getGrade().getExp() + module.getSelf().getGrade().getUpgrade()));
        gradeProgressBar.setProgress(module.getSelf().getGrade().getProgress());

        // Every 20 levels share one icon and frame
        int level = (module.getSelf().getGrade().getLv() - 1) / 20 + 1;

        // Worked: levels 1 to 20 give group 1 and 21 to 40 give group 2, so level 41 looks up
        // ic_grade_center_lv3.
        String lvIconName = "ic_grade_center_lv" + level;
        int resId = getResources().getIdentifier(lvIconName, "drawable", My.Application.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so a level group beyond the
        // packaged icons hides the icon; the frame below follows the same rule.
        if (resId != 0) {
            levelIcon.setImageResource(resId);
        } else {
            levelIcon.setVisibility(View.GONE);
        }

        String kuangIconName = "ic_grade_center_kuang" + level;
        int frameResId = getResources().getIdentifier(kuangIconName, "drawable", My.Application.getPackageName());
        if (frameResId != 0) {
            frameImage.setImageResource(frameResId);
        } else {
            frameImage.setVisibility(View.GONE);
        }
    }

    /**
     * The argument must be an ActionPairCallback, or the cast throws.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((ActionPairCallback) presenter);
    }
}
