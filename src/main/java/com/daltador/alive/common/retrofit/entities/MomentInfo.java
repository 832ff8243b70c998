/*
 * Holds one moment record as a tree of plain mutable objects: MomentInfo keeps scalar fields plus
 * references to nested beans for a live section, a tag highlight, users, images and a team, and to
 * a TagInfo from this same package. No method here computes anything; each getter returns its
 * field and each setter overwrites it, so an instance carries only what a caller or a
 * field-binding mapper puts into it. The nested classes are static, so each can be built without
 * an enclosing MomentInfo. Any field never set keeps its Java default: null for references, 0 for
 * numbers, false for booleans.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg constructor is the only way to create one,
 * and every field starts at its default until a setter runs.
 */
public class MomentInfo {

    /**
     * Stored exactly as given; nothing here trims, checks or rejects null or empty text.
     */
    private String address;
    private int audio_duration;
    private int audio_size;
    private String audio_url;
    /**
     * Kept as raw text; nothing in this class parses it, so comparing two datelines as strings
     * compares characters, not times.
     */
    private String dateline;
    private String h5_image;
    private String h5_text;
    private String h5_url;
    /**
     * id and index are independent ints; both read 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    private int id;
    private int index;
    /**
     * Both flags default to false, so an unset flag and an explicit false look the same to
     * callers.
     */
    private boolean is_gift;
    private boolean is_praise;
    /**
     * A float keeps only about seven significant decimal digits, so a value such as 121.473701 is
     * held approximately and may read back slightly different.
     */
    private float lat;
    /**
     * Inside MomentInfo this name resolves to MomentInfo.LiveBean, an unrelated type to
     * MomentTagHighlightBean.LiveBean even though both declare the same fields.
     */
    private LiveBean live;
    private float lng;
    private int local_type;
    /**
     * Either list may be null when never set, so callers must check for null before iterating; an
     * empty list and null are both possible.
     */
    private List<UserBean> moment_gift_user_list;
    private List<ImageBean> moment_image_list;
    private MomentTagHighlightBean moment_tag_highlight;
    /**
     * TagInfo has no import, so it resolves to a class of that name in this package.
     */
    private TagInfo moment_topic;
    private int status;
    /**
     * These counters are stored as given; nothing here keeps sum_gift equal to the size of
     * moment_gift_user_list or sum_praise in step with is_praise.
     */
    private int sum_comment;
    private int sum_gift;
    private int sum_praise;
    private String text;
    private TeamBean to_team;
    /**
     * uid is separate from user.getUid(); no code here keeps the two equal.
     */
    private int uid;
    private UserBean user;
    /**
     * Width and height are ints, so a ratio computed from them truncates unless cast first: 1920 /
     * 1080 gives 1, while 1920f / 1080 gives about 1.78.
     */
    private int video_height;
    private String video_image;
    private String video_url;
    private int video_width;

