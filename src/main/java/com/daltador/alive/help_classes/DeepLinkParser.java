/*
 * Turns app deep-link URIs into DeepLink values holding numeric action codes. parseLink accepts
 * only the hellopal and palapp schemes and sends host "open" to parseOpenLink and host "direct" to
 * parseDirectLink. Each query parameter is looked up in a name-to-code table to get its code. Each
 * table is built lazily behind a SoftReference and rebuilt if the garbage collector has cleared
 * it. A missing or unknown name maps to 0, and any exception during parsing is logged and yields
 * null.
 */
package com.daltador.alive.help_classes;

import android.net.Uri;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public abstract class DeepLinkParser
{
    /**
     * Link kinds, each carrying a fixed integer code in value.
     */
    public enum DeepLinkType
    {
        HELLO_PAL_OPEN(0),
        HELLO_PAL_DIRECT(1),
        SHARE_TO_HELLO_PAL(2);

        public final int value;
        private DeepLinkType(int _v)
        { this.value = _v; }
    }

    /**
     * Parsed link: the open constructor fills action, subaction, subaction1, id and owner, while
     * the direct constructor fills action, subaction and stickerPack and leaves the rest at
     * defaults.
     */
    public static class DeepLink
    {
        private final DeepLinkType type;
        private int action;
        private int subaction;
        private int subaction1;
        private String id;
        private String owner;
        private String stickerPack;

        DeepLink(int action, int subaction, int subaction1, String id, String owner)
        {
            this.type = DeepLinkType.HELLO_PAL_OPEN;
            this.action = action;
            this.subaction = subaction;
            this.subaction1 = subaction1;
            this.id = id;
            this.owner = owner;
        }

        DeepLink(int action, int subaction, String stickerPack)
        {
            this.type = DeepLinkType.HELLO_PAL_DIRECT;
            this.action = action;
            this.subaction = subaction;
            this.stickerPack = stickerPack;
        }
    }

    /**
     * Each field caches one lookup table; a null reference or a cleared referent causes the
     * matching getter to rebuild it.
     */
    private static SoftReference chatTabs;
    private static SoftReference socialActions;
    private static SoftReference helpTopics;
    private static SoftReference accountActions;
    private static SoftReference verificationTypes;
    private static SoftReference resourceTypes;
    private static SoftReference communityFeeds;
    private static SoftReference accountPages;
    private static SoftReference shopPages;

    // Strips a leading "www." and keeps at most the last two host labels
    private static String extractDomain(Uri uri)
    {
        String domain = null;
        try
        {
            String host = uri.getHost();
            if(TextUtils.isEmpty(host))
                return null;
            domain = host.replaceAll("^www\\.", "");
            int start = domain.lastIndexOf('.');
            if(start >= 0)
            {
                int start2 = domain.lastIndexOf('.', start - 1);
                if(start2 >= 0)
                    domain = domain.substring(start2 + 1, domain.length());
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return domain;
    }

    public static DeepLink parseLink(Uri uri)
    {
        return parseUriLink(uri);
    }

    /**
     * Tab names give action codes 1 to 10; resolveSubaction switches on these codes, so changing a
     * number here changes which subaction table is used.
     */
    public static SoftReference getChatTabMap()
    {
        if(chatTabs == null || chatTabs.get() == null) {
            Map map = new HashMap();
            map.put("chat", Integer.valueOf(1));
            map.put("game", Integer.valueOf(3));
            map.put("settings", Integer.valueOf(4));
            map.put("profile", Integer.valueOf(2));
            map.put("discover", Integer.valueOf(5));
            map.put("add", Integer.valueOf(6));
            map.put("invite", Integer.valueOf(7));
            map.put("tpguide", Integer.valueOf(8));
            map.put("stickers", Integer.valueOf(9));
            map.put("moments", Integer.valueOf(10));
            chatTabs = new SoftReference(map);
        }
        return chatTabs;
    }

    public static SoftReference getSocialActionMap()
    {
        if(socialActions == null || socialActions.get() == null) {
            Map map = new HashMap();
            map.put("follows", Integer.valueOf(1));
            map.put("comments", Integer.valueOf(2));
            map.put("likes", Integer.valueOf(3));
            map.put("moments", Integer.valueOf(4));
            socialActions = new SoftReference(map);
        }
        return socialActions;
    }

    public static SoftReference getHelpTopicMap()
    {
        if(helpTopics == null || helpTopics.get() == null) {
            Map map = new HashMap();
            map.put("license", Integer.valueOf(1));
            map.put("needhelp", Integer.valueOf(2));
            helpTopics = new SoftReference(map);
        }
        return helpTopics;
    }

    public static SoftReference getAccountActionMap()
    {
        if(accountActions == null || accountActions.get() == null) {
            Map map = new HashMap();
            map.put("changemail", Integer.valueOf(1));
            map.put("changepassword", Integer.valueOf(2));
            accountActions = new SoftReference(map);
        }
        return accountActions;
    }

    public static SoftReference getVerificationTypeMap()
    {
        if(verificationTypes == null || verificationTypes.get() == null) {
            Map map = new HashMap();
            map.put("docverification", Integer.valueOf(3));
            map.put("phoneverification", Integer.valueOf(2));
            map.put("emailverification", Integer.valueOf(1));
            verificationTypes = new SoftReference(map);
        }
        return verificationTypes;
    }

    public static SoftReference getResourceTypeMap()
    {
        if(resourceTypes == null || resourceTypes.get() == null) {
            Map map = new HashMap();
            map.put("audiopacks", Integer.valueOf(4));
            map.put("learning", Integer.valueOf(6));
            map.put("news", Integer.valueOf(1));
            map.put("tutorials", Integer.valueOf(5));
            resourceTypes = new SoftReference(map);
        }
        return resourceTypes;
    }

    public static SoftReference getCommunityFeedMap()
    {
        if(communityFeeds == null || communityFeeds.get() == null) {
            Map map = new HashMap();
            map.put("create", Integer.valueOf(1));
            map.put("followed", Integer.valueOf(2));
            map.put("popular", Integer.valueOf(3));
            map.put("all", Integer.valueOf(4));
            map.put("notice", Integer.valueOf(5));
            map.put("profile", Integer.valueOf(6));
            communityFeeds = new SoftReference(map);
        }
        return communityFeeds;
    }

    public static SoftReference getAccountPageMap()
    {
        if(accountPages == null || accountPages.get() == null) {
            Map map = new HashMap();
            map.put("manageaccount", Integer.valueOf(1));
            map.put("notifications", Integer.valueOf(2));
            map.put("language", Integer.valueOf(3));
            map.put("about", Integer.valueOf(4));
            map.put("developeroptions", Integer.valueOf(5));
            map.put("ignored_list", Integer.valueOf(6));
            map.put("trash_settings", Integer.valueOf(7));
            map.put("profile_settings", Integer.valueOf(8));
            map.put("invite", Integer.valueOf(9));
            map.put("trustandcconfirm", Integer.valueOf(10));
            accountPages = new SoftReference(map);
        }
        return accountPages;
    }

    public static SoftReference getShopPageMap()
    {
        if(shopPages == null || shopPages.get() == null) {
            Map map = new HashMap();
            map.put("shop", Integer.valueOf(1));
            shopPages = new SoftReference(map);
        }
        return shopPages;
    }

    /**
     * Unknown names and a missing action parameter (HashMap.get(null) finds no key here) both give
     * 0.
     */
    private static int getChatTabId(String tabStr)
    {
        Integer id = (Integer)((Map)getChatTabMap().get()).get(tabStr);
        if(id != null)
            return id.intValue();
        return 0;
    }

    private static DeepLink parseUriLink(Uri uri)
    {
        if(uri != null)
        {
            String scheme = uri.getScheme();
            // Scheme comparison is exact and case-sensitive; any other scheme yields null.
            if(!TextUtils.isEmpty(scheme) && (scheme.equals("hellopal") || scheme.equals("palapp")))
            {
                String domain = extractDomain(uri);
                if(!TextUtils.isEmpty(domain))
                    if(domain.compareTo("open") == 0)
                        return parseOpenLink(uri);
                    else
                    if(domain.compareTo("direct") == 0)
                        return parseDirectLink(uri);
            }
        }
        return null;
    }

    private static DeepLink parseDirectLink(Uri uri)
    {
        DeepLink result;
        result = null;
        try
        {
            String action = uri.getQueryParameter("action");
            String subaction = uri.getQueryParameter("subaction");
            String stickerPack = uri.getQueryParameter("stickerpack");
            int actionId = getChatTabId(action);
            int subactionId = resolveSubaction(actionId, subaction);
            result = new DeepLink(actionId, subactionId, stickerPack);
        } catch (Exception e)
        {
            LogHelper.error(e);
        }
        return result;
    }

    /**
     * Resolved in a chain: the action code selects the subaction table, and the subaction code
     * selects the subaction1 table. For example,
     * action=settings&subaction=manageaccount&subaction1=changepassword gives 4, 1 and 2. id and
     * owner are passed through unparsed.
     */
    private static DeepLink parseOpenLink(Uri uri)
    {
        DeepLink result = null;
        try
        {
            String action = uri.getQueryParameter("action");
            String subaction = uri.getQueryParameter("subaction");
            String subaction1 = uri.getQueryParameter("subaction1");
            String id = uri.getQueryParameter("id");
            String owner = uri.getQueryParameter("owner");
            int actionId = getChatTabId(action);
            int subactionId = resolveSubaction(actionId, subaction);
            int subaction1Id = resolveSubaction1(subactionId, subaction1);
            result = new DeepLink(actionId, subactionId, subaction1Id, id, owner);
        } catch (Exception e)
        {
            LogHelper.error(e);
        }
        return result;
    }

    /**
     * Only action codes 5 (discover), 4 (settings), 9 (stickers) and 10 (moments) have tables. Any
     * other action, an empty subaction or an unknown name gives 0.
     */
    private static int resolveSubaction(int action, String subaction)
    {
        int result = 0;
        if(!TextUtils.isEmpty(subaction)) {
            if(action == 5) {
                Integer id = (Integer) ((Map)getResourceTypeMap().get()).get(subaction);
                if(id != null)
                    result = id;
            } else if(action == 4) {
                Integer id = (Integer) ((Map)getAccountPageMap().get()).get(subaction);
                if(id != null)
                    result = id;
            } else if(action == 9) {
                Integer id = (Integer) ((Map)getShopPageMap().get()).get(subaction);
                if(id != null)
                    result = id;
            } else if(action == 10) {
                Integer id = (Integer) ((Map)getCommunityFeedMap().get()).get(subaction);
                if(id != null)
                    result = id;
            }
        }
        return result;
    }

    /**
     * Selects the table by the subaction code alone, not by the action. For example, subaction 4
     * picks the help-topic table whether it came from settings/about or discover/audiopacks, and
     * subaction 1 picks the account-action table for settings/manageaccount, discover/news and
     * moments/create alike.
     */
    private static int resolveSubaction1(int subaction, String subaction1)
    {
        int result = 0;
        if(!TextUtils.isEmpty(subaction1)) {
            if(subaction == 1) {
                Integer subaction1Id = (Integer) ((Map)getAccountActionMap().get()).get(subaction1);
                if(subaction1Id != null)
                    result = subaction1Id;
            } else if(subaction == 4) {
                Integer subaction1Id = (Integer) ((Map)getHelpTopicMap().get()).get(subaction1);
                if(subaction1Id != null)
                    result = subaction1Id;
            } else if(subaction == 10) {
                Integer subaction1Id = (Integer) ((Map)getVerificationTypeMap().get()).get(subaction1);
                if(subaction1Id != null)
                    result = subaction1Id;
            } else if(subaction == 5 || subaction == 6) {
                Integer subaction1Id = (Integer) ((Map)getSocialActionMap().get()).get(subaction1);
                if(subaction1Id != null)
                    result = subaction1Id;
            }
        }
        return result;
    }

}
