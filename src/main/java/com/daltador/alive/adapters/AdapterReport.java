/*
 * Binds report-reason rows: a checkbox mirroring the item's select flag, the reason text, an
 * optional description and a divider line.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.ReportInfo;

import java.util.List;

public class AdapterReport extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {

    public AdapterReport(List<ReportInfo> datas) {
        super(R.layout.layout_report_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportInfo item) {
        CheckBox cb = helper.getView(R.id.cbReport);
        cb.setChecked(item.isSelect());
        helper.setText(R.id.tvText, item.getText());

        helper.setText(R.id.tvDescription, item.getDescription());
        // setGone's flag means "visible", so the description view is shown only when the text is
        // non-empty.
        helper.setGone(R.id.tvDescription, !TextUtils.isEmpty(item.getDescription()));

        // The divider shows on every row except the one whose adapter position equals the last
        // data index.
        helper.setGone(R.id.viewLine, helper.getAdapterPosition() != mData.size() - 1);
    }
}
