/*
 * Holds a status code, a message, a SelfBean with a user's profile, counters and registration
 * strings, and a SettleBean of counts and amounts with begin and end dateline strings. All fields
 * are private behind plain getters and setters with no checks or conversions. A value read back is
 * exactly the one last set, or the language default of 0, false or null. getMsg and getRet
 * override the ErrorModule versions and read this class's own fields. The nested SelfBean and
 * GradeBean are separate types from the same-named classes in LiveCheckModule.
 */
package com.daltador.alive.common.retrofit.module;

public class LiveEndModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Null until setSelf is called; this SelfBean has no family_id, config, certification or
     * setting members, unlike the one in LiveCheckModule.
     */
    private SelfBean self;
    /**
     * Null until setSettle is called, so callers must check it before reading any settle value.
     */
    private SettleBean settle;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public SelfBean getSelf() {
        return self;
    }

    public SettleBean getSettle() {
        return settle;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setSettle(SettleBean settle) {
        this.settle = settle;
    }

    /**
     * Holds 52 fields: ids and counters as int, balances and totals as long, three boolean flags,
     * one nested GradeBean and many plain strings.
     */
    public static class SelfBean {

        private int uid;
        private int uidx;
        private int gender;
        private String nickname;
        private String avatar;
        private String sign;
        private String province;
        private String city;
        private String culture;
        private int age;
        private String system;
        /**
         * exp, gold, credits, agent_credits, sum_gold, sum_credits and lastver are long, so values
         * above 2,147,483,647 fit; the int counters sum_follow and sum_fans cannot hold such
         * values.
         */
        private long exp;
        private long gold;
        private long credits;
        private long agent_credits;
        private int sum_follow;
        private int sum_fans;
        private long sum_gold;
        private long sum_credits;
        private long lastver;
        private boolean beautiful;
        private boolean official;
        private boolean sale;
        private GradeBean grade;
        /**
         * bday, lastvisit, lastedit, regdate and parent_dateline are plain strings; nothing here
         * parses them or checks their format.
         */
        private String bday;
        private String constellation;
        /**
         * height and weight are int with no unit or range enforced, and because they are
         * primitives, setHeight(0) cannot be told apart from a height that was never set.
         */
        private int height;
        private int weight;
        private String body;
        private String school;
        private String company;
        private String job;
        private String income;
        private String marriage;
        private String hobby;
        private String haunt;
        private String lastvisit;
        private String lastvisit_history;
        /**
         * lastip and regip are strings stored unchanged, with no validation of their content.
         */
        private String lastip;
        private String lastedit;
        private String regdate;
        private String regip;
        private String regcountry;
        private String regprovince;
        private String regcity;
        private String udid;
        private int channel_id;
        /**
         * lat and lng are int, so a fractional value must be narrowed before calling setLat or
         * setLng; for example (int) 31.23 passes 31 and the fraction is lost.
         */
        private int lat;
        private int lng;
        private String netease_token;
        private int parent_uid;
        private String parent_dateline;

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public int getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCulture() {
            return culture;
        }

        public int getAge() {
            return age;
        }

        public String getSystem() {
            return system;
        }

        public long getExp() {
            return exp;
        }

        public long getGold() {
            return gold;
        }

        public long getCredits() {
            return credits;
        }

        public long getAgent_credits() {
            return agent_credits;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public long getLastver() {
            return lastver;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isOfficial() {
            return official;
        }

        public boolean isSale() {
            return sale;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public String getBday() {
            return bday;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getBody() {
            return body;
        }

        public String getSchool() {
            return school;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public String getIncome() {
            return income;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getHobby() {
            return hobby;
        }

        public String getHaunt() {
            return haunt;
        }

        public String getLastvisit() {
            return lastvisit;
        }

        public String getLastvisit_history() {
            return lastvisit_history;
        }

        public String getLastip() {
            return lastip;
        }

        public String getLastedit() {
            return lastedit;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getRegip() {
            return regip;
        }

        public String getRegcountry() {
            return regcountry;
        }

        public String getRegprovince() {
            return regprovince;
        }

        public String getRegcity() {
            return regcity;
        }

        public String getUdid() {
            return udid;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public int getLat() {
            return lat;
        }

        public int getLng() {
            return lng;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public String getParent_dateline() {
            return parent_dateline;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setAgent_credits(long agent_credits) {
            this.agent_credits = agent_credits;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setOfficial(boolean official) {
            this.official = official;
        }

        public void setSale(boolean sale) {
            this.sale = sale;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setHaunt(String haunt) {
            this.haunt = haunt;
        }

        public void setLastvisit(String lastvisit) {
            this.lastvisit = lastvisit;
        }

        public void setLastvisit_history(String lastvisit_history) {
            this.lastvisit_history = lastvisit_history;
        }

        public void setLastip(String lastip) {
            this.lastip = lastip;
        }

        public void setLastedit(String lastedit) {
            this.lastedit = lastedit;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public void setRegip(String regip) {
            this.regip = regip;
        }

        public void setRegcountry(String regcountry) {
            this.regcountry = regcountry;
        }

        public void setRegprovince(String regprovince) {
            this.regprovince = regprovince;
        }

        public void setRegcity(String regcity) {
            this.regcity = regcity;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public void setLng(int lng) {
            this.lng = lng;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setParent_dateline(String parent_dateline) {
            this.parent_dateline = parent_dateline;
        }

        /**
         * Has no progress field, unlike LiveCheckModule.SelfBean.GradeBean, and keeps exp, next
         * and upgrade as long.
         */
        public static class GradeBean {

            private int lv;
            /**
             * Separate from SelfBean.exp; nothing keeps the two values in step.
             */
            private long exp;
            private long next;
            private long upgrade;
            private int id;
            private String name;
            private String image;
            private String color;

            public int getLv() {
                return lv;
            }

            public long getExp() {
                return exp;
            }

            public long getNext() {
                return next;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getColor() {
                return color;
            }

            public void setLv(int lv) {
                this.lv = lv;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

    }

    /**
     * Counts, ids and minute are int; credits, gold, valid_minute and water are long; rich_point
     * and rmb are double; the two datelines are strings.
     */
    public static class SettleBean {

        private int uid;
        private double rich_point;
        private int id;
        private long credits;
        /**
         * rmb and rich_point are double, so fractional amounts such as 0.5 are kept; rounding or
         * formatting for display is left to callers.
         */
        private double rmb;
        /**
         * minute is int while valid_minute is long, and no relation between them is enforced, so
         * valid_minute may exceed minute if set that way.
         */
        private int minute;
        private long gold;
        /**
         * person, fans and gift_person are independent int counts; no relation among them is
         * enforced here.
         */
        private int person;
        private long valid_minute;
        private int fans;
        private int gift_person;
        private long water;
        /**
         * Both datelines are strings held as given; nothing checks that end_dateline comes after
         * begin_dateline.
         */
        private String begin_dateline;
        private String end_dateline;

        public int getUid() {
            return uid;
        }

        public double getRich_point() {
            return rich_point;
        }

        public int getId() {
            return id;
        }

        public long getCredits() {
            return credits;
        }

        public double getRmb() {
            return rmb;
        }

        public int getMinute() {
            return minute;
        }

        public long getGold() {
            return gold;
        }

        public int getPerson() {
            return person;
        }

        public long getValid_minute() {
            return valid_minute;
        }

        public int getFans() {
            return fans;
        }

        public int getGift_person() {
            return gift_person;
        }

        public long getWater() {
            return water;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setRich_point(double rich_point) {
            this.rich_point = rich_point;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public void setValid_minute(long valid_minute) {
            this.valid_minute = valid_minute;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setGift_person(int gift_person) {
            this.gift_person = gift_person;
        }

        public void setWater(long water) {
            this.water = water;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }
    }

}
