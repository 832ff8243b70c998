/*
 * Binds chat-room messages into the rows of a live chat list. convert picks whose badges a row
 * describes: the receiver for types 16 and 21, the sender otherwise. It shows or hides the badge
 * views and builds one SpannableStringBuilder for the message text. computeIndent must run before
 * that builder is filled, because it rewrites the shared indentSpaces field, whose leading spaces
 * reserve room for badges drawn ahead of the text. Some types return early through helper methods
 * whose LinkSpan listeners post EventBus events. Glide callbacks later patch the same builder,
 * guarded by a view tag.
 */
package com.daltador.alive.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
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
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.google.android.flexbox.FlexboxLayout;

import app.ui.span.CenteredImageSpan;
import app.vocab.spans.LinkSpan;

import events.LiveListHolder;
import events.RoomRewardHolder;
import events.TextOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

/**
 * Items are ChatRoomData and row views are reached by id through BaseViewHolder. The adapter keeps
 * caches that every convert call reads and overwrites: space counts, indentSpaces and
 * gradientColors. Because of this, one bind can see values left by an earlier bind.
 */
public class AdapterNewLiveChat extends BaseQuickAdapter<ChatRoomData, BaseViewHolder> {
    /**
     * Two gradient end colors. They are written by types -4 to -7 and 70 to 72 and read when the
     * gradient background is built. The array is a field and is never cleared, so values from an
     * earlier row remain until a later case overwrites them.
     */
    private int[] gradientColors = new int[2];
    /**
     * A run of spaces rebuilt by buildSpaceIndent on every computeIndent call. convert puts it at
     * the start of most messages, and the icon callbacks use its length as the point where inline
     * icons are inserted.
     */
    private String indentSpaces;
    /**
     * Per-badge widths expressed in spaces. They are measured lazily in computeIndent and kept
     * while positive. A value of zero or less means "not yet measured", so a badge whose width
     * rounds to 0 spaces is measured again on every call.
     */
    private int rankSpaceCount;
    private int tagSpaceCount;
    private int medalSpaceCount;
    private int levelSpaceCount;
    private int multiPkSpaceCount;
    private int guardianSpaceCount;
    private int iconSpaceCount;
    private int atSpaceCount;
    private int fanSpaceCount;

    /**
     * Compared against 2 in postEnterLiveEvent. When it equals 2, tapping the "go grab it" link
     * posts nothing.
     */
    private int roomType;
    /**
     * Badge widths in pixels. computeIndent divides each one by the pixel width of a single space
     * to get the matching space count.
     */
    private int rankWidthPx;
    private int tagWidthPx;
    private int medalWidthPx;
    private int levelWidthPx;
    private int multiPkWidthPx;
    private int guardianWidthPx;
    private int fanWidthPx;
    private int iconWidthPx;
    private int atWidthPx;

    /**
     * Shared ForegroundColorSpan instances reused across binds. A span object can hold only one
     * range per Spannable: setting the same instance again on the same builder moves it instead of
     * adding a copy. Each case therefore attaches each shared span at most once, and repeated
     * highlights create new spans.
     */
    private ForegroundColorSpan nameSpan;
    private ForegroundColorSpan contentSpan;
    private ForegroundColorSpan numberSpan;
    private ForegroundColorSpan praiseSpan;
    private ForegroundColorSpan defaultTextSpan;
    private ForegroundColorSpan uidSpan;
    private ForegroundColorSpan highlightSpan;
    private ForegroundColorSpan giftSpan;
    private ForegroundColorSpan enterSpan;
    private ForegroundColorSpan momentSpan;
    private ForegroundColorSpan primeTimeSpan;
    private ForegroundColorSpan warningSpan;
    private ForegroundColorSpan winnerSpan;
    private ForegroundColorSpan loserSpan;

    /**
     * Passes the sender's uid and mysterious flag in a TextOptions to EventBus.getDefault().post. A missing setting
     * counts as not mysterious.
     */
    private static void postUserProfileEvent(final ChatRoomData chatRoomData, final LinkSpan linkSpan, final View view) {
        // Requires a non-null sender, because getSend() is dereferenced directly. The last two
        // parameters exist only to match the LinkSpan listener shape and are not used to build the
        // event.
        boolean isMysterious = chatRoomData.getSend().getSetting() != null ? chatRoomData.getSend().getSetting().isIs_mysterious() : false;
        EventBus.getDefault().post(new TextOptions(String.valueOf(chatRoomData.getSend().getUid()), isMysterious));
    }

    /* 进入房间事件 */
    private void postEnterLiveEvent(final ChatRoomData chatRoomData, final LinkSpan linkSpan, final View view) {
        //判断是否已经在房间里
        //判断是否已经在房间麦上
        if (!HPMicStatusHelper.getInstance().isRecording() && chatRoomData.getLive_uid() != chatRoomData.getLive().getUid()
                && roomType != 2) {
            // Posts only when all three checks pass: the mic is not recording, the message's
            // live_uid differs from the uid of the live it points to, and roomType is not 2. The
            // LiveListData it posts carries that live's uid, and its play_rtmp address goes into
            // the play_flv field.
            LiveListData theLiveListData = new LiveListData();
            theLiveListData.setUid(chatRoomData.getLive().getUid());
            theLiveListData.setPlay_flv(chatRoomData.getLive().getPlay_rtmp());
            EventBus.getDefault().post(new LiveListHolder(theLiveListData));
        }
    }

    /**
     * Behaves the same as postUserProfileEvent: posts a TextOptions with the sender uid and the
     * mysterious flag, which defaults to false when the setting is null. It serves the nickname
     * link in applyMicApplyText.
     */
    private static void postProfileEventOnTap(final ChatRoomData chatRoomData, final LinkSpan linkSpan, final View v) {
        boolean isMysterious = chatRoomData.getSend().getSetting() != null ? chatRoomData.getSend().getSetting().isIs_mysterious() : false;
        EventBus.getDefault().post(new TextOptions(String.valueOf(chatRoomData.getSend().getUid()), isMysterious));
    }

    private static void postGrabEnvelopeEvent(final ChatRoomData chatRoomData, final LinkSpan linkSpan, final View v) {
        // Maps the message type to the reward event's first argument. Type -2 gives -1, and any
        // other type gives -2. convert calls applyMicApplyText only for types -2 and -3, so in
        // practice -2 gives -1 and -3 gives -2.
        EventBus.getDefault().post(new RoomRewardHolder(chatRoomData.getType() == -2 ? -1 : -2, chatRoomData));
    }

