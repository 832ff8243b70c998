/*
 * Binds lucky number game records into rows with a start time, a game type label, and winner and
 * loser entries that each show a name, a number and an avatar. Game type 1 maps to one string and
 * any other value to the second. The winner and loser blocks are filled only when their object is
 * non-null.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import java.util.List;

public class AdapterLiveLuckyNumRecord extends BaseQuickAdapter<LuckyNumRecordModule.ListBean, BaseViewHolder> {

    public AdapterLiveLuckyNumRecord(List<LuckyNumRecordModule.ListBean> data) {
        super(R.layout.layout_lucky_num_record_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyNumRecordModule.ListBean item) {
        // 开奖时间
        helper.setText(R.id.tvTime, item.getStartTime());
        // 游戏类型
        if (item.getGameType() == 1) {
            helper.setText(R.id.tvGameType, ContextHelper.getString(R.string.lucky_number_live_game_1));
        } else {
            helper.setText(R.id.tvGameType, ContextHelper.getString(R.string.lucky_number_live_game_2));
        }
        // 胜者
        if (item.getWinner() != null) {
            helper.setText(R.id.tvNameWinner, item.getWinner().getNickName());
            // String.valueOf keeps setText from reading the int number as a string resource id.
            helper.setText(R.id.tvNumberWinner, String.valueOf(item.getWinnerNo()));
            AvatarFrameView avatarFrameViewWinner = helper.getView(R.id.avatarFrameViewWinner);
            // Scale and border are set on every bind before the avatar is shown, so a reused view
            // starts from the same settings.
            avatarFrameViewWinner.setAvatarScale(1.0f);
            avatarFrameViewWinner.setBorderShow(false);
            avatarFrameViewWinner.showAvatar(item.getWinner().getAvatar());
        }
        // 败者
        if (item.getLoser() != null) {
            helper.setText(R.id.tvNameLoser, item.getLoser().getNickName());
            helper.setText(R.id.tvNumberLoser, String.valueOf(item.getLoserNo()));
            AvatarFrameView avatarFrameViewLoser = helper.getView(R.id.avatarFrameViewLoser);
            avatarFrameViewLoser.setAvatarScale(1.0f);
            avatarFrameViewLoser.setBorderShow(false);
            avatarFrameViewLoser.showAvatar(item.getLoser().getAvatar());
        }
    }
}
