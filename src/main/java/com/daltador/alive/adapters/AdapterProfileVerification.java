/*
 * Shows verification rows, each with an icon and a label taken from a VerificationItem.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

public class AdapterProfileVerification extends BaseQuickAdapter<AdapterProfileVerification.VerificationItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, VerificationItem item) {
        helper.setText(R.id.tvText, item.getText());
        helper.setImageResource(R.id.ivImage, item.getImageRes());
    }

    protected AdapterProfileVerification() {
        super(0);
    }

    /**
     * Fixed pair of a drawable resource id and label text; both are set in the constructor and
     * only read afterwards.
     */
    public static class VerificationItem {

        private int imageRes;

        private String text;

        public VerificationItem(int imageRes, String text) {
            this.imageRes = imageRes;
            this.text = text;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getText() {
            return text;
        }
    }
}
