/*
 * Shows a list of named earnings amounts, each row printing a name and a value with a leading plus
 * sign. Callers build the rows as EarningsItem objects.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.List;

public class AdapterClubStreamersEarningsInfo extends BaseQuickAdapter<AdapterClubStreamersEarningsInfo.EarningsItem, BaseViewHolder> {


    public AdapterClubStreamersEarningsInfo(List data) {
        super(R.layout.layout_club_streamers_earnings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsItem item) {
        helper.setText(R.id.tvName, item.getName());
        // The row is picked out by comparing its name with the localized live_rich_points string,
        // so this only matches if the caller built that item with the same resource text.
        if(item.getName().equals(ContextHelper.getString(R.string.live_rich_points))){
            // richValue is the string of value fixed at construction, so the rich-points row and
            // the other rows show the same digits; a value of 1500 shows "+1500".
            helper.setText(R.id.tvValue, "+" + item.getRichValue());
        }else{
            helper.setText(R.id.tvValue, "+" + item.getValue());
        }
    }

    /**
     * Immutable name/amount pair that the caller creates for each earnings row.
     */
    public static class EarningsItem{
        private String name;
        private long value;
        private String richValue;

        public EarningsItem(String name, long value) {
            this.name = name;
            this.value = value;
            // Stored as text once here, so later reads need no conversion.
            this.richValue = String.valueOf(value);
        }

        public String getName() {
            return name;
        }

        public long getValue() {
            return value;
        }

        public String getRichValue() {
            return richValue;
        }
    }
}
