package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class RankClubModule extends ErrorModule {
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
        private List<ListBean> list;
        private int countdownSecond;
        private ListBean selfRank;

        public List<ListBean> getList() {
            return list;
        }

        public int getCountdownSecond() {
            return countdownSecond;
        }

        public ListBean getSelfRank() {
            return selfRank;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {
        private String avatar;
        private long value;
        private String nickname;
        private boolean self;
        private int isFollow;
        private long nextNeedNum;
        private int familyId;
        private int rankId;
        private int anchorValidCount;
        private boolean is_follow;

        public String getAvatar() {
            return avatar;
        }

        public long getValue() {
            return value;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isSelf() {
            return self;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public long getNextNeedNum() {
            return nextNeedNum;
        }

        public void setNextNeedNum(long nextNeedNum) {
            this.nextNeedNum = nextNeedNum;
        }

        public int getFamilyId() {
            return familyId;
        }

        public int getRankId() {
            return rankId;
        }

        public int getAnchorValidCount() {
            return anchorValidCount;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
