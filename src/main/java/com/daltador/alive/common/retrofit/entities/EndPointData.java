/*
 * Builds a fixed endpoint configuration. The constructor fills every string field with a
 * hard-coded address, sets id to 2 and revision to 4, and adds one instance of each media provider
 * inner class to medioProviders. Nothing here reads settings or network data. There are no
 * getters, so the private fields can be read only inside this class or by reflection-based tools.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class EndPointData
{
    private int id;
    private String session;
    private String chat;
    private String mirror;
    private String storage;
    private String referral;
    /**
     * Typed as List<Object> so it can hold both provider classes, which share no common type here;
     * code reading it must check or cast each element.
     */
    private List<Object> medioProviders;
    private String mirrorCdn;
    private String storageCdn;
    private String files;
    private String ping;
    private String travel;
    private int revision;
    private String storageDirect;

    /**
     * A non-static inner class, so each instance is bound to an enclosing EndPointData; the
     * constructor below creates them through its implicit this. id starts as the string "0", and
     * url and urlCdn are pre-filled with the same address.
     */
    public class MediaProviders1
    {
        private String id = "0";
        private String url = "http://netcenter.example";
        private String urlCdn = "http://netcenter.example";

        public String getId()
        {
            return id;
        }

        public String getUrl()
        {
            return url;
        }

        public String getUrlCdn()
        {
            return urlCdn;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public void setUrlCdn(String urlCdn)
        {
            this.urlCdn = urlCdn;
        }
    }

    /**
     * Same shape as MediaProviders1, plus a status field that defaults to 1; id starts as the
     * string "1".
     */
    public class MediaProviders2
    {
        private String id = "1";
        private String url = "http://storagemain.example";
        private String urlCdn = "http://storagemain.example";
        private int status = 1;

        public String getId()
        {
            return id;
        }

        public int getStatus()
        {
            return status;
        }

        public String getUrl()
        {
            return url;
        }

        public String getUrlCdn()
        {
            return urlCdn;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public void setUrlCdn(String urlCdn)
        {
            this.urlCdn = urlCdn;
        }
    }


    public EndPointData()
    {
        id = 2;
        session = "https://central.example/Session";
        chat = "https://chat.example";
        mirror = "https://central.example/Mirror";
        storage = "http://netcenter.example";
        referral = "https://central.example/Referral";
        mirrorCdn = "http://live-cdn.example/Mirror";
        storageCdn = "http://netcenter.example";
        files = "https://central.example/File";
        ping = "https://www.baidu.com";
        travel = "https://adv.example";
        revision = 4;
        storageDirect = "http://netcenter.example";
        // The list is created here and is never reassigned, so after construction it is never null
        // and starts with two entries, MediaProviders1 first.
        medioProviders = new ArrayList<>();
        medioProviders.add(new MediaProviders1());
        medioProviders.add(new MediaProviders2());
    }
}
