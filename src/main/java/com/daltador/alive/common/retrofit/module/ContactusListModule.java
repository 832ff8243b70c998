package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class ContactusListModule extends ErrorModule {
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

    private ContactusListDataBean contactusListData;

    public ContactusListDataBean getContactusListData() {
        return contactusListData;
    }

    public static class ContactUsListInfo {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ContactusListDataBean {
        private List<ContactUsListInfo> commonList;
        private List<ContactUsListInfo> laborList;
        private List<ContactUsListInfo> vipList;

        public List<ContactUsListInfo> getCommonList() {
            return commonList;
        }

        public List<ContactUsListInfo> getLaborList() {
            return laborList;
        }

        public List<ContactUsListInfo> getVipList() {
            return vipList;
        }
    }
}
