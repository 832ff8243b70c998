/*
 * Holds the details of one party room. It carries the ids id, roomid, trtc_roomid and idx, plus
 * title, cover, bulletin, and counts of online users, fans, members and gold. It also holds a
 * member record, a dues range, a pending mic invite, a background, a tag and the list of users on
 * mic. getTrtc_roomid is the only accessor that derives its result, and is_bgm is the only field
 * that starts at a non-default value. The four nested classes are plain holders whose accessors
 * only read or write their fields.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.TagModule;

import java.util.List;

public class RoomInfo {

    private int id;
    /**
     * dues is an int kept apart from party_dues. Neither is checked against the other.
     */
    private int dues;
    private String title;
    private long roomid;
    private long sum_gold;
    private String bulletin;
    private String cover;
    private boolean is_online;
    private int uid;
    /**
     * online is a number and online__str a separate string. Setting one never updates the other.
     */
    private int online;
    private String online__str;
    private String flag_circle;
    /**
     * The tag uses TagModule.ListBean rather than the nested PartyTagBean, so the two types are
     * not interchangeable.
     */
    private TagModule.ListBean user_party_tag;
    private int family_id;
    private MemberBean member;
    private int mic_type;
    private PartyDuesBean party_dues;
    /**
     * user_sig is stored and returned unchanged, with no check on its content.
     */
    private String user_sig;
    private int sum_fans;
    private int sum_member;
    private int trtc_roomid;
    private RoomBgModule.BgBean party_bg;
    private MicInviteBean mic_invite;
    /**
     * idx is a String, while id is an int and roomid a long. The three are independent fields.
     */
    private String idx;
    /**
     * is_bgm starts true. An object where setIs_bgm never runs reports true, while every other
     * boolean in this class starts false.
     */
    private boolean is_bgm = true;
    private boolean is_open;
    /**
     * The mic list is stored and returned by reference and is null until setUser_party_mic_list
     * runs.
     */
    private List<RoomJoinUserInfo> user_party_mic_list;

    public MicInviteBean getMic_invite() {
        return mic_invite;
    }

    public void setMic_invite(MicInviteBean mic_invite) {
        this.mic_invite = mic_invite;
    }

    public RoomBgModule.BgBean getParty_bg() {
        return party_bg;
    }

    public void setParty_bg(RoomBgModule.BgBean party_bg) {
        this.party_bg = party_bg;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public int getSum_fans() {
        return sum_fans;
    }

    public void setSum_fans(int sum_fans) {
        this.sum_fans = sum_fans;
    }

    public int getSum_member() {
        return sum_member;
    }

    public void setSum_member(int sum_member) {
        this.sum_member = sum_member;
    }

    public PartyDuesBean getParty_dues() {
        return party_dues;
    }

    public void setParty_dues(PartyDuesBean party_dues) {
        this.party_dues = party_dues;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public int getMic_type() {
        return mic_type;
    }

    public void setMic_type(int mic_type) {
        this.mic_type = mic_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDues() {
        return dues;
    }

    public void setDues(int dues) {
        this.dues = dues;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSum_gold() {
        return sum_gold;
    }

    public void setSum_gold(long sum_gold) {
        this.sum_gold = sum_gold;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getOnline__str() {
        return online__str;
    }

    public void setOnline__str(String online__str) {
        this.online__str = online__str;
    }

    public TagModule.ListBean getUser_party_tag() {
        return user_party_tag;
    }

    public void setUser_party_tag(TagModule.ListBean user_party_tag) {
        this.user_party_tag = user_party_tag;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<RoomJoinUserInfo> getUser_party_mic_list() {
        return user_party_mic_list;
    }

    public void setUser_party_mic_list(List<RoomJoinUserInfo> user_party_mic_list) {
        this.user_party_mic_list = user_party_mic_list;
    }

    // 未设置时回退到 roomid
    public int getTrtc_roomid() {
        // Any trtc_roomid of 0 or below falls back to roomid. With trtc_roomid 0 and roomid 123456
        // the result is 123456, and with trtc_roomid 88 it is 88. The long roomid is cast to int,
        // so only its low 32 bits survive: a roomid of 4294967297 comes back as 1.
        return trtc_roomid > 0 ? trtc_roomid: (int) roomid;
    }

    /**
     * The setter stores the raw value and the getter applies the fallback. Setting 0 or a negative
     * number therefore makes getTrtc_roomid return roomid again.
     */
    public void setTrtc_roomid(int trtc_roomid) {
        this.trtc_roomid = trtc_roomid;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public boolean isIs_bgm() {
        return is_bgm;
    }

    public void setIs_bgm(boolean is_bgm) {
        this.is_bgm = is_bgm;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    /**
     * A pending mic invite. uid and invite_uid are two separate ids, and countdown is an int with
     * no unit stated; all three default to 0.
     */
    public static class MicInviteBean {

        private int uid;
        private int invite_uid;
        private int countdown;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getInvite_uid() {
            return invite_uid;
        }

        public void setInvite_uid(int invite_uid) {
            this.invite_uid = invite_uid;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }

    /**
     * A dues range. gold_from and gold_to are stored as given, and nothing checks that gold_from
     * is at most gold_to.
     */
    public static class PartyDuesBean {

        private int gold_from;
        private int gold_to;

        public int getGold_from() {
            return gold_from;
        }

        public void setGold_from(int gold_from) {
            this.gold_from = gold_from;
        }

        public int getGold_to() {
            return gold_to;
        }

        public void setGold_to(int gold_to) {
            this.gold_to = gold_to;
        }
    }

    /**
     * A plain id and name pair for a party tag. Both are read and written directly.
     */
    public static class PartyTagBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A membership record. It holds party_id, uid, an is_manager flag that defaults to false, and
     * dateline kept as an unparsed String.
     */
    public static class MemberBean {

        private int id;
        private int party_id;
        private int uid;
        private boolean is_manager;
        private String dateline;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParty_id() {
            return party_id;
        }

        public void setParty_id(int party_id) {
            this.party_id = party_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public boolean isIs_manager() {
            return is_manager;
        }

        public void setIs_manager(boolean is_manager) {
            this.is_manager = is_manager;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
