/*
 * Models a user's noble rank as a UserNobleInfo holder around one nested Noble. The Noble carries
 * the rank's id, icon, name, frame id, privilege ids, flags and danmu values. Both are exposed
 * through the IUserNoble and INoble interfaces. UserMsgInfo keeps one UserNobleInfo and overwrites
 * its Noble on each getUser_noble call.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;

/**
 * 注释：用户贵族等级
 */
public class UserNobleInfo implements IUserNoble {

    /**
     * May be null. Nothing here creates a default Noble, so callers of getNoble must handle null.
     */
    private Noble noble;

    public void setNoble(Noble noble) {
        this.noble = noble;
    }

    @Override
    public Noble getNoble() {
        return noble;
    }

    /**
     * Plain value object; every getter returns its field unchanged except the two gold getters.
     */
    public static class Noble implements INoble {

        private int id;
        private String ico;
        /**
         * Kept as a single string exactly as given; nothing here parses it into separate ids.
         */
        private String privilege_ids;
        private String name;
        private int frame_id;
        private boolean is_mysterious;
        private boolean is_chat_bg;
        private boolean is_gift;
        private int danmu;
        private int danmu_overall;
        private int into_id;


        @Override
        public int getDanmu() {
            return danmu;
        }

        /**
         * Has no backing field or setter, so it is 0 for every instance; getDanmu_overall_gold
         * behaves the same way.
         */
        @Override
        public int getDanmu_gold() {
            return 0;
        }

        @Override
        public int getDanmu_overall() {
            return danmu_overall;
        }

        @Override
        public int getDanmu_overall_gold() {
            return 0;
        }

        @Override
        public int getFrame_id() {
            return frame_id;
        }

        @Override
        public String getIco() {
            return ico;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public int getInto_id() {
            return into_id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getPrivilege_ids() {
            return privilege_ids;
        }

        @Override
        public boolean isIs_chat_bg() {
            return is_chat_bg;
        }

        @Override
        public boolean isIs_gift() {
            return is_gift;
        }

        @Override
        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public void setDanmu(int danmu) {
            this.danmu = danmu;
        }

        public void setDanmu_overall(int danmu_overall) {
            this.danmu_overall = danmu_overall;
        }

        public void setFrame_id(int frame_id) {
            this.frame_id = frame_id;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInto_id(int into_id) {
            this.into_id = into_id;
        }

        public void setIs_chat_bg(boolean is_chat_bg) {
            this.is_chat_bg = is_chat_bg;
        }

        public void setIs_gift(boolean is_gift) {
            this.is_gift = is_gift;
        }

        public void setIs_mysterious(boolean is_mysterious) {
            this.is_mysterious = is_mysterious;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrivilege_ids(String privilege_ids) {
            this.privilege_ids = privilege_ids;
        }
    }
}
