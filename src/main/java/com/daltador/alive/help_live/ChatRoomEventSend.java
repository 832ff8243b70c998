/*
 * Turns raw chat-room messages into EventBus events. Each sendEvent overload first passes the
 * incoming data, together with a live or room module, through a transform supplied by the caller.
 * It then switches on the transformed message's type and posts one or more wrapper events that
 * carry the message. The live overload also compares uids from the module, from the message and
 * from IMHelp's login user to decide which entry effects and gift events fire. For several types
 * it parses the message's JSON payload with Gson into typed objects before posting. Within each
 * case the posts are made in the order written, and nothing is stored between calls.
 */
package com.daltador.alive.help_live;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserCarInfo;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineRoomEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RichPointModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.game.GameBroadcastReceiveEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.LiveEffectPayload;
import events.RoomDataHolder;
import events.RoomDataBox;
import events.RoomDataFlags;
import events.RoomRefHolder;
import events.RoomPositionPair;
import events.RoomIndexBox;
import events.RoomDataSlot;
import events.RoomSlotPair;
import events.RoomDataCarrier;
import events.RoomFlagsHolder;
import events.RoomBroadcastEvent;
import events.RoomDataNotice;
import events.RoomRewardHolder;
import events.MultiPKRoomEvent;
import events.PublicRoomHolder;
import events.MicStatusEvent;
import events.LuckyBagSlotHolder;
import events.LuckyBagIndexHolder;
import events.ConversationEmptyHolder;
import events.RoomPkStateHolder;
import events.RoomIndexHolder;
import events.RoomPositionHolder;
import events.PublicChatRoomHolder;
import events.TimestampFlagHolder;