    /**
     * Builds the mic-request row used for types -2 and -3. It formats R.string.user_apply_mic with
     * the sender nickname, paints the whole text with defaultTextSpan, then lays two tappable
     * LinkSpans over the nickname and the R.string.accepted text.
     */
    private void applyMicApplyText(TextView textView, final ChatRoomData chatRoomData) {
        String userName = chatRoomData.getSend().getNickname();
        String finalStr = String.format(ContextHelper.getString(R.string.user_apply_mic), userName);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(finalStr);
        // The base color covers the full length first, so any text outside the two links still
        // gets defaultTextSpan.
        stringBuilder.setSpan(defaultTextSpan, 0, stringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置用户名高亮
        int userNameStart = finalStr.indexOf(userName);
        // indexOf takes the first match. If the nickname also occurs earlier in the template text,
        // the earlier occurrence is linked. An empty nickname matches at 0 and gives a zero-length
        // span that covers no characters.
        if (userNameStart != -1) {
            int endIndex = userNameStart + userName.length();
            LinkSpan userSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            // Tapping the nickname sends the sender's profile request; the lambda arguments are
            // passed straight through.
            userSpan.setListener((LinkSpan, View) ->
                    postProfileEventOnTap(chatRoomData, LinkSpan, View));

            stringBuilder.setSpan(userSpan, userNameStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置"接取"高亮
        String handlerMic = ContextHelper.getString(R.string.accepted);
        // Looks up the localized "accepted" word inside the formatted text. A tap on it posts a
        // RoomRewardHolder through postGrabEnvelopeEvent. If the word is absent the link is
        // skipped.
        int handlerMicStart = finalStr.indexOf(handlerMic);
        if (handlerMicStart != -1) {
            int endIndex = handlerMicStart + handlerMic.length();
            LinkSpan userSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            userSpan.setListener((LinkSpan, View) ->
                    postGrabEnvelopeEvent(chatRoomData, LinkSpan, View));

            stringBuilder.setSpan(userSpan, handlerMicStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkSpans receive taps only through a movement method. Setting one makes the TextView
        // focusable, so focus is switched off again right after to keep the row from taking focus.
        // convert clears this movement method on later binds of other types.
        textView.setMovementMethod(SpanLinkMovementMethod.getInstance());
        textView.setFocusable(false);
        textView.setText(stringBuilder);
    }

    /**
     * Lays a GradientTextSpan over the first occurrence of name in the builder. When the name is
     * wrapped in exclusive markers, the gradient also covers the marker text. An empty name
     * matches at 0 and gives an empty range.
     */
    private void applyColorfulName(SpannableStringBuilder sb, String name, int[] colors) {
        String str = sb.toString();
        int start = str.indexOf(name);
        if (start != -1) {
            int end = start + name.length();
            sb.setSpan(new GradientTextSpan(colors), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Turns the badges shown before the text into a number of spaces. Each badge's pixel width is
     * divided by the width of " " in this TextView's paint. The counts for the badges present are
     * added up, and indentSpaces is rebuilt from the total. The result depends on call order:
     * convert must call this before it appends indentSpaces.
     */
    private void computeIndent(TextView textView, List userMedals, List icoList,
                               IUserGrade grade, INoble noble, GuardianInfo guardInfo,
                               GuardianIcoView guardianIcoView, int type, boolean isHost,
                               boolean hasRole, int fan_level) {
        // Each count is measured once with the first TextView's paint and kept. A later change in
        // text size does not change a cached count.
        if (rankSpaceCount <= 0) {
            // Example: rankWidthPx 60 and a space 5.5 px wide give 60 / 5.5 = 10.9, which rounds
            // to 11 spaces.
            rankSpaceCount = Math.round(rankWidthPx / textView.getPaint().measureText(" "));
        }
        if (tagSpaceCount <= 0) {
            tagSpaceCount = Math.round(tagWidthPx / textView.getPaint().measureText(" "));
        }
        if (medalSpaceCount <= 0) {
            medalSpaceCount = Math.round(medalWidthPx / textView.getPaint().measureText(" "));
        }
        if (levelSpaceCount <= 0) {
            levelSpaceCount = Math.round(levelWidthPx / textView.getPaint().measureText(" "));
        }
        if (multiPkSpaceCount <= 0) {
            multiPkSpaceCount = Math.round(multiPkWidthPx / textView.getPaint().measureText(" "));
        }
        if (guardianSpaceCount <= 0) {
            guardianSpaceCount = Math.round(guardianWidthPx / textView.getPaint().measureText(" "));
        }
        if (fanSpaceCount <= 0) {
            fanSpaceCount = Math.round(fanWidthPx / textView.getPaint().measureText(" "));
        }
        if (iconSpaceCount <= 0) {
            iconSpaceCount = Math.round(iconWidthPx / textView.getPaint().measureText(" "));
        }
        if (atSpaceCount <= 0) {
            atSpaceCount = Math.round(atWidthPx / textView.getPaint().measureText(" "));
        }

        // A grade badge reserves space only when lv is above 0. A ranking badge (background, icon
        // and ranking > 0) uses tagSpaceCount. Failing that, a border color plus both background
        // colors uses rankSpaceCount. Otherwise medalSpaceCount is used.
        int spaceCount = 0;
        //用户等级 勋章
        if (grade != null && grade.getLv() > 0) {
            if (!TextUtils.isEmpty(grade.getRanking_bg()) && !TextUtils.isEmpty(grade.getRanking_ico()) && grade.getRanking() > 0) {
                spaceCount += tagSpaceCount;
            } else if (!TextUtils.isEmpty(grade.getBorder_color()) && !TextUtils.isEmpty(grade.getBg_color_from()) && !TextUtils.isEmpty(grade.getBg_color_to())) {
                spaceCount += rankSpaceCount;
            } else {
                spaceCount += medalSpaceCount;
            }
        }
        //主播标签
        if (isHost) {
            // The host tag reserves guardianSpaceCount spaces.
            spaceCount += guardianSpaceCount;
        }
        //粉丝等级
        if (fan_level > 0) {
            // A fan level above 0 reserves room for the fan card shown later in convert.
            spaceCount += fanSpaceCount;
        }

        //贵族
        if (hasRole) {
            // A role id above 0 (hasRole) reserves room for the VIP role image.
            spaceCount += iconSpaceCount;
        }

        //特殊类型需要空格对齐
        if (type == 35 || type == 34) {
            // Types 34 and 35 reserve room for the multi-PK label that convert shows for the same
            // types.
            spaceCount += multiPkSpaceCount;
        }
        if (guardInfo != null && guardInfo.getId() > 0) {
            // The guardian badge is sized from its name rather than from a cached count. Its
            // measured width with an 18 dp argument, plus 3 dp, is divided by one space. Example:
            // a 40 px name plus 6 px, with spaces of 5 px, gives 9.2, which rounds to 9 spaces.
            spaceCount += Math.round((guardianIcoView.measureNameWidth(guardInfo.getName(), (int) My.Device.dpToPixels(18)) + My.Device.dpToPixels(3)) / textView.getPaint().measureText(" "));
        }
        //用户勋章
        if (userMedals != null) {
            // Each medal adds atSpaceCount, so the total is the list size times atSpaceCount. An
            // empty or null list adds nothing.
            for (int i = 0; i < userMedals.size(); i++) {
                spaceCount += atSpaceCount;
            }
        }
        // Overwrites the shared indentSpaces. The value from the previous row is replaced here.
        buildSpaceIndent(spaceCount);
    }

    /**
     * Builds the type 24 row. It uses the same nickname and "go grab it now" highlighting as
     * applyEnvelopeSentText, but from R.string.user_send_envelopes2.
     */
    private void applyEnvelopeSendText(TextView textView, final ChatRoomData chatRoomData) {
        String userName = chatRoomData.getSend().getNickname();
        String finalStr = String.format(ContextHelper.getString(R.string.user_send_envelopes2), userName);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(finalStr);
        stringBuilder.setSpan(defaultTextSpan, 0, stringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置用户名高亮
        int userNameStart = finalStr.indexOf(userName);
        if (userNameStart != -1) {
            int endIndex = userNameStart + userName.length();
            // These LinkSpans get no listener, so they only supply color here.
            stringBuilder.setSpan(new LinkSpan(ContextHelper.getColor(R.color.white)), userNameStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 设置前往抢红包高亮
        String clickRoomText = ContextHelper.getString(R.string.go_grab_it_now);
        int clickRoomTextTagStart = finalStr.indexOf(clickRoomText);
        if (clickRoomTextTagStart != -1) {
            int endIndex = clickRoomTextTagStart + clickRoomText.length();
            stringBuilder.setSpan(new LinkSpan(ContextHelper.getColor(R.color.lrp_yellow15)), clickRoomTextTagStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // No movement method is set in this method, and convert returns before it clears one. The
        // TextView therefore keeps whatever movement method it already had.
        textView.setText(stringBuilder);
    }

    /**
     * Builds the type 25 row from R.string.user_send_envelopes with two links. The nickname opens
     * the sender profile, and the "go grab it now" text may post an enter-live event.
     */
    private void applyEnvelopeSentText(TextView textView, final ChatRoomData chatRoomData) {
        String userName = chatRoomData.getSend().getNickname();
        String finalStr = String.format(ContextHelper.getString(R.string.user_send_envelopes), userName);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(finalStr);
        stringBuilder.setSpan(defaultTextSpan, 0, stringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置用户名高亮
        int userNameStart = finalStr.indexOf(userName);
        if (userNameStart != -1) {
            int endIndex = userNameStart + userName.length();

            LinkSpan userSpan = new LinkSpan(ContextHelper.getColor(R.color.white));
            // A nickname tap posts a TextOptions with the sender uid and mysterious flag.
            userSpan.setListener((LinkSpan, View) -> postUserProfileEvent(chatRoomData, LinkSpan, View));

            stringBuilder.setSpan(userSpan, userNameStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 设置前往抢红包高亮
        String clickRoomText = ContextHelper.getString(R.string.go_grab_it_now);
        int clickRoomTextTagStart = finalStr.indexOf(clickRoomText);
        if (clickRoomTextTagStart != -1) {
            int endIndex = clickRoomTextTagStart + clickRoomText.length();

            LinkSpan userSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_yellow15));
            // This tap goes through postEnterLiveEvent, which posts only when its recording, uid
            // and roomType checks pass.
            userSpan.setListener((LinkSpan, View) -> postEnterLiveEvent(chatRoomData, LinkSpan, View));

            stringBuilder.setSpan(userSpan, clickRoomTextTagStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Needed so the two LinkSpans receive taps. Focus is switched off because setting a
        // movement method makes the view focusable.
        textView.setMovementMethod(SpanLinkMovementMethod.getInstance());
        textView.setFocusable(false);
        textView.setText(stringBuilder);
    }

    /**
     * Passes 0 as the layout resource id to BaseQuickAdapter. Being protected, the constructor is
     * reachable from subclasses and from the same package.
     */
    protected AdapterNewLiveChat() {
        super(0);
    }

    /**
     * Rebuilds indentSpaces by adding one space per step. A count of 0 or less leaves an empty
     * string; a count of 3 gives three spaces.
     */
    private void buildSpaceIndent(int count) {
        indentSpaces = "";
        for (int i = 0; i < count; i++) {
            indentSpaces = indentSpaces + " ";
        }
    }

    /**
     * Keeps the last six characters of a color string longer than six and adds "#" in front.
     * Example: "#80FF0000" (9 chars) becomes "FF0000" and then "#FF0000". null or strings of six
     * characters or fewer are returned unchanged. convert uses it to get a six-digit color for the
     * bubble stroke.
     */
    public String toHexColorSuffix(String theHexColor) {

        String theHexColorTwo = theHexColor;
        if (theHexColor != null && theHexColor.length() > 6) {
            theHexColorTwo = theHexColor.substring(theHexColor.length() - 6, theHexColor.length());
            if (!theHexColorTwo.startsWith("#")) {
                theHexColorTwo = new StringBuilder().append("#").append(theHexColorTwo).toString();
            }
        }
        return theHexColorTwo;
    }

    /**
     * Binds one message in these steps. First the badge views and the indent. Then early returns
     * for types -2, -3, 24 and 25. Then the uid prefix, the row background and the per-type text.
     * Then the fan card, medals, bubble images, gradient name and exclusive-name markers. Last,
     * inline icons and the level view. Views are recycled, so every branch that shows a view must
     * have a matching branch that hides it.
     */
    @Override
    protected void convert(BaseViewHolder holder, ChatRoomData chatRoomData) {

        /* 名字  */
        TextView txtName = holder.getView(R.id.txtText);

        /* 事件图标 */
        LiveIcoLayout viewIco = holder.getView(R.id.viewIco);

        /* 勋章 */
        MedalIcoLayout viewMedalIco = holder.getView(R.id.viewMedalIco);

        /* 等级 */
        LiveLevelNewLayout viewLevel = holder.getView(R.id.viewLevel);

        /* 守护标签 */
        GuardianIcoView viewGuardian = holder.getView(R.id.viewGuardian);

        /*粉丝灯牌*/
        LiveChatFansCardLayout fansCardLayout = holder.getView(R.id.liveFansCardLayout);

        // Shows the VIP title image when the sender has a role id, and is also hidden by the
        // early-return paths.
        ImageView ivVipRoleLevel = holder.getView(R.id.ivVipLevel);

        // Each side of the bubble has two image views, one for animated webp and one for ordinary
        // images. The chat-background block shows at most one per side and hides the other.
        ImageView mivWebpBubbleLeft = holder.getView(R.id.ivWebpBubbleLeft);
        ImageView mivWebpBubbleRight = holder.getView(R.id.ivWebpBubbleRight);
        ImageView miPhotoBubbleLeft = holder.getView(R.id.ivImageBubbleLeft);
        ImageView miPhotoBubbleRight = holder.getView(R.id.ivImageBubbleRight);
        // Registers the VIP image as a clickable child, so taps on it reach the adapter's
        // item-child click handling.
        holder.addOnClickListener(R.id.ivVipLevel);

        final boolean isHost;
        // The sender counts as host when their uid equals HPDiceGameHelper's host uid. In
        // BaseViewHolder, setGone's boolean is the visibility: true shows the host tag and false
        // hides it.
        if (chatRoomData.getSend() != null && HPDiceGameHelper.getInstance().getHostUid() == chatRoomData.getSend().getUid()) {
            /*room host*/
            holder.setGone(R.id.ivHostTag, true);
            isHost = true;
        } else {
            /*not room host*/
            holder.setGone(R.id.ivHostTag, false);
            isHost = false;
        }

        /* 角色等级 */
        final boolean hasRole;
        // The VIP title URL comes from PowerConfig for the role id, and the placeholder drawable
        // serves for both loading and error. hasRole also drives the indent and the gradient name
        // color.
        if (chatRoomData.getSend() != null && chatRoomData.getSend().getRole_id() > 0) {
            ivVipRoleLevel.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(ivVipRoleLevel)
                    .load(PowerConfig.getInstance().getVipTitle(chatRoomData.getSend().getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder))
                    .error(R.drawable.ic_live_placeholder))
                    .into(ivVipRoleLevel);
            hasRole = true;
        } else {
            ivVipRoleLevel.setVisibility(View.GONE);
            hasRole = false;
        }

        // Turns null or empty nicknames into "" on the model itself, so later length() and
        // indexOf() calls get a non-null string.
        if (chatRoomData.getSend() != null && TextUtils.isEmpty(chatRoomData.getSend().getNickname())) {
            chatRoomData.getSend().setNickname("");
        }

        if (chatRoomData.getReceive() != null && TextUtils.isEmpty(chatRoomData.getReceive().getNickname())) {
            chatRoomData.getReceive().setNickname("");
        }

        // The nickname shown in the text. For types 16 and 21 it is the receiver's name, otherwise
        // the sender's. Exclusive nicknames are wrapped in "[$&start]" and "[$&end]", and a later
        // step colors the name and swaps the markers for images.
        String sendNickname = "";

        // For types 16 and 21 the indent is sized from the receiver's medals, grade and guard,
        // while the guardian view and the fan level come from the sender.
        if (chatRoomData.getType() == 16
                || chatRoomData.getType() == 21) {
            if (chatRoomData.getReceive() != null) {
                sendNickname = chatRoomData.getReceive().isIs_exclusive_nickname()
                        ? "[$&start]" + chatRoomData.getReceive().getNickname() + "[$&end]" : chatRoomData.getReceive().getNickname();
                viewGuardian.setGuardian(chatRoomData.getSend().getGuard());
                computeIndent(txtName, chatRoomData.getReceive().getUser_medal_list_new(),
                        chatRoomData.getReceive().getIco_list(),
                        chatRoomData.getReceive().getGrade(),
                        chatRoomData.getReceive().getNoble(),
                        chatRoomData.getReceive().getGuard(),
                        viewGuardian, chatRoomData.getType(), isHost, hasRole,
                        chatRoomData.getSend().getFan_level());
            } else {
                // With no receiver, the guardian view is hidden and the indent is built only from
                // the host, role and type flags.
                viewGuardian.setVisibility(View.GONE);
                computeIndent(txtName, null,
                        null,
                        null,
                        null,
                        null,
                        viewGuardian, chatRoomData.getType(), isHost, hasRole, 0);
            }
        } else {
            // For all other types the sender supplies the nickname, the guardian badge and every
            // indent input.
            if (chatRoomData.getSend() != null) {
                sendNickname = chatRoomData.getSend().isIs_exclusive_nickname() ? "[$&start]" + chatRoomData.getSend().getNickname() + "[$&end]" : chatRoomData.getSend().getNickname();
                viewGuardian.setGuardian(chatRoomData.getSend().getGuard());
                computeIndent(txtName, chatRoomData.getSend().getUser_medal_list_new(),
                        chatRoomData.getSend().getIco_list(),
                        chatRoomData.getSend().getGrade(),
                        chatRoomData.getSend().getNoble(),
                        chatRoomData.getSend().getGuard(),
                        viewGuardian, chatRoomData.getType(), isHost, hasRole,
                        chatRoomData.getSend().getFan_level());
            } else {
                viewGuardian.setVisibility(View.GONE);
                computeIndent(txtName, null,
                        null,
                        null,
                        null,
                        null,
                        viewGuardian, chatRoomData.getType(), isHost, hasRole, 0);
            }
        }

        // 连接麦PK提示
        if (chatRoomData.getType() == 35 || chatRoomData.getType() == 34) {
            // Types 34 and 35 show the multi-PK label with the nickname of the linked live, so
            // getLive() must be non-null for them.
            holder.setGone(R.id.viewMultiPk, true);
            holder.setBackgroundRes(R.id.viewMultiPk, R.drawable.skin_multi_pk_chat_label_bg);
            holder.setImageResource(R.id.ivMultiPk, R.drawable.ic_multi_pk_chat_label);
            holder.setText(R.id.tvMultiPk, chatRoomData.getLive().getNickname());
        } else {
            holder.setGone(R.id.viewMultiPk, false);
        }

        // Every text part of this row is built into this one builder. Later steps and asynchronous
        // callbacks keep adding to it.
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        // Tags the TextView with this exact builder. Each Glide callback first checks that the tag
        // is still this builder; if the recycled view has since been bound to another message, the
        // callback returns without changing anything.
        txtName.setTag(R.id.txtText, messageBuilder);

        // Types -2 and -3 hide the badge views, use the mic-request background and return. Because
        // they return early, the leading spaces are never added, and the fan card, bubbles and
        // translation views keep their previous state.
        if (chatRoomData.getType() == -2 || chatRoomData.getType() == -3) {
            ivVipRoleLevel.setVisibility(View.GONE);
            viewIco.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
            viewGuardian.setVisibility(View.GONE);
            viewMedalIco.setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.viewRoot, R.drawable.btn_mic_request_bg);
            applyMicApplyText(txtName, chatRoomData);
            return;
        }

        // Type 25 uses the regular chat background and the envelope text with two active links,
        // then returns.
        if (chatRoomData.getType() == 25) {
            ivVipRoleLevel.setVisibility(View.GONE);
            viewIco.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
            viewGuardian.setVisibility(View.GONE);
            viewMedalIco.setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
            applyEnvelopeSentText(txtName, chatRoomData);
            return;
        }

        // Type 24 uses the regular chat background and the envelope text with color-only links,
        // then returns.
        if (chatRoomData.getType() == 24) {
            ivVipRoleLevel.setVisibility(View.GONE);
            viewIco.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
            viewGuardian.setVisibility(View.GONE);
            viewMedalIco.setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
            applyEnvelopeSendText(txtName, chatRoomData);
            return;
        }

        // System-style types -1 and -4 to -7 start with one space. Every other type starts with
        // the badge indent computed above.
        if (chatRoomData.getType() == -1 || chatRoomData.getType() == -4 || chatRoomData.getType() == -5
                || chatRoomData.getType() == -6 || chatRoomData.getType() == -7) {
            messageBuilder.append(" ");
        } else {
            messageBuilder.append(indentSpaces);
        }

        // Removes a movement method left by an early-return helper on this recycled TextView, so
        // ordinary rows do not handle link taps.
        if (txtName.getMovementMethod() != null) {
            txtName.setMovementMethod(null);
        }

        /*翻译文本*/
        if (chatRoomData.isTranslate() && !TextUtils.isEmpty(chatRoomData.getTranslateText())) {
            // The translation line and divider appear only when translation is on and the
            // translated text is non-empty; otherwise both are hidden.
            holder.setGone(R.id.viewLine, true);
            holder.setGone(R.id.tvTranslateText, true);
            holder.setText(R.id.tvTranslateText, chatRoomData.getTranslateText());
        } else {
            holder.setGone(R.id.viewLine, false);
            holder.setGone(R.id.tvTranslateText, false);
        }

        // Marks where the colored name part starts. It stays 0 when no uid prefix is added, and
        // spans starting at nicknamePos then also cover the leading indent spaces.
        int nicknamePos = 0;
        if (chatRoomData.getType() == 16
                || chatRoomData.getType() == 21) {
            // The uid prefix appears for "beautiful" accounts. The setting must be absent or not
            // mysterious, unless the signed-in user is that account, who always sees it.
            if (chatRoomData.getReceive() != null && (chatRoomData.getReceive().isBeautiful()) && (chatRoomData.getReceive().getSetting() == null || !chatRoomData.getReceive().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(chatRoomData.getReceive().getUid())))) {
                // Example: with an 11-space indent and a formatted uidx of 8 characters, uidSpan
                // covers 11 to 19, which leaves out the trailing space. nicknamePos then moves to
                // 20.
                nicknamePos = messageBuilder.length();
                messageBuilder.append(String.format(ContextHelper.getString(R.string.uidx), chatRoomData.getReceive().getUidx()));
                messageBuilder.append(" ");
                messageBuilder.setSpan(uidSpan, nicknamePos, messageBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nicknamePos = messageBuilder.length();
            }
        } else {
            if (chatRoomData.getSend() != null && (chatRoomData.getSend().isBeautiful()) && (chatRoomData.getSend().getSetting() == null || !chatRoomData.getSend().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(chatRoomData.getSend().getUid())))) {
                nicknamePos = messageBuilder.length();
                messageBuilder.append(String.format(ContextHelper.getString(R.string.uidx), chatRoomData.getSend().getUidx()));
                messageBuilder.append(" ");
                messageBuilder.setSpan(uidSpan, nicknamePos, messageBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nicknamePos = messageBuilder.length();
            }
        }

        /*动态创建消息背景*/
        int liveId = 0;
        // The live channel's level is the value compared against the chat background's live_uid
        // below. It stays 0 when there is no channel.
        if (HPChatContextHelper.getInstance().getLiveChannel() != null) {
            liveId = HPChatContextHelper.getInstance().getLiveChannel().getLevel();
        }
        // 被@的是当前用户时使用@背景，否则按聊天背景设置
        boolean isAtMe = false;
        // The row counts as "at me" when any at-list uid, as a string, equals the signed-in user's
        // id.
        if (chatRoomData.getMsg() != null && chatRoomData.getMsg().getAt_list() != null && !chatRoomData.getMsg().getAt_list().isEmpty()) {
            for (ChatRoomData.AtBean atBean : chatRoomData.getMsg().getAt_list()) {
                if (String.valueOf(atBean.getUid()).equals(IMHelp.getInstance().getLoginUser())) {
                    isAtMe = true;
                    break;
                }
            }
        }
        // Background order: mention of me first, then a matching custom chat background, then the
        // noble background for type 1, then the default.
        if (isAtMe) {
            holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
        } else {
            // A custom chat background applies when its bg_color is set and its live_uid is empty,
            // "0", or equal to liveId. The resource background is then cleared, and the
            // chat-background block may install a drawn gradient.
            if (chatRoomData.getSend() != null && chatRoomData.getSend().getChat_bg() != null && chatRoomData.getSend().getChat_bg().getBg_color() != null && !chatRoomData.getSend().getChat_bg().getBg_color().isEmpty() && (TextUtils.isEmpty(chatRoomData.getSend().getChat_bg().getLive_uid()) || chatRoomData.getSend().getChat_bg().getLive_uid().equals("0") || chatRoomData.getSend().getChat_bg().getLive_uid().equals(String.valueOf(liveId)))) {
                holder.setBackgroundRes(R.id.viewRoot, 0);
            } else if (chatRoomData.getType() == 1 && chatRoomData.getSend() != null && chatRoomData.getSend().getNoble() != null && chatRoomData.getSend().getNoble().isIs_chat_bg()) {
                // Only type 1 messages from a noble with is_chat_bg get the noble background.
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
            } else {
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
            }
        }

        /*创建消息内容*/
        switch (chatRoomData.getType()) {
            // Gift messages. The name and ": " get contentSpan, and the gift text gets giftSpan.
            // getGift() must be non-null.
            case 2:
            case 30:
            case 40: {
                // While the mic state is waiting and the gift goes to someone other than the live
                // host, the "to" format names the receiver; otherwise the plain gift format is
                // used.
                if (HPMicStatusHelper.getInstance().isWaiting() && chatRoomData.getReceive() != null && chatRoomData.getReceive().getUid() != chatRoomData.getLive_uid()) {
                    messageBuilder.append(sendNickname);
                    messageBuilder.append(": ");
                    // contentStart splits the builder into the colored name part and the colored
                    // gift part.
                    int contentStart = messageBuilder.toString().length();
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.multi_pk_gift_to_format), chatRoomData.getGift().getName(), chatRoomData.getReceive().getNickname()));
                    messageBuilder.setSpan(contentSpan, nicknamePos, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(giftSpan, contentStart, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    /*赠送礼物消息*/
                    messageBuilder.append(sendNickname);
                    messageBuilder.append(": ");
                    int contentStart = messageBuilder.toString().length();
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.live_chat_gift_message), chatRoomData.getGift().getName()));
                    messageBuilder.setSpan(contentSpan, nicknamePos, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(giftSpan, contentStart, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            break;
            // Type 34 always names the receiver, so both getGift() and getReceive() must be
            // non-null.
            case 34: {
                messageBuilder.append(sendNickname);
                messageBuilder.append(": ");
                int contentStart = messageBuilder.toString().length();
                messageBuilder.append(String.format(ContextHelper.getString(R.string.multi_pk_gift_to_format), chatRoomData.getGift().getName(), chatRoomData.getReceive().getNickname()));
                messageBuilder.setSpan(contentSpan, nicknamePos, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageBuilder.setSpan(giftSpan, contentStart, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            break;
            // Entry message with three variants chosen from the sender's flags: prime-time
            // highlight, moment, or plain. getSend() must be non-null for this type.
            case 10: {
                if (chatRoomData.getSend().isIs_moment_tag_highlight()) {
                    String prime_time_join_live = ContextHelper.getString(R.string.live_prime_time);
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.live_prime_time_into), sendNickname));
                    messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // momentSpan covers the first occurrence of the nickname in the whole builder,
                    // including the uid prefix. An empty nickname gives an empty range at 0.
                    messageBuilder.setSpan(momentSpan, messageBuilder.toString().indexOf(sendNickname),
                            messageBuilder.toString().indexOf(sendNickname) + sendNickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // indexOf returns -1 when the localized label is absent from the formatted
                    // text, and the guard then skips primeTimeSpan.
                    int index = messageBuilder.toString().indexOf(prime_time_join_live);
                    /*防止数组溢出*/
                    if (index >= 0 && index < messageBuilder.length()) {
                        messageBuilder.setSpan(primeTimeSpan, index, messageBuilder.toString().indexOf(prime_time_join_live) + prime_time_join_live.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (chatRoomData.getSend().isIs_moment()) {
                    // The moment variant colors its own label with the same primeTimeSpan.
                    String moments_join_live = ContextHelper.getString(R.string.moments);
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.live_moment_into), sendNickname));
                    messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(momentSpan, messageBuilder.toString().indexOf(sendNickname),
                            messageBuilder.toString().indexOf(sendNickname) + sendNickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index = messageBuilder.toString().indexOf(moments_join_live);
                    /*防止数组溢出*/
                    if (index >= 0 && index < messageBuilder.length()) {
                        messageBuilder.setSpan(primeTimeSpan, index, messageBuilder.toString().indexOf(moments_join_live) + moments_join_live.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // The plain entry line is one enterSpan from nicknamePos to the end.
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.live_enter), sendNickname));
                    messageBuilder.setSpan(enterSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            break;
            // Ordinary chat text. The name and ": " are colored with contentSpan, and the body
            // with defaultTextSpan. getMsg() must be non-null.
            case 1:
            case 35: {

                // An empty nickname drops the "name: " prefix, so the body starts right after the
                // indent.
                if (!TextUtils.isEmpty(sendNickname)) {
                    messageBuilder.append(sendNickname);
                    messageBuilder.append(": ");
                }
                int contentStart = messageBuilder.toString().length();

                // With mentions, each non-empty mentioned nickname gets its own new
                // ForegroundColorSpan.
                if (chatRoomData.getMsg().getAt_list() != null && !chatRoomData.getMsg().getAt_list().isEmpty()) {
                    String bodyText = chatRoomData.getMsg().getBody();
                    messageBuilder.append(bodyText);
                    /*设置消息高亮*/
                    messageBuilder.setSpan(contentSpan, nicknamePos, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    messageBuilder.setSpan(defaultTextSpan, contentStart, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    /*@人高亮*/
                    for (ChatRoomData.AtBean atBean : chatRoomData.getMsg().getAt_list()) {
                        String nickname = atBean.getNickname();
                        if (!TextUtils.isEmpty(nickname)) {
                            int nameLength = nickname.length();
                            // The search runs over the whole builder, so a mentioned name that
                            // also appears in the sender name or earlier text highlights that
                            // earlier occurrence. A missing name is skipped.
                            int index = messageBuilder.toString().indexOf(nickname);
                            if (index != -1) {
                                messageBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)),
                                        index,
                                        index + nameLength,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } else {
                    String bodyText = chatRoomData.getMsg().getBody();
                    messageBuilder.append(bodyText);
                    messageBuilder.setSpan(contentSpan, nicknamePos, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(defaultTextSpan, contentStart, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            break;
            // Praise line: the name is colored with contentSpan and the praise text with
            // praiseSpan.
            case 15: {
                //点赞消息
                messageBuilder.append(sendNickname);
                messageBuilder.append(": ");
                int contentStart = messageBuilder.toString().length();
                messageBuilder.append(ContextHelper.getString(R.string.live_praise));
                messageBuilder.setSpan(contentSpan, nicknamePos, contentStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageBuilder.setSpan(praiseSpan, contentStart, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            break;
            case 16:
                // Types 16 and 21 format the receiver's name into the ban or lift-ban text, and
                // warningSpan covers it all.
                messageBuilder.append(String.format(ContextHelper.getString(R.string.message_ban), sendNickname));
                messageBuilder.setSpan(warningSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 21:
                messageBuilder.append(String.format(ContextHelper.getString(R.string.message_lift_ban), sendNickname));
                messageBuilder.setSpan(warningSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Follow message. The prime-time variant has the same layout as type 10. Otherwise the
            // nickname gets nameSpan and everything after it gets highlightSpan.
            case 17:
                if (chatRoomData.getSend().isIs_moment_tag_highlight()) {
                    String prime_time_follow_live = ContextHelper.getString(R.string.live_prime_time);
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.live_prime_time_follow), sendNickname));
                    messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(momentSpan, messageBuilder.toString().indexOf(sendNickname),
                            messageBuilder.toString().indexOf(sendNickname) + sendNickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (messageBuilder.toString().contains(prime_time_follow_live)) {
                        messageBuilder.setSpan(primeTimeSpan, messageBuilder.toString().indexOf(prime_time_follow_live),
                                messageBuilder.toString().indexOf(prime_time_follow_live) + prime_time_follow_live.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    messageBuilder.append(String.format(ContextHelper.getString(R.string.message_follow), sendNickname));
                    // The first occurrence is used. With an empty nickname, start and end are both
                    // 0, and highlightSpan then covers the whole builder.
                    int start = messageBuilder.toString().indexOf(sendNickname);
                    int end = start + sendNickname.length();
                    messageBuilder.setSpan(nameSpan, messageBuilder.toString().indexOf(sendNickname), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(highlightSpan, end, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            // Share notice. It starts with a single space, then the text, then four spaces; an
            // icon replaces one of those spaces.
            case -6:
                messageBuilder.append(ContextHelper.getString(R.string.message_share));
                messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 添加图片
                messageBuilder.append("    ");
                Drawable drawable = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_share);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Example: text length 5. The text takes 1 to 6, the spaces 6 to 10, and the icon
                // span 8 to 9 covers the third space. The offset only holds because this type
                // starts with exactly one space and nicknamePos is 0.
                messageBuilder.setSpan(new CenteredImageSpan(drawable), ContextHelper.getString(R.string.message_share).length() + 3, ContextHelper.getString(R.string.message_share).length() + 4, 1);
                // The two gradient colors used for the drawn background below.
                gradientColors[0] = Color.parseColor("#262F93D8");
                gradientColors[1] = Color.parseColor("#262D61DA");
                break;
            case -1: {
                // System text shown in warningSpan. String.valueOf prints a null body as "null".
                messageBuilder.append(String.valueOf(chatRoomData.getMsg().getBody()));
                messageBuilder.setSpan(warningSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            break;
            // Same icon layout as type -6, with its own text, icon and gradient colors.
            case -7:
                messageBuilder.append(ContextHelper.getString(R.string.say_hi));
                messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 添加图片
                messageBuilder.append("    ");
                Drawable sayhiDrawable = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_msg);
                sayhiDrawable.setBounds(0, 0, sayhiDrawable.getMinimumWidth(), sayhiDrawable.getMinimumHeight());
                messageBuilder.setSpan(new CenteredImageSpan(sayhiDrawable), ContextHelper.getString(R.string.say_hi).length() + 3, ContextHelper.getString(R.string.say_hi).length() + 4, 1);
                gradientColors[0] = Color.parseColor("#26D91183");
                gradientColors[1] = Color.parseColor("#26D5358D");
                break;
            // Same icon layout as type -6, with the concern text and icon.
            case -4:
                messageBuilder.append(ContextHelper.getString(R.string.message_concern));
                messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 添加图片
                messageBuilder.append("    ");
                Drawable concernIcon = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_concern);
                concernIcon.setBounds(0, 0, concernIcon.getMinimumWidth(), concernIcon.getMinimumHeight());
                messageBuilder.setSpan(new CenteredImageSpan(concernIcon), ContextHelper.getString(R.string.message_concern).length() + 3, ContextHelper.getString(R.string.message_concern).length() + 4, 1);
                gradientColors[0] = Color.parseColor("#26D539CC");
                gradientColors[1] = Color.parseColor("#269E22B9");
                break;
            // Same icon layout as type -6, with the gifts text and icon.
            case -5:
                messageBuilder.append(ContextHelper.getString(R.string.message_gifts));
                messageBuilder.setSpan(defaultTextSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageBuilder.append("    ");
                Drawable giftsIcon = ContextHelper.getResources().getDrawable(R.drawable.icon_msg_gifts);
                giftsIcon.setBounds(0, 0, giftsIcon.getMinimumWidth(), giftsIcon.getMinimumHeight());
                messageBuilder.setSpan(new CenteredImageSpan(giftsIcon), ContextHelper.getString(R.string.message_gifts).length() + 3, ContextHelper.getString(R.string.message_gifts).length() + 4, 1);
                gradientColors[0] = Color.parseColor("#26A030F6");
                gradientColors[1] = Color.parseColor("#265E3BD1");
                break;
            // 幸运数字
            case 70: {
                // Lucky-number start notice. The text and icon appear only when the payload is a
                // LuckyNumInfo. The gradient colors and background are set either way.
                Object payloadData = chatRoomData.getPayloadData();
                if (payloadData instanceof LuckyNumInfo) {
                    LuckyNumInfo luckyNumInfo = (LuckyNumInfo) payloadData;

                    messageBuilder.append(ContextHelper.getString(R.string.lucky_number_live_notice));
                    messageBuilder.setSpan(warningSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The icon goes on the third of four appended spaces: the span runs from
                    // rightBeforPostion + 2 to + 3.
                    int rightBeforPostion = messageBuilder.toString().length();
                    messageBuilder.append("    ");

                    Drawable dicePointYes = ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                    dicePointYes.setBounds(0, 0, dicePointYes.getMinimumWidth(), dicePointYes.getMinimumHeight());
                    messageBuilder.setSpan(new CenteredImageSpan(dicePointYes), rightBeforPostion + 2, rightBeforPostion + 3, 1);// 占位符1字符

                    int gameType = luckyNumInfo.getGameType();
                    String nickName = luckyNumInfo.getNickName();
                    // Game type 1 names only the player. Other game types also add the target
                    // number at the end of the text.
                    if (gameType == 1) {
                        messageBuilder.append(String.format(ContextHelper.getString(R.string.lucky_number_live_start_type_1), nickName));
                        int nameEnd = messageBuilder.toString().indexOf(nickName) + nickName.length();
                        // nameSpan starts one character before the nickname, so the character
                        // before it is colored too. A nickname at index 0 would make the start -1.
                        messageBuilder.setSpan(nameSpan, messageBuilder.toString().indexOf(nickName) - 1, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageBuilder.setSpan(highlightSpan, nameEnd, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Example: targetNumber 123 gives numLen 3. numberSpan covers the last 3
                        // characters and highlightSpan runs from the name end up to them. This
                        // assumes the format string ends with the number.
                        int targetNumber = luckyNumInfo.getTargetNumber();
                        messageBuilder.append(String.format(ContextHelper.getString(R.string.lucky_number_live_start_type_2), nickName, targetNumber));
                        int len = messageBuilder.toString().length();
                        int numLen = String.valueOf(targetNumber).length();
                        int nameEnd = messageBuilder.toString().indexOf(nickName) + nickName.length();
                        messageBuilder.setSpan(nameSpan, messageBuilder.toString().indexOf(nickName) - 1, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageBuilder.setSpan(highlightSpan, nameEnd, len - numLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageBuilder.setSpan(numberSpan, len - numLen, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Lucky-number rows replace the background chosen earlier with the "at me"
                // background.
                gradientColors[0] = Color.parseColor("#60A03BE6");
                gradientColors[1] = Color.parseColor("#607413A1");
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
            }
            break;
            // A player's rolled number. The name is followed by an icon and a rolling-number span.
            case 71: {
                Object payloadData = chatRoomData.getPayloadData();
                if (payloadData instanceof LuckyNumInfo) {
                    LuckyNumInfo luckyNumInfo = (LuckyNumInfo) payloadData;
                    messageBuilder.append(luckyNumInfo.getNickName()).append(": ");
                    // nameSpan runs from nicknamePos, so it also covers the indent or uid prefix
                    // before the name.
                    messageBuilder.setSpan(nameSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int rightBeforPostion = messageBuilder.toString().length();
                    messageBuilder.append("    ");

                    Drawable dicePointYes = ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                    dicePointYes.setBounds(0, 0, dicePointYes.getMinimumWidth(), dicePointYes.getMinimumHeight());
                    // Unlike the other icon cases, this uses a plain ImageSpan rather than
                    // CenteredImageSpan.
                    messageBuilder.setSpan(new ImageSpan(dicePointYes), rightBeforPostion + 2, rightBeforPostion + 3, 1);// 占位符1字符

                    /*设置数字滚动*/
                    int myNumber = luckyNumInfo.getMyNumber();
                    // len is taken before four more spaces are added. The rolling span covers the
                    // third of them, len + 2 to len + 3.
                    int len = messageBuilder.toString().length();
                    messageBuilder.append("    ");
                    int color;
                    // The signed-in player's number uses a fixed highlight color, and other
                    // players' numbers use white. The login id is parsed as an int for the
                    // comparison.
                    if (luckyNumInfo.getUid() == Integer.parseInt(IMHelp.getInstance().getLoginUser())) {
                        color = Color.parseColor("#ffdd67");
                    } else {
                        color = Color.WHITE;
                    }
                    // The span holds txtName so it can refresh the view while rolling.
                    NumberRollingSpan numberRollingSpan = new NumberRollingSpan(txtName, myNumber, color);
                    messageBuilder.setSpan(numberRollingSpan, len + 2, len + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 占位符1字符
                    // startRolling gets 600 on the first bind of a message received within the
                    // last 1000 ms, and 0 otherwise. Example: received 400 ms ago on its first
                    // bind gives 600. setShowEnd(true) then makes every later bind of the same
                    // message pass 0.
                    long receiveTime = luckyNumInfo.getReceiveTime();
                    /*滚动开始*/
                    numberRollingSpan.startRolling(luckyNumInfo.isShowEnd() || System.currentTimeMillis() - receiveTime > 1000 ? 0 : 600);
                    /*只显示一次滚动*/
                    luckyNumInfo.setShowEnd(true);
                }
                gradientColors[0] = Color.parseColor("#60A03BE6");
                gradientColors[1] = Color.parseColor("#607413A1");
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
            }
            break;

            // Lucky-number result. The notice and icon are laid out as in type 70, followed by the
            // result text.
            case 72: {
                Object payloadData = chatRoomData.getPayloadData();
                if (payloadData instanceof LuckyNumInfo) {
                    LuckyNumInfo luckyNumInfo = (LuckyNumInfo) payloadData;

                    messageBuilder.append(ContextHelper.getString(R.string.lucky_number_live_notice));
                    messageBuilder.setSpan(warningSpan, nicknamePos, messageBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int rightBeforPostion = messageBuilder.toString().length();
                    messageBuilder.append("    ");

                    Drawable dicePointYes = ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                    dicePointYes.setBounds(0, 0, dicePointYes.getMinimumWidth(), dicePointYes.getMinimumHeight());
                    messageBuilder.setSpan(new CenteredImageSpan(dicePointYes), rightBeforPostion + 2, rightBeforPostion + 3, 1);// 占位符1字符

                    // resultStart marks where the result text begins, so highlightSpan can cover
                    // just that part.
                    int resultStart = messageBuilder.length();
                    String winnerNickname = "";
                    String loserNickname = "";
                    // Status 3 shows winner and loser; a missing player leaves that name empty.
                    // Any other status shows the fail text.
                    if (luckyNumInfo.getStatus() == 3) {
                        if (luckyNumInfo.getWinner() != null) {
                            winnerNickname = luckyNumInfo.getWinner().getNickName();
                        }
                        if (luckyNumInfo.getLoser() != null) {
                            loserNickname = luckyNumInfo.getLoser().getNickName();
                        }
                        messageBuilder.append(String.format(ContextHelper.getString(R.string.lucky_number_live_result), winnerNickname, loserNickname));
                        int lastLength = messageBuilder.toString().length();
                        messageBuilder.setSpan(highlightSpan, resultStart, lastLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 单独设置获胜者和落败者的样式
                        if (!TextUtils.isEmpty(winnerNickname)) {
                            int winnerStart = messageBuilder.toString().indexOf(winnerNickname);
                            if (winnerStart != -1) {
                                int end = winnerStart + winnerNickname.length();
                                // As in type 70, each player span starts one character before the
                                // name, and names not found are skipped.
                                messageBuilder.setSpan(winnerSpan, winnerStart - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        if (!TextUtils.isEmpty(loserNickname)) {
                            int loserStart = messageBuilder.toString().indexOf(loserNickname);
                            if (loserStart != -1) {
                                int end = loserStart + loserNickname.length();
                                messageBuilder.setSpan(loserSpan, loserStart - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else {
                        messageBuilder.append(ContextHelper.getString(R.string.lucky_number_live_fail));
                        int lastLength = messageBuilder.toString().length();
                        messageBuilder.setSpan(highlightSpan, resultStart, lastLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                gradientColors[0] = Color.parseColor("#60A03BE6");
                gradientColors[1] = Color.parseColor("#607413A1");
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
            }
            break;
            // Other types add no text, so the row shows only the indent and any uid prefix.
            default:
                break;
        }
        // 直接设置处理好的聊天内容
        txtName.setText(messageBuilder);
        // The outer layout gets padding for colorful backgrounds, and the flexbox root receives
        // the drawn backgrounds.
        LinearLayout llViewRoot = holder.getView(R.id.llViewRoot);
        FlexboxLayout viewRoot = holder.getView(R.id.viewRoot);
        /* 是否有粉丝等级 */
        if (chatRoomData.getSend() != null && chatRoomData.getSend().getFan_level() > 0) {
            fansCardLayout.setVisibility(View.VISIBLE);
            fansCardLayout.setCardData(chatRoomData.getSend().getFan_level(), chatRoomData.getSend().getFan_level_type(), chatRoomData.getSend().getFan_lamp_name());
        } else {
            fansCardLayout.setVisibility(View.GONE);
        }
        /* 是否有勋章 */
        if (chatRoomData.getSend() != null && chatRoomData.getSend().getUser_medal_list_new() != null) {
            viewMedalIco.setVisibility(View.VISIBLE);
            viewMedalIco.setMedals(chatRoomData.getSend().getUser_medal_list_new());
        } else {
            viewMedalIco.setVisibility(View.GONE);
        }

        // Because && binds before ||, this reads as (gradientColors non-null and type -7) or type
        // -4, -5 or -6. gradientColors is only assigned at its declaration, so in effect the test
        // is "type is -4 to -7".
        if (gradientColors != null && chatRoomData.getType() == -7 || chatRoomData.getType() == -4 || chatRoomData.getType() == -5 || chatRoomData.getType() == -6) {
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            // The corner radius is a raw pixel value, not converted from dp.
            float mRectRadius = 27;
            gd.setCornerRadius(mRectRadius);
            gd.setGradientType(GradientDrawable.RECTANGLE);
            viewRoot.setBackground(gd);
        }


        /* 是否有聊天背景*/
        if (chatRoomData.getSend() != null && chatRoomData.getSend().getChat_bg() != null) {
            // The left bubble comes from the sender's chat background. A URL ending in ".webp"
            // (any case) loads into the webp view, any other URL into the image view, and an empty
            // URL hides both.
            String bubbleLeft = chatRoomData.getSend().getChat_bg().getBubble_left_url();
            if (!TextUtils.isEmpty(bubbleLeft)) {
                // FitCenter is applied to still bitmaps and, through WebpDrawableTransformation,
                // to animated WebpDrawable frames.
                if (bubbleLeft.toLowerCase().endsWith(".webp")) {
                    com.bumptech.glide.load.resource.bitmap.FitCenter options = new com.bumptech.glide.load.resource.bitmap.FitCenter();
                    ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(mivWebpBubbleLeft.getContext())
                            .load(bubbleLeft)
                            .optionalTransform(options))
                            .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new WebpDrawableTransformation(options)))
                            .into(mivWebpBubbleLeft);
                    mivWebpBubbleLeft.setVisibility(View.VISIBLE);
                    miPhotoBubbleLeft.setVisibility(View.GONE);
                } else {
                    com.bumptech.glide.Glide.with(miPhotoBubbleLeft.getContext())
                            .load(bubbleLeft)
                            .into(miPhotoBubbleLeft);
                    mivWebpBubbleLeft.setVisibility(View.GONE);
                    miPhotoBubbleLeft.setVisibility(View.VISIBLE);
                }
            } else {
                mivWebpBubbleLeft.setVisibility(View.GONE);
                miPhotoBubbleLeft.setVisibility(View.GONE);
            }

            // The right bubble follows the same rules as the left one, using its own pair of
            // views.
            String bubbleRight = chatRoomData.getSend().getChat_bg().getBubble_right_url();
            if (!TextUtils.isEmpty(bubbleRight)) {
                if (bubbleRight.toLowerCase().endsWith(".webp")) {
                    com.bumptech.glide.load.resource.bitmap.FitCenter options = new com.bumptech.glide.load.resource.bitmap.FitCenter();
                    ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(mivWebpBubbleRight.getContext())
                            .load(bubbleRight)
                            .optionalTransform(options))
                            .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new WebpDrawableTransformation(options)))
                            .into(mivWebpBubbleRight);
                    mivWebpBubbleRight.setVisibility(View.VISIBLE);
                    miPhotoBubbleRight.setVisibility(View.GONE);
                } else {
                    com.bumptech.glide.Glide.with(miPhotoBubbleRight.getContext())
                            .load(bubbleRight)
                            .into(miPhotoBubbleRight);
                    mivWebpBubbleRight.setVisibility(View.GONE);
                    miPhotoBubbleRight.setVisibility(View.VISIBLE);
                }
            } else {
                mivWebpBubbleRight.setVisibility(View.GONE);
                miPhotoBubbleRight.setVisibility(View.GONE);
            }

            // Colorful-name colors turn the row background into a vertical gradient. Without them
            // the padding is reset for this recycled row.
            if (chatRoomData.getSend().getChat_bg().getColorful_name_color() != null && chatRoomData.getSend().getChat_bg().getColorful_name_color().size() > 0) {
                // Padding values are raw pixels: 6 on top and 4 at the bottom.
                llViewRoot.setPadding(0, 6, 0, 4);
                // An entry that fails to parse stays 0 in the array, so that gradient stop is
                // fully transparent.
                int[] colors = new int[chatRoomData.getSend().getChat_bg().getColorful_name_color().size()];
                for (int i = 0; i < chatRoomData.getSend().getChat_bg().getColorful_name_color().size(); i++) {
                    try {
                        colors[i] = Color.parseColor(chatRoomData.getSend().getChat_bg().getColorful_name_color().get(i));
                    } catch (Exception e) {
                    }
                }
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                float mRectRadius = 26;
                gd.setCornerRadius(mRectRadius);
                gd.setGradientType(GradientDrawable.RECTANGLE);
                // Only the second color gets a 2 px stroke, after toHexColorSuffix reduces it to
                // six digits. Example: "#80FF0000" gives a stroke of "#FF0000". A parse failure
                // leaves the drawable without a stroke.
                try {
                    for (int i = 0; i < chatRoomData.getSend().getChat_bg().getColorful_name_color().size(); i++) {
                        //设置渐变颜色,stroke_width:描边厚度，stroke_color：描边颜色
                        if (i == 1 && !TextUtils.isEmpty(chatRoomData.getSend().getChat_bg().getColorful_name_color().get(i))) {
                            gd.setStroke(2, Color.parseColor(toHexColorSuffix(chatRoomData.getSend().getChat_bg().getColorful_name_color().get(i))));
                        }
                    }
                } catch (Exception e) {
                }
                // Replaces any background set earlier in this bind, including the type -4 to -7
                // gradient.
                viewRoot.setBackground(gd);
            } else {
                llViewRoot.setPadding(0, 0, 0, 0);
            }
        } else {
            // Without a chat background, all four bubble views are hidden and the padding is
            // reset.
            llViewRoot.setPadding(0, 0, 0, 0);
            mivWebpBubbleRight.setVisibility(View.GONE);
            mivWebpBubbleLeft.setVisibility(View.GONE);
            miPhotoBubbleLeft.setVisibility(View.GONE);
            miPhotoBubbleRight.setVisibility(View.GONE);
        }

        /* 设置名字渐变色 */
        if (chatRoomData.getSend() != null && chatRoomData.getSend().getRole_id() > 0) {
            // A role can give the displayed nickname a gradient. Colors that fail to parse stay 0,
            // and an empty list adds no span.
            List<String> mColors = PowerConfig.getInstance().getColorful_name_color(chatRoomData.getSend().getRole_id());
            if (mColors != null && !mColors.isEmpty()) {
                int[] colors = new int[mColors.size()];
                for (int i = 0; i < mColors.size(); i++) {
                    try {
                        colors[i] = Color.parseColor(mColors.get(i));
                    } catch (Exception e) {
                    }
                }
                applyColorfulName(messageBuilder, sendNickname, colors);
            }
        }

        /*设置特殊用户名称标识*/
        if ((messageBuilder.toString().contains("[$&start]")) && messageBuilder.toString().contains("[$&end]")) {
            // Colors the text between the two markers with numberSpan. Both markers must be
            // present; a lone one is left as plain text.
            messageBuilder.setSpan(numberSpan, messageBuilder.toString().indexOf("[$&start]") + "[$&start]".length(),
                    messageBuilder.toString().indexOf("[$&end]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // TextView.setText copies a SpannableStringBuilder into its own text. Spans added
            // after an earlier setText only show once the builder is set again, here and in every
            // callback below.
            txtName.setText(messageBuilder);
            ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).asBitmap().load(R.drawable.ic_special_nickname_start)
                    .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16)))
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // The view tag check stops a late bitmap from being applied after the
                            // row has been rebound.
                            if (txtName.getTag(R.id.txtText) != messageBuilder) return;
                            // The marker position is looked up again when the bitmap arrives,
                            // because icon inserts made after binding may have shifted it. The
                            // image span covers exactly the marker text.
                            messageBuilder.setSpan(new ImageSpan(mContext, resource), messageBuilder.toString().indexOf("[$&start]"),
                                    messageBuilder.toString().indexOf("[$&start]") + "[$&start]".length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txtName.setText(messageBuilder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).asBitmap().load(R.drawable.ic_special_nickname_end)
                    .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16)))
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideTransition) {
                            // Same as the start marker, for "[$&end]".
                            if (txtName.getTag(R.id.txtText) != messageBuilder) return;
                            messageBuilder.setSpan(new ImageSpan(mContext, resource), messageBuilder.toString().indexOf("[$&end]"),
                                    messageBuilder.toString().indexOf("[$&end]") + "[$&end]".length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txtName.setText(messageBuilder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
        //区别出消息类型
        if (chatRoomData.getType() == 16
                || chatRoomData.getType() == 21) {
            // For types 16 and 21, the receiver's icon URLs become inline images at the end of the
            // indent. The icon container view stays hidden in both branches.
            if (chatRoomData.getReceive() == null || chatRoomData.getReceive().getIco_list() == null
                    || chatRoomData.getReceive().getIco_list().isEmpty()) {
                viewIco.setVisibility(View.GONE);
            } else {
                viewIco.setVisibility(View.GONE);
                // The insert position is the indent length, captured now. Every callback inserts
                // at this same position.
                final int length = indentSpaces.length();
                // Requests go out from last to first, and each arrival is inserted at the same
                // point, pushing earlier arrivals to the right. Example: with URLs A and B, if B
                // arrives before A, the text reads A then B. The order on screen depends on which
                // load finishes first.
                for (int i = chatRoomData.getReceive().getIco_list().size() - 1; i >= 0; i--) {
                    final String url = chatRoomData.getReceive().getIco_list().get(i);
                    ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).asBitmap().load(url)
                            .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16)))
                            .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    LogUtils.verbose("chatIcon", "length:" + length);
                                    if (txtName.getTag(R.id.txtText) != messageBuilder) return;
                                    // Inserts the "[icon]" placeholder and a space. The
                                    // SpannableStringBuilder moves existing spans right by the
                                    // inserted length.
                                    messageBuilder.insert(length, "[icon]" + " ");
                                    messageBuilder.setSpan(new ImageSpan(mContext, resource),
                                            length,
                                            length + "[icon]".length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txtName.setText(messageBuilder);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }
                            });
                }
            }
            // The receiver's level view is shown whenever a receiver exists, even when its grade
            // is null or lv is 0.
            if (chatRoomData.getReceive() != null) {
                viewLevel.setVisibility(View.VISIBLE);
                viewLevel.setGrade(chatRoomData.getReceive().getGrade());
            } else {
                viewLevel.setVisibility(View.GONE);
            }
        } else {
            // Sender icons follow the same insert rules as the receiver branch above.
            if (chatRoomData.getSend() == null || chatRoomData.getSend().getIco_list() == null
                    || chatRoomData.getSend().getIco_list().isEmpty()) {
                viewIco.setVisibility(View.GONE);
                // With no icons, this is the setText that shows the spans added after the earlier
                // setText.
                txtName.setText(messageBuilder);
            } else {
                viewIco.setVisibility(View.GONE);
                final int length = indentSpaces.length();
                for (int i = chatRoomData.getSend().getIco_list().size() - 1; i >= 0; i--) {
                    final String url = chatRoomData.getSend().getIco_list().get(i);
                    ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).asBitmap().load(url)
                            .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16)))
                            .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    LogUtils.verbose("chatIcon", "length:" + length);
                                    if (txtName.getTag(R.id.txtText) != messageBuilder) return;
                                    messageBuilder.insert(length, "[icon]" + " ");
                                    messageBuilder.setSpan(new ImageSpan(mContext, resource),
                                            length,
                                            length + "[icon]".length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txtName.setText(messageBuilder);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }
                            });
                }
            }
            if (chatRoomData.getSend() != null) {
                /* 用户等级 */
                if (chatRoomData.getSend().getGrade() != null && chatRoomData.getSend().getGrade().getLv() > 0) {
                    viewLevel.setVisibility(View.VISIBLE);
                    viewLevel.setGrade(chatRoomData.getSend().getGrade());
                } else {
                    viewLevel.setVisibility(View.GONE);
                }
            } else {
                viewLevel.setVisibility(View.GONE);
            }
        }
    }
}
