/*
 * Holds a startup preload response: msg and ret plus nested beans and lists for channel, share
 * setting, startup and home-startup images, roles and role privileges, party types, guards, cars
 * and a few boolean switches. Apart from the Parcelable code in RolePrivilegeListBean, every
 * method only reads or writes one field, so nothing is derived or validated. Unset references stay
 * null and unset primitives stay 0 or false, except is_exchange, which starts true. Only
 * RolePrivilegeListBean can be written to a Parcel, and its constructor and writeToParcel must
 * keep the same field order.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.retrofit.ShareSettingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Neither this class nor any of its nested beans declares Serializable. RolePrivilegeListBean is
 * the only one that can be passed through a Parcel.
 */
public class PreloadModule extends ErrorModule {
    private String msg;
    private int ret;
    private ChannelBean channel;
    /**
     * The type comes from ShareSettingHelper; this class only stores and returns the reference.
     */
    private ShareSettingHelper.ShareSetting setting;
    private StartupBean startup;
    private StartupHomeBean startup_home;
    /**
     * Every list field here is null until its setter runs, and each setter stores the given list
     * reference without copying it. Callers must null-check before iterating.
     */
    private List<String> startpage_list;
    private List<LiveHeatsDictBean> live_heats_dict;
    private List<RoomMemberRoleListBean> user_party_member_role_list;
    private ModuleBean module;
    private List<LivePartyListBean> live_party_type;
    private List<RoleBarListBean> role_bar_list;
    private List<CarBean> car_list;
    private List<GuardListBean> guard_list;
    private PartyChosenBean party_chosen;
    private Role2Bean role_2;
    /**
     * Starts true, so a response that never sets it reads as true. Every other boolean field in
     * this class and its nested beans starts false.
     */
    private boolean is_exchange = true;

