/*
 * Holds a user-list response and lets its user entries be passed between Android components as
 * Parcelables. The top-level object carries a status code, a message, a top value and a list of
 * ListBean groups, and it is not itself Parcelable. Each ListBean holds a type, a count and an
 * ArrayList of ListSubBean users. Grade, role, fee, privilege, noble, setting and frame beans nest
 * below each user, and every nested bean implements Parcelable. Writing one ListBean therefore
 * cascades through writeTypedList and writeParcelable, and the matching Parcel constructors
 * rebuild the same structure by reading the same fields in the same order. ListSubBean also
 * implements MultiItemEntity and derives its item type from uid.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper with no constructor of its own. Its fields start as null or 0 until a setter or
 * other code assigns them. getMsg and getRet override the ErrorModule methods, so a caller holding
 * this object as an ErrorModule still gets the msg and ret declared here.
 */
public class LiveUserListModule extends ErrorModule {

    /**
     * Stays null until it is assigned, so code that iterates it must handle null. It is declared
     * as List, while each ListBean keeps its users in an ArrayList.
     */
    private List<ListBean> list;
    private String msg;
    private int ret;
    /**
     * Carried as-is; nothing in this class reads or derives it.
     */
    private int top;

    /**
     * Returns the stored reference itself rather than a copy, so changes a caller makes to the
     * returned list show up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Through dynamic dispatch, this override answers even when the object is typed as
     * ErrorModule.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same dispatch as getMsg: callers typed as ErrorModule receive this object's ret field.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * One group in the response: an int type, an int count and the users of that group. Being
     * Parcelable, a ListBean can go into an Intent or Bundle, and its users travel with it because
     * writeToParcel writes them as a typed list. Its only constructor is protected and takes a
     * Parcel, so code outside this package that is not a subclass cannot call new on it.
     */
    public static class ListBean implements Parcelable {


        /**
         * Parcelable needs this public static CREATOR. Parcel calls createFromParcel to rebuild a
         * ListBean from bytes that writeToParcel produced, and calls newArray to allocate a typed
         * array.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // The array slots all start null; Parcel fills them in afterwards.
                return new ListBean[size];
            }
        };

        private int type;
        /**
         * Stored separately from list, so nothing here keeps it equal to list.size(). A parcel
         * round trip preserves both values exactly as given, even when they disagree.
         */
        private int count;
        /**
         * Typed as ArrayList because createTypedArrayList returns one. It is null when the
         * writer's list was null, since writeTypedList records a length of -1 for null and
         * createTypedArrayList turns that back into null.
         */
        private ArrayList<ListSubBean> list;

        /**
         * Reads in exactly the order writeToParcel writes: int type, int count, then the typed
         * list. Parcel data carries no field names, so swapping two reads here without the same
         * change in writeToParcel assigns wrong values and misreads everything after.
         */
        protected ListBean(Parcel in) {
            type = in.readInt();
            count = in.readInt();
            // ListSubBean.CREATOR builds each element, so every user is rebuilt through the
            // ListSubBean Parcel constructor and, in turn, its nested beans.
            list = in.createTypedArrayList(ListSubBean.CREATOR);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Hands out the live ArrayList, so callers that add or remove users change this group
         * directly.
         */
        public ArrayList<ListSubBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListSubBean> list) {
            this.list = list;
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor. The return value is a
         * bitmask in which only CONTENTS_FILE_DESCRIPTOR is meaningful.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror image of the Parcel constructor. The flags argument goes unused at this level.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(count);
            // writeTypedList writes the element count and then each user through
            // ListSubBean.writeToParcel. A null element is marked so it reads back as null, and a
            // null list reads back as null.
            dest.writeTypedList(list);
        }

        /**
         * One user entry. It implements MultiItemEntity from the imported adapter library, so a
         * multi-item adapter can choose a layout per entry from getItemType. It implements
         * Parcelable so a user can travel inside a ListBean or on its own. Unlike the other beans,
         * it also has a public no-argument constructor, so code can create an entry with new and
         * fill it through setters.
         */
        public static class ListSubBean implements Parcelable,MultiItemEntity{

            /**
             * Used both by ListBean's createTypedArrayList and by any Parcel read of a standalone
             * ListSubBean.
             */
            public static final Creator<ListSubBean> CREATOR = new Creator<ListSubBean>() {
                @Override
                public ListSubBean createFromParcel(Parcel in) {
                    return new ListSubBean(in);
                }

                @Override
                public ListSubBean[] newArray(int size) {
                    return new ListSubBean[size];
                }
            };

            /**
             * Besides being carried through the parcel, this value alone decides getItemType: -2,
             * -4, -8 and -16 select item types 1 to 4.
             */
            private int uid;
            private int uidx;
            private int role_id;
            private String avatar;
            private String nickname;
            private int gender;
            private int age;
            private int into_timeline;//进场id
            /**
             * Held as a long, so it must be written with writeLong and read with readLong. Reading
             * it as an int would consume only 4 of its 8 bytes and shift every later field.
             */
            private long score;//守护经验值
            /**
             * Also a long, written and read right after score; the two must stay in this relative
             * order on both sides.
             */
            private long value;//贡献总数

