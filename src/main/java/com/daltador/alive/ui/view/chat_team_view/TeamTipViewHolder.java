/*
 * Shows a system tip row in a team chat for two event types: type 53, a member removed, and type
 * 52, a change to a member's manager, message-ban or media-ban flag. showTeamNotice stores the
 * model in boundModel, asks IMUserManager for the member's profile, and formats the tip from a
 * string resource. The profile can arrive at once as the call's return value, later through
 * onSuccess of the RequestCallback, or both. Each path ends in highlightNickname, which colours
 * the first match of the nickname and sets the text. bind and bindWithListener only forward to
 * empty hooks.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

import callbacks.ItemListener;

public class TeamTipViewHolder implements SortItemDelegate {
    private TextView textView;
    /**
     * The last model passed to showTeamNotice. The callbacks compare against it by identity, so a
     * late profile result for an earlier model is dropped once the holder has been rebound.
     */
    private MessageChatModel boundModel;

    public TeamTipViewHolder(View itemView) {
        this.textView = itemView.findViewById(R.id.tvText);
    }

    /**
     * Leaves the text view untouched when there is no tip, no profile or an empty nickname. If the
     * nickname is not in the tip, for example when the "you" string replaced it, the text is set
     * with no colour. Example: nickname "Ann" in the tip "Ann was removed" gets the blue span over
     * 0 to 3. Only the first match is coloured, because indexOf is used.
     */
    private void highlightNickname(V2TIMUserFullInfo userInfo, String tipText) {
        if (tipText == null) {
            return;
        }

        if (userInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(userInfo.getNickName())) {
            return;
        }

        SpannableStringBuilder spannableText = new SpannableStringBuilder(tipText);
        if (tipText.contains(userInfo.getNickName())) {
            spannableText.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue33))
                    , tipText.indexOf(userInfo.getNickName())
                    , tipText.indexOf(userInfo.getNickName()) + userInfo.getNickName().length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableText);
    }

    /**
     * Empty hook; bind forwards here, so extra data passed to bind has no effect.
     */
    public void onBindExtra(MessageChatModel messageChat, Object holder) {

    }

    /**
     * Empty hook; bindWithListener forwards here, so this row sets no click handling.
     */
    public void onBindListener(MessageChatModel messageChat, ItemListener listener) {

    }

    @Override
    public void bindModel(Object model) {
        // The model must be a MessageChatModel, or the cast throws.
        MessageChatModel messageChat = (MessageChatModel) model;
        showTeamNotice(messageChat);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        MessageChatModel messageChat = (MessageChatModel) model;
        onBindListener(messageChat, listener);
    }

    @Override
    public void bind(Object model, Object extra) {
        MessageChatModel messageChat = (MessageChatModel) model;
        onBindExtra(messageChat, extra);
    }

    public void showTeamNotice(MessageChatModel model) {
        boundModel = model;
        // The do-while(false) lets each break act as an early exit. If the room data or team user
        // is missing, or the type is neither 53 nor 52, no text is set.
        do {
            if (model.getChatRoomData() == null) {
                break;
            }
            if (model.getChatRoomData().getTeam_user() == null) {
                break;
            }
            if (model.getChatRoomData().getType() == 53) {
                // user removed from the team
                V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfoAsync(String.valueOf(model.getChatRoomData().getTeam_user().getUid()), new RequestCallback() {
                    @Override
                    public void onFailure(Object result) {
                        RequestHelper.requestData(this, result);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Skips the update when the holder now shows a different model, so a slow
                        // lookup cannot overwrite a newer row.
                        if (boundModel != model) {
                            return;
                        }
                        // Expects data to be a non-empty List of V2TIMUserFullInfo, and uses its
                        // first entry.
                        V2TIMUserFullInfo userInfo = ((List<V2TIMUserFullInfo>) data).get(0);
                        // When the removed member is the current session user, the "you" string is
                        // shown instead of the nickname.
                        String tipText = String.format(ContextHelper.getString(R.string.kickout_team_tip_format)
                                , userInfo.getUserID().equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId()) ? ContextHelper.getString(R.string.you) : userInfo.getNickName());
                        // Goes through TeamTipViewHolder.this, because inside the anonymous
                        // callback a plain this refers to the callback itself.
                        applyTip(TeamTipViewHolder.this, userInfo, tipText);
                    }

                    @Override
                    public void onErrorCode(int code) {
                    }

                    @Override
                    public void onMessage(String message) {
                        RequestHelper.requestText(this, message);
                    }
                });
                // Handles a profile returned at once, so the tip can appear without waiting for
                // the callback.
                if (userInfo != null) {
                    String tipText = String.format(ContextHelper.getString(R.string.kickout_team_tip_format)
                            , userInfo.getUserID().equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId()) ? ContextHelper.getString(R.string.you) : userInfo.getNickName());
                    highlightNickname(userInfo, tipText);
                }
                break;
            }
            if (model.getChatRoomData().getType() == 52) {
                V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfoAsync(String.valueOf(model.getChatRoomData().getTeam_user().getUid()), new RequestCallback() {
                    @Override
                    public void onFailure(Object result) {
                        RequestHelper.requestData(this, result);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (boundModel != model) {
                            return;
                        }
                        // member rights changed
                        V2TIMUserFullInfo userInfo = ((List<V2TIMUserFullInfo>) data).get(0);
                        // The flags are checked in a fixed order: manager, then message ban, then
                        // media ban. Only the first non-null Boolean is reported, and if all three
                        // are null the text is not set.
                        if (model.getChatRoomData().getTeam_user().getIs_manager() != null) {
                            String tipText = String.format(ContextHelper.getString(model.getChatRoomData().getTeam_user().getIs_manager() ? R.string.grant_access_format : R.string.revoke_access_format)
                                    , userInfo.getNickName());
                            applyTip(TeamTipViewHolder.this, userInfo, tipText);
                        } else if (model.getChatRoomData().getTeam_user().getIs_ban() != null) {
                            String tipText = String.format(ContextHelper.getString(model.getChatRoomData().getTeam_user().getIs_ban() ? R.string.message_ban : R.string.message_lift_ban)
                                    , userInfo.getNickName());
                            applyTip(TeamTipViewHolder.this, userInfo, tipText);
                        } else if (model.getChatRoomData().getTeam_user().getIs_ban_media() != null) {
                            String tipText = String.format(ContextHelper.getString(model.getChatRoomData().getTeam_user().getIs_ban_media() ? R.string.block_pictures_format : R.string.allow_pictures_format)
                                    , userInfo.getNickName());
                            applyTip(TeamTipViewHolder.this, userInfo, tipText);
                        }
                    }

                    @Override
                    public void onErrorCode(int code) {
                    }

                    @Override
                    public void onMessage(String message) {
                        RequestHelper.requestText(this, message);
                    }
                });
                // Repeats the callback's flag chain for a profile returned at once; a change to
                // the wording must be made in both places.
                if (userInfo != null) {
                    if (model.getChatRoomData().getTeam_user().getIs_manager() != null) {
                        String tipText = String.format(ContextHelper.getString(model.getChatRoomData().getTeam_user().getIs_manager() ? R.string.grant_access_format : R.string.revoke_access_format)
                                , userInfo.getNickName());
                        highlightNickname(userInfo, tipText);
                    } else if (model.getChatRoomData().getTeam_user().getIs_ban() != null) {
                        String tipText = String.format(ContextHelper.getString(model.getChatRoomData().getTeam_user().getIs_ban() ? R.string.message_ban : R.string.message_lift_ban)
                                , userInfo.getNickName());
                        highlightNickname(userInfo, tipText);
                    } else if (model.getChatRoomData().getTeam_user().getIs_ban_media() != null) {
                        String tipText = String.format(ContextHelper.getString(model.getChatRoomData().getTeam_user().getIs_ban_media() ? R.string.block_pictures_format : R.string.allow_pictures_format)
                                , userInfo.getNickName());
                        highlightNickname(userInfo, tipText);
                    }
                }
                break;
            }
        } while (false);
    }

    /**
     * Static entry point that the anonymous callbacks use to reach the private highlightNickname
     * on a given holder.
     */
    static void applyTip(TeamTipViewHolder target, V2TIMUserFullInfo userInfo, String tipText) {
        target.highlightNickname(userInfo, tipText);
    }
}
