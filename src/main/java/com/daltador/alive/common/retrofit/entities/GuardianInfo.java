/*
 * Holds a guardian record: identity and display fields, gradient color lists, privilege entries
 * and several numeric balances. It implements IUserGuardian through plain getters and setters, so
 * a caller working through the interface reads the same fields directly. LiveGuardianInfo and its
 * GuardRenew each hold one of these, and LiveGuardianInfo forwards most of its interface calls to
 * it. Nothing is checked or defaulted, so every object field starts null and every number starts
 * at zero until set.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;

import java.util.List;

public class GuardianInfo implements IUserGuardian {
    private int       id;
    private int       level;
    private String    ico;
    private String    add_png;          // 勋章
    private String    frame_webp;       // 进场动画
    private String    font_color;       // 字体颜色
    private List<GradientInfo> bg_color  ; // 背景颜色
    private List<GradientInfo> tail_color; // 尾巴颜色
    private String    name;
    /**
     * Kept separately from credits_water; the two balances are unrelated fields and nothing here
     * keeps them in step.
     */
    private long      coinWater;
    private int       chat_bg_id;
    private String    into_svga;
    /**
     * Held by reference; setSetting keeps the caller's object and getSetting hands that same
     * object back.
     */
    private UserSetting setting;
    /**
     * Unlike bg_color and tail_color, this list is not part of IUserGuardian, so it is reachable
     * only through this class.
     */
    private List<GradientInfo> privilege_color;
    /**
     * Each element is a PrivilegeListBean, defined below; the list stays null until
     * setPrivilege_list is called.
     */
    private List<PrivilegeListBean> privilege_list;
    private long      credits;
    private long      gold;
    /**
     * LiveGuardianInfo has its own indate field; setting one does not change the other.
     */
    private int       indate;
    private long      credits_water;

    public String getAdd_png() {
        return add_png;
    }

    @Override
    public List<GradientInfo> getBg_color() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this object too.
        return bg_color;
    }

    public int getChat_bg_id() {
        return chat_bg_id;
    }

    public long getCoinWater() {
        return coinWater;
    }

    public long getCredits() {
        return credits;
    }

    public long getCredits_water() {
        return credits_water;
    }

    @Override
    public String getFont_color() {
        return font_color;
    }

    public String getFrame_webp() {
        return frame_webp;
    }

    public long getGold() {
        return gold;
    }

    @Override
    public String getIco() {
        return ico;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getIndate() {
        return indate;
    }

    public String getInto_svga() {
        return into_svga;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<GradientInfo> getPrivilege_color() {
        return privilege_color;
    }

    public List<PrivilegeListBean> getPrivilege_list() {
        return privilege_list;
    }

    public UserSetting getSetting() {
        return setting;
    }

    @Override
    public List<GradientInfo> getTail_color() {
        return tail_color;
    }

    public void setAdd_png(String add_png) {
        this.add_png = add_png;
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color) {
        // Stores the given list by reference; later changes to the caller's list are visible here
        // as well.
        this.bg_color = bg_color;
    }

    public void setChat_bg_id(int chat_bg_id) {
        this.chat_bg_id = chat_bg_id;
    }

    public void setCoinWater(long coinWater) {
        this.coinWater = coinWater;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public void setCredits_water(long credits_water) {
        this.credits_water = credits_water;
    }

    @Override
    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setFrame_webp(String frame_webp) {
        this.frame_webp = frame_webp;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    @Override
    public void setIco(String ico) {
        this.ico = ico;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setIndate(int indate) {
        this.indate = indate;
    }

    public void setInto_svga(String into_svga) {
        this.into_svga = into_svga;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setPrivilege_color(List<GradientInfo> privilege_color) {
        this.privilege_color = privilege_color;
    }

    public void setPrivilege_list(List<PrivilegeListBean> privilege_list) {
        this.privilege_list = privilege_list;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    @Override
    public void setTail_color(List<GradientInfo> tail_color) {
        this.tail_color = tail_color;
    }

    /**
     * Static nested, so it can be created without a GuardianInfo; describes one privilege with an
     * availability flag.
     */
    public static class PrivilegeListBean {

        private String ico;
        private int id;
        private String intro;
        private boolean is_available;
        private String name;
        private String title;

        public String getIco() {
            return ico;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The accessor name is built from the field name as it stands, hence the doubled prefix
         * isIs_available.
         */
        public boolean isIs_available() {
            return is_available;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_available(boolean is_available) {
            this.is_available = is_available;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
