package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class EarningsLogByLiveModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DetailListBean detailList;
        private SumInfoBean sumInfo;

        public DetailListBean getDetailList() {
            return detailList;
        }

        public SumInfoBean getSumInfo() {
            return sumInfo;
        }

        public static class DetailListBean {
            private List<LogByLiveListBean> list;

            public List<LogByLiveListBean> getList() {
                return list;
            }

            public static class ListBean {
            }
        }
    }

    public static class LogByLiveListBean {
        private int uid;
        private String nickname;
        private String avatar;
        private int validMinute;
        private String validDay;
        private long credits;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getValidMinute() {
            return validMinute;
        }

        public String getValidDay() {
            return validDay;
        }

        public long getCredits() {
            return credits;
        }
    }

    public static class SumInfoBean {
        private String liveUsercounts;
        private String liveValidUsercounts;
        private int validMinute;
        private long luckyCredits;
        private long guardCredits;
        private long luxuryCredits;
        private long deluxeCredits;
        private long jiesuanWaterCredits;
        private long giftWater;

        public String getLiveUsercounts() {
            return liveUsercounts;
        }

        public String getLiveValidUsercounts() {
            return liveValidUsercounts;
        }

        public int getValidMinute() {
            return validMinute;
        }

        public long getLuckyCredits() {
            return luckyCredits;
        }

        public long getGuardCredits() {
            return guardCredits;
        }

        public long getLuxuryCredits() {
            return luxuryCredits;
        }

        public long getDeluxeCredits() {
            return deluxeCredits;
        }

        public long getJiesuanWaterCredits() {
            return jiesuanWaterCredits;
        }

        public long getGiftWater() {
            return giftWater;
        }
    }
}
