/*
 * Binds live-room chat messages into RecyclerView rows through BaseQuickAdapter. convert reads
 * each ChatRoomData, branches on its integer type, and builds one SpannableStringBuilder whose
 * color, image and link spans form the visible line. A row-wide prefix of spaces, computed by
 * updateNameIndent and buildIndent into the shared indent field, leaves room at the start of the
 * text equal to the widths of badges such as grade, host, VIP, fan card and guardian. Some types
 * are handed to dedicated binders whose clickable LinkSpans post events on the default EventBus.
 * Icons and special-nickname images arrive from Glide later and are spliced into the same builder,
 * guarded by a view tag so a recycled row ignores stale results.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPDiceGameHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.NumberRollingSpan;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.GuardianIcoView;
import com.daltador.alive.ui.view.live.LiveChatFansCardLayout;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelNewLayout;

import app.ui.span.CenteredImageSpan;
import app.vocab.spans.LinkSpan;

import events.LiveListHolder;
import events.RoomRewardHolder;
import events.TextOptions;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

/**
 * All per-row work happens in convert. The fields below are adapter-wide state that every bound
 * row reads or overwrites, so the order of calls within one binding matters for indent and
 * gradientColors.
 */
public class AdapterLiveChat extends BaseQuickAdapter<ChatRoomData, BaseViewHolder> {
    /**
     * Space prefix for the row currently being bound, rebuilt by buildIndent. convert appends it
     * to the text and later reads its length as the insertion point for icons.
     */
    private String indent = "";
    /**
     * Cached space counts. Each stays zero until the first updateNameIndent call measures a space
     * with that row's paint, and later rows reuse it. A result that rounds to zero is recomputed
     * on the next call.
     */
    private int gradeBorderIndent;
    /**
     * Badge widths in pixels, fixed at construction from dp values. The matching indent fields
     * divide these by the width of one space.
     */
    private final int gradeBorderWidth;
    private int plainGradeIndent;
    private final int plainGradeWidth;
    private int rankingIndent;
    private final int rankingWidth;
    private int medalIndent;
    private final int medalWidth;
    private int multiPkIndent;
    private final int multiPkWidth;
    private int hostIndent;
    private final int hostWidth;
    private int fanLevelIndent;
    private final int fanLevelWidth;
    private int vipIndent;
    private final int vipWidth;
    private final int giftWidth;
    //消息颜色
    private ForegroundColorSpan bodyColorSpan, nameColorSpan, followNameSpan, yellowSpan, giftBodySpan, praiseNameSpan, praiseBodySpan, enterSpan, privateMessageSpan, followBodySpan, atChatNameSpan, uidxSpan, attentionNicknameSpan, attentionSpan, winnerNameSpan, loserNameSpan;
    /**
     * Two-color pair for the gradient background of notice rows. It is a single array shared by
     * all rows and overwritten by the switch cases that set it, so it holds whatever the last such
     * case wrote.
     */
    private int[] gradientColors = new int[2];
    /**
     * Value pushed in by setMicStatus. joinLiveRoom reads it at tap time and posts nothing when it
     * equals 2.
     */
    private int micStatus;