    public List<CarBean> getCar_list() {
        return car_list;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public List<GuardListBean> getGuard_list() {
        return guard_list;
    }

    public List<LiveHeatsDictBean> getLive_heats_dict() {
        return live_heats_dict;
    }

    public List<LivePartyListBean> getLive_party_type() {
        return live_party_type;
    }

    public ModuleBean getModule() {
        return module;
    }

    /**
     * Calls through an ErrorModule reference dispatch here and return this class's msg field.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public PartyChosenBean getParty_chosen() {
        return party_chosen;
    }

    /**
     * Returns this class's ret field, which is 0 if setRet was never called.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public Role2Bean getRole_2() {
        return role_2;
    }

    public List<RoleBarListBean> getRole_bar_list() {
        return role_bar_list;
    }

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public List<String> getStartpage_list() {
        return startpage_list;
    }

    public StartupBean getStartup() {
        return startup;
    }

    public StartupHomeBean getStartup_home() {
        return startup_home;
    }

    public List<RoomMemberRoleListBean> getUser_party_member_role_list() {
        return user_party_member_role_list;
    }

    /**
     * Follows the bean rule of prefixing "is" to a boolean property's getter; because the property
     * itself is named is_exchange, the result is isIs_exchange.
     */
    public boolean isIs_exchange() {
        return is_exchange;
    }

    public void setCar_list(List<CarBean> car_list) {
        this.car_list = car_list;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public void setGuard_list(List<GuardListBean> guard_list) {
        this.guard_list = guard_list;
    }

    public void setIs_exchange(boolean is_exchange) {
        this.is_exchange = is_exchange;
    }

    public void setLive_heats_dict(List<LiveHeatsDictBean> live_heats_dict) {
        this.live_heats_dict = live_heats_dict;
    }

    public void setLive_party_type(List<LivePartyListBean> live_party_type) {
        this.live_party_type = live_party_type;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setParty_chosen(PartyChosenBean party_chosen) {
        this.party_chosen = party_chosen;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRole_2(Role2Bean role_2) {
        this.role_2 = role_2;
    }

    public void setRole_bar_list(List<RoleBarListBean> role_bar_list) {
        this.role_bar_list = role_bar_list;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    public void setStartpage_list(List<String> startpage_list) {
        this.startpage_list = startpage_list;
    }

    public void setStartup(StartupBean startup) {
        this.startup = startup;
    }

    public void setStartup_home(StartupHomeBean startup_home) {
        this.startup_home = startup_home;
    }

    public void setUser_party_member_role_list(List<RoomMemberRoleListBean> user_party_member_role_list) {
        this.user_party_member_role_list = user_party_member_role_list;
    }

    /**
     * Width and height are primitives that read 0 when unset. Any ratio computed as width / height
     * needs a zero guard: with both at 0, float division gives NaN and int division throws
     * ArithmeticException.
     */
    public static class StartupHomeBean {

        private int height;
        private String path;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Holds a single int, home, which reads 0 when unset; the class attaches no meaning to its
     * values.
     */
    public static class ChannelBean {

        private int home;

        public int getHome() {
            return home;
        }

        public void setHome(int home) {
            this.home = home;
        }
    }

    public static class ModuleBean {
        /**
         * Set to false explicitly, which equals the default for a boolean field, so both flags in
         * this bean start false.
         */
        private boolean is_user_pair = false;
        private boolean is_user_party;

        public boolean isIs_user_pair() {
            return is_user_pair;
        }

        public boolean isIs_user_party() {
            return is_user_party;
        }

        public void setIs_user_pair(boolean is_user_pair) {
            this.is_user_pair = is_user_pair;
        }

        public void setIs_user_party(boolean is_user_party) {
            this.is_user_party = is_user_party;
        }
    }

    /**
     * Groups boolean switches, int values and strings for one role. pair_from and pair_to are
     * stored independently, with no ordering enforced between them.
     */
    public static class Role2Bean {
        private boolean is_pair_list;
        private String background;
        private boolean is_chat_video;
        private boolean is_search_gender;
        private boolean is_stealthy;
        private int id;
        private boolean is_car;
        /**
         * An int rather than a boolean, like moment_video; the class does not interpret its
         * values.
         */
        private int translate;
        private String name;
        private int moment_video;
        private boolean is_moment_comment_del;
        private boolean is_badge;
        private boolean is_disturb;
        private boolean is_search_nationality;
        private boolean is_search_location;
        private int pair_from;
        private int pair_to;
        private boolean is_search_nickname;
        /**
         * Declared as ArrayList rather than List, which matches the parameter type of Android's
         * Bundle and Intent methods for parcelable lists; its element type implements Parcelable.
         */
        private ArrayList<RolePrivilegeListBean> role_privilege_list;

        public String getBackground() {
            return background;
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

        public ArrayList<RolePrivilegeListBean> getRole_privilege_list() {
            return role_privilege_list;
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

        public boolean isIs_chat_video() {
            return is_chat_video;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_badge(boolean is_badge) {
            this.is_badge = is_badge;
        }

        public void setIs_car(boolean is_car) {
            this.is_car = is_car;
        }

        public void setIs_chat_video(boolean is_chat_video) {
            this.is_chat_video = is_chat_video;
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

        public void setRole_privilege_list(ArrayList<RolePrivilegeListBean> role_privilege_list) {
            this.role_privilege_list = role_privilege_list;
        }

        public void setTranslate(int translate) {
            this.translate = translate;
        }

        /**
         * The only nested bean that implements Parcelable. CREATOR and the Parcel constructor
         * rebuild it from the values writeToParcel wrote.
         */
        public static class RolePrivilegeListBean implements Parcelable {
            private int id;
            private String name;

            /**
             * Android finds this public static field by the name CREATOR when unparceling, so its
             * name and modifiers must stay as they are.
             */
            public static final Creator<RolePrivilegeListBean> CREATOR = new Creator<RolePrivilegeListBean>() {
                @Override
                public RolePrivilegeListBean createFromParcel(Parcel parcel) {
                    return new RolePrivilegeListBean(parcel);
                }

                @Override
                public RolePrivilegeListBean[] newArray(int i) {
                    // Returns an array of the requested size with every slot null; a size of 0
                    // gives an empty array.
                    return new RolePrivilegeListBean[i];
                }
            };
            /**
             * These fields are declared after CREATOR. Declaration order has no effect on the
             * parcel; only the read and write sequences decide it.
             */
            private String ico_grey;
            private String ico;
            private String image;
            private String title;

            /**
             * Reads in the fixed order id, name, ico, ico_grey, image, title, which must match
             * writeToParcel exactly. Parcel stores values without names, so swapping two reads
             * (for example ico and ico_grey) silently puts each string in the other field, and one
             * missing read shifts every later string.
             */
            protected RolePrivilegeListBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                this.ico = in.readString();
                this.ico_grey = in.readString();
                this.image = in.readString();
                this.title = in.readString();
            }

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

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors; this bean writes only an int and
                // strings.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Write order mirrors the Parcel constructor, so a new field must be added at the
                // same position in both methods. The flags argument i is not used.
                parcel.writeInt(id);
                parcel.writeString(name);
                parcel.writeString(this.ico);
                parcel.writeString(this.ico_grey);
                parcel.writeString(this.image);
                parcel.writeString(this.title);
            }
        }
    }

    /**
     * The two flags are stored independently, and the class enforces no relation between them.
     */
    public static class PartyChosenBean {

        private boolean is_available;
        private boolean is_default;

        public boolean isIs_available() {
            return is_available;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_available(boolean is_available) {
            this.is_available = is_available;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }
    }

    /**
     * countdown and type are ints that read 0 when unset; the class does not interpret either one.
     */
    public static class StartupBean {

        private int countdown;
        private String path;
        private int type;
        private String url;

        public int getCountdown() {
            return countdown;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class LivePartyListBean {

        private String name;
        private int type;
        private String url;

        /**
         * Defaults to false. Its accessors are isShow and setShow, so in bean terms the property
         * is named show, not isShow.
         */
        private boolean isShow;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Assigns without "this" because the parameter is named show, which does not shadow the
         * field isShow.
         */
        public void setShow(boolean show) {
            isShow = show;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Element type of guard_list: an int id that reads 0 when unset and a name string.
     */
    public static class GuardListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Three strings per entry. key is a plain String and the class does no lookup, so finding an
     * entry by key means scanning live_heats_dict.
     */
    public static class LiveHeatsDictBean {

        private String title;
        private String key;
        private String describe;

        public String getDescribe() {
            return describe;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * bar is an int that reads 0 when unset; image is a string stored as given.
     */
    public static class RoleBarListBean {

        private int bar;
        private String image;

        public int getBar() {
            return bar;
        }

        public String getImage() {
            return image;
        }

        public void setBar(int bar) {
            this.bar = bar;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Element type of user_party_member_role_list: the same id and name as GuardListBean, plus an
     * ico string.
     */
    public static class RoomMemberRoleListBean {

        private int id;
        private String ico;
        private String name;

        public String getIco() {
            return ico;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CarBean {

        private int id;
        private String name;
        /**
         * The name contains two underscores, and the getter and setter repeat them as
         * getBehavior__desc and setBehavior__desc.
         */
        private String behavior__desc;

        public String getBehavior__desc() {
            return behavior__desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setBehavior__desc(String behavior__desc) {
            this.behavior__desc = behavior__desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
