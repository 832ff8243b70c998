/*
 * Binds check-in reward rows: a prop icon chosen by prop type, a "+count" label, and a look set by
 * one adapter-wide highlightState that every row shares. convert reads that state at bind time, so
 * a change made through setHighlightState shows only on rows bound after it.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.retrofit.module.SignModule;

import java.util.List;

public class AdapterCheckIninCome extends BaseQuickAdapter<SignModule.RewardInfoListListBean, BaseViewHolder> {
    /**
     * Starts at -10, which matches no case in convert, so no highlight styling is applied until a
     * state is set.
     */
    int highlightState = -10;

    public AdapterCheckIninCome(List data) {
        super(R.layout.layout_check_in_income_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignModule.RewardInfoListListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView txtContent = helper.getView(R.id.tvContent);
        txtContent.setText("+" + item.getPropCount());

        // Prop types other than 1, 2 and 6 set no background, leaving whatever the view already
        // had.
        switch (item.getPropType()) {
            case 1:
                ivImage.setBackgroundResource(R.drawable.ic_hellopal_coin_big);
                break;
            case 2:
                ivImage.setBackgroundResource(R.drawable.ic_live_ui_charm_icon);
                break;
            case 6:
                ivImage.setBackgroundResource(R.drawable.img_icon_exp);
                break;
        }

        // State -2 greys out the icon and dims the text; -1 and 0 turn grayscale off and use the
        // highlight colour.
        switch (highlightState) {
            case -2:
                ImageHelper.setGrayscale(ivImage, true);
                txtContent.setTextColor(Color.parseColor("#A2A2A2"));
                break;
            case -1:
            case 0:
                ImageHelper.setGrayscale(ivImage, false);
                txtContent.setTextColor(Color.parseColor("#DE37E4"));
                break;
            // State 1 keeps the highlight text colour but lowers both icon and text to 0.2 alpha.
            case 1:
                txtContent.setTextColor(Color.parseColor("#DE37E4"));
                ivImage.setAlpha(0.2F);
                txtContent.setAlpha(0.2F);
                break;
        }

    }

    public void setHighlightState(int highlightState) {
        this.highlightState = highlightState;
    }


}