    /**
     * Converts each badge width from dp to pixels and creates the color spans, once for the
     * adapter. Both sets are then shared by every row it binds.
     */
    public AdapterLiveChat(Context context, List<ChatRoomData> data) {
        super(R.layout.layout_live_chat_item, data);
        // applyDimension returns a float pixel size, which the cast truncates. For example, 48 dp
        // at a density of 2.75 gives 132.0, stored as 132.
        gradeBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        plainGradeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
        rankingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        medalWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());
        multiPkWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, context.getResources().getDisplayMetrics());
        hostWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        fanLevelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, context.getResources().getDisplayMetrics());
        vipWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, context.getResources().getDisplayMetrics());
        giftWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, context.getResources().getDisplayMetrics());
        // Each color span is one instance reused for every row. Within one builder, setSpan on a
        // span that is already attached moves it rather than adding a copy, so placing the same
        // instance twice in one message leaves only the last range colored.
        bodyColorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));
        nameColorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
        followNameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
        yellowSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow34));
        giftBodySpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_gift_body));
        praiseNameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_praise_name));
        praiseBodySpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_praise_body));
        enterSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_in));
        privateMessageSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_private_message));
        followBodySpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_follow_body));
        atChatNameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name));
        uidxSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_uidx));
        attentionNicknameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_attention_nickname));
        attentionSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_attention));
        winnerNameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
        loserNameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
    }

    /**
     * 申请上麦 蹦字
     *
     * @param txtText
     * @param item
     */
    private void bindApplyMicText(TextView txtText, ChatRoomData item) {
        // Builds its own builder rather than using the one convert tagged on the view, so this
        // text carries no indent, uidx or icons.
        String senderName = item.getSend().getNickname();
        final String applyMicText = ContextHelper.getString(R.string.user_apply_mic);
        String text = String.format(applyMicText, senderName);

        //设置全局可识别字体颜色
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // Body color covers the whole text first. The narrower link spans set next lie over it for
        // the name and the accepted word.
        spannable.setSpan(bodyColorSpan, 0, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //昵称部分可点击
        int nameStart = text.indexOf(senderName);
        // indexOf finds the first occurrence in the formatted text. -1 leaves the name unlinked.
        // An empty nickname matches at 0 with length 0, which gives an empty span.
        if (nameStart != -1) {
            int nameEnd = nameStart + senderName.length();
            LinkSpan userSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            // Tapping the name posts the sender's profile event through
            // openSenderProfileFromEnvelope.
            userSpan.setListener((span, view) -> openSenderProfileFromEnvelope(item, span, view));
            spannable.setSpan(userSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        final String acceptedText = ContextHelper.getString(R.string.accepted);
        int acceptedStart = text.indexOf(acceptedText);
        // The accepted string is searched inside the formatted text. Only if the template contains
        // it does that word become a link, which posts RoomRewardHolder through
        // toggleEnvelopeGrab.
        if (acceptedStart != -1) {
            int acceptedEnd = acceptedStart + acceptedText.length();
            LinkSpan acceptedSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            acceptedSpan.setListener((span, view) -> toggleEnvelopeGrab(item, span, view));
            spannable.setSpan(acceptedSpan, acceptedStart, acceptedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Installs SpanLinkMovementMethod for the text with the LinkSpan listeners. convert clears
        // it when a recycled view is bound to an ordinary row.
        txtText.setMovementMethod(SpanLinkMovementMethod.getInstance());
        // Setting a movement method makes a TextView focusable, so focusability is switched back
        // off afterwards.
        txtText.setFocusable(false);
        txtText.setText(spannable);
    }

    /**
     * 设置彩色昵称
     *
     * @param builder
     * @param nickName
     * @param colors
     */
    private void applyColorfulName(SpannableStringBuilder builder, String nickName, int[] colors) {
        // Searches the whole builder text for the first occurrence of the nickname and applies a
        // GradientTextSpan built from the colors. When the nickname is wrapped in the exclusive
        // markers, the search string includes them, so the span covers the markers too. Nothing is
        // applied if the nickname is not found.
        String fullString = builder.toString();
        int nicknameStart = fullString.indexOf(nickName);
        if (nicknameStart != -1) {
            int nicknameEnd = nicknameStart + nickName.length();
            builder.setSpan(new GradientTextSpan(colors),
                    nicknameStart, nicknameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 跳转到主页
     *
     * @param item
     * @param span
     * @param view
     */
    private static void openSenderProfile(@NonNull ChatRoomData item, LinkSpan span, View view) {
        // The mysterious flag is true only when the sender has a setting object with is_mysterious
        // set. The event carries the uid as a string plus that flag; this method only posts and
        // opens nothing itself.
        boolean flag = item.getSend().getSetting() != null && item.getSend().getSetting().isIs_mysterious();
        EventBus.getDefault().post(new TextOptions(String.valueOf(item.getSend().getUid()), flag));
    }

    /**
     * 进入直播间
     *
     * @param item
     * @param span
     * @param view
     */
    private void joinLiveRoom(@NonNull ChatRoomData item, LinkSpan span, View view) {
        // The room switch is posted only if three nested checks all pass: the mic helper is not
        // locked, the message's live_uid differs from the uid of its live object, and micStatus is
        // not 2. If any check fails, the tap does nothing.
        if (!HPMicStatusHelper.getInstance().isLocked()) {
            if (item.getLive_uid() != item.getLive().getUid()) {
                if (micStatus != 2) {
                    // Builds a LiveListData holding only the target uid and stream address for the
                    // LiveListHolder event.
                    LiveListData data = new LiveListData();
                    data.setUid(item.getLive().getUid());
                    // The play_rtmp value goes into the play_flv field as it stands.
                    data.setPlay_flv(item.getLive().getPlay_rtmp());
                    EventBus.getDefault().post(new LiveListHolder(data));
                }
            }
        }
    }

    /**
     * 跳转到主页
     *
     * @param item
     * @param span
     * @param view
     */
    private static void openSenderProfileFromEnvelope(@NonNull ChatRoomData item, LinkSpan span, View view) {
        // Posts the same event as openSenderProfile: the sender uid as a string and the mysterious
        // flag, which is false when the setting object is null.
        boolean flag = item.getSend().getSetting() != null && item.getSend().getSetting().isIs_mysterious();
        EventBus.getDefault().post(new TextOptions(String.valueOf(item.getSend().getUid()), flag));
    }

    /**
     * 处理上麦申请
     *
     * @param item
     * @param span
     * @param view
     */
    private static void toggleEnvelopeGrab(@NonNull ChatRoomData item, LinkSpan span, View view) {
        int type;
        // Posts a code opposite to the message's own type. A message of type -2 produces -1, and
        // any other type, including -3, produces -2.
        if (item.getType() == -2) {
            type = -1;
        } else {
            type = -2;
        }
        EventBus.getDefault().post(new RoomRewardHolder(type, item));
    }

    /**
     * 构建名字缩进
     *
     * @param spaceCount
     */
    private void buildIndent(int spaceCount) {
        // Resets and rebuilds the shared indent with spaceCount spaces. Zero or a negative count
        // leaves it empty; 5 gives five spaces.
        indent = "";
        for (int i = 0; i < spaceCount; i++) {
            indent += " ";
        }
    }

    /**
     * 更新名字缩进
     *
     * @param txtText
     * @param medalList
     * @param iconList
     * @param grade
     * @param noble
     * @param guard
     * @param view
     * @param type
     * @param isHost
     * @param hasVip
     * @param fanLevel
     */
    private void updateNameIndent(TextView txtText, List<?> medalList, List<?> iconList, IUserGrade grade, INoble noble, GuardianInfo guard, GuardianIcoView view, int type, boolean isHost, boolean hasVip, int fanLevel) {
        // 等级缩进 上限描边
        if (gradeBorderIndent <= 0) {
            // Number of spaces that spans the badge width, rounded to the nearest whole space.
            // Example: 144 px divided by a 7.2 px space gives 20 spaces.
            gradeBorderIndent = Math.round(gradeBorderWidth / txtText.getPaint().measureText(" "));
        }

        // 粉丝灯牌缩进
        if (fanLevelIndent <= 0) {
            fanLevelIndent = Math.round(fanLevelWidth / txtText.getPaint().measureText(" "));
        }

        // 等级缩进 无描边
        if (plainGradeIndent <= 0) {
            plainGradeIndent = Math.round(plainGradeWidth / txtText.getPaint().measureText(" "));
        }
        // 等级缩进 排行榜
        if (rankingIndent <= 0) {
            rankingIndent = Math.round(rankingWidth / txtText.getPaint().measureText(" "));
        }

        // 勋章缩进
        if (medalIndent <= 0) {
            medalIndent = Math.round(medalWidth / txtText.getPaint().measureText(" "));
        }

        // 多人pk缩进
        if (multiPkIndent <= 0) {
            multiPkIndent = Math.round(this.multiPkWidth / txtText.getPaint().measureText(" "));
        }

        // 骰子主播缩进
        if (hostIndent <= 0) {
            hostIndent = Math.round(this.hostWidth / txtText.getPaint().measureText(" "));
        }

        // vip缩进
        if (vipIndent <= 0) {
            vipIndent = Math.round(this.vipWidth / txtText.getPaint().measureText(" "));
        }

        //等级
        int length = 0;
        // At most one grade indent is chosen, and only for a grade whose lv is above zero. Ranking
        // art wins, which needs both ranking images and a ranking above zero. Next comes the full
        // border-and-gradient style, else the plain width. Without such a grade, length starts at
        // 0.
        if (grade != null && grade.getLv() > 0) {
            if (!TextUtils.isEmpty(grade.getRanking_bg()) && !TextUtils.isEmpty(grade.getRanking_ico()) && grade.getRanking() > 0) {
                length = rankingIndent;
            } else if (!TextUtils.isEmpty(grade.getBorder_color()) && !TextUtils.isEmpty(grade.getBg_color_from()) && !TextUtils.isEmpty(grade.getBg_color_to())) {
                length = gradeBorderIndent;
            } else {
                length = plainGradeIndent;
            }
        }

        // Each extra badge adds its own space count. Example: a plain grade of 19, host 6 and VIP
        // 16 add up to 41 spaces.
        if (isHost) {
            length += hostIndent;
        }
        if (fanLevel > 0) {
            length += fanLevelIndent;
        }
        if (hasVip) {
            length += vipIndent;
        }

        // 多人pk
        if (type == 35 || type == 34) {
            // Types 34 and 35 also reserve room for the multi-PK label that convert shows for
            // those types.
            length += multiPkIndent;
        }

        //御守缩进
        if (guard != null && guard.getId() > 0) {
            // The guardian view measures the guardian's name at a 22 dp size. Adding 3 dp and
            // dividing by the same space width turns that into spaces. This is measured on every
            // call, because names differ per row.
            length += Math.round((view.measureNameWidth(guard.getName(), (int) My.Device.dpToPixels(22)) + My.Device.dpToPixels(3)) / txtText.getPaint().measureText(" "));
        }

        // The total replaces the shared indent, so convert must call this before it appends indent
        // to the row's builder.
        this.buildIndent(length);
    }

    /**
     * 抢红包蹦字
     *
     * @param item
     */
    private void bindGrabEnvelopeText(TextView txtText, ChatRoomData item) {
        // Works like the send-envelope binder, except that neither span gets a listener and no
        // movement method is installed. The white name and the yellow grab text are only colored
        // here.
        String senderName = item.getSend().getNickname();
        final String template = ContextHelper.getString(R.string.user_send_envelopes2);
        String text = String.format(template, senderName);

        //设置全局文字颜色
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // Body color spans the whole text, and the name and grab spans override it on their
        // ranges.
        spannable.setSpan(bodyColorSpan, 0, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //对红包蹦字名字部分进行设置
        int nameStart = text.indexOf(senderName);
        if (nameStart != -1) {
            int nameEnd = nameStart + senderName.length();
            spannable.setSpan(new LinkSpan(ContextHelper.getColor(R.color.white)), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final String grabText = ContextHelper.getString(R.string.go_grab_it_now);
        //对立即抢红包部分进行设置
        int grabStart = text.indexOf(grabText);
        if (grabStart != -1) {
            int grabEnd = grabStart + grabText.length();
            spannable.setSpan(new LinkSpan(ContextHelper.getColor(R.color.lrp_yellow15)), grabStart, grabEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // No movement method is set here, so the view keeps whatever it already had.
        txtText.setText(spannable);
    }

    /**
     * 发红包蹦字
     *
     * @param item
     */
    private void bindSendEnvelopeText(TextView txtText, ChatRoomData item) {
        // Formats the sender's nickname into the send-envelope template and adds two links. The
        // name opens the sender's profile, and the grab text asks to switch to the message's live
        // room.
        String senderName = item.getSend().getNickname();
        final String template = ContextHelper.getString(R.string.user_send_envelopes);
        String text = String.format(template, senderName);

        //设置全局文字颜色
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(bodyColorSpan, 0, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //对红包蹦字名字部分进行设置
        int nameStart = text.indexOf(senderName);
        if (nameStart != -1) {
            int nameEnd = nameStart + senderName.length();
            LinkSpan userSpan = new LinkSpan(ContextHelper.getColor(R.color.white));
            userSpan.setListener((span, view) -> openSenderProfile(item, span, view));
            spannable.setSpan(userSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final String grabText = ContextHelper.getString(R.string.go_grab_it_now);
        //对立即抢红包部分进行设置
        int grabStart = text.indexOf(grabText);
        if (grabStart != -1) {
            int grabEnd = grabStart + grabText.length();
            LinkSpan grabSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_yellow15));
            // Tapping the grab text may do nothing, because joinLiveRoom posts only when its lock,
            // room and mic-status checks pass.
            grabSpan.setListener((span, view) -> joinLiveRoom(item, span, view));
            spannable.setSpan(grabSpan, grabStart, grabEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Installs the movement method for the two LinkSpan listeners set above.
        txtText.setMovementMethod(SpanLinkMovementMethod.getInstance());
        txtText.setFocusable(false);
        txtText.setText(spannable);
    }

    /**
     * 取末尾六位字符并补上#号
     *
     * @param color
     * @return
     */
    public String toHexColor(String color) {
        // For strings longer than six characters, keeps only the last six and prefixes '#'.
        // Example: "#FF112233" becomes "#112233", and the seven-character "#112233" also comes
        // back as "#112233". Null and strings of six or fewer characters pass through unchanged,
        // so "112233" stays without '#'.
        if (color != null && color.length() > 6) {
            String hex = color.substring(color.length() - 6);
            // If the sixth-from-last character is already '#', the slice is returned as it is. For
            // example, "ab#12345" yields "#12345".
            if (hex.startsWith("#")) {
                return hex;
            }

            return "#" + hex;
        }

        return color;
    }

    /**
     * Stores the value that joinLiveRoom checks. Because the check runs at tap time, this also
     * affects links already on screen.
     */
    public void setMicStatus(int micStatus) {
        this.micStatus = micStatus;
    }

    /**
     * Binds one row in a fixed order. First badge visibility and the nickname are settled, then
     * updateNameIndent rebuilds the shared indent. Types -2, -3, 25 and 24 return early through
     * their own binders. Every other type builds text into the builder tagged on txtText, then
     * applies backgrounds, bubbles, colorful names, special-nickname images and icons. Glide
     * callbacks later change that same builder and set it on the view again.
     */
    @Override
    protected void convert(BaseViewHolder view, ChatRoomData item) {
        final TextView txtText = view.getView(R.id.txtText);
        final LiveIcoLayout viewIco = view.getView(R.id.viewIco);
        final LiveLevelNewLayout viewLevel = view.getView(R.id.viewLevel);
        final GuardianIcoView viewGuardian = view.getView(R.id.viewGuardian);
        final LiveChatFansCardLayout liveFansCardLayout = view.getView(R.id.liveFansCardLayout);
        //vip等级
        final ImageView ivVipLevel = view.getView(R.id.ivVipLevel);
        //聊天蹦气泡左右
        final ImageView ivWebpBubbleLeft = view.getView(R.id.ivWebpBubbleLeft);
        final ImageView ivWebpBubbleRight = view.getView(R.id.ivWebpBubbleRight);
        final ImageView ivImageBubbleLeft = view.getView(R.id.ivImageBubbleLeft);
        final ImageView ivImageBubbleRight = view.getView(R.id.ivImageBubbleRight);
        // Registers ivVipLevel for the adapter's child-click callback on every bind, whether or
        // not the VIP badge ends up visible.
        view.addOnClickListener(R.id.ivVipLevel);

        //骰子主播标签
        boolean isHost;
        // The host tag and the isHost flag follow whether the sender's uid equals
        // HPDiceGameHelper's getDiceValue(). isHost later adds the host width to the indent.
        if (item.getSend() != null && HPDiceGameHelper.getInstance().getDiceValue() == item.getSend().getUid()) {
            isHost = true;
            view.setGone(R.id.ivHostTag, true);
        } else {
            isHost = false;
            view.setGone(R.id.ivHostTag, false);
        }

        //vip
        boolean hasVip;
        // A positive role_id shows the VIP badge, whose image path PowerConfig gives for that
        // role, with the placeholder shown while loading and on failure. hasVip later adds the VIP
        // width to the indent.
        if (item.getSend() != null && item.getSend().getRole_id() > 0) {
            hasVip = true;
            ivVipLevel.setVisibility(View.VISIBLE);
            int roleId = item.getSend().getRole_id();
            String path = PowerConfig.getInstance().getVipTitle(roleId);
            Glide.with(ivVipLevel)
                    .load(path)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivVipLevel);
        } else {
            hasVip = false;
            ivVipLevel.setVisibility(View.GONE);
        }
        // Null or empty nicknames become "", so later String.format calls print nothing instead of
        // "null", and indexOf(nickname) does not throw NullPointerException.
        if (item.getSend() != null && TextUtils.isEmpty(item.getSend().getNickname()))
            item.getSend().setNickname("");
        if (item.getReceive() != null && TextUtils.isEmpty(item.getReceive().getNickname()))
            item.getReceive().setNickname("");

        String nickname;
        // For types 16 and 21 the line is about the receiver: nickname, uidx, icons and level come
        // from the receiver. The guardian badge and the fan level are still read from the sender.
        if (item.getType() == 16 || item.getType() == 21) {

            if (item.getReceive() != null) {
                // Exclusive nicknames are wrapped in start and end markers. Later steps color the
                // text between them yellow and cover each marker with a 16 dp image. Every later
                // indexOf(nickname) searches for this wrapped form.
                nickname = item.getReceive().isIs_exclusive_nickname()
                        ? "[$&start]" + item.getReceive().getNickname() + "[$&end]" : item.getReceive().getNickname();
                viewGuardian.setGuardian(item.getSend().getGuard());

                // The receiver's lists, grade, noble and guardian are passed. The fan-level
                // argument reads item.getSend(), so a sender must be present on this path.
                updateNameIndent(txtText, item.getReceive().getUser_medal_list_new(), item.getReceive().getIco_list(),
                        item.getReceive().getGrade(), item.getReceive().getNoble(), item.getReceive().getGuard(),
                        viewGuardian, item.getType(), isHost, hasVip, item.getSend().getFan_level());
            } else {
                nickname = "";
                viewGuardian.setVisibility(View.GONE);
                // With no receiver, the indent is built from the flags alone: no grade or guardian
                // room and fan level 0. Host, VIP and multi-PK room can still apply.
                updateNameIndent(txtText, null, null, null, null, null, viewGuardian, item.getType(), isHost, hasVip, 0);
            }
        } else {
            if (item.getSend() != null) {
                nickname = item.getSend().isIs_exclusive_nickname()
                        ? "[$&start]" + item.getSend().getNickname() + "[$&end]" : item.getSend().getNickname();
                // The guardian badge shows the sender's guard. updateNameIndent uses this view
                // only to measure the guard's name.
                viewGuardian.setGuardian(item.getSend().getGuard());

                updateNameIndent(txtText, item.getSend().getUser_medal_list_new(), item.getSend().getIco_list(),
                        item.getSend().getGrade(), item.getSend().getNoble(), item.getSend().getGuard(), viewGuardian,
                        item.getType(), isHost, hasVip, item.getSend().getFan_level());
            } else {
                nickname = "";
                viewGuardian.setVisibility(View.GONE);

                updateNameIndent(txtText, null, null, null, null, null, viewGuardian, item.getType(), isHost, hasVip, 0);
            }
        }


        // Types 34 and 35 show the multi-PK label with the live object's nickname, so getLive()
        // must be non-null for them. Other types hide the label, so a recycled row drops it.
        if (item.getType() == 35 || item.getType() == 34) {//多人pk
            view.setGone(R.id.viewMultiPk, true);
            view.setBackgroundRes(R.id.viewMultiPk, R.drawable.skin_multi_pk_chat_label_bg);
            view.setImageResource(R.id.ivMultiPk, R.drawable.ic_multi_pk_chat_label);
            view.setText(R.id.tvMultiPk, item.getLive().getNickname());
        } else {
            view.setGone(R.id.viewMultiPk, false);
        }

        // Fresh builder for this binding, separate from the ones that the early-return binders
        // create.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Tags txtText with this exact builder. Each Glide callback compares the tag with its
        // captured builder by identity and returns on a mismatch. Images for a row that has since
        // been rebound, even to an early-return type, therefore never reach the new text.
        txtText.setTag(R.id.txtText, spannable);
        // 特殊气泡消息处理
        if (item.getType() == -2 || item.getType() == -3) {
            // 上麦申请
            ivVipLevel.setVisibility(View.GONE);
            // Mic-request rows hide every badge, use the request background and skip all the later
            // steps: translation, fan card, bubbles and icons.
            viewIco.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
            viewGuardian.setVisibility(View.GONE);
            view.setBackgroundRes(R.id.viewRoot, R.drawable.btn_mic_request_bg);
            bindApplyMicText(txtText, item);
            return;
        } else if (item.getType() == 25) {
            // 隐藏vip 直播间 以及等级 只显示抢蹦背景
            ivVipLevel.setVisibility(View.GONE);
            viewIco.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
            viewGuardian.setVisibility(View.GONE);
            //发红包蹦字
            view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
            // Send-envelope rows get the plain item background plus the clickable name and grab
            // links.
            bindSendEnvelopeText(txtText, item);
            return;
        } else if (item.getType() == 24) {
            // 隐藏vip 直播间 以及等级 只显示抢蹦背景
            ivVipLevel.setVisibility(View.GONE);
            viewIco.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
            viewGuardian.setVisibility(View.GONE);
            //抢红包蹦字
            view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
            // Grab-envelope rows differ only in their binder, whose spans carry no listeners.
            bindGrabEnvelopeText(txtText, item);
            return;
        } else {
            // Notice types -1 and -4 to -7 start with a single space instead of the badge indent,
            // so no badge room is reserved for them. All other types start with the indent built
            // above.
            if (item.getType() == -1 ||
                    item.getType() == -4 ||
                    item.getType() == -5 ||
                    item.getType() == -6 ||
                    item.getType() == -7) {
                spannable.append(" ");
            } else {
                spannable.append(indent);
            }

            // Clears a movement method left by an earlier binding of this view as a link row, so
            // ordinary rows stop handling link touches.
            if (txtText.getMovementMethod() != null) {
                txtText.setMovementMethod(null);
            }

            int uidxLen = 0;
            // The translation and its divider appear only when the message is flagged for
            // translation and its translated text is non-empty. Otherwise both are hidden.
            if (item.isTranslate() && !TextUtils.isEmpty(item.getTranslateText())) {
                view.setGone(R.id.viewLine, true);
                view.setGone(R.id.tvTranslateText, true);
                view.setText(R.id.tvTranslateText, item.getTranslateText());
            } else {
                view.setGone(R.id.viewLine, false);
                view.setGone(R.id.tvTranslateText, false);
            }

            // The uidx tag is added for a user flagged beautiful who is not mysterious. A
            // mysterious user gets it only when their uid matches the logged-in profile's user id.
            if (item.getType() == 16 || item.getType() == 21) {
                if (item.getReceive() != null && item.getReceive().isBeautiful()) {
                    //如果不是神秘人
                    if (item.getReceive().getSetting() == null || !item.getReceive().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(item.getReceive().getUid()))) {
                        int uidxStart = spannable.length();
                        spannable.append(String.format(ContextHelper.getString(R.string.uidx), item.getReceive().getUidx()));
                        spannable.append(" ");
                        // uidxEnd backs off one character, so the uidx color stops before the
                        // trailing space.
                        int uidxEnd = spannable.length() - 1;
                        spannable.setSpan(uidxSpan, uidxStart, uidxEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // uidxLen is the builder length after the prefix, the uidx and the space,
                        // and later name spans start from it. Without a uidx it stays 0, so the
                        // name color also covers the prefix. Example: a 20-space indent plus an
                        // 8-character uidx and a space gives 29.
                        uidxLen = spannable.length();
                    }
                }
            } else {
                if (item.getSend() != null && item.getSend().isBeautiful()) {
                    //如果不是神秘人
                    if (item.getSend().getSetting() == null || !item.getSend().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(item.getSend().getUid()))) {
                        int uidxStart = spannable.length();
                        spannable.append(String.format(ContextHelper.getString(R.string.uidx), item.getSend().getUidx()));
                        spannable.append(" ");
                        int uidxEnd = spannable.length() - 1;
                        spannable.setSpan(uidxSpan, uidxStart, uidxEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        uidxLen = spannable.length();
                    }
                }
            }

            // hostUid is 0 without a live channel. Otherwise it takes the channel's getLevel()
            // value, which is compared below with the chat background's live_uid.
            int hostUid = 0;
            if (HPChatContextHelper.getInstance().getLiveChannel() != null)
                hostUid = HPChatContextHelper.getInstance().getLiveChannel().getLevel();
            //如果@你
            if (item.getMsg() != null && item.getMsg().getAt_list() != null && !item.getMsg().getAt_list().isEmpty()) {
                // The @ background is used only if the uid of an @ entry, as a string, equals the
                // logged-in user. The loop stops at the first match.
                boolean isContainUid = false;
                for (ChatRoomData.AtBean atBean : item.getMsg().getAt_list()) {
                    if (String.valueOf(atBean.getUid()).equals(IMHelp.getInstance().getLoginUser())) {
                        isContainUid = true;
                        break;
                    }
                }
                if (isContainUid) {
                    view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                } else {
                    // A custom chat background counts only when bg_color is non-empty and live_uid
                    // is empty, "0" or this channel's hostUid. In that case the resource
                    // background is cleared, and the chat_bg step below may set a drawable.
                    // Otherwise, type 1 messages from nobles with is_chat_bg get the noble skin,
                    // and all others get the default item background.
                    if (item.getSend() != null && item.getSend().getChat_bg() != null && item.getSend().getChat_bg().getBg_color() != null && !item.getSend().getChat_bg().getBg_color().isEmpty() && (TextUtils.isEmpty(item.getSend().getChat_bg().getLive_uid()) || item.getSend().getChat_bg().getLive_uid().equals("0") || item.getSend().getChat_bg().getLive_uid().equals(String.valueOf(hostUid)))) {
                        view.setBackgroundRes(R.id.viewRoot, 0);
                    } else if (item.getType() == 1 && item.getSend() != null && item.getSend().getNoble() != null && item.getSend().getNoble().isIs_chat_bg()) {
                        view.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                    } else {
                        view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
                    }
                }
            } else {
                //聊天背景处理
                if (item.getSend() != null && item.getSend().getChat_bg() != null && item.getSend().getChat_bg().getBg_color() != null && !item.getSend().getChat_bg().getBg_color().isEmpty() && (TextUtils.isEmpty(item.getSend().getChat_bg().getLive_uid()) || item.getSend().getChat_bg().getLive_uid().equals("0") || item.getSend().getChat_bg().getLive_uid().equals(String.valueOf(hostUid)))) {
                    // Same three-way choice as above, for messages without an @ list.
                    view.setBackgroundRes(R.id.viewRoot, 0);
                } else if (item.getType() == 1 && item.getSend() != null && item.getSend().getNoble() != null && item.getSend().getNoble().isIs_chat_bg()) {
                    view.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                } else {
                    view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
                }
            }

            Drawable drawableSetting;
            // firstColorPosition marks where the name color ends and the body color begins. Cases
            // that do not set it leave it at 0.
            int firstColorPosition = 0;
            // Each case appends its own text and sets spans at offsets into this builder. A type
            // with no case adds nothing after the prefix and uidx.
            switch (item.getType()) {
                case 1:
                case 35:
                    // An empty nickname skips both the name and the colon, so the body starts
                    // right after the prefix.
                    if (!TextUtils.isEmpty(nickname)) {
                        spannable.append(nickname);
                        spannable.append(": ");
                    }
                    firstColorPosition = spannable.toString().length();
                    // Both branches apply the same name and body colors. getMsg() must be non-null
                    // for these types, because it is read without a check.
                    if (item.getMsg().getAt_list() == null || item.getMsg().getAt_list().isEmpty()) {
                        spannable.append(item.getMsg().getBody());
                        spannable.setSpan(nameColorSpan, uidxLen, firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(bodyColorSpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.append(item.getMsg().getBody());
                        spannable.setSpan(nameColorSpan, uidxLen, firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(bodyColorSpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        for (ChatRoomData.AtBean atBean : item.getMsg().getAt_list()) {
                            String atNickName = atBean.getNickname();
                            if (!TextUtils.isEmpty(atNickName)) {
                                int nicknameLength = atNickName.length();
                                // Each @ nickname is searched in the whole text, and only its
                                // first occurrence gets a new color span. Example: in "Ann: hi
                                // Bob" with Bob in the @ list, the three characters of Bob are
                                // colored.
                                int startPosition = spannable.toString().indexOf(atNickName);
                                //设置艾特颜色
                                if (startPosition != -1) {
                                    spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), startPosition, startPosition + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    break;
                case 10:
                    // Type 10 has three forms: a highlighted-moment template, a moment template,
                    // or plain enter text. The first two color the whole line, then the nickname
                    // and the tag word. The plain form uses the enter color throughout.
                    if (item.getSend().isIs_moment_tag_highlight()) {
                        String moment_tag_name = ContextHelper.getString(R.string.live_prime_time);
                        String template = ContextHelper.getString(R.string.live_prime_time_into);
                        String text = String.format(template, nickname);
                        spannable.append(text);
                        spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The nickname span uses the first occurrence. An empty nickname gives a
                        // zero-length span at index 0.
                        spannable.setSpan(attentionNicknameSpan, spannable.toString().indexOf(nickname), spannable.toString().indexOf(nickname) + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int moment_tag_name_start = spannable.toString().indexOf(moment_tag_name);
                        // The tag word is colored only when the formatted text contains it; a
                        // missing word gives -1 and is skipped.
                        if (moment_tag_name_start >= 0 && moment_tag_name_start < spannable.length()) {
                            spannable.setSpan(attentionSpan, moment_tag_name_start, spannable.toString().indexOf(moment_tag_name) + moment_tag_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (item.getSend().isIs_moment()) {
                        String moment_tag_name = ContextHelper.getString(R.string.moments);
                        String template = ContextHelper.getString(R.string.live_moment_into);
                        String text = String.format(template, nickname);
                        spannable.append(text);
                        spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(attentionNicknameSpan, spannable.toString().indexOf(nickname), spannable.toString().indexOf(nickname) + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int moment_tag_name_start = spannable.toString().indexOf(moment_tag_name);
                        if (moment_tag_name_start >= 0 && moment_tag_name_start < spannable.length()) {
                            spannable.setSpan(attentionSpan, moment_tag_name_start, spannable.toString().indexOf(moment_tag_name) + moment_tag_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        String template = ContextHelper.getString(R.string.live_enter);
                        String text = String.format(template, nickname);
                        spannable.append(text);
                        spannable.setSpan(enterSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    break;
                case 2:
                case 30:
                case 40:
                    // When the mic helper reports raised and the receiver is not the room's
                    // live_uid, gift rows use the gift-to template with the gift and the receiver.
                    // Otherwise they use the plain gift template with only the gift name.
                    // getGift() must be non-null for these types.
                    if (HPMicStatusHelper.getInstance().isRaised()
                            && item.getReceive() != null
                            && item.getReceive().getUid() != item.getLive_uid()) {
                        spannable.append(nickname);
                        spannable.append(": ");
                        firstColorPosition = spannable.toString().length();

                        spannable.append(String.format(ContextHelper.getString(R.string.multi_pk_gift_to_format),
                                item.getGift().getName(), item.getReceive().getNickname()));
                        spannable.setSpan(nameColorSpan, uidxLen, firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(giftBodySpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.append(nickname);
                        spannable.append(": ");
                        firstColorPosition = spannable.toString().length();

                        String template = ContextHelper.getString(R.string.live_chat_gift_message);
                        String text = String.format(template, item.getGift().getName());
                        spannable.append(text);
                        spannable.setSpan(nameColorSpan, uidxLen, firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(giftBodySpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;

                case -4:
                    // Notice rows -4, -5, -6 and -7 follow one pattern: text, four spaces, an icon
                    // on one of the spaces, and a gradient pair for the background set after the
                    // switch.
                    spannable.append(ContextHelper.getString(R.string.message_concern));
                    spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.append("    ");
                    drawableSetting = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_concern);
                    drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
                    // The offsets assume the builder starts with one space and no uidx. Example:
                    // text of length 10 fills indices 1 to 10 and the spaces 11 to 14. The span
                    // from 13 to 14 then covers the third appended space.
                    spannable.setSpan(new CenteredImageSpan(drawableSetting), ContextHelper.getString(R.string.message_concern).length() + 3, ContextHelper.getString(R.string.message_concern).length() + 4, ImageSpan.ALIGN_BASELINE);
                    // Overwrites the shared gradient pair, which is read after the switch to build
                    // this row's rounded background.
                    gradientColors[0] = android.graphics.Color.parseColor("#26D539CC");
                    gradientColors[1] = android.graphics.Color.parseColor("#269E22B9");

                    break;
                case 15:
                    spannable.append(nickname);
                    spannable.append(": ");
                    firstColorPosition = spannable.toString().length();

                    // Praise rows show the name and colon in the name color, then the praise text
                    // in the praise color.
                    spannable.append(ContextHelper.getString(R.string.live_praise));
                    spannable.setSpan(nameColorSpan, uidxLen, firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(praiseBodySpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case -6:
                    spannable.append(ContextHelper.getString(R.string.message_share));
                    spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.append("    ");
                    drawableSetting = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_share);
                    drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
                    spannable.setSpan(new CenteredImageSpan(drawableSetting), ContextHelper.getString(R.string.message_share).length() + 3, ContextHelper.getString(R.string.message_share).length() + 4, ImageSpan.ALIGN_BASELINE);
                    gradientColors[0] = android.graphics.Color.parseColor("#262F93D8");
                    gradientColors[1] = android.graphics.Color.parseColor("#262D61DA");
                    break;

                case -5:
                    spannable.append(ContextHelper.getString(R.string.message_gifts));
                    spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.append("    ");
                    drawableSetting = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_gifts);
                    drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
                    spannable.setSpan(new CenteredImageSpan(drawableSetting), ContextHelper.getString(R.string.message_gifts).length() + 3, ContextHelper.getString(R.string.message_gifts).length() + 4, ImageSpan.ALIGN_BASELINE);
                    gradientColors[0] = android.graphics.Color.parseColor("#26A030F6");
                    gradientColors[1] = android.graphics.Color.parseColor("#265E3BD1");
                    break;
                case -7:
                    spannable.append(ContextHelper.getString(R.string.say_hi));
                    spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.append("    ");
                    drawableSetting = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_msg);
                    drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
                    spannable.setSpan(new CenteredImageSpan(drawableSetting), ContextHelper.getString(R.string.say_hi).length() + 3, ContextHelper.getString(R.string.say_hi).length() + 4, ImageSpan.ALIGN_BASELINE);
                    gradientColors[0] = android.graphics.Color.parseColor("#26D91183");
                    gradientColors[1] = android.graphics.Color.parseColor("#26D5358D");
                    break;
                case 17:
                    // Type 17 either uses the highlighted follow template with nickname and tag
                    // coloring, or the plain follow template. In the plain form the name color
                    // ends at the end of the nickname's first occurrence, and the follow body
                    // color covers the rest.
                    if (item.getSend().isIs_moment_tag_highlight()) {
                        String moment_tag_name = ContextHelper.getString(R.string.live_prime_time);
                        spannable.append(String.format(ContextHelper.getString(R.string.live_prime_time_follow), nickname));
                        spannable.setSpan(bodyColorSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(attentionNicknameSpan, spannable.toString().indexOf(nickname), spannable.toString().indexOf(nickname) + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (spannable.toString().contains(moment_tag_name)) {
                            spannable.setSpan(attentionSpan, spannable.toString().indexOf(moment_tag_name), spannable.toString().indexOf(moment_tag_name) + moment_tag_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        spannable.append(String.format(ContextHelper.getString(R.string.message_follow), nickname));
                        firstColorPosition = spannable.toString().indexOf(nickname) + nickname.length();
                        spannable.setSpan(followNameSpan, spannable.toString().indexOf(nickname), firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(followBodySpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case 16:
                    // Types 16 and 21 format the receiver nickname chosen above into their
                    // templates and give everything past uidxLen one color.
                    spannable.append(String.format(ContextHelper.getString(R.string.message_ban), nickname));
                    spannable.setSpan(privateMessageSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 21:
                    spannable.append(String.format(ContextHelper.getString(R.string.message_lift_ban), nickname));
                    spannable.setSpan(privateMessageSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 34:
                    // Type 34 always uses the gift-to template. getGift() and getReceive() are
                    // read without checks, so both must be present.
                    spannable.append(nickname);
                    spannable.append(": ");
                    firstColorPosition = spannable.toString().length();

                    spannable.append(String.format(ContextHelper.getString(R.string.multi_pk_gift_to_format),
                            item.getGift().getName(), item.getReceive().getNickname()));
                    spannable.setSpan(nameColorSpan, uidxLen, firstColorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(giftBodySpan, firstColorPosition, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 70:
                    // Type 70 builds its text only from a LuckyNumInfo payload. With any other
                    // payload only the prefix remains, but the gradient and @ background below are
                    // still applied.
                    Object payloadData = item.getPayloadData();
                    if (payloadData instanceof LuckyNumInfo) {
                        LuckyNumInfo info = (LuckyNumInfo) payloadData;
                        spannable.append(ContextHelper.getString(R.string.lucky_number_live_notice));
                        spannable.setSpan(privateMessageSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int iconStart = spannable.toString().length();
                        spannable.append("    ");

                        Drawable iconDrawable = ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                        // Unlike the fixed message offsets above, this index is relative to
                        // iconStart. The icon therefore always lands on the third of the four
                        // appended spaces.
                        spannable.setSpan(new CenteredImageSpan(iconDrawable), iconStart + 2, iconStart + 3, ImageSpan.ALIGN_BASELINE);

                        int gameType = info.getGameType();
                        String nickName = info.getNickName();
                        if (gameType == 1) {
                            spannable.append(String.format(ContextHelper.getString(R.string.lucky_number_live_start_type_1), nickName));
                            int nickNameIndexEnd = spannable.toString().indexOf(nickName) + nickName.length();
                            // The name color starts one character before the nickname, taking in
                            // the character just before it in the template, and ends at the
                            // nickname's end. The follow body color covers the rest.
                            spannable.setSpan(followNameSpan, spannable.toString().indexOf(nickName) - 1, nickNameIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(followBodySpan, nickNameIndexEnd, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int targetNumber = info.getTargetNumber();
                            // Game types other than 1 also format targetNumber, which this code
                            // expects at the very end of the template.
                            spannable.append(String.format(ContextHelper.getString(R.string.lucky_number_live_start_type_2), nickName, targetNumber));
                            int numberEnd = spannable.toString().length();
                            // The number's range is counted back from the end by its digit count.
                            // Example: 27 has two digits, so in a text 40 characters long the
                            // yellow span covers 38 to 40.
                            int numberStart = numberEnd - String.valueOf(targetNumber).length();
                            int nickNameIndexEnd = spannable.toString().indexOf(nickName) + nickName.length();
                            spannable.setSpan(followNameSpan, spannable.toString().indexOf(nickName) - 1, nickNameIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(followBodySpan, nickNameIndexEnd, numberStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(yellowSpan, numberStart, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }

                    gradientColors[0] = android.graphics.Color.parseColor("#60A03BE6");
                    gradientColors[1] = android.graphics.Color.parseColor("#607413A1");
                    // Types 70, 71 and 72 always take the @ background, replacing the choice made
                    // before the switch.
                    view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);

                    break;
                case 71: {
                    // Type 71 shows the player's name, a lucky-number icon, and the player's
                    // number drawn by NumberRollingSpan on a placeholder space.
                    Object payloadData1 = item.getPayloadData();
                    if (payloadData1 instanceof LuckyNumInfo) {
                        LuckyNumInfo info = (LuckyNumInfo) payloadData1;
                        int start1;
                        spannable.append(info.getNickName()).append(": ");
                        // The follow name color runs from uidxLen through the colon and space.
                        spannable.setSpan(followNameSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start1 = spannable.toString().length();

                        spannable.append("    ");
                        Drawable numDrawable = ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                        numDrawable.setBounds(0, 0, numDrawable.getMinimumWidth(), numDrawable.getMinimumHeight());
                        ImageSpan span = new ImageSpan(numDrawable);
                        // The icon sits on the third of the four spaces after the name. A plain
                        // ImageSpan is used here.
                        spannable.setSpan(span, start1 + 2, start1 + 3, ImageSpan.ALIGN_BASELINE);

                        //数字
                        int myNumber = info.getMyNumber();
                        start1 = spannable.toString().length();

                        spannable.append("    ");
                        // The number gets a highlight color when the payload uid equals the
                        // logged-in user's id parsed as an int; otherwise it is white.
                        boolean isYou = info.getUid() == Integer.parseInt(IMHelp.getInstance().getLoginUser());
                        NumberRollingSpan numberRollingSpan = new NumberRollingSpan(txtText, myNumber, isYou ? Color.parseColor("#ffdd67") : Color.WHITE);
                        spannable.setSpan(numberRollingSpan, start1 + 2, start1 + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        long receiveTime = info.getReceiveTime();
                        // Passes 600 only when the payload is not yet marked shown and was
                        // received no more than 1000 ms earlier by the current clock; otherwise it
                        // passes 0. Example: a first bind 300 ms after receipt passes 600, and a
                        // later rebind passes 0.
                        numberRollingSpan.startRolling(!info.isShowEnd() && System.currentTimeMillis() - receiveTime <= 1000 ? 600 : 0);
                        // Marking the payload shown makes every later bind of this message, such
                        // as after scrolling back, pass 0.
                        info.setShowEnd(true);
                    }
                }
                // These lines come after the payload block, so the gradient pair and @ background
                // apply to type 71 even without a LuckyNumInfo payload.
                gradientColors[0] = Color.parseColor("#60A03BE6");
                gradientColors[1] = Color.parseColor("#607413A1");
                view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                break;

                case 72:
                    Object payloadData1 = item.getPayloadData();
                    if (payloadData1 instanceof LuckyNumInfo) {
                        LuckyNumInfo info = (LuckyNumInfo) payloadData1;
                        // Type 72 shows the notice text and icon as type 70 does. Then it shows
                        // either the result with winner and loser names, when status is 3, or the
                        // failure text.
                        spannable.append(ContextHelper.getString(R.string.lucky_number_live_notice));
                        spannable.setSpan(privateMessageSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int iconStart = spannable.toString().length();
                        spannable.append("    ");

                        Drawable numDrawable = ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                        numDrawable.setBounds(0, 0, numDrawable.getMinimumWidth(), numDrawable.getMinimumHeight());
                        spannable.setSpan(new CenteredImageSpan(numDrawable), iconStart + 2, iconStart + 3, ImageSpan.ALIGN_BASELINE);

                        int resultStart = spannable.length();

                        if (info.getStatus() == 3) {
                            // A missing winner or loser becomes an empty name, and an empty name
                            // skips its color span.
                            String winnerNick = info.getWinner() != null ? info.getWinner().getNickName() : "";
                            String loseNick = info.getLoser() != null ? info.getLoser().getNickName() : "";
                            spannable.append(String.format(ContextHelper.getString(R.string.lucky_number_live_result), winnerNick, loseNick));
                            spannable.setSpan(followBodySpan, resultStart, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (!TextUtils.isEmpty(winnerNick)) {
                                int winStart = spannable.toString().indexOf(winnerNick);
                                if (winStart != -1) {
                                    // As in type 70, each name span starts one character before
                                    // the name, at the name's first occurrence in the text.
                                    spannable.setSpan(winnerNameSpan, winStart - 1, winStart + winnerNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                            if (!TextUtils.isEmpty(loseNick)) {
                                int loseStart = spannable.toString().indexOf(loseNick);
                                if (loseStart != -1) {
                                    spannable.setSpan(loserNameSpan, loseStart - 1, loseStart + loseNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                        } else {
                            spannable.append(ContextHelper.getString(R.string.lucky_number_live_fail));
                            spannable.setSpan(followBodySpan, resultStart, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }

                    gradientColors[0] = android.graphics.Color.parseColor("#60A03BE6");
                    gradientColors[1] = android.graphics.Color.parseColor("#607413A1");
                    view.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                    break;

                case -1:
                    // Type -1 shows the message body in the private-message color, so getMsg()
                    // must be non-null.
                    spannable.append(String.valueOf(item.getMsg().getBody()));
                    spannable.setSpan(privateMessageSpan, uidxLen, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }

            // First display of the text. Later steps may add spans to the same builder and set it
            // again, and the image callbacks set it again when they finish.
            txtText.setText(spannable);

            LinearLayout viewRootLL = view.getView(R.id.llViewRoot);
            ConstraintLayout viewRoot = view.getView(R.id.viewRoot);

            //粉丝卡片
            if (item.getSend() != null && item.getSend().getFan_level() > 0) {
                // The fan card shows its level, type and lamp name whenever the sender's fan level
                // is positive; otherwise it is hidden.
                liveFansCardLayout.setVisibility(View.VISIBLE);
                liveFansCardLayout.setCardData(item.getSend().getFan_level(), item.getSend().getFan_level_type(), item.getSend().getFan_lamp_name());
            } else {
                liveFansCardLayout.setVisibility(View.GONE);
            }

            // Notice types get a rounded left-to-right gradient from the shared pair their switch
            // case set, replacing the resource background.
            if (gradientColors != null && item.getType() == -7 || item.getType() == -4 || item.getType() == -5 || item.getType() == -6) {
                GradientDrawable drawableNew = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                drawableNew.setCornerRadius(27.0F);
                drawableNew.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                viewRoot.setBackground(drawableNew);
            }

            //聊天背景處理
            if (item.getSend() != null && item.getSend().getChat_bg() != null) {
                // 直播间聊天背景框设置
                String bubble_left_url = item.getSend().getChat_bg().getBubble_left_url();
                if (!TextUtils.isEmpty(bubble_left_url)) {
                    if (bubble_left_url.toLowerCase().endsWith(".webp")) {
                        //左设置
                        FitCenter bitmapTransform = new FitCenter();
                        // WebP bubbles load through Glide with FitCenter applied to both static
                        // bitmaps and animated WebpDrawable frames, into the WebP view, while the
                        // plain view is hidden. Other addresses load as ordinary images into the
                        // plain view. The ".webp" check ignores case.
                        Glide.with(ivWebpBubbleLeft.getContext())
                                .load(bubble_left_url)
                                .optionalTransform(bitmapTransform)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                                .into(ivWebpBubbleLeft);

                        ivWebpBubbleLeft.setVisibility(View.VISIBLE);
                        ivImageBubbleLeft.setVisibility(View.GONE);
                    } else {
                        Glide.with(ivImageBubbleLeft.getContext())
                                .load(bubble_left_url)
                                .into(ivImageBubbleLeft);

                        ivWebpBubbleLeft.setVisibility(View.GONE);
                        ivImageBubbleLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivWebpBubbleLeft.setVisibility(View.GONE);
                    ivImageBubbleLeft.setVisibility(View.GONE);
                }

                // The right bubble follows the same rules as the left with its own pair of views,
                // and an empty address hides both.
                String bubble_right_url = item.getSend().getChat_bg().getBubble_right_url();
                if (!TextUtils.isEmpty(bubble_right_url)) {
                    if (bubble_right_url.toLowerCase().endsWith(".webp")) {
                        //右设置
                        FitCenter bitmapTransform = new FitCenter();
                        Glide.with(ivWebpBubbleRight.getContext())
                                .load(bubble_right_url)
                                .optionalTransform(bitmapTransform)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                                .into(ivWebpBubbleRight);

                        ivWebpBubbleRight.setVisibility(View.VISIBLE);
                        ivImageBubbleRight.setVisibility(View.GONE);
                    } else {
                        Glide.with(ivImageBubbleRight.getContext())
                                .load(bubble_right_url)
                                .into(ivImageBubbleRight);

                        ivWebpBubbleRight.setVisibility(View.GONE);
                        ivImageBubbleRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivWebpBubbleRight.setVisibility(View.GONE);
                    ivImageBubbleRight.setVisibility(View.GONE);
                }

                // A non-empty colorful color list on the chat background adds vertical padding and
                // replaces the row background with a rounded top-to-bottom gradient of those
                // colors.
                if (item.getSend().getChat_bg().getColorful_name_color() != null && item.getSend().getChat_bg().getColorful_name_color().size() > 0) {
                    viewRootLL.setPadding(0, 6, 0, 4);
                    int[] gradientColorArray = new int[item.getSend().getChat_bg().getColorful_name_color().size()];
                    for (int i = 0; i < item.getSend().getChat_bg().getColorful_name_color().size(); i++) {
                        try {
                            // An entry that fails to parse is skipped, and its slot keeps the int
                            // default 0, which still counts as a gradient color.
                            gradientColorArray[i] = Color.parseColor(item.getSend().getChat_bg().getColorful_name_color().get(i));
                        } catch (Exception e) {
                            // 颜色解析失败，忽略
                        }
                    }
                    GradientDrawable drawableNew = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColorArray);
                    drawableNew.setCornerRadius(26.0F);
                    drawableNew.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                    try {
                        //方框颜色
                        for (int i = 0; i < item.getSend().getChat_bg().getColorful_name_color().size(); i++) {
                            // Only the second entry sets the 2 px stroke, after toHexColor trims
                            // it to its last six characters, so a one-color list gets no stroke. A
                            // parse failure leaves the stroke unset.
                            if (i == 1 && !TextUtils.isEmpty(item.getSend().getChat_bg().getColorful_name_color().get(i))) {
                                drawableNew.setStroke(2, Color.parseColor(toHexColor(item.getSend().getChat_bg().getColorful_name_color().get(i))));
                            }
                        }
                    } catch (Exception e) {
                        // 颜色解析失败，忽略
                    }

                    viewRoot.setBackground(drawableNew);
                } else {
                    // Without colorful colors the padding is reset to zero, which removes padding
                    // left by an earlier binding of this view.
                    viewRootLL.setPadding(0, 0, 0, 0);
                }
            } else {
                //要去掉背景调置
                viewRootLL.setPadding(0, 0, 0, 0);
                // Senders without a chat background hide all four bubble views and reset the
                // padding, so a recycled row does not keep another sender's bubbles.
                ivWebpBubbleRight.setVisibility(View.GONE);
                ivWebpBubbleLeft.setVisibility(View.GONE);
                ivImageBubbleLeft.setVisibility(View.GONE);
                ivImageBubbleRight.setVisibility(View.GONE);
            }

            //设置彩色昵称
            if (item.getSend() != null && item.getSend().getRole_id() > 0) {
                // A VIP sender may get a multi-color name from PowerConfig for its role. Entries
                // that fail to parse stay 0, and applyColorfulName spans the nickname's first
                // occurrence.
                List<String> colorfulNameColors = PowerConfig.getInstance().getColorful_name_color(item.getSend().getRole_id());
                if (colorfulNameColors != null && !colorfulNameColors.isEmpty()) {
                    int[] nameColors = new int[colorfulNameColors.size()];
                    for (int i = 0; i < colorfulNameColors.size(); i++) {
                        try {
                            nameColors[i] = Color.parseColor(colorfulNameColors.get(i));
                        } catch (Exception e) {
                            // 颜色解析失败，忽略
                        }
                    }

                    // Uses the nickname chosen above. For types 16 and 21 that is the receiver's
                    // name, while the colors come from the sender's role.
                    applyColorfulName(spannable, nickname, nameColors);
                }
            }

            // Runs only when both markers are in the text, whether they came from an exclusive
            // nickname or from any other appended text. The text between the first start marker
            // and the first end marker turns yellow.
            if (spannable.toString().contains("[$&start]") && spannable.toString().contains("[$&end]")) {
                spannable.setSpan(yellowSpan, spannable.toString().indexOf("[$&start]") + "[$&start]".length(), spannable.toString().indexOf("[$&end]"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The text shows the raw markers until each marker image has loaded.
                txtText.setText(spannable);
                // Loads the start-marker image at 16 dp square. When it is ready, and only if the
                // row still holds this builder, an ImageSpan covers the start marker's characters,
                // wherever icon insertions have moved them by then.
                Glide.with(mContext)
                        .asBitmap()
                        .load(R.drawable.ic_special_nickname_start)
                        .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition transition) {
                                if (txtText.getTag(R.id.txtText) != spannable) {
                                    return;
                                }
                                spannable.setSpan(new ImageSpan(mContext, resource), spannable.toString().indexOf("[$&start]"), spannable.toString().indexOf("[$&start]") + "[$&start]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtText.setText(spannable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                // The end marker is loaded the same way but independently, so either image can
                // appear first.
                Glide.with(mContext)
                        .asBitmap()
                        .load(R.drawable.ic_special_nickname_end)
                        .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition transition) {
                                if (txtText.getTag(R.id.txtText) != spannable) {
                                    return;
                                }
                                spannable.setSpan(new ImageSpan(mContext, resource), spannable.toString().indexOf("[$&end]"), spannable.toString().indexOf("[$&end]") + "[$&end]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtText.setText(spannable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }


            // Icons are loaded one per list entry and spliced into the text, while the icon
            // container view stays hidden in both branches.
            if (item.getType() == 16 || item.getType() == 21) {
                //头标
                if (item.getReceive() != null && item.getReceive().getIco_list() != null && !item.getReceive().getIco_list().isEmpty()) {
                    viewIco.setVisibility(View.GONE);

                    // Captures the indent length at bind time, because the shared indent field may
                    // be rebuilt for other rows before these callbacks run.
                    int length = indent.length();

                    // Iterates from last to first. Each loaded icon is inserted at the same index
                    // and pushes earlier inserts right, so if loads finish in request order the
                    // icons read in list order. A different completion order changes their order.
                    for (int i = item.getReceive().getIco_list().size() - 1; i >= 0; i--) {
                        float dp = My.Device.dpToPixels(16);
                        Glide.with(mContext)
                                .asBitmap()
                                .load(item.getReceive().getIco_list().get(i))
                                .override((int) dp, (int) dp)
                                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, Transition transition) {
                                        if (txtText.getTag(R.id.txtText) != spannable) {
                                            return;
                                        }
                                        LogUtils.verbose("chatIcon", "length:" + length);
                                        // Inserts the marker and a space right after the prefix,
                                        // before the uidx and name; spans after this point move
                                        // with the text. Example: with a 20-space indent, two
                                        // loaded icons leave markers at 20 to 25 and 27 to 32.
                                        spannable.insert(length, "[icon]" + " ");

                                        // The ImageSpan covers exactly the six marker characters
                                        // and leaves the trailing space as a gap.
                                        spannable.setSpan(new ImageSpan(mContext, resource), length, length + "[icon]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        txtText.setText(spannable);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }
                } else {
                    viewIco.setVisibility(View.GONE);
                }

                //设置等级
                if (item.getReceive() != null) {
                    // For these types the receiver's level view is shown whenever a receiver
                    // exists, without the lv check used on the sender path.
                    viewLevel.setVisibility(View.VISIBLE);
                    viewLevel.setGrade(item.getReceive().getGrade());
                } else {
                    viewLevel.setVisibility(View.GONE);
                }
            } else {
                //设置图标
                if (item.getSend() != null && item.getSend().getIco_list() != null && !item.getSend().getIco_list().isEmpty()) {
                    viewIco.setVisibility(View.GONE);

                    // Sender icons use the same captured indent length and insertion scheme as
                    // receiver icons.
                    int length = indent.length();

                    for (int i = item.getSend().getIco_list().size() - 1; i >= 0; i--) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(item.getSend().getIco_list().get(i))
                                .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, Transition transition) {
                                        if (txtText.getTag(R.id.txtText) != spannable) {
                                            return;
                                        }
                                        LogUtils.verbose("chatIcon", "length:" + length);
                                        spannable.insert(length, "[icon]" + " ");

                                        spannable.setSpan(new ImageSpan(mContext, resource), length, length + "[icon]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        txtText.setText(spannable);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }

                } else {
                    // With no sender icons, the text built above is set again and the icon
                    // container is hidden.
                    txtText.setText(spannable);
                    viewIco.setVisibility(View.GONE);
                }

                //设置等级
                if (item.getSend() != null) {
                    // The sender's level view shows only for a grade whose lv is above zero, the
                    // same condition updateNameIndent uses to reserve grade room.
                    if (item.getSend().getGrade() != null && item.getSend().getGrade().getLv() > 0) {
                        viewLevel.setVisibility(View.VISIBLE);
                        viewLevel.setGrade(item.getSend().getGrade());
                    } else {
                        viewLevel.setVisibility(View.GONE);
                    }
                } else {
                    viewLevel.setVisibility(View.GONE);
                }
            }
        }
    }
}
