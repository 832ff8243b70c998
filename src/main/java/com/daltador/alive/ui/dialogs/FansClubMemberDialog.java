/*
 * Shows a fan-club member list as a bottom sheet. The live uid and name arrive as fragment
 * arguments and feed a tabbed pager adapter, and the uid is also used to ask a FansClubViewModel
 * for club info. The title is rewritten each time the view model's infoForUser data emits, and the
 * tabs take their labels from the adapter. initData reads liveUid, which initControls fills from
 * the arguments, so initControls must have run before initData.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.FansClubPagerAdapter;

public class FansClubMemberDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private FansClubPagerAdapter adapter;

    private FansClubViewModel viewModel;

    private int liveUid;
    private String name;

    /**
     * Builds the title by putting the anchor name into the fans_club_name format string and
     * appending the total fan count in parentheses, so a count of 120 adds "(120)". A null module
     * leaves the current title unchanged.
     */
    private void updateTitle(final FansClubInfoModule module){
        if(module!=null){
            String tipText=String.format(ContextHelper.getString(R.string.fans_club_name),module.getData().getAnchorName());
            tipText+="("+module.getData().getTotalFansCount()+")";
            titleView.setText(tipText);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position){
        tab.setText(adapter.getPageTitle(position));
    }

    /**
     * The keys "LiveUid" and "Name" must match the ones read back in initControls.
     */
    public static FansClubMemberDialog newInstance(int liveUid, String name){
        Bundle args=new Bundle();
        FansClubMemberDialog fragment=new FansClubMemberDialog();
        args.putInt("LiveUid",liveUid);
        args.putString("Name",name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_member_list;
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(FansClubViewModel.class);

        viewModel.infoForUser.observe(this, module -> {
            updateTitle(module);
        });

        viewModel.loadInfoForUser(liveUid);
    }

    @Override
    protected void initControls(View view) {
        // Without arguments, liveUid stays 0 and name stays null, and those values still go to the
        // adapter and to the info request.
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
            name = getArguments().getString("Name");
        }

        backButton = view.findViewById(R.id.ivBack);
        titleView=view.findViewById(R.id.tvTitle);

        backButton.setOnClickListener(this);

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);

        adapter = new FansClubPagerAdapter(this, liveUid,name);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive once created and switching
        // tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());

        // The mediator labels each tab with the adapter's page title and keeps tab selection and
        // pager position in step.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            configureTab(tab, position);
        }).attach();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            // The window is anchored to the bottom with a sheet animation. A transparent
            // background lets the layout's own background show, the screen behind is not dimmed,
            // and the sheet is full width with content height.
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
