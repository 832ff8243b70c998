/*
 * Holds a default set of service addresses and numbers as field initializers, plus a list of two
 * media-provider entries built in the constructor. Every field starts with a fixed value, so a
 * freshly created instance already carries a full set with no other input. The two provider
 * entries are inner classes, so each one is bound to the EndPointGoogleData that built it.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class EndPointGoogleData {

    private int id = 1;
    private String session = "https://api.example/SessionProxyChina";
    private String chat   = "https://chat.example";
    private String mirror = "https://api.example/Mirror";

    private String storage       = "http://storage.example";
    private String referral      = "https://api.example/Referral";
    private String mirrorCdn     = "http://cdn.example/Mirror";
    private String storageCdn    = "http://storage-cdn.example";
    private String files         = "https://api.example/File";
    private String ping          = "https://www.google.com";
    private String travel        = "https://travel.example";
    private int    revision      = 4;

    /**
     * Starts with the same address as storage, but the two are separate fields, so changing one
     * leaves the other as it was.
     */
    private String storageDirect = "http://storage.example";

    /**
     * Typed as List<Object>, so readers must cast each element to MediaProviders1 or
     * MediaProviders2 before use.
     */
    private List<Object> medioProviders = new ArrayList<>();

    public EndPointGoogleData(){

        // The list order lines up with the ids: index 0 holds the entry whose id is "0", index 1
        // the entry whose id is "1".
        medioProviders.add(new MediaProviders1());
        medioProviders.add(new MediaProviders2());
    }

    /**
     * Its defaults repeat the outer storage and storageCdn addresses; being a non-static inner
     * class, it can only be created through an EndPointGoogleData instance.
     */
    public class MediaProviders1 {

        private String id = "0";
        private String url = "http://storage.example";
        private String urlCdn = "http://storage-cdn.example";

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlCdn() {
            return urlCdn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlCdn(String urlCdn) {
            this.urlCdn = urlCdn;
        }
    }

    /**
     * Unlike the first provider, it carries a status (1 by default) and starts with one address
     * for both url and urlCdn.
     */
    public class MediaProviders2 {

        private String id = "1";
        private String url = "http://storage-main.example";
        private String urlCdn = "http://storage-main.example";
        private int status = 1;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlCdn() {
            return urlCdn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlCdn(String urlCdn) {
            this.urlCdn = urlCdn;
        }
    }
}
