/*
 * Binds reward entries in a dialog, each with a count label and an icon. The label is chosen by
 * priority: count with unit, then a bare positive count, then the prop name, otherwise empty. Prop
 * types 1, 2 and 6 use bundled drawables, and every other type loads its URL with Glide. A null
 * entry clears both views.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;

import java.util.List;

public class AdapterDialogRewardItem extends BaseQuickAdapter<TaskCenterRewardBean, BaseViewHolder> {

    public AdapterDialogRewardItem(List<TaskCenterRewardBean> data) {
        super(R.layout.layout_dialog_reward_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterRewardBean item) {
        if (item != null) {
            // A non-empty unit takes precedence, and it is appended with no space, so a count of 3
            // shows as "3" followed directly by the unit.
            if (item.getUnit() != null && !item.getUnit().isEmpty()) {
                String numStr = item.getPropCount() + item.getUnit();
                helper.setText(R.id.tvPropCount, numStr);
            } else if ((item.getPropCount() > 0)) {
                helper.setText(R.id.tvPropCount, item.getPropCount() + "");
            } else if (item.getPropName() != null && !item.getPropName().isEmpty()) {
                helper.setText(R.id.tvPropCount, item.getPropName());
            } else {
                // The text is cleared explicitly so a recycled row does not keep the previous
                // reward's label.
                helper.setText(R.id.tvPropCount, "");
            }

            // Type 1 is gold coins, 2 is pink tickets and 6 is experience; any other type loads
            // its icon from getPropUrl.
            switch (item.getPropType()) {
                case 1://金币
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_hellopal_coin);
                    break;
                case 2://粉红票
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_live_ui_charm_icon);
                    break;
                case 6://经验值
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.img_icon_exp);
                    break;
                default:
                    Glide.with(mContext).load(item.getPropUrl()).into((ImageView) helper.getView(R.id.ivPropIcon));
                    break;

            }
        } else {
            // Resource 0 clears the icon for a null entry.
            helper.setImageResource(R.id.ivPropIcon, 0);
            helper.setText(R.id.tvPropCount, "");
        }
    }
}
