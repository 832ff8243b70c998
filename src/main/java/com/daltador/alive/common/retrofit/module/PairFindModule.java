/*
 * Holds the response of a pair search that found a partner: msg and ret for the ErrorModule base,
 * the partner's profile in ToUserBean, and the session in UserPairBean. ToUserBean nests
 * UserRoleBean, which nests RoleBean. Reading a role flag therefore walks getTo_user, getUser_role
 * and getRole in turn, and each step returns null if that part was never set. Every member is a
 * stored field with a plain getter and setter; nothing is computed or checked, unset numbers read
 * 0 and unset flags read false.
 */
package com.daltador.alive.common.retrofit.module;

public class PairFindModule extends ErrorModule {

    private String msg;

    private int ret;

    /**
     * Null when the response has no partner object; it is not defaulted to an empty bean.
     */
    private ToUserBean to_user;

    /**
     * Typed as this file's own UserPairBean. That type has only id, the two uids, duration and
     * begin_dateline, not the room and signature data of PairFindBeginModule.UserPairBean.
     */
    private UserPairBean user_pair;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public ToUserBean getTo_user() {
        return to_user;
    }

    public UserPairBean getUser_pair() {
        return user_pair;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setTo_user(ToUserBean to_user) {
        this.to_user = to_user;
    }

    public void setUser_pair(UserPairBean user_pair) {
        this.user_pair = user_pair;
    }

    /**
     * Partner profile as received. The location strings, avatar and flags are kept verbatim, with
     * no formatting or fallback applied.
     */
    public static class ToUserBean {

        /**
         * uid and uidx are two separate ints with no link enforced between them, so setting one
         * leaves the other unchanged.
         */
        private int uid;

        private int uidx;


        /**
         * Profile strings default to null when unset. Getters return them as stored, with no
         * empty-string substitute.
         */
        private String nickname;


        private String avatar;


        private String flag;

        private String flag_circle;


        private String country;


        private String province;


        private String city;


        /**
         * gender, age and role_id are raw ints. No mapping to named values and no range check
         * happens here, so 0 also stands for an unset value.
         */
        private int gender;


        private int age;


        /**
         * This role_id and UserRoleBean.role_id are separate copies. Nothing keeps them equal, so
         * they can disagree if the response or a setter fills them differently.
         */
        private int role_id;


        /**
         * Null when unset, so it must be non-null before chaining into getRole.
         */
        private UserRoleBean user_role;


        private boolean is_authenticate;

        /**
         * The boolean getters keep the field spelling behind the is prefix, giving
         * isIs_authenticate and isIs_task_medal_3.
         */
        private boolean is_task_medal_3;

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }


        public String getNickname() {
            return nickname;
        }


        public String getAvatar() {
            return avatar;
        }


        public String getFlag() {
            return flag;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }


        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getRole_id() {
            return role_id;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
        }

        /**
         * Links a user to a role. uid and role_id identify the pair, dateline and expire are kept
         * as raw strings, and role holds the role's details.
         */
        public static class UserRoleBean {

            private int uid;

            private int role_id;

            /**
             * These are strings, not dates. No format is checked, and nothing here compares them
             * with the current time.
             */
            private String dateline;

            private String expire;


            /**
             * Null when unset; the permission flags below can only be reached when this is
             * present.
             */
            private RoleBean role;

            public int getUid() {
                return uid;
            }

            public int getRole_id() {
                return role_id;
            }

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }

            public RoleBean getRole() {
                return role;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setRole(RoleBean role) {
                this.role = role;
            }

            /**
             * Role details made of independent flags and int quotas. Each getter returns its field
             * unchanged, the flags are never combined, and an absent flag reads false.
             */
            public static class RoleBean {

                private int id;

                private String name;


                private String ico;


                private String background;


                private boolean is_search_gender;


                private boolean is_search_location;


                /**
                 * The three is_search flags are separate booleans, so any combination of them can
                 * be true at once; nothing ties them together.
                 */
                private boolean is_search_nationality;


                private boolean is_car;


                private boolean is_badge;


                private boolean is_disturb;


                private boolean is_stealthy;


                private boolean is_moment_comment_del;


                private boolean is_pair_list;


                /**
                 * pair_from and pair_to are independent ints. Nothing here orders them or checks
                 * that one is below the other.
                 */
                private int pair_from;


                private int pair_to;


                /**
                 * moment_video and translate are stored as received, reading 0 when unset, with no
                 * unit or limit applied.
                 */
                private int moment_video;


                private int translate;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIco() {
                    return ico;
                }

                public String getBackground() {
                    return background;
                }

                public boolean isIs_search_gender() {
                    return is_search_gender;
                }

                public boolean isIs_search_location() {
                    return is_search_location;
                }

                public boolean isIs_search_nationality() {
                    return is_search_nationality;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public boolean isIs_disturb() {
                    return is_disturb;
                }

                public boolean isIs_stealthy() {
                    return is_stealthy;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public boolean isIs_pair_list() {
                    return is_pair_list;
                }

                public int getPair_from() {
                    return pair_from;
                }

                public int getPair_to() {
                    return pair_to;
                }

                public int getMoment_video() {
                    return moment_video;
                }

                public int getTranslate() {
                    return translate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIco(String ico) {
                    this.ico = ico;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public void setIs_search_gender(boolean is_search_gender) {
                    this.is_search_gender = is_search_gender;
                }

                public void setIs_search_location(boolean is_search_location) {
                    this.is_search_location = is_search_location;
                }

                public void setIs_search_nationality(boolean is_search_nationality) {
                    this.is_search_nationality = is_search_nationality;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public void setIs_disturb(boolean is_disturb) {
                    this.is_disturb = is_disturb;
                }

                public void setIs_stealthy(boolean is_stealthy) {
                    this.is_stealthy = is_stealthy;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
                }

                public void setPair_from(int pair_from) {
                    this.pair_from = pair_from;
                }

                public void setPair_to(int pair_to) {
                    this.pair_to = pair_to;
                }

                public void setMoment_video(int moment_video) {
                    this.moment_video = moment_video;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }
            }
        }
    }

    /**
     * A smaller session record than PairFindBeginModule.UserPairBean. It has no roomid,
     * trtc_roomid, stream or signature fields, and no fallback getter.
     */
    public static class UserPairBean {

        private int id;


        private int from_uid;


        private int to_uid;


        /**
         * A raw int with no unit attached here; it reads 0 when unset.
         */
        private int duration;


        /**
         * Kept as a raw string and not parsed into a date here.
         */
        private String begin_dateline;

        public int getId() {
            return id;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getDuration() {
            return duration;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }
    }
}
