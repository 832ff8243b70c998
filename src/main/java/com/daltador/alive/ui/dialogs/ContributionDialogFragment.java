/*
 * Shows contribution rankings in a bottom sheet covering four fifths of the screen, switching
 * between two child panels: "item_list" with a ContributionFragment and "over_all" with an
 * OverviewFragment. changePanel hides the current panel, then shows an existing one found by tag
 * or adds a new one paired with a presenter built over the shared live module. The LiveModuleView
 * must arrive through setPresenter before initData; without it the dialog dismisses itself. The
 * checkbox shows the live's hide-rank flag and sends each change back through the presenter.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ContributionPresenter;
import com.daltador.alive.mvp.presenter.OverAllPresenter;
import com.daltador.alive.ui.fragments.live.ContributionFragment;
import com.daltador.alive.ui.fragments.live.OverviewFragment;

import app.contract.LiveModuleView;
import app.contract.RetryView;

public class ContributionDialogFragment extends BaseDialogFragment implements RetryView, View.OnClickListener
{
    /**
     * Panel shown last; hidden at the start of each changePanel so that only one panel is visible.
     */
    private Fragment currentFragment;
    private ContributionFragment contributionFragment;
    private OverviewFragment overAllFragment;
    private LiveModuleView presenter;
    private CheckBox hideCheckBox;
    private View hideSettingView;

    public ContributionDialogFragment()
    {
    }

    /**
     * anchorId is stored under the "Mode" key; "Type" is passed to whichever panel changePanel
     * creates.
     */
    public static ContributionDialogFragment newInstance(int type, int anchorId)
    {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putInt("Mode", anchorId);
        ContributionDialogFragment fragment = new ContributionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_contribution;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver()
    {
        // Returns whatever setPresenter stored, which is null if nothing was set.
        return presenter;
    }

    @Override
    protected void initData() {
        // The list panel is only opened when a presenter exists, since changePanel builds its
        // presenter from presenter.getLiveModule().
        if(presenter != null)
            changePanel("item_list");
        hideSettingView.setVisibility(View.GONE);
        if(presenter == null)
            dismissAllowingStateLoss();
        else if(presenter.getLiveModule() != null)
        {
            // The checkbox mirrors the live's is_rank_all flag; without a live module it keeps its
            // layout default.
            boolean hideRank = presenter.getLiveModule().getLive().isIs_rank_all();
            hideCheckBox.setChecked(hideRank);
        }
    }

    public void hideCurrentFragment(FragmentTransaction transaction)
    {
        if(currentFragment != null)
            transaction.hide(currentFragment);
    }

    @Override
    public void dismissDialog()
    {
        dismiss();
    }

    public void setContributionPresenter(LiveModuleView presenter)
    {
        this.presenter = presenter;
    }

    /**
     * Called from the click listener after the CheckBox has toggled, so isChecked gives the new
     * state.
     */
    private void onHideCheckChanged(View view)
    {
        presenter.setHideRankAll(hideCheckBox.isChecked());
    }

    @Override
    protected void initControls(View view) {
        hideCheckBox = view.findViewById(R.id.cbHide);
        hideSettingView = view.findViewById(R.id.viewHideSetting);

        hideCheckBox.setOnClickListener(v ->
        {
            onHideCheckChanged(v);
        });
    }

    @Override
    public void changePanel(String tag)
    {
        // Committing after the state is saved would throw IllegalStateException, so the switch is
        // skipped instead.
        if(getChildFragmentManager().isStateSaved())
            return;
        FragmentTransaction beginTransaction =  getChildFragmentManager().beginTransaction();
        hideCurrentFragment(beginTransaction);
        switch (tag)
        {
            case "item_list":
                // Looked up by tag first so a fragment restored with the dialog is reused rather
                // than added twice; a reused one is only shown and gets no new presenter.
                Fragment fragmentOnList = getChildFragmentManager().findFragmentByTag(tag);
                contributionFragment = (ContributionFragment) fragmentOnList;
                if (contributionFragment == null)
                {
                    // getArguments() must be non-null here, as newInstance ensures.
                    contributionFragment = ContributionFragment.newInstance(getArguments().getInt("Type"));
                    new ContributionPresenter(presenter.getLiveModule(), contributionFragment);
                    FragmentAddUtils.addFragmentWithTag(beginTransaction, contributionFragment, R.id.flContainer, tag);
                }
                else
                    FragmentAddUtils.showFragmentToActivity(beginTransaction, fragmentOnList);
                currentFragment = contributionFragment;
                break;
            case "over_all":
                Fragment fragmentOnOverAll = getChildFragmentManager().findFragmentByTag(tag);
                overAllFragment = (OverviewFragment) fragmentOnOverAll;
                if (overAllFragment == null)
                {
                    overAllFragment = OverviewFragment.newInstance(getArguments().getInt("Type"));
                    new OverAllPresenter(presenter.getLiveModule(), overAllFragment);
                    FragmentAddUtils.addFragmentWithTag(beginTransaction, overAllFragment, R.id.flContainer, tag);
                }
                else
                    FragmentAddUtils.showFragmentToActivity(beginTransaction, fragmentOnOverAll);
                currentFragment = overAllFragment;
                break;
            default:
                // An unknown tag commits only the hide, leaving no panel visible.
                beginTransaction.commit();
                break;
        }
    }

    @Override
    public void onClick(View view)
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if(getDialog() != null && getDialog().getWindow() != null)
        {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.0f;
            window.setAttributes(attr);
            // Integer arithmetic, multiplied first: a 1920 px screen gives 1920*4/5 = 1536 px.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, My.Device.getScreenHeight() * 4/5);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
            // Throws ClassCastException for anything that is not a LiveModuleView.
            setContributionPresenter((LiveModuleView) presenter);
    }

}
