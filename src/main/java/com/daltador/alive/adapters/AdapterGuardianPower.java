/*
 * Binds guardian privilege entries into square tiles, three across the screen width minus a
 * margin, each with a gradient background, a name and an icon loaded by Glide. The gradient colors
 * come from the colors field, which setColors has to fill before rows are bound.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.ui.view.live.CustomGradientView;

import java.util.List;

public class AdapterGuardianPower extends BaseQuickAdapter<GuardianInfo.PrivilegeListBean, BaseViewHolder> {

    private List colors;

    public AdapterGuardianPower(List<GuardianInfo.PrivilegeListBean> data) {
        super(R.layout.layout_guardian_power_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GuardianInfo.PrivilegeListBean goodWillModule) {

        ((CustomGradientView) baseViewHolder.getView(R.id.viewGradient)).setColors(colors);
        ((TextView) baseViewHolder.getView(R.id.tvName)).setMaxWidth((int) (My.Device.getScreenWidth() - My.Device.dpToPixels(80)) / 3);
        baseViewHolder.setText(R.id.tvName, goodWillModule.getName());
        Glide.with(mContext).load(goodWillModule.getIco()).into((ImageView) baseViewHolder.getView(R.id.ivPower));
        ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.viewContainer).getLayoutParams();
        // The side is (screen width - dpToPixels(80)) / 3 with integer division; on a 1080 px
        // screen where dpToPixels(80) returns 240, each side is 280 px, the same limit set as the
        // name's max width.
        layoutParams.width = (int) (My.Device.getScreenWidth() - My.Device.dpToPixels(80)) / 3;
        layoutParams.height = (int) (My.Device.getScreenWidth() - My.Device.dpToPixels(80)) / 3;


    }

    /**
     * Stores the list without notifying, so tiles already bound keep their old gradient until they
     * are bound again.
     */
    public void setColors(List colors) {
        this.colors = colors;
    }
}
