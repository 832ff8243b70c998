/*
 * Holds one comment on a moment, with its author, the users it mentions and a nested list of
 * further comments of the same type, and tells a multi-type list adapter which row kind to use.
 * Setters assign straight to fields and getters return them as stored, with no checks or copies,
 * so primitives read 0 or false and references read null until set. getItemType is the only method
 * with logic: it folds the numeric type field into the HEADER or ITEM constant. The nested
 * UserBean, UserFrameBean, FrameBean, UserRoleBean and RoleBean classes only carry profile,
 * avatar-frame and role data for the users a comment refers to.
 */
package com.daltador.alive.common.retrofit.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing MultiItemEntity from the com.chad.library adapter package lets an adapter ask each
 * instance for its view type through getItemType, without knowing about the type field.
 */
public class MomentCommentInfo implements MultiItemEntity {

    /**
     * HEADER and ITEM are the only two values getItemType can return, so any layout registration
     * keyed on view type needs an entry for both.
     */
    public static final int HEADER = 1;
    public static final int ITEM = 2;

    /**
     * id, moment_id, uid, reply_uid and reply_id are plain ints that default to 0 when never set,
     * so a stored 0 cannot be told apart from a missing value here.
     */
    private int id;
    private int moment_id;
    private int uid;
    private int reply_uid;
    private int reply_id;
    private String text;
    private String dateline;
    /**
     * type is read only by getItemType, which treats it as a two-way switch rather than passing it
     * through.
     */
    private int type;
    private int sum_reply;
    private int sum_praise;
    /**
     * is_praise defaults to false, and sum_praise is a separate counter, so flipping the flag
     * through its setter does not change the count.
     */
    private boolean is_praise;
    private UserBean user;
    /**
     * at_user and at_user_list are independent: setting one leaves the other as it was, and either
     * may be null while the other is filled.
     */
    private UserBean at_user;
    private List<UserBean> at_user_list;
    /**
     * Each element is itself a MomentCommentInfo, so the list can nest to any depth and every
     * element answers getItemType from its own type field.
     */
    private List<MomentCommentInfo> moment_comment_list;
    /**
     * translateText is the only camel-case field and is stored apart from text; setting one never
     * changes the other.
     */
    private String translateText;

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object; it stays
     * null until a list is set.
     */
    public List<MomentCommentInfo> getMoment_comment_list() {
        return moment_comment_list;
    }

    public void setMoment_comment_list(List<MomentCommentInfo> moment_comment_list) {
        this.moment_comment_list = moment_comment_list;
    }

