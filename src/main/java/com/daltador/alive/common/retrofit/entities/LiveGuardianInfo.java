/*
 * Holds one guardian entry for a list: its own counters, dates and frame assets, plus a
 * GuardianInfo in guard that supplies the IUserGuardian display fields. getItemType maps isFirst
 * to 1 or 0 for the multi-item adapter of the BaseRecyclerViewAdapterHelper library. The getters
 * for id, name, ico, font color and the color lists read through guard and return null or 0 when
 * it is missing, and the matching setters do nothing in that case. level is the exception: it
 * lives in this object's own field, so it can differ from guard's level.
 */
package com.daltador.alive.common.retrofit.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;

import java.util.List;

public class LiveGuardianInfo implements MultiItemEntity, IUserGuardian {
    private int            guard_day;          // 守护剩余天数
    private int            tip_day;            // 值班剩余天数
    private SelfBean       user;
    private GuardianInfo   guard;
    private GuardRenew         user_guard_renew;
    /**
     * A plain long with no range enforced here; zero until set.
     */
    private long           value;
    private String dateline;
    private int ranking;
    private long credits;
    private long gold;
    private String frame_image;
    private String frame_webp;
    private String expire;
    /**
     * Stored as int here, while LiveChatBgInfo keeps live_uid as a String.
     */
    private int live_uid;
    private int uid;
    /**
     * Separate from guard's level; getLevel and setLevel use this field only and never touch
     * guard.
     */
    private int level;
    private int expire_day;
    /**
     * Drives getItemType; with the is-prefixed name, its accessors are isFirst and setFirst.
     */
    private boolean isFirst;
    private boolean isRenew;
    /**
     * Separate from the indate inside guard; the two are not kept in step.
     */
    private int indate;

    @Override
    public List<GradientInfo> getBg_color() {
        // Returns guard's list itself, so changes to it also change the GuardianInfo it came from.
        return guard != null ? guard.getBg_color() : null;
    }

    public long getCredits() {
        return credits;
    }

    public String getDateline() {
        return dateline;
    }

    public String getExpire() {
        return expire;
    }

    public int getExpire_day() {
        return expire_day;
    }

    @Override
    public String getFont_color() {
        return guard != null ? guard.getFont_color() : null;
    }

    public String getFrame_image() {
        return frame_image;
    }

    public String getFrame_webp() {
        return frame_webp;
    }

    public long getGold() {
        return gold;
    }

    public GuardianInfo getGuard() {
        return guard;
    }

    public int getGuard_day() {
        return guard_day;
    }

    @Override
    public String getIco() {
        return guard != null ? guard.getIco() : null;
    }

    @Override
    public int getId() {
        // Returns guard's id, not uid or live_uid; gives 0 when guard is missing.
        return guard != null ? guard.getId() : 0;
    }

    public int getIndate() {
        return indate;
    }

    @Override
    public int getItemType() {
        // Example: an entry after setFirst(true) reports type 1, every other entry reports type 0.
        return isFirst ? 1 : 0;
    }

    @Override
    public int getLevel() {
        // Reads this object's own level, not guard's, unlike the other interface getters.
        return level;
    }

    public int getLive_uid() {
        return live_uid;
    }

    @Override
    public String getName() {
        return guard != null ? guard.getName() : null;
    }

    public int getRanking() {
        return ranking;
    }

    @Override
    public List<GradientInfo> getTail_color() {
        return guard != null ? guard.getTail_color() : null;
    }

    public int getTip_day() {
        return tip_day;
    }

    public int getUid() {
        return uid;
    }

    public SelfBean getUser() {
        return user;
    }

    public GuardRenew getUser_guard_renew() {
        return user_guard_renew;
    }

    public long getValue() {
        return value;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isRenew() {
        return isRenew;
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color) {
        // Dropped when guard is null; no GuardianInfo is created to receive the value.
        if (guard != null) {
            guard.setBg_color(bg_color);
        }
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void setFont_color(String font_color) {
        if (guard != null) {
            guard.setFont_color(font_color);
        }
    }

    public void setFrame_image(String frame_image) {
        this.frame_image = frame_image;
    }

    public void setFrame_webp(String frame_webp) {
        this.frame_webp = frame_webp;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    /**
     * Until this is called, the forwarding getters return null or 0 and the forwarding setters
     * have no effect.
     */
    public void setGuard(GuardianInfo guard) {
        this.guard = guard;
    }

    public void setGuard_day(int guard_day) {
        this.guard_day = guard_day;
    }

    @Override
    public void setIco(String ico) {
        if (guard != null) {
            guard.setIco(ico);
        }
    }

    @Override
    public void setId(int id) {
        if (guard != null) {
            guard.setId(id);
        }
    }

    public void setIndate(int indate) {
        this.indate = indate;
    }

    @Override
    public void setLevel(int level) {
        // Writes only this object's field, so guard's level stays as it was.
        this.level = level;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    @Override
    public void setName(String name) {
        if (guard != null) {
            guard.setName(name);
        }
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRenew(boolean renew) {
        isRenew = renew;
    }

    @Override
    public void setTail_color(List<GradientInfo> tail_color) {
        if (guard != null) {
            guard.setTail_color(tail_color);
        }
    }

    public void setTip_day(int tip_day) {
        this.tip_day = tip_day;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser(SelfBean user) {
        this.user = user;
    }

    public void setUser_guard_renew(GuardRenew user_guard_renew) {
        this.user_guard_renew = user_guard_renew;
    }

    public void setValue(long value) {
        this.value = value;
    }

    /**
     * Final nested record of a renewal: its own level, ids and dateline plus a GuardianInfo. It
     * does not implement IUserGuardian, so display fields are reached through getGuard.
     */
    public static final class GuardRenew {
        private int level;
        private int id;
        private String dateline;
        private int uid;
        private int live_uid;
        /**
         * Stored separately from guard, and nothing here checks that guard_id matches guard's id.
         */
        private int guard_id;
        private GuardianInfo guard;

        public String getDateline() {
            return dateline;
        }

        public GuardianInfo getGuard() {
            return guard;
        }

        public int getGuard_id() {
            return guard_id;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getLive_uid() {
            return live_uid;
        }

        public int getUid() {
            return uid;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setGuard(GuardianInfo guard) {
            this.guard = guard;
        }

        public void setGuard_id(int guard_id) {
            this.guard_id = guard_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLive_uid(int live_uid) {
            this.live_uid = live_uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
