/*
 * Defines one chat-room message record, and its getItemType folds the numeric type field into a
 * small set of list view types so a multi-item list from the com.chad.library adapter package can
 * choose a row layout for each record. Each record carries many optional payload objects, built
 * from the nested beans declared here and from imported entity classes, and every one stays null
 * until a setter or some other writer fills it. Apart from getItemType,
 * UserPairBean.getTrtc_roomid is the only getter that computes a value instead of returning a
 * field. LiveHeatsBean with its three nested parts and UserPairBean implement Parcelable, and each
 * one reads its fields back in exactly the order its writeToParcel writes them.
 */
package com.daltador.alive.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.entities.DiceGameInfo;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.RedEnvelopesInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IDan;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.List;

/**
 * Implements MultiItemEntity only through getItemType; every other member is plain state whose
 * setters store values without checking them, so any object field may be null and any number may
 * be zero when read, and callers must check before use.
 */
public class ChatRoomData implements MultiItemEntity {

    /**
     * Holds one gift event's amounts, display flags and reward results. The amounts use mixed
     * widths: credits and coinWater are long while to_credits, to_credits_water, to_gold and
     * from_gold are int, so a value above 2147483647 fits the first group but can only go into the
     * second through a cast that wraps. Nothing in the class relates one amount to another, and
     * each getter returns exactly what was last set.
     */
    public static class GiftBean {

        /**
         * A long, unlike the int amounts that follow, so copying it into one of them needs an
         * explicit narrowing cast.
         */
        private long credits;
        private int to_credits;
        private int to_credits_water;
        private int to_gold;
        private RewardTotalBean reward_total;
        private String image;
        private boolean is_batch;
        private boolean is_combo;
        private boolean is_folding;
        private boolean is_onebyone;
        private boolean is_runway;
        private int interval;
        private int combo_number;
        private long coinWater;
        private int mode;
        private String path;
        private int from_gold;
        private int number;
        /**
         * Kept apart from the long credits field; no code here derives one from the other, so
         * setCredits leaves creditsFloat unchanged and both must be set when both are read.
         */
        private double creditsFloat;
        private String combo_id;
        private int id;
        /**
         * Declared as Object, so any value may sit here and readers must check its runtime type
         * before casting; a wrong cast fails with ClassCastException at the reader, not here.
         */
        private Object user_gift;
        /**
         * A boxed Integer, unlike the other int fields, so it can be null; assigning getRegion()
         * to an int unboxes it and throws NullPointerException when no region was set.
         */
        private Integer region;
        private String name;
        /**
         * Typed Object like user_gift and settable through setAccept, so its runtime type is
         * whatever the last caller of setAccept passed in.
         */
        private Object accept;
        /**
         * Four independent flags, each with its own public setter; nothing ties the plain and _2
         * variants together, so setting is_shock leaves is_shock_2 unchanged, and the same holds
         * for the sound pair.
         */
        private boolean is_shock;
        private boolean is_shock_2;
        private boolean is_sound_2;
        private boolean is_sound;
        /**
         * Separate from the richPoint field on the enclosing ChatRoomData record; no code here
         * copies one into the other, so the two can differ.
         */
        private double richPoint;
        private String reward_interval;
        /**
         * A single String rather than a list of ids; this class does no splitting or parsing, so
         * any separator format is decided by the code that fills it and the code that reads it.
         */
        private String toUIds;
        /**
         * Stored and returned by reference: getReward_list hands out the same List object that
         * setReward_list received, so a caller that edits it edits this bean's list too. It is
         * null until set, so iterate only after a null check.
         */
        private List<RewardListBean> reward_list;

        public long getCredits() {
            return credits;
        }

        public int getTo_credits() {
            return to_credits;
        }

        public int getTo_credits_water() {
            return to_credits_water;
        }

        public int getTo_gold() {
            return to_gold;
        }

        public RewardTotalBean getReward_total() {
            return reward_total;
        }

        public String getImage() {
            return image;
        }

        public boolean isIs_batch() {
            return is_batch;
        }

        public boolean isIs_combo() {
            return is_combo;
        }

        public boolean isIs_folding() {
            return is_folding;
        }

        public boolean isIs_onebyone() {
            return is_onebyone;
        }

        public boolean isIs_runway() {
            return is_runway;
        }

        public int getInterval() {
            return interval;
        }

        public int getCombo_number() {
            return combo_number;
        }

        public long getCoinWater() {
            return coinWater;
        }

        public int getMode() {
            return mode;
        }

        public String getPath() {
            return path;
        }

        public int getFrom_gold() {
            return from_gold;
        }

        public int getNumber() {
            return number;
        }

        public double getCreditsFloat() {
            return creditsFloat;
        }

        public String getCombo_id() {
            return combo_id;
        }

        public int getId() {
            return id;
        }

        public Object getUser_gift() {
            return user_gift;
        }

        public Integer getRegion() {
            return region;
        }

        public String getName() {
            return name;
        }

        public Object getAccept() {
            return accept;
        }

        public void setAccept(Object accept) {
            this.accept = accept;
        }

        public boolean isIs_shock() {
            return is_shock;
        }

        public boolean isIs_shock_2() {
            return is_shock_2;
        }

        public boolean isIs_sound_2() {
            return is_sound_2;
        }

        public boolean isIs_sound() {
            return is_sound;
        }

        public void setIs_shock(boolean is_shock) {
            this.is_shock = is_shock;
        }

        public void setIs_shock_2(boolean is_shock_2) {
            this.is_shock_2 = is_shock_2;
        }

        public void setIs_sound(boolean is_sound) {
            this.is_sound = is_sound;
        }

        public void setIs_sound_2(boolean is_sound_2) {
            this.is_sound_2 = is_sound_2;
        }