    /**
     * Worked cases: type 1 returns HEADER (1) and type 2 returns ITEM (2); type 0, the default for
     * an unset field, and a value such as 7 also return ITEM, so the result is always 1 or 2.
     */
    @Override
    public int getItemType() {
        if (type == 1)
            return HEADER;
        else
            return ITEM;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setReply_uid(int reply_uid) {
        this.reply_uid = reply_uid;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSum_reply(int sum_reply) {
        this.sum_reply = sum_reply;
    }

    public void setSum_praise(int sum_praise) {
        this.sum_praise = sum_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns the single mentioned user, which is a UserBean nested in this class and not the user
     * type of any other entity.
     */
    public MomentCommentInfo.UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(MomentCommentInfo.UserBean at_user) {
        this.at_user = at_user;
    }

    /**
     * Returns the stored list reference, or null if no list was set.
     */
    public List<UserBean> getAt_user_list() {
        return at_user_list;
    }

    public void setAt_user_list(List<UserBean> at_user_list) {
        this.at_user_list = at_user_list;
    }


    public int getId() {
        return id;
    }

    public int getMoment_id() {
        return moment_id;
    }

    public int getUid() {
        return uid;
    }

    public int getReply_uid() {
        return reply_uid;
    }

    public int getReply_id() {
        return reply_id;
    }

    public String getText() {
        return text;
    }

    public String getDateline() {
        return dateline;
    }

    public int getType() {
        return type;
    }

    public int getSum_reply() {
        return sum_reply;
    }

    public int getSum_praise() {
        return sum_praise;
    }

    /**
     * The name joins the boolean is prefix to the field's own is_ prefix, so a JavaBeans
     * introspector sees a property named is_praise rather than praise.
     */
    public boolean isIs_praise() {
        return is_praise;
    }

    /**
     * Returns the comment author; it is null until setUser is called, so callers reading nickname
     * or avatar must check it first.
     */
    public MomentCommentInfo.UserBean getUser() {
        return user;
    }

    /**
     * Profile data for one user; the same class serves the author (user), the single mention
     * (at_user) and every entry of at_user_list.
     */
    public static class UserBean {
        /**
         * uid and uidx are two separate ints with separate setters; nothing here keeps them in
         * step.
         */
        private int uid;
        private int uidx;
        private String nickname;
        private int gender;
        private int age;
        private String avatar;
        private String city;
        private String sign;

        private String hobby;
        private String flag;
        private String province;
        private String culture;
        private String nationality;
        private String lang_native;
        private String lang_learning;

        private String flag_circle;

        /**
         * user_role and user_frame are nested beans that stay null until set, so reading role or
         * frame data takes a null check at each level.
         */
        private UserRoleBean user_role;
        private boolean is_authenticate;
        private boolean excellent;
        private int parent_uid;

        private UserFrameBean user_frame;
        private int sum_fans;
        private int sum_follow;
        private boolean beautiful;
        private boolean is_follow;
        /**
         * lastver, sum_gold and sum_credits are long while the other counters are int, so only
         * these three can hold values above 2147483647.
         */
        private long lastver;
        private int sum_moment;
        private long sum_gold;
        private long sum_credits;

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }


        /**
         * As with isIs_praise, the accessor keeps the field's is_ prefix, so a JavaBeans
         * introspector sees a property named is_follow.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public long getLastver() {
            return lastver;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * flag_circle and flag are separate strings; setting one does not touch the other.
         */
        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getLang_native() {
            return lang_native;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        /**
         * parent_uid defaults to 0 when unset, the same value as an explicitly stored 0.
         */
        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        /**
         * Wraps a single FrameBean, so reaching image or webp needs user_frame and then frame to
         * be non-null.
         */
        public static class UserFrameBean {
            private FrameBean frame;

            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * image and webp are two independent strings for the same frame; either may be null
             * while the other is set.
             */
            public static class FrameBean {
                private int id;
                private String image;
                private String webp;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getWebp() {
                    return webp;
                }

                public void setWebp(String webp) {
                    this.webp = webp;
                }
            }
        }

        /**
         * Role assignment for a user, holding its own uid, two date strings kept as text and a
         * nested role description.
         */
        public static class UserRoleBean {
            private String dateline;
            private String expire;
            private int role_id;
            /**
             * uid here is separate from UserBean.uid and is set only through setUidX.
             */
            private int uid;

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public int getUid() {
                return uid;
            }

            /**
             * setUidX is the only setter for uid and writes the same field getUid reads, so tools
             * or callers looking for a setter named setUid will not find one on this class.
             */
            public void setUidX(int uid) {
                this.uid = uid;
            }

            /**
             * role is typed as MomentInfo's nested RoleBean, a different class from the RoleBean
             * declared below, so objects of the two are not assignment-compatible.
             */
            private MomentInfo.UserBean.UserRoleBean.RoleBean role;

            public MomentInfo.UserBean.UserRoleBean.RoleBean getRole() {
                return role;
            }

            public void setRole(MomentInfo.UserBean.UserRoleBean.RoleBean role) {
                this.role = role;
            }

            /**
             * Not the type held by the role field above; an instance of this class cannot be
             * passed to setRole.
             */
            public static class RoleBean {
                private int id;//角色id
                private String name;
                private String ico;
                private String background;
                private boolean is_car;//是否有座驾
                private boolean is_badge;// 是否有勋章

                /**
                 * translate and moment_video are ints that read 0 when unset, and every boolean
                 * permission here reads false until set.
                 */
                private int translate;//翻译次数
                private boolean is_search_location;//是否可以通过城市搜索
                private boolean is_search_gender;//是否可以通过性别搜索
                private boolean is_search_nationality;//是否可以通过国籍搜索
                private boolean is_search_nickname;//是否可以通过昵称搜索个人
                private int moment_video;//视频压缩清晰度等级
                private boolean is_disturb;//免打扰

                private boolean is_stealthy;//是否隐身
                private boolean is_pair_list;//是否匹配列表
                private boolean is_moment_comment_del;//能否删除动态评论

                /**
                 * pair_from and pair_to are set independently and accept any int, so code reading
                 * them as an age range cannot rely on pair_from being at or below pair_to.
                 */
                private int pair_from;//开始年龄
                private int pair_to;//结束年龄

                public String getBackground() {
                    return background;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
                }

                public boolean isIs_pair_list() {
                    return is_pair_list;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
                }

                public int getPair_from() {
                    return pair_from;
                }

                public void setPair_from(int pair_from) {
                    this.pair_from = pair_from;
                }

                public int getPair_to() {
                    return pair_to;
                }

                public void setPair_to(int pair_to) {
                    this.pair_to = pair_to;
                }

                public boolean isIs_stealthy() {
                    return is_stealthy;
                }

                public void setIs_stealthy(boolean is_stealthy) {
                    this.is_stealthy = is_stealthy;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public boolean isIs_disturb() {
                    return is_disturb;
                }

                public void setIs_disturb(boolean is_disturb) {
                    this.is_disturb = is_disturb;
                }

                public int getMoment_video() {
                    return moment_video;
                }

                public void setMoment_video(int moment_video) {
                    this.moment_video = moment_video;
                }

                public boolean isIs_search_gender() {
                    return is_search_gender;
                }

                public void setIs_search_gender(boolean is_search_gender) {
                    this.is_search_gender = is_search_gender;
                }

                public boolean isIs_search_nationality() {
                    return is_search_nationality;
                }

                public void setIs_search_nationality(boolean is_search_nationality) {
                    this.is_search_nationality = is_search_nationality;
                }

                public boolean isIs_search_nickname() {
                    return is_search_nickname;
                }

                public void setIs_search_nickname(boolean is_search_nickname) {
                    this.is_search_nickname = is_search_nickname;
                }

                public boolean isIs_search_location() {
                    return is_search_location;
                }

                public void setIs_search_location(boolean is_search_location) {
                    this.is_search_location = is_search_location;
                }

                public int getTranslate() {
                    return translate;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }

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

                public String getIco() {
                    return ico;
                }

                public void setIco(String ico) {
                    this.ico = ico;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }
            }
        }
    }
}
