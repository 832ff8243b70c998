/*
 * Renders a group-chat invitation bubble with a title chosen by message direction and a label
 * naming the group. The group name comes from IMTeamManager, either as a value it returns directly
 * or through a callback, and the team name in the chat-room data is the fallback. Clicks on the
 * content container are forwarded to the item listener together with the bound model.
 */
package app.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;

import callbacks.ItemListener;

import java.util.List;

/**
 * 群聊邀请
 */
public class GroupInviteHolder extends MessageViewHolder {
    private TextView textView;
    private TextView titleView;
    private ImageView coverView;

    /**
     * Looks up the title, label and cover views once, so each later bind only sets their content.
     */
    public GroupInviteHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);
        titleView = itemView.findViewById(R.id.tvTitle);
        coverView = itemView.findViewById(R.id.ivCover);
    }

    /**
     * Passes the clicked view and the bound model to the listener's selection callback.
     */
    private static void notifyItemClick(ItemListener listener, MessageChatModel sortModel, View view) {
        listener.onItemSelected(view,sortModel);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindListeners((MessageChatModel) model,listener);
    }

    @Override
    public void bindMessage(MessageChatModel sortModel) {
        super.bindMessage(sortModel);
        // Incoming messages read as an invitation to the user, and outgoing ones as an invitation
        // the user sent.
        if(isIncoming(sortModel.getMessage())){
            titleView.setText(ContextHelper.getString(R.string.invite_join_group_chat));
        }else{
            titleView.setText(ContextHelper.getString(R.string.invite_them_join_group_chat));
        }
        // Cleared first so that a recycled row does not keep the previous group's name while the
        // lookup runs, or when no team is attached.
        textView.setText("");
        if (sortModel.getChatRoomData() != null && sortModel.getChatRoomData().getTeam() != null) {

            // The returned value and the callback both write the same label, and the last write
            // wins. If neither yields a name, the text stays empty.
            V2TIMGroupInfo result = IMTeamManager.getInstance().getGroupInfo(sortModel.getChatRoomData().getTeam().getTid(), new RequestCallback() {
                @Override
                public void onSuccess(Object response) {
                    // Only the first result is read, so the response is expected to be a non-empty
                    // list of group results.
                    List<V2TIMGroupInfoResult> result = (List<V2TIMGroupInfoResult>) response;
                    V2TIMGroupInfo info = result.get(0).getGroupInfo();
                    if (info != null) {
                        textView.setText(String.format(ContextHelper.getString(R.string.join_team_format), info.getGroupName()));
                    }else{
                        textView.setText(String.format(ContextHelper.getString(R.string.join_team_format), sortModel.getChatRoomData().getTeam().getName()));
                    }
                }

                @Override
                public void onErrorCode(int code) {

                }

                @Override
                public void onFailure(Object errorCode) {
                    // Failures and text messages are handed to RequestHelper along with this
                    // callback.
                    RequestHelper.requestData(this, errorCode);
                }

                @Override
                public void onMessage(String errorMsg) {
                    RequestHelper.requestText(this, errorMsg);
                }
            });
            if (result != null) {
                textView.setText(String.format(ContextHelper.getString(R.string.join_team_format), result.getGroupName()));
            }
        }
    }

    @Override
    public void bindListeners(MessageChatModel sortModel, ItemListener listener) {
        super.bindListeners(sortModel, listener);
        // The container comes from the base holder and is checked for null, so no click is wired
        // when the layout lacks it.
        if(contentContainer!=null){
            contentContainer.setOnClickListener(view ->
                    notifyItemClick(listener,sortModel,view));
        }
    }
}