            public boolean isIs_exclusive_nickname() {
                return is_exclusive_nickname;
            }

            public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
                this.is_exclusive_nickname = is_exclusive_nickname;
            }

            private boolean is_exclusive_nickname;
            /**
             * Travels in the parcel as a single byte, 1 for true and 0 for false.
             */
            private boolean is_robot;
            /**
             * Nested Parcelable that may be null. writeParcelable records null as a null class
             * name, and readParcelable turns that back into null.
             */
            private GradeBean grade;

            /**
             * Maps uid to an adapter item type by exact match only, with no ranges: uid -2 gives
             * 1, -4 gives 2, -8 gives 3 and -16 gives 4. Any other uid, such as 12345, 0, -1 or
             * -6, gives 0. The result is recomputed from uid on every call, so it never goes stale
             * after setUid.
             */
            @Override
            public int getItemType() {
                switch (uid) {
                    case -2:
                        return 1;
                    case -4:
                        return 2;
                    case -8:
                        return 3;
                    case -16:
                        return 4;
                    default:
                        return 0;
                }
            }

            /**
             * These four nested Parcelables are written and read after grade, in the order role,
             * noble, setting, frame. Any of them may be null after unparceling.
             */
            private UserRoleBean user_role;
            private UserNobleBean user_noble;
            private SettingBean setting;
            private UserFrameBean user_frame;

            public List<String> getUser_medal_list_new() {
                return user_medal_list_new;
            }

            public void setUser_medal_list_new(List<String> user_medal_list_new) {
                this.user_medal_list_new = user_medal_list_new;
            }

            /**
             * Written with writeList, which tags each element with its type, and read with
             * readArrayList into an ArrayList. A null list round-trips as null.
             */
            private List<String> user_medal_list_new;//勋章

            /**
             * Leaves every field at its Java default: ints and longs 0, booleans false, references
             * null. getItemType therefore returns 0 until uid is set.
             */
            public ListSubBean() {
            }

