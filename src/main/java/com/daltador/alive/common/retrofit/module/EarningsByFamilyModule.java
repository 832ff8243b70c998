package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class EarningsByFamilyModule extends ErrorModule {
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

    public static class ClubFamilyLiveInfoBean {
        private int membersCount;
        private int familyId;
        private int familyUid;
        private String teamId;
        private String avatar;
        private String nickName;
        private String familyName;
        private String sumFans;
        private String notice;
        private int sumInto;
        private int sumExit;
        private boolean edit;
        private String editNotice;
        private String editAvatar;

        public int getMembersCount() {
            return membersCount;
        }

        public int getFamilyId() {
            return familyId;
        }

        public int getFamilyUid() {
            return familyUid;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getSumFans() {
            return sumFans;
        }

        public String getNotice() {
            return notice;
        }

        public int getSumInto() {
            return sumInto;
        }

        public int getSumExit() {
            return sumExit;
        }

        public boolean getEdit() {
            return edit;
        }

        public String getEditNotice() {
            return editNotice;
        }

        public String getEditAvatar() {
            return editAvatar;
        }
    }

    public static class ClubLiveInfoListBean {
        private String datelineFrom;
        private String datelineTo;
        private int validMinute;
        private long luckyCredits;
        private long guardCredits;
        private long luxuryCredits;
        private long deluxeCredits;
        private long jiesuanWaterCredits;
        private long giftWater;
        private String liveUsercounts;
        private String liveValidUsercounts;

        public String getDatelineFrom() {
            return datelineFrom;
        }

        public String getDatelineTo() {
            return datelineTo;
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

        public String getLiveUsercounts() {
            return liveUsercounts;
        }

        public String getLiveValidUsercounts() {
            return liveValidUsercounts;
        }

        public static class DatelineFromBean {
        }

        public static class DatelineToBean {
        }
    }

    public static class DataBean {
        private ClubFamilyLiveInfoBean familyInfo;
        private List<ClubLiveInfoListBean> earningList;

        public ClubFamilyLiveInfoBean getFamilyInfo() {
            return familyInfo;
        }

        public List<ClubLiveInfoListBean> getEarningList() {
            return earningList;
        }

        public static class EarningListBean {
        }

        public static class FamilyInfoBean {
            private String avatar;
            private String nickName;
            private String familyName;
            private int familyId;
            private String sumFans;
            private String notice;
            private int sumInto;
            private int sumExit;
            private boolean edit;
            private String editNotice;
            private String editAvatar;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getFamilyName() {
                return familyName;
            }

            public int getFamilyId() {
                return familyId;
            }

            public String getSumFans() {
                return sumFans;
            }

            public String getNotice() {
                return notice;
            }

            public int getSumInto() {
                return sumInto;
            }

            public int getSumExit() {
                return sumExit;
            }

            public boolean getEdit() {
                return edit;
            }

            public String getEditNotice() {
                return editNotice;
            }

            public String getEditAvatar() {
                return editAvatar;
            }
        }
    }
}
