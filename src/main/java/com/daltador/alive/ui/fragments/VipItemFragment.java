/*
 * Renders one VIP level page. It shows a gradient level title, a three-column grid of the level's
 * privileges with an available/total count, the user's experience progress and activation state,
 * and an SVGA animation loaded from a URL. The level and the user's role info arrive as
 * Serializable arguments and are read in onViewReady, after initControls has found the views. A
 * level counts as activated when the user's role id is at least the level id. Tapping a privilege
 * opens a dialog over a copy of the privilege list, starting at the tapped entry.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNewVipPower;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.VipPowerDialog;
import com.daltador.alive.utils.ViewUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class VipItemFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private TextView levelText;
    private RecyclerView privilegeList;
    private ProgressBar progressBar;
    private ControlTextView expireText;
    private ControlTextView privilegeTitle;
    private ControlTextView dataText;
    private ControlTextView activationText;
    private SVGAImageView svgaView;
    private ImageView iconView;

    /**
     * The level being shown. When it is null, onViewReady renders nothing.
     */
    private UserVipListModule.ListBean vipInfo;
    /**
     * The user's role info. When it is null, the level is shown as not activated with 0
     * experience.
     */
    private UserVipListModule.RoleInfoBean roleInfo;

    /**
     * The number of available privileges. It is reset in each onViewReady so a rebuilt view does
     * not add to an old count.
     */
    private int privilegeCount = 0;

    public static VipItemFragment newInstance(UserVipListModule.ListBean data, UserVipListModule.RoleInfoBean roleInfoBean) {

        Bundle args = new Bundle();
        args.putSerializable("Extra", data);
        args.putSerializable("RoleInfo", roleInfoBean);
        VipItemFragment fragment = new VipItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Decodes the animation from a remote URL and plays it once parsed. A malformed URL skips
     * the animation, and onError does nothing.
     */
    private void loadSvga(String uri) {
        SVGAParser parser = new SVGAParser(getContext());
        try {
            parser.decodeFromURL(new URL(uri), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Skips playback if the view field is unset when decoding finishes.
                    if (svgaView != null) {
                        SVGADrawable sd = new SVGADrawable(videoItem);
                        svgaView.setImageDrawable(sd);
                        svgaView.startAnimation();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL is only logged, and the page shows without animation.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_item;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            vipInfo = (UserVipListModule.ListBean) getArguments().getSerializable("Extra");
            roleInfo = (UserVipListModule.RoleInfoBean) getArguments().getSerializable("RoleInfo");
        }
        // Without level data, the views keep their layout defaults and no animation is loaded.
        if (vipInfo == null) return;

        privilegeCount = 0;

        // For level id 3, this shows the vip_level string followed by " 3".
        levelText.setText(ContextHelper.getString(R.string.vip_level) + " " + vipInfo.getId());

        // Three color stops are applied as a vertical gradient on the level text.
        final int colors[] = {Color.parseColor("#FCE79D"), Color.parseColor("#FFFFFF"), Color.parseColor("#FDE385")};
        ViewUtils.setVerticalGradient(levelText, colors);

        if (vipInfo.getRole_privilege_list() != null) {
            for (UserVipListModule.ListBean.RolePrivilege privilege : vipInfo.getRole_privilege_list()) {
                // Only privileges flagged available are counted.
                if (privilege.getIs_available()) privilegeCount++;
            }
        }
        progressBar.setMax(vipInfo.getUpgrade_exp());
        // With 4 available of 6 privileges, the title ends "(4/ 6)"; a null list shows "(0/ 0)".
        privilegeTitle.setText(ContextHelper.getString(R.string.vip_privilege) + "(" + privilegeCount + "/ " + (vipInfo.getRole_privilege_list() != null ? vipInfo.getRole_privilege_list().size() : 0) + ")");

        BaseQuickAdapter<UserVipListModule.ListBean.RolePrivilege, BaseViewHolder> adapter;
        adapter = new AdapterNewVipPower(vipInfo.getRole_privilege_list());
        adapter.bindToRecyclerView(privilegeList);
        adapter.setOnItemClickListener(this);

        if (roleInfo != null) {
            // A role id of 5 activates levels 1 to 5 and shows the expiry date, while level 6
            // shows as not activated.
            if (roleInfo.getRole_id() >= vipInfo.getId()) {
                dataText.setText(ContextHelper.getString(R.string.vip_expiration_date) + " " + roleInfo.getExpire());
                activationText.setText(ContextHelper.getString(R.string.vip_level_activated));
            } else {
                dataText.setText(ContextHelper.getString(R.string.vip_not_activated));
                activationText.setText(ContextHelper.getString(R.string.vip_level_not_activated));
            }
            // Progress shows current experience against the level's upgrade experience, whatever
            // the activation state.
            progressBar.setProgress(roleInfo.getCurrent_exp());
            expireText.setText(roleInfo.getCurrent_exp() + "/ " + vipInfo.getUpgrade_exp());
        } else {
            progressBar.setProgress(0);
            expireText.setText("0/ " + vipInfo.getUpgrade_exp());
            dataText.setText(ContextHelper.getString(R.string.vip_not_activated));
            activationText.setText(ContextHelper.getString(R.string.vip_level_not_activated));
        }
        loadSvga(vipInfo.getLoop_url());
    }

    @Override
    protected void initControls(View view) {
        iconView = view.findViewById(R.id.ivVip);
        privilegeList = view.findViewById(R.id.recyclerView);
        levelText = view.findViewById(R.id.tvLevel);
        expireText = view.findViewById(R.id.tvExpire);
        privilegeTitle = view.findViewById(R.id.tvPrivilege);
        progressBar = view.findViewById(R.id.progress);
        dataText = view.findViewById(R.id.tvData);
        activationText = view.findViewById(R.id.tvIsActivation);
        svgaView = view.findViewById(R.id.ivVipSvga);
        privilegeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and clears the animation; svgaView must have been set by initControls before this
        // runs.
        svgaView.stopAnimation();
        svgaView.clearAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was built on this same list, so the click position indexes it directly.
        UserVipListModule.ListBean.RolePrivilege rolePrivilege = vipInfo.getRole_privilege_list().get(position);
        if(rolePrivilege==null) return;
        VipPowerDialog dialog = (VipPowerDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),  "dialog_vip_power");

        int index = 0;
        int n = 0;
        ArrayList<UserVipListModule.ListBean.RolePrivilege> privileges = new ArrayList<>();
        // Finds the index of the entry whose id matches the tapped one and copies every entry. If
        // ids repeat, the last match wins; tapping the third of unique entries gives index 2.
        for (UserVipListModule.ListBean.RolePrivilege rp : vipInfo.getRole_privilege_list()) {
           if(rp.getId() == rolePrivilege.getId()){
               index = n;
           }
            privileges.add(rp);
            n++;
        }

        // Each tap adds a new dialog under the "dialog_vip_power" tag, opened at the found index.
        dialog = VipPowerDialog.newInstance(privileges,index);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_vip_power");
    }
}
