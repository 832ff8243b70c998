/*
 * Holds a ranking response: a result code and message, one ListBean in info next to a list of
 * ListBean entries, and four long totals. Through IDiffCallBack, each ListBean can tell a caller
 * whether two entries are the same user (same uid) and whether their content matches (same value).
 * Its GradeBean exposes the user's level through IUserGrade. Apart from those two comparisons the
 * classes only store values, and the totals are kept as given rather than summed from the list.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IDiffCallBack;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class LiveRankListModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Has the same type as a list entry but is a separate object; it is not looked up in the list
     * or kept in sync with it.
     */
    private ListBean info;
    /**
     * Null until setList; the stored reference is returned as is, so the caller and this object
     * share one list.
     */
    private List<ListBean> list;
    /**
     * sum, otherGiftGold, luckyGiftGold and sumCoinWater are independent longs. For example, sum
     * is not the total of the other values or of the entries' value fields, so each must be set
     * explicitly.
     */
    private long sum;
    private long otherGiftGold;
    private long luckyGiftGold;
    private long sumCoinWater;

    /**
     * Overrides ErrorModule's accessor with this response's own code.
     */
    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public ListBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public long getSum() {
        return sum;
    }

    public long getOtherGiftGold() {
        return otherGiftGold;
    }

    public long getLuckyGiftGold() {
        return luckyGiftGold;
    }

    public long getSumCoinWater() {
        return sumCoinWater;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setInfo(ListBean info) {
        this.info = info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public void setOtherGiftGold(long otherGiftGold) {
        this.otherGiftGold = otherGiftGold;
    }

    public void setLuckyGiftGold(long luckyGiftGold) {
        this.luckyGiftGold = luckyGiftGold;
    }

    public void setSumCoinWater(long sumCoinWater) {
        this.sumCoinWater = sumCoinWater;
    }

    /**
     * One ranked user; the ranking here and grade.ranking are two separate ints that are not kept
     * equal.
     */
    public static class ListBean implements IDiffCallBack<ListBean> {
        private long exp;
        private GradeBean grade;
        private int ranking;
        private boolean sale;
        private boolean official;
        private String frame_image;
        private String frame_webp;
        private boolean beautiful;
        private int uid;
        private String nickname;
        private int gender;
        private int age;
        private String avatar;
        private long value;
        /**
         * Boolean fields with an is_ prefix read through isIs_... accessors that follow the field
         * names as they stand.
         */
        private boolean is_exclusive_nickname;
        private boolean is_mysterious;
        private String noble_ico;
        private int role_id;
        private int uidx;
        /**
         * Null until set; the list reference is stored and returned without copying.
         */
        private List<String> user_medal_list_new;
        /**
         * Stored separately from value, so changing value never updates this text. Because
         * areContentsTheSame looks only at value, a change to this text alone does not count as a
         * content change.
         */
        private String value__str;

        public long getExp() {
            return exp;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public int getRanking() {
            return ranking;
        }

        public boolean isSale() {
            return sale;
        }

        public boolean isOfficial() {
            return official;
        }

        public String getFrame_image() {
            return frame_image;
        }

        public String getFrame_webp() {
            return frame_webp;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getValue() {
            return value;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public String getNoble_ico() {
            return noble_ico;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getUidx() {
            return uidx;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public String getValue__str() {
            return value__str;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setSale(boolean sale) {
            this.sale = sale;
        }

        public void setOfficial(boolean official) {
            this.official = official;
        }

        public void setFrame_image(String frame_image) {
            this.frame_image = frame_image;
        }

        public void setFrame_webp(String frame_webp) {
            this.frame_webp = frame_webp;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public void setIs_mysterious(boolean is_mysterious) {
            this.is_mysterious = is_mysterious;
        }

        public void setNoble_ico(String noble_ico) {
            this.noble_ico = noble_ico;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public void setValue__str(String value__str) {
            this.value__str = value__str;
        }

        /**
         * Compares only value and ignores ranking, nickname, avatar and grade. Two entries for uid
         * 7 with values 100 and 120 differ, while entries with equal values but different
         * nicknames count as the same. item must be non-null, since its getter is called directly.
         */
        @Override
        public boolean areContentsTheSame(ListBean item) {
            return getValue() == item.getValue();
        }

        /**
         * Identity is uid alone: entries with uid 7 match even if their ranking or value differ,
         * and two entries that both keep the default uid 0 also match.
         */
        @Override
        public boolean areItemsTheSame(ListBean item) {
            return getUid() == item.getUid();
        }

        /**
         * Level and ranking badge data for the user, exposed through IUserGrade. It is a separate
         * class from the GradeBean in LivePKInviteListModule and stores progress as a float rather
         * than a double.
         */
        public static class GradeBean implements IUserGrade {

            /**
             * Colour strings are stored as given; no parsing or format check happens here.
             */
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            /**
             * Kept apart from ListBean.ranking; neither is copied into the other.
             */
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            /**
             * A float stored as given, not computed from exp, next or upgrade; exp 30 with next 60
             * leaves it at whatever was set, 0 by default.
             */
            private float progress;
            private long exp;
            /**
             * exp, next and upgrade are longs with no ordering enforced; next may be set below exp
             * and nothing here objects.
             */
            private long next;
            private long upgrade;
            private String image;
            private String name;
            private String color;
            private int id;
            private int lv;

            @Override
            public String getBg_color_from() {
                return bg_color_from;
            }

            @Override
            public String getBg_color_to() {
                return bg_color_to;
            }

            @Override
            public String getBorder_color() {
                return border_color;
            }

            @Override
            public int getRanking() {
                return ranking;
            }

            @Override
            public String getRanking_bg() {
                return ranking_bg;
            }

            @Override
            public String getRanking_ico() {
                return ranking_ico;
            }

            @Override
            public float getProgress() {
                return progress;
            }

            @Override
            public long getExp() {
                return exp;
            }

            @Override
            public long getNext() {
                return next;
            }

            @Override
            public String getImage() {
                return image;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getColor() {
                return color;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public int getLv() {
                return lv;
            }

            @Override
            public long getUpgrade() {
                return upgrade;
            }

            public void setBg_color_from(String bg_color_from) {
                this.bg_color_from = bg_color_from;
            }

            public void setBg_color_to(String bg_color_to) {
                this.bg_color_to = bg_color_to;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setRanking_bg(String ranking_bg) {
                this.ranking_bg = ranking_bg;
            }

            public void setRanking_ico(String ranking_ico) {
                this.ranking_ico = ranking_ico;
            }

            public void setProgress(float progress) {
                this.progress = progress;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public void setNext(long next) {
                this.next = next;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public void setLv(int lv) {
                this.lv = lv;
            }
        }
    }
}
