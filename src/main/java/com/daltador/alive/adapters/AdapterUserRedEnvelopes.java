/*
 * Lists who grabbed a red envelope and how much gold each got. Grabbers flagged as mysterious get
 * a placeholder name instead of their nickname. When that grabber is the signed-in user, a
 * separate string is used so they can recognise their own entry.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveRedEnvelopesRobbedModule;
import com.daltador.alive.entities.profile.CurrentSession;

public class AdapterUserRedEnvelopes extends BaseQuickAdapter<LiveRedEnvelopesRobbedModule.RobbedListBean, BaseViewHolder> {

    /**
     * Protected, with layout id 0 and no data passed, so the layout and items must come from
     * whoever creates it.
     */
    protected AdapterUserRedEnvelopes() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRedEnvelopesRobbedModule.RobbedListBean item) {
        if (item.isIs_mysterious()) {
            // The uid is turned into a string and compared with the session profile's user id to
            // detect the user's own anonymous grab.
            if (String.valueOf(item.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId())) {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious_myself));
            } else {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
            }
        } else {
            helper.setText(R.id.tvNickname, item.getNickname());
        }
        helper.setText(R.id.tvGold, String.valueOf(item.getGold()));
    }
}
