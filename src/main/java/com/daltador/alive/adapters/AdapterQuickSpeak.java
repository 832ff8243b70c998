/*
 * Inflates layout_live_quick_speak_item for every phrase in the given list and puts each
 * SpeakBean's text into tvText.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

/**
 * 快捷发言列表的adapter
 */

public class AdapterQuickSpeak extends BaseQuickAdapter<LiveModule.SpeakBean, BaseViewHolder> {

    public AdapterQuickSpeak(List data ) {
        super(R.layout.layout_live_quick_speak_item, data );
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModule.SpeakBean item) {
        helper.setText(R.id.tvText,item.getText());
    }
}