        /**
         * Plain assignment with no rounding or range check; negative or fractional values are kept
         * as given.
         */
        public void setRichPoint(double richPoint) {
            this.richPoint = richPoint;
        }

        public double getRichPoint() {
            return richPoint;
        }

        /**
         * Writes only the long credits field; creditsFloat and the int to_credits stay as they
         * were.
         */
        public void setCredits(long credits) {
            this.credits = credits;
        }

        public String getReward_interval() {
            return reward_interval;
        }

        public String getToUIds() {
            return toUIds;
        }

        public List<RewardListBean> getReward_list() {
            return reward_list;
        }

        public void setTo_credits(int to_credits) {
            this.to_credits = to_credits;
        }

        public void setTo_credits_water(int to_credits_water) {
            this.to_credits_water = to_credits_water;
        }

        public void setTo_gold(int to_gold) {
            this.to_gold = to_gold;
        }

        public void setReward_total(RewardTotalBean reward_total) {
            this.reward_total = reward_total;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_batch(boolean is_batch) {
            this.is_batch = is_batch;
        }

        public void setIs_combo(boolean is_combo) {
            this.is_combo = is_combo;
        }

        public void setIs_folding(boolean is_folding) {
            this.is_folding = is_folding;
        }

        public void setIs_onebyone(boolean is_onebyone) {
            this.is_onebyone = is_onebyone;
        }

        public void setIs_runway(boolean is_runway) {
            this.is_runway = is_runway;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setCombo_number(int combo_number) {
            this.combo_number = combo_number;
        }

        public void setCoinWater(long coinWater) {
            this.coinWater = coinWater;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setFrom_gold(int from_gold) {
            this.from_gold = from_gold;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setCreditsFloat(double creditsFloat) {
            this.creditsFloat = creditsFloat;
        }

        public void setCombo_id(String combo_id) {
            this.combo_id = combo_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_gift(Object user_gift) {
            this.user_gift = user_gift;
        }

        public void setRegion(Integer region) {
            this.region = region;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReward_interval(String reward_interval) {
            this.reward_interval = reward_interval;
        }

        public void setToUIds(String toUIds) {
            this.toUIds = toUIds;
        }

        public void setReward_list(List<RewardListBean> reward_list) {
            this.reward_list = reward_list;
        }

        /**
         * Summarises a reward total. Compared with RewardListBean, text, avatar and nickname are
         * typed Object instead of String and y is an int instead of a double, so values cannot
         * move between the two classes without a cast or a conversion.
         */
        public static class RewardTotalBean {

            private int asset_id;
            private Object text;
            private int type;
            private int y;
            private int number;
            private int multiple;
            /**
             * A long, while the neighbouring counts number and multiple are int.
             */
            private long gold;
            private boolean vfx;
            private Object avatar;
            private int uid;
            private Object nickname;

            public int getAsset_id() {
                return asset_id;
            }

            public Object getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public int getY() {
                return y;
            }

            public int getNumber() {
                return number;
            }

            public int getMultiple() {
                return multiple;
            }

            public long getGold() {
                return gold;
            }

            public boolean isVfx() {
                return vfx;
            }

            public Object getAvatar() {
                return avatar;
            }

            public int getUid() {
                return uid;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setAsset_id(int asset_id) {
                this.asset_id = asset_id;
            }

            public void setText(Object text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setY(int y) {
                this.y = y;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public void setVfx(boolean vfx) {
                this.vfx = vfx;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * The only bean in this file whose sole constructor takes arguments, so Java supplies no
         * no-argument constructor for it and every instance must be built with all four flags
         * given.
         */
        public static class ExtendBean {
            // 自己是否开启震动接收礼物
            private boolean isSelfShock;
            // 自己是否开启声音接收礼物
            private boolean isSelfSound;
            // 礼物是否支持震动
            private boolean isShock;
            // 礼物是否支持声音
            private boolean isSound;

            /**
             * All four parameters are positional booleans, so swapping two arguments still
             * compiles; the order is isSelfShock, isSelfSound, isShock, isSound, and a call such
             * as new ExtendBean(true, false, false, true) sets only isSelfShock and isSound.
             */
            public ExtendBean(boolean isSelfShock, boolean isSelfSound, boolean isShock, boolean isSound) {
                this.isSelfShock = isSelfShock;
                this.isSelfSound = isSelfSound;
                this.isShock = isShock;
                this.isSound = isSound;
            }

            public boolean isSelfShock() {
                return isSelfShock;
            }

            /**
             * The setter names drop the is prefix that the fields keep, so setSelfShock writes
             * isSelfShock; the three setters below follow the same pattern.
             */
            public void setSelfShock(boolean selfShock) {
                isSelfShock = selfShock;
            }

            public boolean isSelfSound() {
                return isSelfSound;
            }

            public void setSelfSound(boolean selfSound) {
                isSelfSound = selfSound;
            }

            public boolean isShock() {
                return isShock;
            }

            public void setShock(boolean shock) {
                isShock = shock;
            }

            public boolean isSound() {
                return isSound;
            }

            public void setSound(boolean sound) {
                isSound = sound;
            }
        }

        /**
         * One entry of GiftBean.reward_list. Beside the fields RewardTotalBean also names, it adds
         * path, is_mysterious, is_hidden_number and an optional ExtendBean, and it types text,
         * avatar and nickname as String.
         */
        public static class RewardListBean {

            private int asset_id;
            private String text;
            private int type;
            /**
             * A double here but an int in RewardTotalBean, so copying this value into that class
             * truncates it with a cast: 2.9 becomes 2.
             */
            private double y;
            private int number;
            private int multiple;
            private long gold;
            private String path;
            private boolean vfx;
            private String avatar;
            private int uid;
            private String nickname;
            private boolean is_mysterious;
            private boolean is_hidden_number;

            /**
             * Has no initializer, so extend is null until setExtend is called; a caller that
             * chains getExtend().isShock() must handle the null case first.
             */
            private ExtendBean extend;

            public int getAsset_id() {
                return asset_id;
            }

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public double getY() {
                return y;
            }

            public int getNumber() {
                return number;
            }

            public int getMultiple() {
                return multiple;
            }

            public long getGold() {
                return gold;
            }

            public String getPath() {
                return path;
            }

            public boolean isVfx() {
                return vfx;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public void setAsset_id(int asset_id) {
                this.asset_id = asset_id;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setY(double y) {
                this.y = y;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setVfx(boolean vfx) {
                this.vfx = vfx;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public boolean isIs_hidden_number() {
                return is_hidden_number;
            }

            public void setIs_hidden_number(boolean is_hidden_number) {
                this.is_hidden_number = is_hidden_number;
            }

            public ExtendBean getExtend() {
                return extend;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }
        }
    }

    /**
     * Holds one message's content. A message can carry both a single at mention and an at_list;
     * nothing here keeps the two consistent, so readers decide which one to use.
     */
    public static class MsgBean {
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Explicitly initialized to 0, which equals the Java default for int; an unset MsgBean
         * therefore reports type 0.
         */
        private int type = 0;
        private AtBean at;
        private List<AtBean> at_list;
        private String body;
        private String file;
        private String file_location;
        private boolean is_member;

        /**
         * Two independent flags with no rule between them; both read false until set.
         */
        private boolean is_hidden;
        private boolean is_noble;

        private EmoticonBean emoticon;
        private String title;
        /**
         * A raw JSON string stored as text; this class never parses it, so malformed content only
         * fails where some other code decodes it.
         */
        private String jsonContent;
        /**
         * An int that reads 0 until setDanmu_stay is called; this class gives 0 no special
         * meaning.
         */
        private int danmu_stay;

        public int getDanmu_stay() {
            return danmu_stay;
        }

        public void setDanmu_stay(int danmu_stay) {
            this.danmu_stay = danmu_stay;
        }

        public EmoticonBean getEmoticon() {
            return emoticon;
        }

        public void setEmoticon(EmoticonBean emoticon) {
            this.emoticon = emoticon;
        }

        public AtBean getAt() {
            return at;
        }

        public List<AtBean> getAt_list() {
            return at_list;
        }

        public String getBody() {
            return body;
        }

        public String getFile() {
            return file;
        }

        public String getFile_location() {
            return file_location;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public boolean isIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(boolean is_hidden) {
            this.is_hidden = is_hidden;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public String getTitle() {
            return title;
        }

        public void setAt(AtBean at) {
            this.at = at;
        }

        public void setAt_list(List<AtBean> at_list) {
            this.at_list = at_list;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setFile_location(String file_location) {
            this.file_location = file_location;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setIs_noble(boolean is_noble) {
            this.is_noble = is_noble;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJsonContent() {
            return jsonContent;
        }

        public void setJsonContent(String jsonContent) {
            this.jsonContent = jsonContent;
        }
    }


    /**
     * Pairs a nickname with a uid; used both as MsgBean.at and as the element type of
     * MsgBean.at_list.
     */
    public static class AtBean {

        private String nickname;
        private int uid;

        public String getNickname() {
            return nickname;
        }

        public int getUid() {
            return uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public static class LivePKGradeBean implements IUserDan {

        private PKGradeBean pk_grade;
        private int uid;
        /**
         * A long, while uid and victory are int, so a score above 2147483647 is kept here but
         * would wrap if stored in an int.
         */
        private long score;
        private int victory;

        @Override
        public long getScore() {
            return score;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getVictory() {
            return victory;
        }

        public void setPk_grade(PKGradeBean pk_grade) {
            this.pk_grade = pk_grade;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public void setVictory(int victory) {
            this.victory = victory;
        }

        @Override
        public PKGradeBean getPk_grade() {
            return pk_grade;
        }

        public static class PKGradeBean implements IDan {

            private String color_to;
            private String color;
            private boolean is_star_digital;
            private int id;
            private String color_from;
            private int lv;
            private String image;
            private String name;
            private int star;
            private int sub_lv;

            /**
             * The three color fields are plain Strings; no parsing or format check happens here,
             * so an invalid color only fails where it is used.
             */
            @Override
            public String getColor_to() {
                return color_to;
            }

            @Override
            public String getColor() {
                return color;
            }

            @Override
            public boolean isIs_star_digital() {
                return is_star_digital;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getColor_from() {
                return color_from;
            }

            @Override
            public int getLv() {
                return lv;
            }

            @Override
            public String getImage() {
                return image;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getStar() {
                return star;
            }

            public void setColor_to(String color_to) {
                this.color_to = color_to;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setIs_star_digital(boolean is_star_digital) {
                this.is_star_digital = is_star_digital;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setColor_from(String color_from) {
                this.color_from = color_from;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStar(int star) {
                this.star = star;
            }


            @Override
            public int getSub_lv() {
                return sub_lv;
            }

            public void setSub_lv(int sub_lv) {
                this.sub_lv = sub_lv;
            }
        }
    }

    /**
     * Describes a live session. setAnchorLevel stores its argument into anchorLevel unchanged even
     * though the parameter is named anchorDan.
     */
    public static class LiveBean {
        public int getAnchorLevel() {
            return anchorLevel;
        }

        public void setAnchorLevel(int anchorDan) {
            this.anchorLevel = anchorDan;
        }

        private int anchorLevel;
        private String avatar;
        private String begin_dateline;
        private boolean is_mute;
        private boolean is_video;
        private String live_paster;
        /**
         * The three float placement values read 0.0 until set, and no code here supplies any other
         * default.
         */
        private float live_paster_left;
        private float live_paster_top;
        private float live_paster_zoom;
        private String nickname;
        private int online;
        /**
         * Spelled with a double underscore, and its getter and setter keep that spelling.
         */
        private String online__str;
        private String play_rtmp;
        /**
         * A long, while uid is an int; a room id beyond the int range fits here but not in
         * int-typed ids such as UserPairBean.trtc_roomid.
         */
        private long roomid;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public boolean isIs_mute() {
            return is_mute;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public String getLive_paster() {
            return live_paster;
        }

        public float getLive_paster_left() {
            return live_paster_left;
        }

        public float getLive_paster_top() {
            return live_paster_top;
        }

        public float getLive_paster_zoom() {
            return live_paster_zoom;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public String getOnline__str() {
            return online__str;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public long getRoomid() {
            return roomid;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setIs_mute(boolean is_mute) {
            this.is_mute = is_mute;
        }

        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        public void setLive_paster(String live_paster) {
            this.live_paster = live_paster;
        }

        public void setLive_paster_left(float live_paster_left) {
            this.live_paster_left = live_paster_left;
        }

        public void setLive_paster_top(float live_paster_top) {
            this.live_paster_top = live_paster_top;
        }

        public void setLive_paster_zoom(float live_paster_zoom) {
            this.live_paster_zoom = live_paster_zoom;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setOnline__str(String online__str) {
            this.online__str = online__str;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Carries four name variants as separate fields; no getter here picks one, so callers choose
     * the field themselves and may get null for a variant that was never set.
     */
    public static class GameBean {

        private String url;
        private String gift_name;
        private int gift_number;
        private int type;
        private String ico;

        /**
         * Unlike GiftBean.region this is a primitive int, so it reads 0 rather than null when
         * never set.
         */
        private int region;
        private int gold;
        private int gift_id;

        private String name_ar;
        private String name_en;
        private String name_vi;
        private String name_zh_cn;

        private int theme;


        public String getUrl() {
            return url;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getGift_number() {
            return gift_number;
        }

        public int getType() {
            return type;
        }

        public String getIco() {
            return ico;
        }

        public int getRegion() {
            return region;
        }

        public int getGold() {
            return gold;
        }

        public int getGift_id() {
            return gift_id;
        }

        public int getTheme() {
            return theme;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_ar() {
            return name_ar;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_vi() {
            return name_vi;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public void setName_ar(String name_ar) {
            this.name_ar = name_ar;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setName_vi(String name_vi) {
            this.name_vi = name_vi;
        }
    }

    /**
     * Parcelable holder whose only constructor reads from a Parcel, so outside the Parcel path no
     * constructor is available to Java code; its up and down parts are written as nested
     * Parcelables and rate_list as a typed list.
     */
    public static class LiveHeatsBean implements Parcelable {

        private int uid;
        private int heats;
        private int number;
        private UpBean up;
        private DownBean down;
        private List<RateListBean> rate_list;

        public int getUid() {
            return uid;
        }

        public UpBean getUp() {
            return up;
        }

        public DownBean getDown() {
            return down;
        }

        public int getHeats() {
            return heats;
        }

        public int getNumber() {
            return number;
        }

        public List<RateListBean> getRate_list() {
            return rate_list;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUp(UpBean up) {
            this.up = up;
        }

        public void setDown(DownBean down) {
            this.down = down;
        }

        public void setHeats(int heats) {
            this.heats = heats;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate_list(List<RateListBean> rate_list) {
            this.rate_list = rate_list;
        }

        /**
         * Three ints written and read in the order uid, heats, number; adding a field means adding
         * it at the same position in both writeToParcel and the Parcel constructor, otherwise
         * every later read shifts.
         */
        public static class UpBean implements Parcelable {

            private int uid;
            private int heats;
            private int number;

            public int getUid() {
                return uid;
            }


            public int getHeats() {
                return heats;
            }

            public int getNumber() {
                return number;
            }


            public void setUid(int uid) {
                this.uid = uid;
            }


            public void setHeats(int heats) {
                this.heats = heats;
            }

            public void setNumber(int number) {
                this.number = number;
            }


            /**
             * Returns 0 because nothing written by this class is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.uid);

                dest.writeInt(this.heats);
                dest.writeInt(this.number);


            }

            /**
             * Reads the three ints in exactly the order writeToParcel wrote them; writing uid 7,
             * heats 120 and number 3 yields uid 7, heats 120 and number 3 on the reading side.
             */
            protected UpBean(Parcel in) {
                this.uid = in.readInt();

                this.heats = in.readInt();
                this.number = in.readInt();

            }

            /**
             * Android locates this public static final CREATOR field by name when unmarshalling
             * UpBean, so renaming or removing it breaks the readParcelable call that restores
             * LiveHeatsBean.up.
             */
            public static final Parcelable.Creator<UpBean> CREATOR = new Parcelable.Creator<UpBean>() {
                @Override
                public UpBean createFromParcel(Parcel source) {
                    return new UpBean(source);
                }

                @Override
                public UpBean[] newArray(int size) {
                    return new UpBean[size];
                }
            };
        }

        /**
         * Same three ints as UpBean in the same order, but a distinct class with its own CREATOR,
         * so a parcel written from one cannot be read back as the other.
         */
        public static class DownBean implements Parcelable {

            private int uid;
            private int heats;
            private int number;

            public int getUid() {
                return uid;
            }

            public int getHeats() {
                return heats;
            }

            public int getNumber() {
                return number;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setHeats(int heats) {
                this.heats = heats;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.uid);

                dest.writeInt(this.heats);
                dest.writeInt(this.number);
            }

            /**
             * Mirrors DownBean.writeToParcel field by field; the order here must stay identical to
             * that method.
             */
            protected DownBean(Parcel in) {
                this.uid = in.readInt();

                this.heats = in.readInt();
                this.number = in.readInt();
            }

            public static final Parcelable.Creator<DownBean> CREATOR = new Parcelable.Creator<DownBean>() {
                @Override
                public DownBean createFromParcel(Parcel source) {
                    return new DownBean(source);
                }

                @Override
                public DownBean[] newArray(int size) {
                    return new DownBean[size];
                }
            };


        }


        /**
         * Writes key, rate and display in that order; null strings survive the round trip because
         * readString returns null for a null written by writeString.
         */
        public static class RateListBean implements Parcelable {

            private String key;
            private int rate;
            private String display;

            public String getKey() {
                return key;
            }

            public int getRate() {
                return rate;
            }

            public String getDisplay() {
                return display;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.key);
                dest.writeInt(this.rate);
                dest.writeString(this.display);
            }

            /**
             * Reads String, int, String to match writeToParcel; reading rate with readString
             * instead would misread every later value.
             */
            protected RateListBean(Parcel in) {
                this.key = in.readString();
                this.rate = in.readInt();
                this.display = in.readString();
            }

            public static final Creator<RateListBean> CREATOR = new Creator<RateListBean>() {
                @Override
                public RateListBean createFromParcel(Parcel source) {
                    return new RateListBean(source);
                }

                @Override
                public RateListBean[] newArray(int size) {
                    return new RateListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three ints first, then up and down, then rate_list; the Parcel constructor
         * below reads them back in the same six steps.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.uid);
            dest.writeInt(this.heats);
            dest.writeInt(this.number);
            // writeParcelable records the class name before the bean's content and writes a null
            // marker when the bean is null, so an unset up or down comes back as null.
            dest.writeParcelable(this.up, flags);
            dest.writeParcelable(this.down, flags);
            // writeTypedList writes a count of -1 for a null list, and createTypedArrayList turns
            // that back into null, so a missing rate_list stays missing rather than becoming
            // empty.
            dest.writeTypedList(this.rate_list);
        }

        /**
         * The class loaders passed to readParcelable let the parcel resolve UpBean and DownBean
         * from the class names written earlier, and createTypedArrayList uses RateListBean.CREATOR
         * to rebuild each list element.
         */
        protected LiveHeatsBean(Parcel in) {
            this.uid = in.readInt();
            this.heats = in.readInt();
            this.number = in.readInt();
            this.up = in.readParcelable(UpBean.class.getClassLoader());
            this.down = in.readParcelable(DownBean.class.getClassLoader());
            this.rate_list = in.createTypedArrayList(RateListBean.CREATOR);
        }

        /**
         * Entry point Android uses to rebuild LiveHeatsBean; createFromParcel simply delegates to
         * the protected Parcel constructor.
         */
        public static final Creator<LiveHeatsBean> CREATOR = new Creator<LiveHeatsBean>() {
            @Override
            public LiveHeatsBean createFromParcel(Parcel source) {
                return new LiveHeatsBean(source);
            }

            @Override
            public LiveHeatsBean[] newArray(int size) {
                return new LiveHeatsBean[size];
            }
        };
    }

    /**
     * tid is a String while id is an int; they are independent fields, and avatarUrls is returned
     * by reference like the other lists in this file.
     */
    public static class TeamBean {

        private String notice;
        private String tid;
        private int id;
        private String name;

        private List<String> avatarUrls;


        public String getNotice() {
            return notice;
        }

        public String getTid() {
            return tid;
        }

        public List<String> getAvatarUrls() {
            return avatarUrls;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setAvatarUrls(List<String> avatarUrls) {
            this.avatarUrls = avatarUrls;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * The three flags are boxed Boolean, so each can be true, false or null; an if on getIs_ban()
     * unboxes it and throws NullPointerException when the flag was never set, so
     * Boolean.TRUE.equals(getIs_ban()) is the form that tolerates null.
     */
    public static class TeamUserBean {

        private int id;
        private int team_id;
        private int uid;
        private Boolean is_ban;
        private Boolean is_manager;
        private Boolean is_ban_media;

        public int getId() {
            return id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public int getUid() {
            return uid;
        }

        public Boolean getIs_ban() {
            return is_ban;
        }

        public Boolean getIs_manager() {
            return is_manager;
        }

        public Boolean getIs_ban_media() {
            return is_ban_media;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setIs_ban(Boolean is_ban) {
            this.is_ban = is_ban;
        }

        public void setIs_manager(Boolean is_manager) {
            this.is_manager = is_manager;
        }

        public void setIs_ban_media(Boolean is_ban_media) {
            this.is_ban_media = is_ban_media;
        }


    }

    /**
     * Wraps a single int that reads 0 until setNumber is called.
     */
    public static class PraiseBean {
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    public static class RoleBean {
        private String image;
        /**
         * An int with no unit conversion or range check in this class.
         */
        private int indate;

        public String getImage() {
            return image;
        }

        public int getIndate() {
            return indate;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }
    }

    /**
     * mission_task_minute and task_minute are separate ints with no relation enforced between
     * them, and the unit text comes in four variants that callers select between.
     */
    public static class MissionBean {
        private int mission_cycle;
        private int mission_id;
        private int mission_task_minute;
        private int mission_type;
        private String mission_unit_ar;
        private String mission_unit_en;
        private String mission_unit_vi;
        private String mission_unit_zh_cn;
        private int task_minute;
        private int task_value;
        private int uid;

        public int getMission_cycle() {
            return mission_cycle;
        }

        public int getMission_id() {
            return mission_id;
        }

        public int getMission_task_minute() {
            return mission_task_minute;
        }

        public int getMission_type() {
            return mission_type;
        }

        public String getMission_unit_ar() {
            return mission_unit_ar;
        }

        public String getMission_unit_en() {
            return mission_unit_en;
        }

        public String getMission_unit_vi() {
            return mission_unit_vi;
        }

        public String getMission_unit_zh_cn() {
            return mission_unit_zh_cn;
        }

        public int getTask_minute() {
            return task_minute;
        }

        public int getTask_value() {
            return task_value;
        }

        public int getUid() {
            return uid;
        }

        public void setMission_cycle(int mission_cycle) {
            this.mission_cycle = mission_cycle;
        }

        public void setMission_id(int mission_id) {
            this.mission_id = mission_id;
        }

        public void setMission_task_minute(int mission_task_minute) {
            this.mission_task_minute = mission_task_minute;
        }

        public void setMission_type(int mission_type) {
            this.mission_type = mission_type;
        }

        public void setMission_unit_ar(String mission_unit_ar) {
            this.mission_unit_ar = mission_unit_ar;
        }

        public void setMission_unit_en(String mission_unit_en) {
            this.mission_unit_en = mission_unit_en;
        }

        public void setMission_unit_vi(String mission_unit_vi) {
            this.mission_unit_vi = mission_unit_vi;
        }

        public void setMission_unit_zh_cn(String mission_unit_zh_cn) {
            this.mission_unit_zh_cn = mission_unit_zh_cn;
        }

        public void setTask_minute(int task_minute) {
            this.task_minute = task_minute;
        }

        public void setTask_value(int task_value) {
            this.task_value = task_value;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * random_ids is a single String, not a list; no parsing happens here, so splitting it is left
     * to the reader.
     */
    public static class EmoticonBean {
        private int id;
        private String image;
        /**
         * The only boolean in this bean; it reads false until setIs_play is called.
         */
        private boolean is_play;
        private String name;
        private String png;
        private String random_ids;
        private String webp;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPng() {
            return png;
        }

        public String getRandom_ids() {
            return random_ids;
        }

        public String getWebp() {
            return webp;
        }

        public boolean isIs_play() {
            return is_play;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_play(boolean is_play) {
            this.is_play = is_play;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPng(String png) {
            this.png = png;
        }

        public void setRandom_ids(String random_ids) {
            this.random_ids = random_ids;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }
    }


    /**
     * Offers both a public no-argument constructor and the protected Parcel constructor, so an
     * instance can be filled through setters or rebuilt from a parcel.
     */
    public static class UserPairBean implements Parcelable {

        public UserPairBean() {
        }

        private int duration;
        private int seconds;
        private int to_uid;
        private int id;
        private long roomid;
        private int trtc_roomid;
        private int from_uid;
        private int countdown;
        private boolean is_audio;
        private String from_user_sig;
        private String to_user_sig;
        private String to_stream_id;
        private String from_stream_id;
        private int state;

        public int getDuration() {
            return duration;
        }

        public int getSeconds() {
            return seconds;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getId() {
            return id;
        }

        public long getRoomid() {
            return roomid;
        }

        public int getTrtc_roomid() {
            // Falls back to roomid when trtc_roomid is zero or negative: trtc_roomid 0 with roomid
            // 123456 returns 123456, while trtc_roomid 88 returns 88 whatever roomid holds. The
            // fallback narrows the long with an int cast that keeps the low 32 bits, so roomid
            // 4294967297 yields 1.
            return trtc_roomid <= 0 ? (int) roomid : trtc_roomid;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public int getCountdown() {
            return countdown;
        }

        public boolean isIs_audio() {
            return is_audio;
        }

        public String getFrom_user_sig() {
            return from_user_sig;
        }

        public String getTo_user_sig() {
            return to_user_sig;
        }

        public String getTo_stream_id() {
            return to_stream_id;
        }

        public String getFrom_stream_id() {
            return from_stream_id;
        }

        public int getState() {
            return state;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public void setTrtc_roomid(int trtc_roomid) {
            this.trtc_roomid = trtc_roomid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setIs_audio(boolean is_audio) {
            this.is_audio = is_audio;
        }

        public void setFrom_user_sig(String from_user_sig) {
            this.from_user_sig = from_user_sig;
        }

        public void setTo_user_sig(String to_user_sig) {
            this.to_user_sig = to_user_sig;
        }

        public void setTo_stream_id(String to_stream_id) {
            this.to_stream_id = to_stream_id;
        }

        public void setFrom_stream_id(String from_stream_id) {
            this.from_stream_id = from_stream_id;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the raw trtc_roomid field, not getTrtc_roomid, so a stored 0 survives the round
         * trip and the roomid fallback is applied again after reading.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.duration);
            dest.writeInt(this.seconds);
            dest.writeInt(this.to_uid);
            dest.writeInt(this.id);
            // roomid is the only long in this bean and is written with writeLong; the reader must
            // use readLong at the same position.
            dest.writeLong(this.roomid);
            dest.writeInt(this.trtc_roomid);
            dest.writeInt(this.from_uid);
            dest.writeInt(this.countdown);
            // The boolean goes out as one byte, 1 or 0, and the constructor turns any nonzero byte
            // back into true.
            dest.writeByte(this.is_audio ? (byte) 1 : (byte) 0);
            // state is written before the four strings even though it is declared after them; the
            // reader follows this write order, not the declaration order, so both sides must
            // change together.
            dest.writeInt(this.state);
            dest.writeString(this.from_user_sig);
            dest.writeString(this.to_user_sig);
            dest.writeString(this.to_stream_id);
            dest.writeString(this.from_stream_id);
        }

        /**
         * Reads in write order: duration, seconds, to_uid, id, roomid as a long, trtc_roomid,
         * from_uid, countdown, the audio byte, state, then the four strings; reading roomid as an
         * int instead would shift every value after it.
         */
        protected UserPairBean(Parcel in) {
            this.duration = in.readInt();
            this.seconds = in.readInt();
            this.to_uid = in.readInt();
            this.id = in.readInt();
            this.roomid = in.readLong();
            this.trtc_roomid = in.readInt();
            this.from_uid = in.readInt();
            this.countdown = in.readInt();
            this.is_audio = in.readByte() != 0;
            this.state = in.readInt();
            this.from_user_sig = in.readString();
            this.to_user_sig = in.readString();
            this.to_stream_id = in.readString();
            this.from_stream_id = in.readString();
        }

        /**
         * Android locates this field by name to rebuild a UserPairBean; createFromParcel delegates
         * to the protected constructor above.
         */
        public static final Creator<UserPairBean> CREATOR = new Creator<UserPairBean>() {
            @Override
            public UserPairBean createFromParcel(Parcel source) {
                return new UserPairBean(source);
            }

            @Override
            public UserPairBean[] newArray(int size) {
                return new UserPairBean[size];
            }
        };
    }


    /**
     * The numeric message type that getItemType maps to a view type; it starts at 0, which that
     * mapping sends to the default view type 1.
     */
    private int type;
    /**
     * room_id and to_uid are Strings while live_uid below is an int, so comparing them needs an
     * explicit conversion.
     */
    private String room_id;
    private String to_uid;
    private UserPairBean user_pair;
    private int live_uid;
    private TeamBean team;
    private TeamUserBean team_user;
    private LiveBean live;
    private MsgBean msg;
    private GiftBean gift;
    private boolean is_end;
    private RoleBean role;
    private MissionBean live_mission;
    private boolean is_remove;
    private GameBean game;
    private LiveHeatsBean live_heats;
    private LivePKGradeBean live_pk_grade;
    /**
     * Holds boxed Integers; unboxing a null element into an int throws NullPointerException.
     */
    private List<Integer> uid_list;
    private PraiseBean live_praise;
    /**
     * Holds boxed Longs and is returned by reference, so edits made through getForwardRoomIds
     * change this record's list.
     */
    private List<Long> forwardRoomIds;
    private LiveVoiceInfo live_voice;

    private UserMsgInfo receive;
    private UserMsgInfo send;
    private MomentInfo moment;
    private List<LiveAttentionInfo.ListBean> moment_tag_highlight_list;

    private LiveModule.LivePartyBean live_party;

    private LiveListData live_info;

    private RoomInfo user_party;
    private int party_id;

    private String dateline;

    private String expire_dateline;

    private LiveMikeInfo user_party_pk;

    private LiveMikeInfo live_mike;


    // 主播开关多人连线的通知
    private VideoChatInfo live_multi;

    private RedEnvelopesInfo user_redpacket;

    private String userNameMerge;


    /**
     * A plain int; this class gives no meaning to particular values and does no range check.
     */
    private int freeze;

    private RoomJoinUserInfo user_party_mic;

    /**
     * Named isTranslate, while its accessors are isTranslate() and setTranslate(boolean).
     */
    private boolean isTranslate;

    private String translateText;

    /**
     * Typed Object, so readers must check its runtime type before casting it.
     */
    private Object payloadData;

    /**
     * Stored as a String and reached through getPayLoad and setPayLoad, which spell the name with
     * a capital L.
     */
    private String payload;

    private MultiPkInfo live_connect;

    private DiceGameInfo user_dice;

    /**
     * Separate from GiftBean.richPoint; no code here keeps the two in step.
     */
    private double richPoint;



    public String getDateline() {
        return dateline;
    }

    public String getExpire_dateline() {
        return expire_dateline;
    }

    public List<Long> getForwardRoomIds() {
        return forwardRoomIds;
    }

    public int getFreeze() {
        return freeze;
    }

    public GameBean getGame() {
        return game;
    }

    public GiftBean getGift() {
        return gift;
    }

    // Maps the message type to the list item view type
    @Override
    public int getItemType() {
        // A type of -1 is checked before the chain because the final else would otherwise turn it
        // into 1. Worked cases: type 3 or 27 gives 2, type 15 gives 3, type 24 gives 4, type 1000
        // gives 5, and type 0, 7 or any other unlisted value gives 1.
        if (type == -1) {
            return -1;
        }
        // Several message types share one view type, so the view type alone cannot tell them
        // apart; code that needs the exact kind must also read getType. Giving a new message type
        // its own row layout means adding a branch here with a new return value.
        if (type == 2 || type == 3 || type == 27) {
            return 2;
        } else if (type == 10 || type == 14 || type == 15) {
            return 3;
        } else if (type == 24 || type == 25) {
            return 4;
        } else if (type == 1000) {
            return 5;
        } else {
            return 1;
        }
    }

    public LiveBean getLive() {
        return live;
    }

    public MultiPkInfo getLive_connect() {
        return live_connect;
    }

    public LiveHeatsBean getLive_heats() {
        return live_heats;
    }

    public LiveListData getLive_info() {
        return live_info;
    }

    public LiveMikeInfo getLive_mike() {
        return live_mike;
    }

    public MissionBean getLive_mission() {
        return live_mission;
    }

    public VideoChatInfo getLive_multi() {
        return live_multi;
    }

    public LiveModule.LivePartyBean getLive_party() {
        return live_party;
    }

    public LivePKGradeBean getLive_pk_grade() {
        return live_pk_grade;
    }

    public PraiseBean getLive_praise() {
        return live_praise;
    }

    public int getLive_uid() {
        return live_uid;
    }

    public LiveVoiceInfo getLive_voice() {
        return live_voice;
    }

    public MomentInfo getMoment() {
        return moment;
    }

    public List<LiveAttentionInfo.ListBean> getMoment_tag_highlight_list() {
        return moment_tag_highlight_list;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public int getParty_id() {
        return party_id;
    }

    /**
     * Returns the payload field; the capital L in the method name differs from the field name.
     */
    public String getPayLoad() {
        return payload;
    }

    /**
     * Returned as Object, so the caller chooses the cast.
     */
    public Object getPayloadData() {
        return payloadData;
    }

    public UserMsgInfo getReceive() {
        return receive;
    }

    public double getRichPoint() {
        return richPoint;
    }

    public RoleBean getRole() {
        return role;
    }

    public String getRoom_id() {
        return room_id;
    }

    public UserMsgInfo getSend() {
        return send;
    }

    public TeamBean getTeam() {
        return team;
    }

    public TeamUserBean getTeam_user() {
        return team_user;
    }

    public String getTo_uid() {
        return to_uid;
    }

    /**
     * Returns only the stored text; nothing here links it to the isTranslate flag, so either can
     * be set without the other.
     */
    public String getTranslateText() {
        return translateText;
    }

    public int getType() {
        return type;
    }

    public List<Integer> getUid_list() {
        return uid_list;
    }

    public String getUserNameMerge() {
        return userNameMerge;
    }

    public DiceGameInfo getUser_dice() {
        return user_dice;
    }

    public UserPairBean getUser_pair() {
        return user_pair;
    }

    public RoomInfo getUser_party() {
        return user_party;
    }

    public RoomJoinUserInfo getUser_party_mic() {
        return user_party_mic;
    }

    public LiveMikeInfo getUser_party_pk() {
        return user_party_pk;
    }

    public RedEnvelopesInfo getUser_redpacket() {
        return user_redpacket;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public boolean isIs_remove() {
        return is_remove;
    }

    public boolean isTranslate() {
        return isTranslate;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setExpire_dateline(String expire_dateline) {
        this.expire_dateline = expire_dateline;
    }

    public void setForwardRoomIds(List<Long> forwardRoomIds) {
        this.forwardRoomIds = forwardRoomIds;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setIs_remove(boolean is_remove) {
        this.is_remove = is_remove;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setLive_connect(MultiPkInfo live_connect) {
        this.live_connect = live_connect;
    }

    public void setLive_heats(LiveHeatsBean live_heats) {
        this.live_heats = live_heats;
    }

    public void setLive_info(LiveListData live_info) {
        this.live_info = live_info;
    }

    public void setLive_mike(LiveMikeInfo live_mike) {
        this.live_mike = live_mike;
    }

    public void setLive_mission(MissionBean live_mission) {
        this.live_mission = live_mission;
    }

    public void setLive_multi(VideoChatInfo live_multi) {
        this.live_multi = live_multi;
    }

    public void setLive_party(LiveModule.LivePartyBean live_party) {
        this.live_party = live_party;
    }

    public void setLive_pk_grade(LivePKGradeBean live_pk_grade) {
        this.live_pk_grade = live_pk_grade;
    }

    public void setLive_praise(PraiseBean live_praise) {
        this.live_praise = live_praise;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    public void setLive_voice(LiveVoiceInfo live_voice) {
        this.live_voice = live_voice;
    }

    public void setMoment(MomentInfo moment) {
        this.moment = moment;
    }

    public void setMoment_tag_highlight_list(List<LiveAttentionInfo.ListBean> moment_tag_highlight_list) {
        this.moment_tag_highlight_list = moment_tag_highlight_list;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public void setParty_id(int party_id) {
        this.party_id = party_id;
    }

    /**
     * Stores the string as given with no parsing; payloadData is not updated from it.
     */
    public void setPayLoad(String payload) {
        this.payload = payload;
    }

    /**
     * Independent of payload; setting one leaves the other unchanged.
     */
    public void setPayloadData(Object payloadData) {
        this.payloadData = payloadData;
    }

    public void setReceive(UserMsgInfo receive) {
        this.receive = receive;
    }

    public void setRichPoint(double richPoint) {
        this.richPoint = richPoint;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSend(UserMsgInfo send) {
        this.send = send;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public void setTeam_user(TeamUserBean team_user) {
        this.team_user = team_user;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    /**
     * Writes the isTranslate field; translateText keeps whatever it held before.
     */
    public void setTranslate(boolean translate) {
        isTranslate = translate;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    /**
     * getItemType recomputes its result from this field on every call, so changing type here
     * changes the view type reported from then on.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUid_list(List<Integer> uid_list) {
        this.uid_list = uid_list;
    }

    public void setUserNameMerge(String userNameMerge) {
        this.userNameMerge = userNameMerge;
    }

    public void setUser_dice(DiceGameInfo user_dice) {
        this.user_dice = user_dice;
    }

    /**
     * Stores the reference given, so later setter calls on that UserPairBean are visible through
     * getUser_pair.
     */
    public void setUser_pair(UserPairBean user_pair) {
        this.user_pair = user_pair;
    }

    public void setUser_party(RoomInfo user_party) {
        this.user_party = user_party;
    }

    public void setUser_party_mic(RoomJoinUserInfo user_party_mic) {
        this.user_party_mic = user_party_mic;
    }

    public void setUser_party_pk(LiveMikeInfo user_party_pk) {
        this.user_party_pk = user_party_pk;
    }

    public void setUser_redpacket(RedEnvelopesInfo user_redpacket) {
        this.user_redpacket = user_redpacket;
    }
}
