/*
 * Binds chat lines shown over a video room. Only type-1 messages get text: a nickname or "you"
 * prefix in one color followed by the body in another. That text is then scanned for smile tags.
 * An optional translation line is shown below the message when one exists.
 */
package com.daltador.alive.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.ProfileSource;

import app.chat.smiles.SmileSpanCreator;

public class AdapterVideoChat extends BaseQuickAdapter<ChatRoomData, BaseViewHolder> {

    /**
     * These span objects are shared across all bound rows. Each bind creates a new builder, so
     * each span is attached to only one text at a time.
     */
    private ForegroundColorSpan nicknameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
    private ForegroundColorSpan messageSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));

    /**
     * When set, this profile is compared against the sender uid so the user's own messages are
     * prefixed with the localized "you" instead of the nickname.
     */
    private ProfileSource myProfile;

    protected AdapterVideoChat() {
        super(R.layout.layout_video_chat_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomData item) {

        TextView view = helper.getView(R.id.txtText);
        // A null or empty nickname is replaced with "", so the later append adds an empty prefix
        // rather than a null value.
        if (item.getSend() != null && TextUtils.isEmpty(item.getSend().getNickname())) {
            item.getSend().setNickname("");
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The divider and translation view are only shown when translation is on and the text is
        // non-empty. Otherwise both are set to GONE, so a recycled row never keeps an old
        // translation.
        if (item.isTranslate() && !TextUtils.isEmpty(item.getTranslateText())) {
            helper.setGone(R.id.viewLine, true);
            helper.setGone(R.id.tvTranslateText, true);
            helper.setText(R.id.tvTranslateText, item.getTranslateText());
        } else {
            helper.setGone(R.id.viewLine, false);
            helper.setGone(R.id.tvTranslateText, false);
        }

        helper.setBackgroundRes(R.id.viewRoot,R.drawable.bg_live_chat_item);

        // Any type other than 1 leaves the builder empty, so the row's text is cleared.
        if (item.getType() == 1) {
            // The profile's user id is a string, so the numeric uid is converted with
            // String.valueOf before comparing.
            if (myProfile != null && myProfile.getProfile().getUserId().equals(String.valueOf(item.getSend().getUid()))) {
                builder.append(ContextHelper.getString(R.string.you)).append(":");
            } else {
                builder.append(item.getSend().getNickname()).append(":");
            }
            // lastLength marks where the prefix and colon end. For a nickname "Anna" it is 5, so
            // the nickname color spans 0 to 5 and the body color spans from 5 to the end.
            int lastLength = builder.toString().length();
            builder.append(item.getMsg().getBody());

            builder.setSpan(nicknameSpan, 0, lastLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(messageSpan, lastLength, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Smile tags are turned into spans after the color spans are set, so they work on the
        // final text.
        TextFormatter.applySpans(builder, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        view.setText(builder);
    }
}
