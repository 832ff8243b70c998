/*
 * Holds a response made of a status code, a message, a list of ListBean entries and one
 * RoleInfoBean, all as plain fields behind getters and setters with no checks or copying. Every
 * class here implements Serializable, so an instance can be written whole with Java serialization,
 * nested lists included, as long as the List instances set into it are themselves serializable.
 * getRet and getMsg override ErrorModule, so code that holds only the ErrorModule type reads the
 * values stored in this class. Fields read 0 or null until a setter fills them.
 */
package com.daltador.alive.common.retrofit.module;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field makes copies serialized before the change
 * fail to deserialize with InvalidClassException.
 */
public class UserVipListModule extends ErrorModule implements Serializable {

    private int ret;
    private String msg;
    private List<ListBean> list;
    private RoleInfoBean roleInfo;

    /**
     * Returns the stored reference itself, so changes a caller makes to the list are seen by every
     * other holder of this object; it is null until set.
     */
    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public RoleInfoBean getRoleInfo() {
        return roleInfo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRoleInfo(RoleInfoBean roleInfo) {
        this.roleInfo = roleInfo;
    }

    /**
     * Describes one role record: an experience counter, an expiry kept as unparsed text, a role id
     * and a uid. Nothing here compares current_exp with a ListBean's upgrade_exp; any such
     * comparison is left to callers.
     */
    public static class RoleInfoBean implements Serializable {

        private int current_exp;
        private String expire;
        private int role_id;
        private int uid;

        public int getCurrent_exp() {
            return current_exp;
        }

        public String getExpire() {
            return expire;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getUid() {
            return uid;
        }

        public void setCurrent_exp(int current_exp) {
            this.current_exp = current_exp;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * One entry of the list, with values stored as given. The url fields are unchecked strings,
     * and the int fields read 0 when never set, so a stored 0 cannot be told apart from an absent
     * value.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String ico;
        private String background;
        private String appear_url;
        private String loop_url;
        private int upgrade_exp;
        /**
         * Because ListBean is Serializable, RolePrivilege must be too, or serializing a populated
         * list throws NotSerializableException.
         */
        private List<RolePrivilege> role_privilege_list;
        private int moment_video;
        private int pair_from;
        private int pair_to;
        private int translate;

        public String getAppear_url() {
            return appear_url;
        }

        public String getBackground() {
            return background;
        }

        public String getIco() {
            return ico;
        }

        public int getId() {
            return id;
        }

        public String getLoop_url() {
            return loop_url;
        }

        public int getMoment_video() {
            return moment_video;
        }

        public String getName() {
            return name;
        }

        public int getPair_from() {
            return pair_from;
        }

        public int getPair_to() {
            return pair_to;
        }

        public List<RolePrivilege> getRole_privilege_list() {
            return role_privilege_list;
        }

        public int getTranslate() {
            return translate;
        }

        public int getUpgrade_exp() {
            return upgrade_exp;
        }

        public void setAppear_url(String appear_url) {
            this.appear_url = appear_url;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLoop_url(String loop_url) {
            this.loop_url = loop_url;
        }

        public void setMoment_video(int moment_video) {
            this.moment_video = moment_video;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPair_from(int pair_from) {
            this.pair_from = pair_from;
        }

        public void setPair_to(int pair_to) {
            this.pair_to = pair_to;
        }

        public void setRole_privilege_list(List<RolePrivilege> role_privilege_list) {
            this.role_privilege_list = role_privilege_list;
        }

        public void setTranslate(int translate) {
            this.translate = translate;
        }

        public void setUpgrade_exp(int upgrade_exp) {
            this.upgrade_exp = upgrade_exp;
        }

        public static class RolePrivilege implements Serializable {

            private int id;
            private String name;
            private String image;
            private String ico;
            private String ico_grey;
            private String title;
            /**
             * Boxed Boolean rather than boolean, so it has three states: true, false, and null
             * when never set. Unboxing a null value into a boolean throws NullPointerException.
             */
            private Boolean is_available;

            public String getIco() {
                return ico;
            }

            public String getIco_grey() {
                return ico_grey;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public Boolean getIs_available() {
                return is_available;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setIco_grey(String ico_grey) {
                this.ico_grey = ico_grey;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_available(Boolean is_available) {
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
}