            /**
             * Reads in the exact order writeToParcel writes: eight int or string fields, two
             * longs, the is_robot byte, five nested Parcelables, then the medal list. A field
             * added to one method must be added at the same position in the other, or every later
             * read lands on the wrong bytes.
             */
            protected ListSubBean(Parcel in) {
                uid = in.readInt();
                uidx = in.readInt();
                role_id = in.readInt();
                avatar = in.readString();
                nickname = in.readString();
                gender = in.readInt();
                age = in.readInt();
                into_timeline = in.readInt();
                score = in.readLong();
                value = in.readLong();
                // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0 here.
                is_robot = in.readByte() != 0;
                // Each nested bean's class loader is passed so readParcelable can locate the class
                // whose name writeParcelable stored. That class's CREATOR then reads its fields.
                grade = in.readParcelable(GradeBean.class.getClassLoader());
                user_role = in.readParcelable(UserRoleBean.class.getClassLoader());
                user_noble = in.readParcelable(UserNobleBean.class.getClassLoader());
                setting = in.readParcelable(SettingBean.class.getClassLoader());
                user_frame = in.readParcelable(UserFrameBean.class.getClassLoader());
                // Elements come back as Strings because writeList stored them with type tags. The
                // loader argument only matters for element types that need class lookup.
                user_medal_list_new = in.readArrayList(String.class.getClassLoader());
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public GradeBean getGrade() {
                return grade;
            }

            public void setGrade(GradeBean grade) {
                this.grade = grade;
            }

            public int getInto_timeline() {
                return into_timeline;
            }

            public void setInto_timeline(int into_timeline) {
                this.into_timeline = into_timeline;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public long getScore() {
                return score;
            }

            public void setScore(long score) {
                this.score = score;
            }

            public SettingBean getSetting() {
                return setting;
            }

            public void setSetting(SettingBean setting) {
                this.setting = setting;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Changing uid also changes what getItemType returns, because the item type is derived
             * from uid on each call.
             */
            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getUidx() {
                return uidx;
            }

            public void setUidx(int uidx) {
                this.uidx = uidx;
            }

            public UserFrameBean getUser_frame() {
                return user_frame;
            }

            public void setUser_frame(UserFrameBean user_frame) {
                this.user_frame = user_frame;
            }

            public UserNobleBean getUser_noble() {
                return user_noble;
            }

            public void setUser_noble(UserNobleBean user_noble) {
                this.user_noble = user_noble;
            }

            public UserRoleBean getUser_role() {
                return user_role;
            }

            public void setUser_role(UserRoleBean user_role) {
                this.user_role = user_role;
            }

            public long getValue() {
                return value;
            }

            public void setValue(long value) {
                this.value = value;
            }

            public boolean isIs_robot() {
                return is_robot;
            }

            public void setIs_robot(boolean is_robot) {
                this.is_robot = is_robot;
            }

            /**
             * Returns 0 because no file descriptors are written, here or in the nested beans,
             * which also return 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The same flags are passed on to each nested writeParcelable, so every child's
             * writeToParcel receives them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(uid);
                dest.writeInt(uidx);
                dest.writeInt(role_id);
                dest.writeString(avatar);
                dest.writeString(nickname);
                dest.writeInt(gender);
                dest.writeInt(age);
                dest.writeInt(into_timeline);
                dest.writeLong(score);
                dest.writeLong(value);
                // Stored as one byte, 1 or 0, which the constructor turns back into a boolean by
                // comparing it with 0.
                dest.writeByte((byte) (is_robot ? 1 : 0));
                // writeParcelable writes the child's class name before its fields, which lets
                // readParcelable pick the right CREATOR; a null child is written as a null name.
                dest.writeParcelable(grade, flags);
                dest.writeParcelable(user_role, flags);
                dest.writeParcelable(user_noble, flags);
                dest.writeParcelable(setting, flags);
                dest.writeParcelable(user_frame, flags);
                // writeList writes -1 for a null list; otherwise it writes the size and then each
                // element through writeValue.
                dest.writeList(user_medal_list_new);
            }

            public static class GradeBean implements IUserGrade, Parcelable {
                /**
                 * Rebuilds a GradeBean for ListSubBean's readParcelable call.
                 */
                public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
                    @Override
                    public GradeBean createFromParcel(Parcel in) {
                        return new GradeBean(in);
                    }

                    @Override
                    public GradeBean[] newArray(int size) {
                        return new GradeBean[size];
                    }
                };
                private int lv;
                private int id;
                private String name;
                /**
                 * exp, next and upgrade are longs and take 8 bytes each in the parcel.
                 */
                private long exp;
                private long next;
                private long upgrade;
                private String color;
                private String image;
                /**
                 * A float written with writeFloat. Nothing here derives it from exp, next or
                 * upgrade, so it agrees with them only as far as the data that filled it does.
                 */
                private float progress;
                private String border_color;
                private String bg_color_from;
                private String bg_color_to;
                private int ranking;
                private String ranking_ico;
                private String ranking_bg;

                /**
                 * Reads fifteen fields in writeToParcel's order. Because ints, longs, a float and
                 * strings have different widths, one misplaced read shifts every later value.
                 */
                protected GradeBean(Parcel in) {
                    lv = in.readInt();
                    id = in.readInt();
                    name = in.readString();
                    exp = in.readLong();
                    next = in.readLong();
                    upgrade = in.readLong();
                    color = in.readString();
                    image = in.readString();
                    progress = in.readFloat();
                    border_color = in.readString();
                    bg_color_from = in.readString();
                    bg_color_to = in.readString();
                    ranking = in.readInt();
                    ranking_ico = in.readString();
                    ranking_bg = in.readString();
                }

                @Override
                public int getLv() {
                    return lv;
                }

                @Override
                public void setLv(int lv) {
                    this.lv = lv;
                }

                @Override
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                @Override
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public long getExp() {
                    return exp;
                }

                public void setExp(long exp) {
                    this.exp = exp;
                }

                @Override
                public long getNext() {
                    return next;
                }

                public void setNext(long next) {
                    this.next = next;
                }

                @Override
                public long getUpgrade() {
                    return upgrade;
                }

                public void setUpgrade(long upgrade) {
                    this.upgrade = upgrade;
                }

                @Override
                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                @Override
                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                @Override
                public float getProgress() {
                    return progress;
                }

                public void setProgress(float progress) {
                    this.progress = progress;
                }

                @Override
                public String getBorder_color() {
                    return border_color;
                }

                public void setBorder_color(String border_color) {
                    this.border_color = border_color;
                }

                @Override
                public String getBg_color_from() {
                    return bg_color_from;
                }

                public void setBg_color_from(String bg_color_from) {
                    this.bg_color_from = bg_color_from;
                }

                @Override
                public String getBg_color_to() {
                    return bg_color_to;
                }

                public void setBg_color_to(String bg_color_to) {
                    this.bg_color_to = bg_color_to;
                }

                @Override
                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

                @Override
                public String getRanking_ico() {
                    return ranking_ico;
                }

                public void setRanking_ico(String ranking_ico) {
                    this.ranking_ico = ranking_ico;
                }

                @Override
                public String getRanking_bg() {
                    return ranking_bg;
                }

                public void setRanking_bg(String ranking_bg) {
                    this.ranking_bg = ranking_bg;
                }

                /**
                 * Returns 0 because the grade holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Order: lv, id, name, the three longs, color, image, progress, the three colour
                 * strings, ranking, ranking_ico, ranking_bg. This matches the constructor field
                 * for field.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(lv);
                    dest.writeInt(id);
                    dest.writeString(name);
                    dest.writeLong(exp);
                    dest.writeLong(next);
                    dest.writeLong(upgrade);
                    dest.writeString(color);
                    dest.writeString(image);
                    dest.writeFloat(progress);
                    dest.writeString(border_color);
                    dest.writeString(bg_color_from);
                    dest.writeString(bg_color_to);
                    dest.writeInt(ranking);
                    dest.writeString(ranking_ico);
                    dest.writeString(ranking_bg);
                }
            }

            /**
             * Holds a uid, a role_id, the strings expire and dateline, and a nested RoleBean. In
             * the parcel, the nested role comes last.
             */
            public static class UserRoleBean implements Parcelable {
                /**
                 * Called by ListSubBean's readParcelable once it has resolved this class by name.
                 */
                public static final Creator<UserRoleBean> CREATOR = new Creator<UserRoleBean>() {
                    @Override
                    public UserRoleBean createFromParcel(Parcel in) {
                        return new UserRoleBean(in);
                    }

                    @Override
                    public UserRoleBean[] newArray(int size) {
                        return new UserRoleBean[size];
                    }
                };
                private int uid;
                private int role_id;
                /**
                 * expire and dateline stay plain strings through the parcel; nothing here parses
                 * them.
                 */
                private String expire;
                private String dateline;
                private RoleBean role;

                /**
                 * Reads uid, role_id, expire, dateline, then the nested role, mirroring
                 * writeToParcel.
                 */
                protected UserRoleBean(Parcel in) {
                    uid = in.readInt();
                    role_id = in.readInt();
                    expire = in.readString();
                    dateline = in.readString();
                    // RoleBean's loader lets readParcelable resolve the nested class. Its CREATOR
                    // then reads the role's fields and both typed lists.
                    role = in.readParcelable(RoleBean.class.getClassLoader());
                }

                public String getDateline() {
                    return dateline;
                }

                public void setDateline(String dateline) {
                    this.dateline = dateline;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getRole_id() {
                    return role_id;
                }

                public void setRole_id(int role_id) {
                    this.role_id = role_id;
                }

                public String getExpire() {
                    return expire;
                }

                public void setExpire(String expire) {
                    this.expire = expire;
                }

                public RoleBean getRole() {
                    return role;
                }

                public void setRole(RoleBean role) {
                    this.role = role;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the four plain fields before the role, matching the constructor. The
                 * flags argument is forwarded to the nested write.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(uid);
                    dest.writeInt(role_id);
                    dest.writeString(expire);
                    dest.writeString(dateline);
                    dest.writeParcelable(role, flags);
                }

                /**
                 * Role details: display strings, the ints pair_from and pair_to, translate and
                 * moment_video, eleven boolean flags and two typed lists of fee and privilege
                 * entries. Field declarations and accessors are interleaved in the source, but
                 * only the order inside the Parcel constructor and writeToParcel matters for
                 * parceling.
                 */
                public static class RoleBean implements Parcelable {
                    /**
                     * Used by UserRoleBean when it reads its nested role.
                     */
                    public static final Creator<RoleBean> CREATOR = new Creator<RoleBean>() {
                        @Override
                        public RoleBean createFromParcel(Parcel in) {
                            return new RoleBean(in);
                        }

                        @Override
                        public RoleBean[] newArray(int size) {
                            return new RoleBean[size];
                        }
                    };
                    private String background;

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

                    /**
                     * Two ints carried unchanged; nothing here relates one to the other.
                     */
                    private int pair_from;
                    private int pair_to;
                    private String ico;
                    private int id;
                    private String name;
                    private int translate;
                    private int moment_video;

                    public int getTranslate() {
                        return translate;
                    }

                    public void setTranslate(int translate) {
                        this.translate = translate;
                    }

                    /**
                     * Each boolean is written as one byte. In the parcel, these four search flags
                     * come before translate and moment_video, and the seven flags declared further
                     * down come after them.
                     */
                    private boolean is_search_nickname;
                    private boolean is_search_gender;
                    private boolean is_search_nationality;
                    private boolean is_search_location;
                    /**
                     * Both lists come from createTypedArrayList, so after unparceling they are
                     * ArrayLists or null even though the fields are typed as List.
                     */
                    private List<RoleFeeListBean> role_fee_list;
                    private List<RolePrivilegeListBean> role_privilege_list;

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

                    /**
                     * Declared in a different order from the parcel, where is_pair_list is written
                     * after is_badge. Only the parcel order must stay fixed.
                     */
                    private boolean is_pair_list;
                    private boolean is_moment_comment_del;
                    private boolean is_disturb;
                    private boolean is_stealthy;
                    private boolean is_car;
                    private boolean is_badge;
                    private boolean is_visit;

                    public boolean isIs_disturb() {
                        return is_disturb;
                    }

                    public void setIs_disturb(boolean is_disturb) {
                        this.is_disturb = is_disturb;
                    }

                    public boolean isIs_stealthy() {
                        return is_stealthy;
                    }

                    public void setIs_stealthy(boolean is_stealthy) {
                        this.is_stealthy = is_stealthy;
                    }

                    public boolean isIs_car() {
                        return is_car;
                    }

                    public void setIs_car(boolean is_car) {
                        this.is_car = is_car;
                    }

                    public boolean isIs_badge() {
                        return is_badge;
                    }

                    public void setIs_badge(boolean is_badge) {
                        this.is_badge = is_badge;
                    }

                    public boolean isIs_visit() {
                        return is_visit;
                    }

                    public void setIs_visit(boolean is_visit) {
                        this.is_visit = is_visit;
                    }

                    public List<RoleFeeListBean> getRole_fee_list() {
                        return role_fee_list;
                    }

                    public void setRole_fee_list(List<RoleFeeListBean> role_fee_list) {
                        this.role_fee_list = role_fee_list;
                    }

                    public List<RolePrivilegeListBean> getRole_privilege_list() {
                        return role_privilege_list;
                    }

                    public void setRole_privilege_list(List<RolePrivilegeListBean> role_privilege_list) {
                        this.role_privilege_list = role_privilege_list;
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

                    public boolean isIs_search_location() {
                        return is_search_location;
                    }

                    public void setIs_search_location(boolean is_search_location) {
                        this.is_search_location = is_search_location;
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

                    /**
                     * Reads, in order: id, name, ico, background, pair_from, pair_to, the four
                     * search flags, translate, moment_video, then seven flags from
                     * is_moment_comment_del to is_visit, then the fee list and the privilege list.
                     */
                    protected RoleBean(Parcel in) {
                        id = in.readInt();
                        name = in.readString();
                        ico = in.readString();
                        background = in.readString();
                        pair_from = in.readInt();
                        pair_to = in.readInt();
                        is_search_nickname = in.readByte() != 0;
                        is_search_gender = in.readByte() != 0;
                        is_search_nationality = in.readByte() != 0;
                        is_search_location = in.readByte() != 0;
                        translate = in.readInt();
                        moment_video = in.readInt();
                        is_moment_comment_del = in.readByte() != 0;
                        is_disturb = in.readByte() != 0;
                        is_stealthy = in.readByte() != 0;
                        is_car = in.readByte() != 0;
                        is_badge = in.readByte() != 0;
                        is_pair_list = in.readByte() != 0;
                        is_visit = in.readByte() != 0;
                        // RoleFeeListBean.CREATOR rebuilds the fee entries and
                        // RolePrivilegeListBean.CREATOR the privilege entries. Swapping these two
                        // lines would feed fee bytes to the privilege reader.
                        role_fee_list = in.createTypedArrayList(RoleFeeListBean.CREATOR);
                        role_privilege_list = in.createTypedArrayList(RolePrivilegeListBean.CREATOR);
                    }

                    public String getBackground() {
                        return background;
                    }

                    public void setBackground(String background) {
                        this.background = background;
                    }

                    public String getIco() {
                        return ico;
                    }

                    public void setIco(String ico) {
                        this.ico = ico;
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

                    /**
                     * Returns 0 because no file descriptors are present in the role or its lists.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Mirrors the constructor field for field. Adding a flag means adding a
                     * writeByte here and a readByte at the same position there.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(name);
                        dest.writeString(ico);
                        dest.writeString(background);
                        dest.writeInt(pair_from);
                        dest.writeInt(pair_to);
                        dest.writeByte((byte) (is_search_nickname ? 1 : 0));
                        dest.writeByte((byte) (is_search_gender ? 1 : 0));
                        dest.writeByte((byte) (is_search_nationality ? 1 : 0));
                        dest.writeByte((byte) (is_search_location ? 1 : 0));
                        dest.writeInt(translate);
                        dest.writeInt(moment_video);
                        dest.writeByte((byte) (is_moment_comment_del ? 1 : 0));
                        dest.writeByte((byte) (is_disturb ? 1 : 0));
                        dest.writeByte((byte) (is_stealthy ? 1 : 0));
                        dest.writeByte((byte) (is_car ? 1 : 0));
                        dest.writeByte((byte) (is_badge ? 1 : 0));
                        dest.writeByte((byte) (is_pair_list ? 1 : 0));
                        dest.writeByte((byte) (is_visit ? 1 : 0));
                        // writeTypedList writes each entry through its own writeToParcel, and a
                        // null list is written as length -1. The fee list must precede the
                        // privilege list, as the constructor expects.
                        dest.writeTypedList(role_fee_list);
                        dest.writeTypedList(role_privilege_list);
                    }


                    /**
                     * One entry of a role's fee list: id, type and role_id as ints, product_id as
                     * a string, fee as a double, price as a float, indate, mark and describe,
                     * three flags, and the ints dou, ver_from and ver_to.
                     */
                    public static class RoleFeeListBean implements Parcelable {
                        /**
                         * Called once per element by the role's createTypedArrayList.
                         */
                        public static final Creator<RoleFeeListBean> CREATOR = new Creator<RoleFeeListBean>() {
                            @Override
                            public RoleFeeListBean createFromParcel(Parcel in) {
                                return new RoleFeeListBean(in);
                            }

                            @Override
                            public RoleFeeListBean[] newArray(int size) {
                                return new RoleFeeListBean[size];
                            }
                        };
                        private int id;
                        private int type;
                        private int role_id;
                        private String product_id;
                        /**
                         * fee uses writeDouble (8 bytes) and price uses writeFloat (4 bytes). They
                         * are independent fields, and nothing here converts one into the other.
                         */
                        private double fee;
                        private float price;
                        private int indate;
                        private String mark;
                        private String describe;
                        private boolean is_subscribe;
                        private boolean is_default;
                        private boolean is_chat;
                        private int dou;
                        /**
                         * ver_from and ver_to are carried unchanged; nothing here checks how they
                         * relate.
                         */
                        private int ver_from;
                        private int ver_to;

                        /**
                         * Fifteen reads matching writeToParcel: three ints, product_id, fee,
                         * price, indate, mark, describe, three flag bytes, then dou, ver_from and
                         * ver_to.
                         */
                        protected RoleFeeListBean(Parcel in) {
                            id = in.readInt();
                            type = in.readInt();
                            role_id = in.readInt();
                            product_id = in.readString();
                            fee = in.readDouble();
                            price = in.readFloat();
                            indate = in.readInt();
                            mark = in.readString();
                            describe = in.readString();
                            // Flags read back as true for any nonzero byte; writeToParcel writes
                            // only 1 or 0.
                            is_subscribe = in.readByte() != 0;
                            is_default = in.readByte() != 0;
                            is_chat = in.readByte() != 0;
                            dou = in.readInt();
                            ver_from = in.readInt();
                            ver_to = in.readInt();
                        }

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getRole_id() {
                            return role_id;
                        }

                        public void setRole_id(int role_id) {
                            this.role_id = role_id;
                        }

                        public String getProduct_id() {
                            return product_id;
                        }

                        public void setProduct_id(String product_id) {
                            this.product_id = product_id;
                        }

                        public double getFee() {
                            return fee;
                        }

                        public void setFee(double fee) {
                            this.fee = fee;
                        }

                        public float getPrice() {
                            return price;
                        }

                        public void setPrice(float price) {
                            this.price = price;
                        }

                        public int getIndate() {
                            return indate;
                        }

                        public void setIndate(int indate) {
                            this.indate = indate;
                        }

                        public String getMark() {
                            return mark;
                        }

                        public void setMark(String mark) {
                            this.mark = mark;
                        }

                        public String getDescribe() {
                            return describe;
                        }

                        public void setDescribe(String describe) {
                            this.describe = describe;
                        }

                        public boolean isIs_subscribe() {
                            return is_subscribe;
                        }

                        public void setIs_subscribe(boolean is_subscribe) {
                            this.is_subscribe = is_subscribe;
                        }

                        public boolean isIs_default() {
                            return is_default;
                        }

                        public void setIs_default(boolean is_default) {
                            this.is_default = is_default;
                        }

                        public boolean isIs_chat() {
                            return is_chat;
                        }

                        public void setIs_chat(boolean is_chat) {
                            this.is_chat = is_chat;
                        }

                        public int getDou() {
                            return dou;
                        }

                        public void setDou(int dou) {
                            this.dou = dou;
                        }

                        public int getVer_from() {
                            return ver_from;
                        }

                        public void setVer_from(int ver_from) {
                            this.ver_from = ver_from;
                        }

                        public int getVer_to() {
                            return ver_to;
                        }

                        public void setVer_to(int ver_to) {
                            this.ver_to = ver_to;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes the same fifteen fields in the constructor's order, with each
                         * boolean as a 1 or 0 byte.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(id);
                            dest.writeInt(type);
                            dest.writeInt(role_id);
                            dest.writeString(product_id);
                            dest.writeDouble(fee);
                            dest.writeFloat(price);
                            dest.writeInt(indate);
                            dest.writeString(mark);
                            dest.writeString(describe);
                            dest.writeByte((byte) (is_subscribe ? 1 : 0));
                            dest.writeByte((byte) (is_default ? 1 : 0));
                            dest.writeByte((byte) (is_chat ? 1 : 0));
                            dest.writeInt(dou);
                            dest.writeInt(ver_from);
                            dest.writeInt(ver_to);
                        }
                    }

                    /**
                     * One privilege entry of a role: the ints id and role_id plus five strings,
                     * with ico and ico_grey held as two separate strings.
                     */
                    public static class RolePrivilegeListBean implements Parcelable {

                        /**
                         * Called once per element by the role's createTypedArrayList for the
                         * privilege list.
                         */
                        public static final Creator<RolePrivilegeListBean> CREATOR = new Creator<RolePrivilegeListBean>() {
                            @Override
                            public RolePrivilegeListBean createFromParcel(Parcel in) {
                                return new RolePrivilegeListBean(in);
                            }

                            @Override
                            public RolePrivilegeListBean[] newArray(int size) {
                                return new RolePrivilegeListBean[size];
                            }
                        };
                        private int id;
                        private int role_id;
                        private String name;
                        private String ico;
                        private String ico_grey;
                        private String image;
                        private String title;

                        /**
                         * Reads two ints and then five strings in writeToParcel's order. Any
                         * string may be null, since writeString and readString carry null through.
                         */
                        protected RolePrivilegeListBean(Parcel in) {
                            id = in.readInt();
                            role_id = in.readInt();
                            name = in.readString();
                            ico = in.readString();
                            ico_grey = in.readString();
                            image = in.readString();
                            title = in.readString();
                        }

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public int getRole_id() {
                            return role_id;
                        }

                        public void setRole_id(int role_id) {
                            this.role_id = role_id;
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

                        public String getIco_grey() {
                            return ico_grey;
                        }

                        public void setIco_grey(String ico_grey) {
                            this.ico_grey = ico_grey;
                        }

                        public String getImage() {
                            return image;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes id and role_id, then name, ico, ico_grey, image and title,
                         * matching the constructor.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(id);
                            dest.writeInt(role_id);
                            dest.writeString(name);
                            dest.writeString(ico);
                            dest.writeString(ico_grey);
                            dest.writeString(image);
                            dest.writeString(title);
                        }
                    }
                }
            }

            /**
             * Pairs an is_use flag with a nested NobleBean. In the parcel the flag comes first,
             * although the field declarations list noble first.
             */
            public static class UserNobleBean implements Parcelable {

                /**
                 * Rebuilds a UserNobleBean for ListSubBean's readParcelable call.
                 */
                public static final Creator<UserNobleBean> CREATOR = new Creator<UserNobleBean>() {
                    @Override
                    public UserNobleBean createFromParcel(Parcel in) {
                        return new UserNobleBean(in);
                    }

                    @Override
                    public UserNobleBean[] newArray(int size) {
                        return new UserNobleBean[size];
                    }
                };

                private NobleBean noble;
                private boolean is_use;

                /**
                 * Reads the flag byte, then the nested noble; a noble written as null comes back
                 * as null.
                 */
                protected UserNobleBean(Parcel in) {
                    is_use = in.readByte() != 0;
                    noble = in.readParcelable(NobleBean.class.getClassLoader());
                }

                public NobleBean getNoble() {
                    return noble;
                }

                public void setNoble(NobleBean noble) {
                    this.noble = noble;
                }

                public boolean isIs_use() {
                    return is_use;
                }

                public void setIs_use(boolean is_use) {
                    this.is_use = is_use;
                }

                @Override
                public int describeContents() {
                    return 0;
                }


                /**
                 * Writes is_use as a byte before the noble, the same order the constructor reads,
                 * and forwards flags to the nested write.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte((byte) (is_use ? 1 : 0));
                    dest.writeParcelable(noble, flags);
                }

                /**
                 * Noble details: id, name, ico, the ints danmu, danmu_overall and into_id, and
                 * three flags. Its Parcel constructor sits above the field declarations. Java runs
                 * any field initializers before a constructor body regardless of position, and
                 * these fields have none, so the values read from the parcel stand.
                 */
                public static class NobleBean implements Parcelable {
                    public static final Creator<NobleBean> CREATOR = new Creator<NobleBean>() {
                        @Override
                        public NobleBean createFromParcel(Parcel in) {
                            return new NobleBean(in);
                        }

                        @Override
                        public NobleBean[] newArray(int size) {
                            return new NobleBean[size];
                        }
                    };

                    /**
                     * Reads id, name, ico, the three ints, then is_chat_bg, is_mysterious and
                     * is_gift, the order writeToParcel uses.
                     */
                    protected NobleBean(Parcel in) {
                        id = in.readInt();
                        name = in.readString();
                        ico = in.readString();
                        danmu = in.readInt();
                        danmu_overall = in.readInt();
                        into_id = in.readInt();
                        is_chat_bg = in.readByte() != 0;
                        is_mysterious = in.readByte() != 0;
                        is_gift = in.readByte() != 0;
                    }

                    private int id;
                    private String name;
                    private String ico;
                    private int danmu;
                    private int danmu_overall;
                    private int into_id;
                    private boolean is_chat_bg;
                    private boolean is_mysterious;
                    private boolean is_gift;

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

                    public int getDanmu() {
                        return danmu;
                    }

                    public void setDanmu(int danmu) {
                        this.danmu = danmu;
                    }

                    public int getDanmu_overall() {
                        return danmu_overall;
                    }

                    public void setDanmu_overall(int danmu_overall) {
                        this.danmu_overall = danmu_overall;
                    }

                    public int getInto_id() {
                        return into_id;
                    }

                    public void setInto_id(int into_id) {
                        this.into_id = into_id;
                    }

                    public boolean isIs_chat_bg() {
                        return is_chat_bg;
                    }

                    public void setIs_chat_bg(boolean is_chat_bg) {
                        this.is_chat_bg = is_chat_bg;
                    }

                    public boolean isIs_mysterious() {
                        return is_mysterious;
                    }

                    public void setIs_mysterious(boolean is_mysterious) {
                        this.is_mysterious = is_mysterious;
                    }

                    public boolean isIs_gift() {
                        return is_gift;
                    }

                    public void setIs_gift(boolean is_gift) {
                        this.is_gift = is_gift;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the same nine fields in the constructor's order, with each boolean as
                     * one byte.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(name);
                        dest.writeString(ico);
                        dest.writeInt(danmu);
                        dest.writeInt(danmu_overall);
                        dest.writeInt(into_id);
                        dest.writeByte((byte) (is_chat_bg ? 1 : 0));
                        dest.writeByte((byte) (is_mysterious ? 1 : 0));
                        dest.writeByte((byte) (is_gift ? 1 : 0));
                    }
                }
            }

            /**
             * Settings bean with a single flag; its entire parcel form is one byte.
             */
            public static class SettingBean implements Parcelable {

                /**
                 * Separate from NobleBean's is_mysterious. The two live in different objects, and
                 * nothing here keeps them in step.
                 */
                private boolean is_mysterious;
                public static final Creator<SettingBean> CREATOR = new Creator<SettingBean>() {
                    @Override
                    public SettingBean createFromParcel(Parcel in) {
                        return new SettingBean(in);
                    }

                    @Override
                    public SettingBean[] newArray(int size) {
                        return new SettingBean[size];
                    }
                };

                /**
                 * Reads back the single byte that writeToParcel wrote; any nonzero value gives
                 * true.
                 */
                protected SettingBean(Parcel in) {
                    is_mysterious = in.readByte() != 0;
                }

                public boolean isIs_mysterious() {
                    return is_mysterious;
                }

                public void setIs_mysterious(boolean is_mysterious) {
                    this.is_mysterious = is_mysterious;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte((byte) (is_mysterious ? 1 : 0));
                }
            }

            /**
             * Wraps one FrameBean and exposes it through IUserAvatarFrame's getFrame. Its parcel
             * form is just the nested frame. Its describeContents sits at the end of the class,
             * after FrameBean.
             */
            public static class UserFrameBean implements IUserAvatarFrame,Parcelable{

                public static final Creator<UserFrameBean> CREATOR = new Creator<UserFrameBean>() {
                    @Override
                    public UserFrameBean createFromParcel(Parcel in) {
                        return new UserFrameBean(in);
                    }

                    @Override
                    public UserFrameBean[] newArray(int size) {
                        return new UserFrameBean[size];
                    }
                };

                public void setFrame(FrameBean frame) {
                    this.frame = frame;
                }

                private FrameBean frame;

                /**
                 * A frame written as null reads back as null, so getFrame can return null after
                 * unparceling.
                 */
                protected UserFrameBean(Parcel in) {
                    frame = in.readParcelable(FrameBean.class.getClassLoader());
                }

                /**
                 * Writes only the nested frame, with its class name first so the constructor's
                 * readParcelable can find FrameBean.CREATOR.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(frame, flags);
                }

                /**
                 * Implements IUserAvatarFrame's getFrame with FrameBean as the returned type.
                 */
                @Override
                public FrameBean getFrame() {
                    return frame;
                }

                public static class FrameBean implements IAvatarFrame,Parcelable {
                    /**
                     * Used by UserFrameBean's readParcelable to rebuild the nested frame.
                     */
                    public static final Creator<FrameBean> CREATOR = new Creator<FrameBean>() {
                        @Override
                        public FrameBean createFromParcel(Parcel in) {
                            return new FrameBean(in);
                        }

                        @Override
                        public FrameBean[] newArray(int size) {
                            return new FrameBean[size];
                        }
                    };
                    private int id;
                    private String image;
                    private String path;
                    private String svga;

                    private String webp;
                    private String card_wing;
                    private String card_color_from;

                    public String getCard_color_from() {
                        return card_color_from;
                    }

                    public void setCard_color_from(String card_color_from) {
                        this.card_color_from = card_color_from;
                    }

                    public String getCard_color_to() {
                        return card_color_to;
                    }

                    public void setCard_color_to(String card_color_to) {
                        this.card_color_to = card_color_to;
                    }

                    public String getCard_wing() {
                        return card_wing;
                    }

                    public void setCard_wing(String card_wing) {
                        this.card_wing = card_wing;
                    }

                    /**
                     * Declared after its accessors, but in the parcel it is read and written last,
                     * after card_color_from.
                     */
                    private String card_color_to;

                    /**
                     * Reads one int and then seven strings in writeToParcel's order: image, path,
                     * svga, webp, card_wing, card_color_from, card_color_to.
                     */
                    protected FrameBean(Parcel in) {
                        id = in.readInt();
                        image = in.readString();
                        path = in.readString();
                        svga = in.readString();
                        webp = in.readString();
                        card_wing = in.readString();
                        card_color_from = in.readString();
                        card_color_to = in.readString();
                    }

                    /**
                     * Returns 0 because the frame holds only an int and strings.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Mirrors the constructor; a new field must be added at the same position on
                     * both sides.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(image);
                        dest.writeString(path);
                        dest.writeString(svga);
                        dest.writeString(webp);
                        dest.writeString(card_wing);
                        dest.writeString(card_color_from);
                        dest.writeString(card_color_to);
                    }

                    @Override
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    @Override
                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getPath() {
                        return path;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    public String getSvga() {
                        return svga;
                    }

                    public void setSvga(String svga) {
                        this.svga = svga;
                    }

                    @Override
                    public String getWebp() {
                        return webp;
                    }

                    public void setWebp(String webp) {
                        this.webp = webp;
                    }

                }


                /**
                 * Belongs to UserFrameBean, not FrameBean. It returns 0 because no file descriptor
                 * is written.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }
            }


        }
    }
}