//入口类，只处理原始数据转换过程，并管理消息发射
public class ChatRoomEventSend {
    /**
     * Runs transform first and dispatches on the type of its result, so the result must not be null.
     * Several branches still read the incoming data (its type, msg, gift, send, receive and live),
     * so those must stay valid after transform. Types without a case post nothing.
     */
    public static void sendEvent(Functions.IF2<ChatRoomData, LiveModule, ChatRoomData> transform, LiveModule module, ChatRoomData data) {
        ChatRoomData newData = transform.apply(module, data);//返回新数据处理后
        switch (newData.getType()) {
            // All five types take one path: a single RoomRewardHolder with code 1 that wraps the
            // transformed data.
            case 1:
            case 16:
            case 17:
            case 21:
            case 35:
                EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                break;

            case 4:
            case 23:
            case 28:
            case 31:
            case 39:
                // Types 4, 23, 28, 31 and 39 are broadcast with the whole transformed message.
                // Type 63 further down posts the same event type.
                RoomBroadcastEvent broadcastEvent = new RoomBroadcastEvent(newData);
                EventBus.getDefault().post(broadcastEvent);
                break;

            // Posts codes 6 and then 3, the same first two posts as type 10, but with no hidden
            // check and no entry effects.
            case -100:
                EventBus.getDefault().post(new RoomRewardHolder(6, newData));
                EventBus.getDefault().post(new RoomRewardHolder(3, newData));
                break;

            case 27:
                // Carries the incoming data's type, not newData's; the two differ only if transform
                // changed the type.
                EventBus.getDefault().post(new RoomSlotPair(data.getType(), newData));
                break;

            case 29:
                EventBus.getDefault().post(new RoomRewardHolder(8, newData));
                break;

            case 14:
                EventBus.getDefault().post(new RoomDataHolder(newData));
                break;

            case 32:
                EventBus.getDefault().post(new RoomRewardHolder(9, newData));
                break;

            // Code 2 is always posted. Code 1 is posted only when the message is visible and the
            // gift mode is not 2. For example, a visible mode-11 gift posts code 2, code 1, a
            // FRAMEANIM effect and then a RoomDataNotice.
            case 30:
                EventBus.getDefault().post(new RoomRewardHolder(2, newData));
                boolean isHidden = false;
                // A missing msg counts as not hidden. data.getGift() is read without a null check,
                // so type 30 messages must carry a gift.
                if (data.getMsg() != null)
                    isHidden = data.getMsg().isIs_hidden();
                if (!isHidden && data.getGift().getMode() != 2)
                    EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                // Modes 11, 12, 14 and 15 get a frame animation. Every other mode, including mode
                // 2, gets a RoomDataFlags event instead.
                switch (data.getGift().getMode()) {
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                        break;
                    default:
                        EventBus.getDefault().post(new RoomDataFlags(newData));
                }
                // Posted last for every type 30 message, whatever its mode or visibility.
                EventBus.getDefault().post(new RoomDataNotice(newData));
                break;

            case 10:
                // Reuses the isHidden local declared under case 30. Switch cases share one scope,
                // so the variable is reassigned here instead of being declared again.
                isHidden = false;
                if (data.getMsg() != null)
                    isHidden = data.getMsg().isIs_hidden();
                // Codes 6 and 3 are always posted, and code 1 only for a visible message. All
                // three go out before any entry effect.
                EventBus.getDefault().post(new RoomRewardHolder(6, newData));
                EventBus.getDefault().post(new RoomRewardHolder(3, newData));
                if (!isHidden)
                    EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                // Checked before the self and hidden test below, so LIANG also fires for the
                // viewer's own entry and for hidden entries.
                if (newData.getSend() != null && newData.getSend().isIs_beautiful_vfx()) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.LIANG, newData));
                }
                // The entry effects below fire only when a sender exists, its uid differs from
                // module.getSelf()'s uid, and the message is not hidden.
                if (newData.getSend() != null && newData.getSend().getUid() != module.getSelf().getUid() && !isHidden) {
                    // A fan whose fan level type is 2 or higher gets FAN_INTO and possibly a
                    // vehicle effect, and then the method returns. Such a fan therefore never gets
                    // the VIP, noble or guard effects below.
                    if (newData.getSend().isIs_fan() && newData.getSend().getFan_level_type() >= 2) {
                        //粉丝进场
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FAN_INTO, newData));
                        // A non-empty fan car URL builds a new UserCarInfo from that URL and the
                        // sender's avatar and nickname. It sets this as the sender's car on
                        // newData before posting, so subscribers to INVESTORINTO receive the fan
                        // car.
                        if (!TextUtils.isEmpty(newData.getSend().getFan_car_url())) {
                            UserCarInfo carInfo = new UserCarInfo();
                            carInfo.setPath(newData.getSend().getFan_car_url());
                            carInfo.setAvatar(newData.getSend().getAvatar());
                            carInfo.setNickName(newData.getSend().getNickname());
                            newData.getSend().setCar(carInfo);
                            EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, newData));
                        } else if (newData.getSend().getCar() != null && newData.getSend().getCar().getId() > 0) {
                            EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, newData));
                        }
                        return;
                    } else if (newData.getSend().getCar() != null && newData.getSend().getCar().getId() > 0) {
                        //座驾进场
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, newData));
                    }
                    // Role id 3 or higher takes precedence. Such a sender gets VIP_INTO and never
                    // NOBLE_INTO, even with a nonzero noble entry id. For example, role 3 with
                    // noble into_id 5 posts VIP_INTO only.
                    if (newData.getSend().getRole_id() >= 3) {
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.VIP_INTO, newData));
                    } else if (newData.getSend().getNoble() != null && newData.getSend().getNoble().getInto_id() != 0) {
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.NOBLE_INTO, newData));
                    }

                    // The guard effect does not depend on the VIP or noble choice and can follow
                    // either one, or neither.
                    if (newData.getSend().getGuard() != null && newData.getSend().getGuard().getId() != 0) {
                        //守护入场动画
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.GUARDIAN_INTO, newData));
                    }
                }

                break;

            case 11:
                // Posts codes 6 and then 4. Type 13 below posts code 6 alone.
                EventBus.getDefault().post(new RoomRewardHolder(6, newData));
                EventBus.getDefault().post(new RoomRewardHolder(4, newData));
                break;

            case 12:
                EventBus.getDefault().post(new RoomRewardHolder(5, newData));
                break;

            case 13:
                EventBus.getDefault().post(new RoomRewardHolder(6, newData));
                break;

            case 2:
                // Code 2 is always posted. Code 1 is posted only for a visible message whose mode
                // is neither 1 nor 2; those two modes are sent to RoomDataBox below.
                EventBus.getDefault().post(new RoomRewardHolder(2, newData));
                boolean giftMsgHidden = false;
                if (data.getMsg() != null)
                    giftMsgHidden = data.getMsg().isIs_hidden();
                int giftMode = data.getGift().getMode();
                if (!giftMsgHidden) {
                    if (giftMode != 2 && giftMode != 1) {
                        EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                    }
                }
                switch (giftMode) {
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                        break;
                    default:
                        // Mode 2 posts a RoomDataBox. If the sender is the logged-in IM user,
                        // compared by turning the uid into text, the method returns before
                        // RoomDataFlags. For example, sender uid 42 with login user "42" posts
                        // code 2 and the RoomDataBox, then stops.
                        if (giftMode == 2) {
                            boolean isMe = String.valueOf(data.getSend().getUid()).equals(IMHelp.getInstance().getLoginUser());
                            RoomDataBox roomDataBox = new RoomDataBox(newData);
                            EventBus.getDefault().post(roomDataBox);
                            if (isMe) {//当前用户自己发送的
                                return;
                            }
                        } else if (giftMode == 1) {
                            // Mode 1 also gets a RoomDataBox but, unlike mode 2, always continues
                            // on to RoomDataFlags.
                            RoomDataBox roomDataBox = new RoomDataBox(newData);
                            EventBus.getDefault().post(roomDataBox);
                        }
                        // Reached by every mode other than 11, 12, 14 and 15, except a mode 2 gift
                        // sent by the logged-in user.
                        RoomDataFlags roomDataFlags = new RoomDataFlags(newData);
                        EventBus.getDefault().post(roomDataFlags);
                }
                break;

            case 36:
            case 37:
                // Both types post code 2 and then the GUARDIAN_TOP_UP effect. There is no
                // visibility or mode check.
                EventBus.getDefault().post(new RoomRewardHolder(2, newData));
                EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType. GUARDIAN_TOP_UP, newData));
                break;

            case 38:
                EventBus.getDefault().post(new RoomRewardHolder(13, newData));
                break;

            case 34:
                // Modes 11 and 12 get a frame animation only when the receiver is the module's
                // current live host and is not the message's live host. A null receiver skips it.
                if ((data.getGift().getMode() == 11 || data.getGift().getMode() == 12)
                        && data.getReceive() != null
                        && data.getReceive().getUid() == module.getLive().getUid()
                        && data.getReceive().getUid() != data.getLive().getUid()) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                }
                // The same receiver condition, without the mode test, gates code 2. Code 1 below
                // is posted for every type 34 message.
                if (data.getReceive() != null && data.getReceive().getUid() == module.getLive().getUid()
                        && data.getReceive().getUid() != data.getLive().getUid()) {
                    EventBus.getDefault().post(new RoomRewardHolder(2, newData));
                }
                Log.e("ytrfdes", "=======");
                EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                // Evaluates as (receiver non-null and equal to the module's live host, or the
                // message's live host equal to it) and the runway flag set. For example, a null
                // receiver, a matching live host and a runway gift posts MULTI_PK_GIFT.
                if ((data.getReceive() != null && data.getReceive().getUid() == module.getLive().getUid()
                        || data.getLive().getUid() == module.getLive().getUid())
                        && data.getGift().isIs_runway()) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.MULTI_PK_GIFT, newData));
                }
                break;

            case 40:
                // Code 2 always goes first. What follows depends on whether the viewer's uid
                // appears in uid_list; a null list counts as not found.
                EventBus.getDefault().post(new RoomRewardHolder(2, newData));
                //当前用户是否在uid列表中
                boolean isFind = false;
                if (newData.getUid_list() != null) {
                    for (Integer item : newData.getUid_list()) {
                        // Each item is unboxed for this comparison, so list entries must be
                        // non-null. The loop stops at the first match.
                        if (module.getSelf().getUid() == item) {
                            isFind = true;
                            break;
                        }
                    }
                }
                // Listed viewers get the same code 1, frame animation and RoomDataFlags routing as
                // type 30. They also get a TimestampFlagHolder when a mode 13 gift is received by
                // the viewer.
                if (isFind) {
                    // The shared isHidden and giftMode locals are reassigned here, so values from
                    // other cases never carry over.
                    isHidden = false;
                    if (data.getMsg() != null)
                        isHidden = data.getMsg().isIs_hidden();
                    giftMode = data.getGift().getMode();
                    if (!isHidden) {
                        if (giftMode != 2) {
                            EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                        }
                    }
                    switch (giftMode) {
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                            EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                            break;
                        default:
                            // After the optional TimestampFlagHolder, mode 13 still goes on to the
                            // plain RoomDataFlags post.
                            if (giftMode == 13) {
                                if (newData.getReceive() != null && newData.getReceive().getUid() == module.getSelf().getUid()) {
                                    TimestampFlagHolder timestampFlagHolder = new TimestampFlagHolder(true);
                                    EventBus.getDefault().post(timestampFlagHolder);
                                }
                            }
                            RoomDataFlags roomDataFlags = new RoomDataFlags(newData);
                            EventBus.getDefault().post(roomDataFlags);
                    }
                } else {
                    // Viewers not in the list get a frame animation only for modes 11 and 12, not
                    // for 14 or 15. Every other mode gets a RoomDataFlags built with the extra
                    // false argument. No code 1 is posted for these viewers.
                    giftMode = data.getGift().getMode();
                    if (giftMode == 11 || giftMode == 12) {
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                    } else {
                        RoomDataFlags roomDataFlags = new RoomDataFlags(newData, false);
                        EventBus.getDefault().post(roomDataFlags);
                    }
                }
                break;
            case 45:
                // Code 2 is posted first. Modes 11, 12, 14 and 15 then get a frame animation. Any
                // other mode gets a RoomFlagsHolder with two true flags, which is skipped for a
                // mode 2 gift sent by the logged-in IM user.
                EventBus.getDefault().post(new RoomRewardHolder(2, newData));
                switch (data.getGift().getMode()) {
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType. FRAMEANIM, newData));
                        break;
                    default:
                        if (data.getGift().getMode() == 2 && String.valueOf(data.getSend().getUid()).equals(IMHelp.getInstance().getLoginUser())) {
                            return;
                        }
                        RoomFlagsHolder roomFlagsHolder = new RoomFlagsHolder(newData, true, true);
                        EventBus.getDefault().post(roomFlagsHolder);
                }
                break;
            case 41:
                EventBus.getDefault().post(new RoomRewardHolder(14, newData));
                break;
            case 42:
                EventBus.getDefault().post(new RoomRewardHolder(15, newData));
                break;
            case 33:
                EventBus.getDefault().post(new RoomRewardHolder(17, newData));
                break;
            case 15:
                // Code 1 goes first, then a RoomDataCarrier with the same data.
                EventBus.getDefault().post(new RoomRewardHolder(1, newData));
                EventBus.getDefault().post(new RoomDataCarrier(newData));
                break;
            case 19:
                EventBus.getDefault().post(new PublicChatRoomHolder(newData));
                break;
            case 20:
                EventBus.getDefault().post(new PublicRoomHolder(newData));
                break;
            case 22:
                EventBus.getDefault().post(new RoomDataNotice(newData));
                break;
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
                // All seven party types become one event type that carries newData, so subscribers
                // read its type to tell them apart.
                EventBus.getDefault().post(new PartyOnlineRoomEvent(newData));
                break;
            case 507:
                // Types 507, 508 and 509 map to RoomIndexBox codes 1, 2 and 3 in that order.
                EventBus.getDefault().post(new RoomIndexBox(1, newData));
                break;
            case 508:
                EventBus.getDefault().post(new RoomIndexBox(2, newData));
                break;
            case 509:
                EventBus.getDefault().post(new RoomIndexBox(3, newData));
                break;
            case 60:
                // The payload is a JSON string parsed by Gson. Under code 16 the posted
                // RoomRewardHolder carries the parsed RichPointModule, not the ChatRoomData.
                String jsonRp = newData.getPayLoad();
                Gson gson = new Gson();
                RichPointModule richPointModule = gson.fromJson(jsonRp, RichPointModule.class);
                EventBus.getDefault().post(new RoomRewardHolder(16, richPointModule));
                break;
            case 61:
                String payLoad = newData.getPayLoad();
                Gson gson1 = new Gson();
                // The single parsed reward is wrapped in a one-element list, because
                // GameBroadcastReceiveEvent takes a list.
                LiveGameRewardModule.ListBean listBean = gson1.fromJson(payLoad, LiveGameRewardModule.ListBean.class);
                List<LiveGameRewardModule.ListBean> list = new ArrayList<>();
                list.add(listBean);
                EventBus.getDefault().post(new GameBroadcastReceiveEvent(list));
                break;
            case 62:
                // Types 62 to 65 all parse the payload as LuckyBagInfo. Types 62 and 63 use
                // LuckyBagSlotHolder codes 1 and 2, and 64 and 65 use LuckyBagIndexHolder codes 1
                // and 2. Type 62 also posts an empty ConversationEmptyHolder.
                EventBus.getDefault().post(new LuckyBagSlotHolder(1, new Gson().fromJson(newData.getPayLoad(), LuckyBagInfo.class)));
                ConversationEmptyHolder emptyHolder = new ConversationEmptyHolder();
                EventBus.getDefault().post(emptyHolder);
                break;
            case 63:
                EventBus.getDefault().post(new LuckyBagSlotHolder(2, new Gson().fromJson(newData.getPayLoad(), LuckyBagInfo.class)));
                // Unlike the other lucky bag types, type 63 also rebroadcasts the whole message,
                // as types 4 and 23 do.
                RoomBroadcastEvent luckyBagBroadcastEvent = new RoomBroadcastEvent(newData);
                EventBus.getDefault().post(luckyBagBroadcastEvent);
                break;
            case 64:
                EventBus.getDefault().post(new LuckyBagIndexHolder(1, new Gson().fromJson(newData.getPayLoad(), LuckyBagInfo.class)));
                break;
            case 65:
                EventBus.getDefault().post(new LuckyBagIndexHolder(2, new Gson().fromJson(newData.getPayLoad(), LuckyBagInfo.class)));
                break;
            case 66:
                String payLoad_multiRank = newData.getPayLoad();
                Gson gson_multiRank = new Gson();
                // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
                // builds LiveMultiCreditRankMsgInfo elements instead of generic maps.
                List<LiveModule.LiveMultiCreditRankMsgInfo> listMulti = gson_multiRank.fromJson(payLoad_multiRank, new TypeToken<List<LiveModule.LiveMultiCreditRankMsgInfo>>() {
                }.getType());
                EventBus.getDefault().post(new MultiCreditRankMsgInfoEvent(listMulti));
                break;
            case 67:
                String payLoadMultiAll = newData.getPayLoad();
                Gson gsonMultiAll = new Gson();
                // Parsed the same way as type 66; only the posted event type differs.
                List<LiveModule.LiveMultiCreditRankMsgInfo> listMultiAll = gsonMultiAll.fromJson(payLoadMultiAll, new TypeToken<List<LiveModule.LiveMultiCreditRankMsgInfo>>() {
                }.getType());
                EventBus.getDefault().post(new MultiCreditRankMsgInfoAllSynEvent(listMultiAll));
                break;
            case 70:
            case 71:
            case 72:
                String dataJson = newData.getPayLoad();
                // The parsed object is used without a null check, so the payload must be non-empty
                // JSON. It is stamped with the local receive time in milliseconds and attached to
                // newData as payload data. RoomDataSlot subscribers read it from there.
                LuckyNumInfo luckyNumInfo = new Gson().fromJson(dataJson, LuckyNumInfo.class);
                luckyNumInfo.setReceiveTime(System.currentTimeMillis());
                newData.setPayloadData(luckyNumInfo);
                EventBus.getDefault().post(new RoomDataSlot(newData));
                break;
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
                // Like type 27, these seven types pass on the incoming data's type rather than
                // newData's.
                EventBus.getDefault().post(new RoomPositionPair(data.getType(), newData));
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 105:
            case 106:
                // Type 104 is not in this group and gets a RoomRefHolder instead. The other six
                // pass on the incoming data's type.
                EventBus.getDefault().post(new RoomIndexHolder(data.getType(), newData));
                break;
            case 104:
                EventBus.getDefault().post(new RoomRefHolder(newData));
                break;
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
                // Unlike the groups above, this one reads the type from newData, and the
                // constructor takes the message first.
                EventBus.getDefault().post(new RoomPositionHolder(newData,newData.getType()));
                break;
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
                // All thirteen multi-PK types share one event that carries newData's type, so
                // subscribers can tell them apart.
                EventBus.getDefault().post(new MultiPKRoomEvent(newData,newData.getType()));
                break;
        }
    }

    /**
     * Room counterpart of the live overload. It runs transform first, dispatches on the result's type,
     * and ignores types without a case.
     */
    public static void sendEvent(Functions.IF2<ChatRoomData, RoomModule, ChatRoomData> transform, RoomModule module, ChatRoomData data) {
        // Here module is used only by transform. Unlike the live overload, this one makes no self,
        // host or login-user checks, so every viewer gets the same events for a given message.
        ChatRoomData newData = transform.apply(module, data);
        switch (newData.getType()) {
            // RoomPkStateHolder code 5 is posted for these four types. It is also posted inside
            // cases 2, 10 and 27.
            case 1:
            case 14:
            case 15:
            case 1000:
                EventBus.getDefault().post(new RoomPkStateHolder(5, newData));
                break;
            case 3:
            case 4:
            case 18:
            case 28:
            case 30:
                RoomBroadcastEvent broadcastEvent = new RoomBroadcastEvent(newData);
                EventBus.getDefault().post(broadcastEvent);
                break;
            case 17:
                EventBus.getDefault().post(new RoomDataNotice(newData));
                break;
            case 21:
                EventBus.getDefault().post(new RoomPkStateHolder(8, newData));
                break;
            case 22:
                // Posts a MicStatusEvent with code 7 that carries no message data.
                EventBus.getDefault().post(new MicStatusEvent(7));
                break;
            case 2:
                // Code 9 is posted first. A missing msg counts as visible, so code 5 follows
                // unless the message is marked hidden.
                EventBus.getDefault().post(new RoomPkStateHolder(9, newData));
                if (data.getMsg() == null || !data.getMsg().isIs_hidden()) {
                    EventBus.getDefault().post(new RoomPkStateHolder(5, newData));
                }
                int giftMode = data.getGift().getMode();
                // Only modes 11 and 12 get a frame animation here. Modes 14 and 15 go to
                // RoomDataFlags, unlike the gift cases of the live overload.
                if (giftMode != 11 && giftMode != 12) {
                    EventBus.getDefault().post(new RoomDataFlags(newData));
                } else {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                }
                break;
            case 5:
                EventBus.getDefault().post(new RoomPkStateHolder(1, newData));
                break;
            case 6:
            case 7:
                EventBus.getDefault().post(new RoomPkStateHolder(2, newData));
                break;
            case 8:
                EventBus.getDefault().post(new RoomPkStateHolder(3, newData));
                break;
            case 9:
                EventBus.getDefault().post(new RoomPkStateHolder(4, newData));
                break;
            case 10:
                // Codes 12, 10 and 5 are posted in that order, followed by each entry effect whose
                // condition holds. The checks are independent, so one entry can post vehicle,
                // LIANG, member and noble effects together.
                EventBus.getDefault().post(new RoomPkStateHolder(12, newData));
                EventBus.getDefault().post(new RoomPkStateHolder(10, newData));
                EventBus.getDefault().post(new RoomPkStateHolder(5, newData));
                if (newData.getSend() != null && newData.getSend().getCar() != null && newData.getSend().getCar().getId() > 0) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, newData));
                }
                if (newData.getSend() != null && newData.getSend().isIs_beautiful_vfx()) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.LIANG, newData));
                }
                if (newData.getMsg() != null && newData.getMsg().isIs_member()) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.ROOMMEMBERINTO, newData));
                }
                if (newData.getSend() != null && newData.getSend().getNoble() != null && newData.getSend().getNoble().getInto_id() != 0) {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.NOBLE_INTO, newData));
                }
                break;
            case 11:
            case 12:
                // Posts codes 12 and then 11. Type 13 below posts code 12 alone.
                EventBus.getDefault().post(new RoomPkStateHolder(12, newData));
                EventBus.getDefault().post(new RoomPkStateHolder(11, newData));
                break;
            case 13:
                EventBus.getDefault().post(new RoomPkStateHolder(12, newData));
                break;
            case 27:
                // Repeats the type 2 gift routing and then adds a RoomDataNotice at the end.
                EventBus.getDefault().post(new RoomPkStateHolder(9, newData));
                if (data.getMsg() == null || !data.getMsg().isIs_hidden()) {
                    EventBus.getDefault().post(new RoomPkStateHolder(5, newData));
                }
                giftMode = data.getGift().getMode();
                if (giftMode != 11 && giftMode != 12) {
                    EventBus.getDefault().post(new RoomDataFlags(newData));
                } else {
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FRAMEANIM, newData));
                }
                EventBus.getDefault().post(new RoomDataNotice(newData));
                break;
            case 29:
                EventBus.getDefault().post(new RoomPkStateHolder(20, newData));
                break;
            case 31:
                EventBus.getDefault().post(new PublicChatRoomHolder(newData));
                break;
            case 32:
                EventBus.getDefault().post(new PublicRoomHolder(newData));
                break;
            case 100:
            case 101:
            case 102:
                // All three types map to the same code 17.
                EventBus.getDefault().post(new RoomPkStateHolder(17, newData));
                break;
        }
    }
}