    public String getAddress() {
        return address;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public int getAudio_size() {
        return audio_size;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getDateline() {
        return dateline;
    }

    public String getH5_image() {
        return h5_image;
    }

    public String getH5_text() {
        return h5_text;
    }

    public String getH5_url() {
        return h5_url;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public float getLat() {
        return lat;
    }

    public LiveBean getLive() {
        return live;
    }

    public float getLng() {
        return lng;
    }

    public int getLocal_type() {
        return local_type;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object.
     */
    public List<UserBean> getMoment_gift_user_list() {
        return moment_gift_user_list;
    }

    public List<ImageBean> getMoment_image_list() {
        return moment_image_list;
    }

    public MomentTagHighlightBean getMoment_tag_highlight() {
        return moment_tag_highlight;
    }

    public TagInfo getMoment_topic() {
        return moment_topic;
    }

    public int getStatus() {
        return status;
    }

    public int getSum_comment() {
        return sum_comment;
    }

    public int getSum_gift() {
        return sum_gift;
    }

    public int getSum_praise() {
        return sum_praise;
    }

    public String getText() {
        return text;
    }

    public TeamBean getTo_team() {
        return to_team;
    }

    public int getUid() {
        return uid;
    }

    public UserBean getUser() {
        return user;
    }

    public int getVideo_height() {
        return video_height;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getVideo_width() {
        return video_width;
    }

    /**
     * The getter is the "is" prefix plus the field name, so JavaBeans introspection sees a
     * property called is_gift, not gift.
     */
    public boolean isIs_gift() {
        return is_gift;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    /**
     * Setters perform no validation; null, empty and negative values are all accepted and stored.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public void setAudio_size(int audio_size) {
        this.audio_size = audio_size;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setH5_image(String h5_image) {
        this.h5_image = h5_image;
    }

    public void setH5_text(String h5_text) {
        this.h5_text = h5_text;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIs_gift(boolean is_gift) {
        this.is_gift = is_gift;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setLocal_type(int local_type) {
        this.local_type = local_type;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setMoment_gift_user_list(List<UserBean> moment_gift_user_list) {
        this.moment_gift_user_list = moment_gift_user_list;
    }

    public void setMoment_image_list(List<ImageBean> moment_image_list) {
        this.moment_image_list = moment_image_list;
    }

    public void setMoment_tag_highlight(MomentTagHighlightBean moment_tag_highlight) {
        this.moment_tag_highlight = moment_tag_highlight;
    }

    public void setMoment_topic(TagInfo moment_topic) {
        this.moment_topic = moment_topic;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSum_comment(int sum_comment) {
        this.sum_comment = sum_comment;
    }

    public void setSum_gift(int sum_gift) {
        this.sum_gift = sum_gift;
    }

    public void setSum_praise(int sum_praise) {
        this.sum_praise = sum_praise;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo_team(TeamBean to_team) {
        this.to_team = to_team;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    /**
     * Declaring the two-argument constructor removes the implicit no-arg one, so new TeamBean()
     * does not compile and both values must be supplied up front.
     */
    public static class TeamBean {

        /**
         * Assigns both fields directly; a null image is accepted, and the setters below can
         * replace either value later.
         */
        public TeamBean(int type, String image) {
            this.type = type;
            this.image = image;
        }

        /**
         * The fields are declared after the constructor, which is harmless: they hold their
         * defaults before the constructor body assigns them.
         */
        private int type;
        private String image;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Five text fields and one int, with no constructor, so instances start with every string null
     * and uid 0.
     */
    public static class LiveBean {

        private String cover;
        private String play_flv;
        private String play_hls;
        private String play_rtmp;
        private String push_rtmp;
        /**
         * This uid is independent of MomentInfo.uid and of any UserBean uid; nothing links them.
         */
        private int uid;

        public String getCover() {
            return cover;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public String getPlay_hls() {
            return play_hls;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public String getPush_rtmp() {
            return push_rtmp;
        }

        public int getUid() {
            return uid;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public void setPlay_hls(String play_hls) {
            this.play_hls = play_hls;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public void setPush_rtmp(String push_rtmp) {
            this.push_rtmp = push_rtmp;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Holds its own id, uid and title next to a live section; none of these values are checked
     * against the enclosing MomentInfo.
     */
    public static class MomentTagHighlightBean {

        private int id;
        private boolean is_follow;
        /**
         * Within MomentTagHighlightBean the simple name LiveBean is shadowed by the nested class
         * below, so this field holds a MomentTagHighlightBean.LiveBean, not a MomentInfo.LiveBean.
         */
        private LiveBean live;
        private String title;
        private int uid;

        public int getId() {
            return id;
        }

        /**
         * Returns the nested LiveBean type; code handling MomentInfo.getLive() cannot take this
         * value without copying each field over.
         */
        public LiveBean getLive() {
            return live;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Declares the same six fields as MomentInfo.LiveBean, but Java treats the two as distinct
         * types with no shared supertype other than Object.
         */
        public static class LiveBean {

            private String cover;
            private String play_flv;
            private String play_hls;
            private String play_rtmp;
            private String push_rtmp;
            private int uid;

            public String getCover() {
                return cover;
            }

            public String getPlay_flv() {
                return play_flv;
            }

            public String getPlay_hls() {
                return play_hls;
            }

            public String getPlay_rtmp() {
                return play_rtmp;
            }

            public String getPush_rtmp() {
                return push_rtmp;
            }

            public int getUid() {
                return uid;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setPlay_flv(String play_flv) {
                this.play_flv = play_flv;
            }

            public void setPlay_hls(String play_hls) {
                this.play_hls = play_hls;
            }

            public void setPlay_rtmp(String play_rtmp) {
                this.play_rtmp = play_rtmp;
            }

            public void setPush_rtmp(String push_rtmp) {
                this.push_rtmp = push_rtmp;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }

    /**
     * Describes one user; a MomentInfo references it both as the single user and as each element
     * of moment_gift_user_list.
     */
    public static class UserBean {

        private int age;
        private String avatar;
        private boolean beautiful;
        private String city;
        private String culture;
        private boolean excellent;
        private String flag;
        private String flag_circle;
        private int gender;
        private boolean is_authenticate;
        private boolean is_exclusive_nickname;
        private boolean is_follow;
        private boolean is_task_medal_3;
        /**
         * lastver, sum_credits and sum_gold are longs while the other counters are ints, so they
         * can exceed 2147483647.
         */
        private long lastver;
        private String nickname;
        private int parent_uid;
        private String province;
        /**
         * role_id here, UserRoleBean.role_id and RoleBean.id are separate fields; nothing here
         * keeps them equal.
         */
        private int role_id;
        /**
         * Narrowing a long field to int wraps instead of failing: (int) 3000000000L yields
         * -1294967296.
         */
        private long sum_credits;
        private int sum_fans;
        private int sum_follow;
        private long sum_gold;
        /**
         * uid and uidx are separate ints, each defaulting to 0.
         */
        private int uid;
        private int uidx;
        private UserFrameBean user_frame;
        private UserRoleBean user_role;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public String getCulture() {
            return culture;
        }

        public String getFlag() {
            return flag;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public int getGender() {
            return gender;
        }

        public long getLastver() {
            return lastver;
        }

        public String getNickname() {
            return nickname;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getProvince() {
            return province;
        }

        public int getRole_id() {
            return role_id;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        /**
         * Unlike the is_ fields, these two booleans have plain names, so introspection sees
         * properties beautiful and excellent.
         */
        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        /**
         * Wraps a single FrameBean, so reaching a frame image takes two null checks:
         * getUser_frame() and then getFrame().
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
             * Holds an id plus two independent image strings; neither string is derived from the
             * other.
             */
            public static class FrameBean {

                private int id;
                private String image;
                private String webp;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getWebp() {
                    return webp;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setWebp(String webp) {
                    this.webp = webp;
                }
            }
        }

        /**
         * Both getRole() and the role_id field may describe a role; a null role with a nonzero
         * role_id is possible, since nothing links them.
         */
        public static class UserRoleBean {

            /**
             * dateline and expire are raw strings; nothing here parses them or tests whether
             * expire has passed.
             */
            private String dateline;
            private String expire;
            private RoleBean role;
            private int role_id;
            private int uid;

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }

            public RoleBean getRole() {
                return role;
            }

            public int getRole_id() {
                return role_id;
            }

            public int getUid() {
                return uid;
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

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            /**
             * Assigns the uid field that getUid returns; it is the only setter for that field.
             */
            public void setUidX(int uid) {
                this.uid = uid;
            }

            /**
             * Every boolean here defaults to false, so a RoleBean built but never filled reports
             * each flag as off.
             */
            public static class RoleBean {

                private String background;
                private String ico;
                private int id;
                private boolean is_badge;
                private boolean is_car;
                private boolean is_disturb;
                private boolean is_moment_comment_del;
                private boolean is_pair_list;
                private boolean is_search_gender;
                private boolean is_search_location;
                private boolean is_search_nationality;
                private boolean is_search_nickname;
                private boolean is_stealthy;
                private int moment_video;
                private String name;
                /**
                 * pair_from and pair_to are stored independently; nothing checks that one is not
                 * greater than the other.
                 */
                private int pair_from;
                private int pair_to;
                /**
                 * translate is an int rather than a boolean, so any numeric value is accepted.
                 */
                private int translate;

                public String getBackground() {
                    return background;
                }

                public String getIco() {
                    return ico;
                }

                public int getId() {
                    return id;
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

                public int getTranslate() {
                    return translate;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public boolean isIs_disturb() {
                    return is_disturb;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public boolean isIs_pair_list() {
                    return is_pair_list;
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

                public boolean isIs_search_nickname() {
                    return is_search_nickname;
                }

                public boolean isIs_stealthy() {
                    return is_stealthy;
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

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }

                public void setIs_disturb(boolean is_disturb) {
                    this.is_disturb = is_disturb;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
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

                public void setIs_search_nickname(boolean is_search_nickname) {
                    this.is_search_nickname = is_search_nickname;
                }

                public void setIs_stealthy(boolean is_stealthy) {
                    this.is_stealthy = is_stealthy;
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

                public void setTranslate(int translate) {
                    this.translate = translate;
                }
            }
        }


    }

    /**
     * Keeps dimensions as ints next to two image strings; nothing checks that width or height is
     * positive.
     */
    public static class ImageBean {

        private int height;
        private String image;
        private String thumbnail;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        /**
         * The thumbnail is stored independently of image; nothing derives one from the other.
         */
        public String getThumbnail() {
            return thumbnail;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
