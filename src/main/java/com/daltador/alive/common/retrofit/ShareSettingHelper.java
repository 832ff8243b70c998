/*
 * Holds one settings object in a process-wide singleton and turns its fields into the values the
 * app reads: numeric limits, page addresses and share texts. Callers get the helper through
 * getInstance, install settings with setSetting, and then call the getters. Until settings are
 * installed, each getter that reads them falls back to a fixed value, usually "" or 0. Each such
 * read sits in a try block, so a missing object or a null template ends in the fallback instead of
 * an exception. Some URL getters pass the stored address through addLanguage and then, in some
 * cases, addToken and addKey, which build a query string from the current context's language and
 * token.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.HPChatContextHelper;

public class ShareSettingHelper {
    /**
     * Created on the first getInstance call and kept for the life of the process, so every caller
     * reads the same settings reference.
     */
    private static ShareSettingHelper INSTANCE;
    /**
     * Null until setSetting runs. Only getTerms and getPrivacy test it directly. The other readers
     * dereference it inside a try, so the NullPointerException is caught and they return their
     * fallback.
     */
    private ShareSetting mShareSetting;
    /**
     * Kept outside ShareSetting: setSetting leaves it untouched, and it stays 0 until
     * setMomentVideo writes it.
     */
    private int momentDuring;

    /**
     * The first call creates the helper; every later call returns that same object.
     */
    public static ShareSettingHelper getInstance() {
        if (INSTANCE == null) INSTANCE = new ShareSettingHelper();
        return INSTANCE;
    }

    /**
     * Stores the reference as given and replaces any earlier settings; passing null sends every
     * settings-reading getter back to its fallback. No copy is taken, so later setter calls on the
     * passed object show up in this helper's getters.
     */
    public void setSetting(ShareSetting setting) {
        mShareSetting = setting;
    }

    /**
     * Appends the token with '&', so it expects url to already contain the '?' added by
     * addLanguage. The token is read twice; when it is null or empty, url is returned unchanged.
     * Example: "P?culture=en" with token "t1" becomes "P?culture=en&token=t1".
     */
    private String addToken(String url) {
        return TextUtils.isEmpty(HPChatContextHelper.getInstance().getToken()) ? url : url + "&token=" + HPChatContextHelper.getInstance().getToken();
    }

    /**
     * Joins key and value with '&' and '=', with no encoding, so a null value becomes the text
     * "null". Example: addKey("P?culture=en", "live_uid", "42") gives "P?culture=en&live_uid=42".
     */
    private String addKey(String url, String key, String value) {
        return url + "&" + key + "=" + value;
    }

    /**
     * Starts the query string, so callers run it before addToken and addKey, which both join with
     * '&'. It appends '?' without looking at url first. Example: stored "P" with language "en"
     * becomes "P?culture=en". If the language lookup throws, the exception reaches the caller's
     * catch.
     */
    private String addLanguage(String url) {
        return url + "?culture=" + HPChatContextHelper.getInstance().getContextApplication().getLanguage();
    }


    /**
     * Returns 80 when no settings are installed. A ShareSetting built with new also yields 80 here
     * until setAdd_chat_picture is called, because that field starts at 80.
     */
    public int getAddChatPictureLimit() {
        try {
            return mShareSetting.getAdd_chat_picture();
        }catch (Exception e){

        }
        return 80;
    }

    /**
     * Returns the stored level with no range check, or 0 when no settings exist.
     */
    public int getApplyLiveMultiMinLevel() {
        try {
            return mShareSetting.getApply_live_multi_min_level();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads private_chat_judge_level; 0 when no settings exist.
     */
    public int getChatLimitLevel() {
        try {
            return mShareSetting.getPrivate_chat_judge_level();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * String.replace substitutes every "{0}" in the stored description, not just the first.
     * Example: "Invite {0} today" with text "A7" gives "Invite A7 today". A missing settings
     * object, a null description or a null text each throw inside the try and give "".
     */
    public String getDistributionDescription(String text) {
        try {
            String distribution_share_description = mShareSetting.getDistribution_share_description();
            return distribution_share_description.replace("{0}", text);

        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns "" only when no settings exist. With settings present but no title stored, the
     * stored null is returned as is.
     */
    public String getDistributionTitle() {
        try {
            return mShareSetting.getDistribution_share_title();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Builds the link in two steps: fill "{0}", then add the culture. Example: template "P/{0}",
     * text "99" and language "en" give "P/99?culture=en". With no settings or a null template, the
     * first step throws before url is reassigned, so "" is returned.
     */
    public String getDistributionUrl(String text) {
        String url = "";
        try {
            url = mShareSetting.getUrl_distribution().replace("{0}", text);
            // If addLanguage throws, url already holds the filled URL, and that URL is
            // returned without the culture parameter.
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Returns 0 when no settings exist, while a ShareSetting built with new holds 80 here until
     * setFind_filter is called.
     */
    public int getFindFilter() {
        try {
            return mShareSetting.getFind_filter();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads live_manager_count; 0 when no settings exist.
     */
    public int getLiveAdminCount() {
        try {
            return mShareSetting.getLive_manager_count();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns the constant 0 without reading the settings, so installing settings does not change
     * this result.
     */
    public int getMicLevelLimit() {
        return 0;
    }

    /**
     * Substitutes uid for each "{0}" in message_live_share. It catches Throwable, so an Error
     * raised during the read also gives "", as do a null template and a null uid.
     */
    public String getLiveShareTitle(String uid) {
        try {
            return mShareSetting.getMessage_live_share().replace("{0}", uid);
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Appends "/" and uid to url_live_share, then the culture. Example: "P", uid "42" and language
     * "en" give "P/42?culture=en". With settings present but url_live_share null, concatenation
     * gives "null/42?culture=en" instead of throwing. With no settings the result is "". If the
     * language lookup throws, liveUrl already holds "P/42" and that is returned.
     */
    public String getLiveUrl(String uid) {
        String liveUrl = "";
        try {
            liveUrl = mShareSetting.getUrl_live_share();
            liveUrl = liveUrl + "/" + uid;
            liveUrl = addLanguage(liveUrl);
            return liveUrl;
        } catch (Throwable ignored) {
        }
        return liveUrl;
    }

    /**
     * Reads add_moment_audio; 0 when no settings exist.
     */
    public int getMomentAudio() {
        try {
            return mShareSetting.getAdd_moment_audio();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads add_moment_video from the settings. This is separate from momentDuring, which
     * setMomentVideo writes.
     */
    public int getMomentVideo() {
        try {
            return mShareSetting.getAdd_moment_video();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads add_moment_text; 0 when no settings exist.
     */
    public int getMomentText() {
        try {
            return mShareSetting.getAdd_moment_text();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Falls back to 7 only when no settings exist. Once settings are installed, the stored value
     * is used, which is 0 if setUser_dice_result_day was never called.
     */
    public int getDiceGameHistoryLimit() {
        try {
            return mShareSetting.getUser_dice_result_day();
        }catch (Exception e){

        }
        return 7;
    }

    /**
     * Returns url_share_team unchanged, with no culture or token added.
     */
    public String getTeamShareUrl() {
        try {
            return mShareSetting.getUrl_share_team();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Same substitution as getLiveShareTitle but using message_user_share; it also catches
     * Throwable, so every failure gives "".
     */
    public String getUserShareTitle(String uid) {
        try {
            return mShareSetting.getMessage_user_share().replace("{0}", uid);
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Each numbered page getter from here through getPageUrl1 returns one stored address
     * unchanged, with no query added. It gives "" only when no settings exist and null when that
     * field is unset.
     */
    public String getPageUrl10_1() {
        try {
            return mShareSetting.getUrl_page_10_1();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl10_2() {
        try {
            return mShareSetting.getUrl_page_10_2();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl5_1() {
        try {
            return mShareSetting.getUrl_page_5_1();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl5() {
        try {
            return mShareSetting.getUrl_page_5();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl4_1() {
        try {
            return mShareSetting.getUrl_page_4_1();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl4() {
        try {
            return mShareSetting.getUrl_page_4();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl3_1() {
        try {
            return mShareSetting.getUrl_page_3_1();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl3() {
        try {
            return mShareSetting.getUrl_page_3();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl2_1() {
        try {
            return mShareSetting.getUrl_page_2_1();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl1_1() {
        try {
            return mShareSetting.getUrl_page_1_1();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl2() {
        try {
            return mShareSetting.getUrl_page_2();
        }catch (Exception e){

        }
        return "";
    }

    public String getPageUrl1() {
        try {
            return mShareSetting.getUrl_page_1();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Tests for settings itself instead of relying on the catch. With settings it returns
     * url_page_terms even when that is null; without settings it returns a built-in terms address
     * rather than "".
     */
    public String getTerms() {
        try {
            if(mShareSetting!=null){
                return mShareSetting.getUrl_page_terms();
            }
            return "https://wap.portal.example/page/terms";
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Mirrors getTerms for the privacy address: a built-in address when no settings exist, and the
     * stored value, possibly null, once they do.
     */
    public String getPrivacy() {
        try {
            if(mShareSetting!=null){
                return mShareSetting.getUrl_page_privacy();
            }
            return "https://wap.portal.example/page/privacy";
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_whalebank unchanged; "" when no settings exist.
     */
    public String getWallet() {
        try {
            return mShareSetting.getUrl_whalebank();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Reads user_video_count; 0 when no settings exist.
     */
    public int getUserVideoCount() {
        try {
            return mShareSetting.getUser_video_count();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns a fixed base address that ignores the settings, so it gives the same answer before
     * and after setSetting.
     */
    public String getAliYun() {
        return "https://app.server.example/";
    }

    /**
     * Reads user_gift_to_day; 0 when no settings exist.
     */
    public int getClaimDay() {
        try {
            return mShareSetting.getUser_gift_to_day();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns the value last passed to setMomentVideo, or 0 if it was never called. It does not
     * read add_moment_video, which getMomentVideo returns.
     */
    public int getMomentDuring() {
        return momentDuring;
    }

    /**
     * Writes momentDuring, the field getMomentDuring returns; the settings object is left
     * unchanged.
     */
    public void setMomentVideo(int momentDuring) {
        this.momentDuring = momentDuring;
    }

    /**
     * Reads user_video_duration; 0 when no settings exist.
     */
    public int getVideoDuring() {
        try {
            return mShareSetting.getUser_video_duration();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads user_certification_video_duration; 0 when no settings exist.
     */
    public int getVideoCertificationDuring() {
        try {
            return mShareSetting.getUser_certification_video_duration();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns the number in user_certification_video_dou, while getCertificationVideoBean returns
     * the page address in url_page_certification_video.
     */
    public int getCertificationVideoBeanNum() {
        try {
            return mShareSetting.getUser_certification_video_dou();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns url_page_certification_video unchanged; "" when no settings exist.
     */
    public String getCertificationVideoBean() {
        try {
            return mShareSetting.getUrl_page_certification_video();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_authenticate unchanged; "" when no settings exist.
     */
    public String getAuthenticate() {
        try {
            return mShareSetting.getUrl_page_authenticate();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Reads user_orders_other_day; 0 when no settings exist.
     */
    public int getOthersOtherDay() {
        try {
            return mShareSetting.getUser_orders_other_day();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads user_orders_noble_day; 0 when no settings exist.
     */
    public int getOrdersNobleDay() {
        try {
            return mShareSetting.getUser_orders_noble_day();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Reads user_orders_guard_day; 0 when no settings exist.
     */
    public int getGuardianHistoryDay() {
        try {
            return mShareSetting.getUser_orders_guard_day();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns url_page_role unchanged, while getRole1 and getRole2 read the separate url_role_1
     * and url_role_2 fields and add a query.
     */
    public String getRole() {
        try {
            return mShareSetting.getUrl_page_role();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_role_subscription_protocol unchanged; "" when no settings exist.
     */
    public String getSubscriptionProtocol() {
        try {
            return mShareSetting.getUrl_page_role_subscription_protocol();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_level_up unchanged; "" when no settings exist.
     */
    public String getLevelUp() {
        try {
            return mShareSetting.getUrl_level_up();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * "" is returned only when no settings object exists. A null url_page_mike becomes
     * "null?culture=..." because concatenation does not throw. If addLanguage itself throws,
     * url still holds the raw URL, and that URL is returned without the culture parameter.
     */
    public String getMikeTip() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_mike();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Catches Throwable instead of Exception, so even an Error raised during the read gives "".
     */
    public String getPayUrl() {
        try {
            return mShareSetting.getUrl_page_pay();
        }catch (Throwable e){

        }
        return "";
    }

    /**
     * Gives "" with no settings, the raw address if the language lookup throws, and otherwise the
     * address with "?culture=" and the language appended.
     */
    public String getLogoutUrl() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_logout();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Like getPayUrl, it catches Throwable; "" only when no settings exist.
     */
    public String getAgreement() {
        try {
            return mShareSetting.getUrl_page_agreement();
        }catch (Throwable e){

        }
        return "";
    }

    /**
     * Returns url_page_user_face unchanged; "" when no settings exist.
     */
    public String getFace() {
        try {
            return mShareSetting.getUrl_page_user_face();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Adds the culture but no token. Example: "P" with language "en" gives "P?culture=en"; with no
     * settings the result is "".
     */
    public String getRedEnvelop() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_redpacket();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Returns url_page_noble unchanged; "" when no settings exist.
     */
    public String getNobleUrl() {
        try {
            return mShareSetting.getUrl_page_noble();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_club raw. getClubWithLanguage reads the same field and appends the culture,
     * so the two results differ only by that query.
     */
    public String getClub() {
        try {
            return mShareSetting.getUrl_page_club();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_mission unchanged; "" when no settings exist.
     */
    public String getMission() {
        try {
            return mShareSetting.getUrl_page_mission();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Catches Throwable, so any failure during the read gives "".
     */
    public String getExchange() {
        try {
            return mShareSetting.getUrl_page_exchange();
        }catch (Throwable e){

        }
        return "";
    }

    /**
     * Returns url_page_dou unchanged; "" when no settings exist.
     */
    public String getBeans() {
        try {
            return mShareSetting.getUrl_page_dou();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Example: url_page_club "P" with language "en" gives "P?culture=en". If the language lookup
     * throws, the raw "P" is returned instead.
     */
    public String getClubWithLanguage() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_club();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Returns url_page_userfamily_live raw, the same field that getClubPolicyUrl returns and that
     * getClubApply extends with the culture.
     */
    public String getClubApplyNoLanguage() {
        try {
            return mShareSetting.getUrl_page_userfamily_live();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Same field as getClubApplyNoLanguage, with "?culture=" and the language appended. It returns
     * "" with no settings, and the raw address if the language lookup throws.
     */
    public String getClubApply() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_userfamily_live();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Reads url_page_userfamily_live, so its result matches getClubApplyNoLanguage for the same
     * settings.
     */
    public String getClubPolicyUrl() {
        try {
            return mShareSetting.getUrl_page_userfamily_live();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_userfamily_club unchanged; "" when no settings exist.
     */
    public String getClubCreate() {
        try {
            return mShareSetting.getUrl_page_userfamily_club();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_settle unchanged; "" when no settings exist.
     */
    public String getClubPay() {
        try {
            return mShareSetting.getUrl_page_settle();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Adds only the culture to url_page_gift_live_room; no token.
     */
    public String getGiftLiveVfx() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_gift_live_room();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Adds the culture and then the token, in that order, because addToken joins with '&' after
     * the '?' from addLanguage. Example: "P", language "en" and token "t1" give
     * "P?culture=en&token=t1". With an empty token the result stops at "P?culture=en".
     */
    public String getGiftRate() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_gift_rate();
            url = addLanguage(url);
            url = addToken(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Unlike the no-argument getRole1, this overload appends only the culture to url_role_1, not
     * the token.
     */
    public String getRole1(String text) {
        String url = "";
        try {
            url = mShareSetting.getUrl_role_1();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Builds url_role_2 with the culture and then the token, in the same order as getGiftRate. If
     * the token lookup throws, the culture-only address is returned.
     */
    public String getRole2() {
        String url = "";
        try {
            url = mShareSetting.getUrl_role_2();
            url = addLanguage(url);
            url = addToken(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Reads url_role_1 and appends both culture and token. Example: "P", "en", "t1" give
     * "P?culture=en&token=t1".
     */
    public String getRole1() {
        String url = "";
        try {
            url = mShareSetting.getUrl_role_1();
            url = addLanguage(url);
            url = addToken(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Returns url_cryptopay unchanged; "" when no settings exist.
     */
    public String getCrypTopay() {
        try {
            return mShareSetting.getUrl_cryptopay();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_task_intro unchanged; "" when no settings exist.
     */
    public String getTaskIntroduce() {
        try {
            return mShareSetting.getUrl_page_task_intro();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Adds the culture to url_page_dice. A null stored address with settings present gives
     * "null?culture=..." rather than "".
     */
    public String getDiceGameRule() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_dice();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Adds the culture to url_page_highlight. It returns "" with no settings, and the raw address
     * if the language lookup throws.
     */
    public String getAttention() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_highlight();
            url = addLanguage(url);
            return url;
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * Returns url_distribution_share raw. getDistributionUrl instead fills the separate
     * url_distribution template and adds the culture.
     */
    public String getInviteFriendsUrl() {
        try {
            return mShareSetting.getUrl_distribution_share();
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Adds the culture to url_page_help. Example: "P" with language "en" gives "P?culture=en".
     */
    public String getHelp() {
        String url = "";
        try {
            url = mShareSetting.getUrl_page_help();
            url = addLanguage(url);
            return url;
        }catch (Exception e){

        }
        return url;
    }

    /**
     * Returns url_download unchanged; "" when no settings exist.
     */
    public String getGooglePlayUrl() {
        try {
            return mShareSetting.getUrl_download();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_faq unchanged; "" when no settings exist.
     */
    public String getFaq() {
        try {
            return mShareSetting.getUrl_page_faq();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_license unchanged; "" when no settings exist.
     */
    public String getLicense() {
        try {
            return mShareSetting.getUrl_page_license();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_distribution_intro unchanged; "" when no settings exist.
     */
    public String getDistribution() {
        try {
            return mShareSetting.getUrl_distribution_intro();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Chains all three helpers: culture, token, then live_uid. Example: stored "P", language "en",
     * token "t1" and roomId "42" give "P?culture=en&token=t1&live_uid=42". Without a token the
     * result is "P?culture=en&live_uid=42". If the token lookup throws, uri holds "P?culture=en"
     * and is returned without live_uid.
     */
    public String getPkDan(String roomId) {
        String uri = "";
        try {
            uri = mShareSetting.getUrl_live_mike_pk();
            uri = addLanguage(uri);
            uri = addToken(uri);
            return addKey(uri, "live_uid", roomId);
        }catch (Exception e){

        }
        return uri;
    }

    /**
     * Returns url_page_9_1 unchanged; "" when no settings exist.
     */
    public String getPageUrl9_1() {
        try {
            return mShareSetting.getUrl_page_9_1();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_8_1 unchanged; "" when no settings exist.
     */
    public String getPageUrl8_1() {
        try {
            return mShareSetting.getUrl_page_8_1();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_guard unchanged; "" when no settings exist.
     */
    public String getGuard() {
        try {
            return mShareSetting.getUrl_page_guard();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_6_1 unchanged; "" when no settings exist.
     */
    public String getPageUrl6_1() {
        try {
            return mShareSetting.getUrl_page_6_1();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_disturb unchanged; "" when no settings exist.
     */
    public String getDisturb() {
        try {
            return mShareSetting.getUrl_page_disturb();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Appends culture and then token to url_page_live_manager, so the result carries both query
     * parameters when a token exists.
     */
    public String getLiveAdmin() {
        String uri = "";
        try {
            uri = mShareSetting.getUrl_page_live_manager();
            uri = addLanguage(uri);
            uri = addToken(uri);
            return uri;
        }catch (Exception e){

        }
        return uri;
    }

    /**
     * Reads user_party_member_day; 0 when no settings exist.
     */
    public int getPartyMemberDay() {
        try {
            return mShareSetting.getUser_party_member_day();
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * Returns url_page_party_data unchanged; "" when no settings exist.
     */
    public String getRoomData() {
        try {
            return mShareSetting.getUrl_page_party_data();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_party_income unchanged; "" when no settings exist.
     */
    public String getRoomIncome() {
        try {
            return mShareSetting.getUrl_page_party_income();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_page_user_party_pk unchanged; "" when no settings exist.
     */
    public String getRoomPKRule() {
        try {
            return mShareSetting.getUrl_page_user_party_pk();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Returns url_car unchanged; "" when no settings exist.
     */
    public String getCarUrl() {
        try {
            return mShareSetting.getUrl_car();
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Mutable holder for the settings values, with no logic beyond getters and setters; the helper
     * reads it only through its getters. When built with new, fields never set keep Java defaults,
     * null or 0, except add_chat_picture and find_filter, which start at 80.
     */
    public static class ShareSetting {
        private String url_page_noble;
        private String url_car;
        private String url_page_live_manager;
        private String url_page_mike;
        private String url_live_mike_pk;
        private String url_share_team;
        private String url_page_dou;
        private String url_page_exchange;
        private String url_page_1_1;
        private String url_page_2_1;
        private String url_page_3_1;
        private String url_page_4_1;
        private String url_page_5_1;
        private String url_page_6_1;
        private String url_page_8_1;
        private String url_page_9_1;
        private String url_page_10_2;
        private String url_page_10_1;
        private String url_page_1;
        private String url_page_2;
        private String url_page_3;
        private String url_page_4;
        private String url_page_5;
        private String url_page_terms;
        private String url_page_privacy;
        private String url_whalebank;
        private int user_video_count;
        private String url_page_redpacket;
        private String url_page_agreement;
        private String url_download;
        private int user_gift_to_day;
        private int user_video_duration;
        private int user_certification_video_duration;
        private int user_certification_video_dou;
        private String url_page_certification_video;
        private String url_page_authenticate;
        private int user_orders_other_day;
        private int user_orders_noble_day;
        private int user_orders_guard_day;
        private String url_page_role;
        private String url_page_role_subscription_protocol;
        private String url_page_pay;
        private String url_level_up;
        private String url_cryptopay;
        private String url_page_logout;
        private String url_role_1;
        private String url_role_2;
        private String url_page_gift_rate;
        private String url_page_task_intro;
        private String url_page_highlight;
        private String url_page_mission;
        private String url_page_help;
        private String url_page_faq;
        private String url_page_license;
        private String url_distribution_intro;
        private String url_page_disturb;
        private String url_page_user_party_pk;
        private String url_page_party_income;
        private String url_page_party_data;
        private String url_page_user_face;
        private String url_page_guard;
        private String url_page_settle;
        private String url_page_userfamily_club;
        private String url_page_userfamily_live;

        public String getUrl_page_user_face() {
            return url_page_user_face;
        }

        public void setUrl_page_user_face(String url_page_user_face) {
            this.url_page_user_face = url_page_user_face;
        }

        public String getUrl_page_user_party_pk() {
            return url_page_user_party_pk;
        }

        public void setUrl_page_user_party_pk(String url_page_user_party_pk) {
            this.url_page_user_party_pk = url_page_user_party_pk;
        }

        public String getUrl_page_party_income() {
            return url_page_party_income;
        }

        public void setUrl_page_party_income(String url_page_party_income) {
            this.url_page_party_income = url_page_party_income;
        }

        public String getUrl_page_party_data() {
            return url_page_party_data;
        }

        public void setUrl_page_party_data(String url_page_party_data) {
            this.url_page_party_data = url_page_party_data;
        }

        public String getUrl_page_disturb() {
            return url_page_disturb;
        }

        public void setUrl_page_disturb(String url_page_disturb) {
            this.url_page_disturb = url_page_disturb;
        }

        public int getUser_party_member_day() {
            return user_party_member_day;
        }

        public void setUser_party_member_day(int user_party_member_day) {
            this.user_party_member_day = user_party_member_day;
        }

        private int user_party_member_day;

        public String getUrl_page_guard() {
            return url_page_guard;
        }

        public void setUrl_page_guard(String url_page_guard) {
            this.url_page_guard = url_page_guard;
        }

        public String getUrl_page_settle() {
            return url_page_settle;
        }

        public void setUrl_page_settle(String url_page_settle) {
            this.url_page_settle = url_page_settle;
        }

        public String getUrl_page_userfamily_club() {
            return url_page_userfamily_club;
        }

        public void setUrl_page_userfamily_club(String url_page_userfamily_club) {
            this.url_page_userfamily_club = url_page_userfamily_club;
        }

        public String getUrl_page_userfamily_live() {
            return url_page_userfamily_live;
        }

        public void setUrl_page_userfamily_live(String url_page_userfamily_live) {
            this.url_page_userfamily_live = url_page_userfamily_live;
        }

        public String getUrl_distribution_intro() {
            return url_distribution_intro;
        }

        public void setUrl_distribution_intro(String url_distribution_intro) {
            this.url_distribution_intro = url_distribution_intro;
        }

        public String getUrl_page_faq() {
            return url_page_faq;
        }

        public void setUrl_page_faq(String url_page_faq) {
            this.url_page_faq = url_page_faq;
        }

        public String getUrl_page_license() {
            return url_page_license;
        }

        public void setUrl_page_license(String url_page_license) {
            this.url_page_license = url_page_license;
        }

        public String getUrl_page_help() {
            return url_page_help;
        }

        public void setUrl_page_help(String url_page_help) {
            this.url_page_help = url_page_help;
        }

        public String getUrl_page_mission() {
            return url_page_mission;
        }

        public void setUrl_page_mission(String url_page_mission) {
            this.url_page_mission = url_page_mission;
        }

        public String getUrl_page_highlight() {
            return url_page_highlight;
        }

        public void setUrl_page_highlight(String url_page_highlight) {
            this.url_page_highlight = url_page_highlight;
        }

        public String getUrl_page_task_intro() {
            return url_page_task_intro;
        }

        public void setUrl_page_task_intro(String url_page_task_intro) {
            this.url_page_task_intro = url_page_task_intro;
        }

        public String getUrl_page_gift_rate() {
            return url_page_gift_rate;
        }

        public void setUrl_page_gift_rate(String url_page_gift_rate) {
            this.url_page_gift_rate = url_page_gift_rate;
        }

        public String getUrl_role_1() {
            return url_role_1;
        }

        public void setUrl_role_1(String url_role_1) {
            this.url_role_1 = url_role_1;
        }

        public String getUrl_role_2() {
            return url_role_2;
        }

        public void setUrl_role_2(String url_role_2) {
            this.url_role_2 = url_role_2;
        }

        public String getUrl_page_logout() {
            return url_page_logout;
        }

        public void setUrl_page_logout(String url_page_logout) {
            this.url_page_logout = url_page_logout;
        }

        public String getUrl_cryptopay() {
            return url_cryptopay;
        }

        public void setUrl_cryptopay(String url_cryptopay) {
            this.url_cryptopay = url_cryptopay;
        }

        public String getUrl_level_up() {
            return url_level_up;
        }

        public void setUrl_level_up(String url_level_up) {
            this.url_level_up = url_level_up;
        }

        public String getUrl_page_pay() {
            return url_page_pay;
        }

        public void setUrl_page_pay(String url_page_pay) {
            this.url_page_pay = url_page_pay;
        }

        public String getUrl_page_role_subscription_protocol() {
            return url_page_role_subscription_protocol;
        }

        public void setUrl_page_role_subscription_protocol(String url_page_role_subscription_protocol) {
            this.url_page_role_subscription_protocol = url_page_role_subscription_protocol;
        }

        public String getUrl_page_role() {
            return url_page_role;
        }

        public void setUrl_page_role(String url_page_role) {
            this.url_page_role = url_page_role;
        }

        public int getUser_orders_guard_day() {
            return user_orders_guard_day;
        }

        public void setUser_orders_guard_day(int user_orders_guard_day) {
            this.user_orders_guard_day = user_orders_guard_day;
        }

        public int getUser_orders_noble_day() {
            return user_orders_noble_day;
        }

        public void setUser_orders_noble_day(int user_orders_noble_day) {
            this.user_orders_noble_day = user_orders_noble_day;
        }

        public int getUser_orders_other_day() {
            return user_orders_other_day;
        }

        public void setUser_orders_other_day(int user_orders_other_day) {
            this.user_orders_other_day = user_orders_other_day;
        }

        public String getUrl_page_certification_video() {
            return url_page_certification_video;
        }

        public void setUrl_page_certification_video(String url_page_certification_video) {
            this.url_page_certification_video = url_page_certification_video;
        }

        public String getUrl_page_authenticate() {
            return url_page_authenticate;
        }

        public void setUrl_page_authenticate(String url_page_authenticate) {
            this.url_page_authenticate = url_page_authenticate;
        }

        public int getUser_certification_video_dou() {
            return user_certification_video_dou;
        }

        public void setUser_certification_video_dou(int user_certification_video_dou) {
            this.user_certification_video_dou = user_certification_video_dou;
        }

        public int getUser_certification_video_duration() {
            return user_certification_video_duration;
        }

        public void setUser_certification_video_duration(int user_certification_video_duration) {
            this.user_certification_video_duration = user_certification_video_duration;
        }

        public int getUser_video_duration() {
            return user_video_duration;
        }

        public void setUser_video_duration(int user_video_duration) {
            this.user_video_duration = user_video_duration;
        }

        public int getUser_gift_to_day() {
            return user_gift_to_day;
        }

        public void setUser_gift_to_day(int user_gift_to_day) {
            this.user_gift_to_day = user_gift_to_day;
        }

        public String getUrl_download() {
            return url_download;
        }

        public void setUrl_download(String url_download) {
            this.url_download = url_download;
        }

        public String getUrl_page_agreement() {
            return url_page_agreement;
        }

        public void setUrl_page_agreement(String url_page_agreement) {
            this.url_page_agreement = url_page_agreement;
        }

        public String getUrl_page_redpacket() {
            return url_page_redpacket;
        }

        public void setUrl_page_redpacket(String url_page_redpacket) {
            this.url_page_redpacket = url_page_redpacket;
        }

        public int getUser_video_count() {
            return user_video_count;
        }

        public void setUser_video_count(int user_video_count) {
            this.user_video_count = user_video_count;
        }

        public String getUrl_whalebank() {
            return url_whalebank;
        }

        public void setUrl_whalebank(String url_whalebank) {
            this.url_whalebank = url_whalebank;
        }

        public String getUrl_page_privacy() {
            return url_page_privacy;
        }

        public void setUrl_page_privacy(String url_page_privacy) {
            this.url_page_privacy = url_page_privacy;
        }

        public String getUrl_page_terms() {
            return url_page_terms;
        }

        public void setUrl_page_terms(String url_page_terms) {
            this.url_page_terms = url_page_terms;
        }

        public String getUrl_page_5() {
            return url_page_5;
        }

        public void setUrl_page_5(String url_page_5) {
            this.url_page_5 = url_page_5;
        }

        public String getUrl_page_4() {
            return url_page_4;
        }

        public void setUrl_page_4(String url_page_4) {
            this.url_page_4 = url_page_4;
        }

        public String getUrl_page_3() {
            return url_page_3;
        }

        public void setUrl_page_3(String url_page_3) {
            this.url_page_3 = url_page_3;
        }

        public String getUrl_page_2() {
            return url_page_2;
        }

        public void setUrl_page_2(String url_page_2) {
            this.url_page_2 = url_page_2;
        }

        public String getUrl_page_1() {
            return url_page_1;
        }

        public void setUrl_page_1(String url_page_1) {
            this.url_page_1 = url_page_1;
        }

        public String getUrl_page_10_2() {
            return url_page_10_2;
        }

        public void setUrl_page_10_2(String url_page_10_2) {
            this.url_page_10_2 = url_page_10_2;
        }

        public String getUrl_page_10_1() {
            return url_page_10_1;
        }

        public void setUrl_page_10_1(String url_page_10_1) {
            this.url_page_10_1 = url_page_10_1;
        }

        public String getUrl_page_9_1() {
            return url_page_9_1;
        }

        public void setUrl_page_9_1(String url_page_9_1) {
            this.url_page_9_1 = url_page_9_1;
        }

        public String getUrl_page_8_1() {
            return url_page_8_1;
        }

        public void setUrl_page_8_1(String url_page_8_1) {
            this.url_page_8_1 = url_page_8_1;
        }

        public String getUrl_page_6_1() {
            return url_page_6_1;
        }

        public void setUrl_page_6_1(String url_page_6_1) {
            this.url_page_6_1 = url_page_6_1;
        }

        public String getUrl_page_5_1() {
            return url_page_5_1;
        }

        public void setUrl_page_5_1(String url_page_5_1) {
            this.url_page_5_1 = url_page_5_1;
        }

        public String getUrl_page_4_1() {
            return url_page_4_1;
        }

        public void setUrl_page_4_1(String url_page_4_1) {
            this.url_page_4_1 = url_page_4_1;
        }

        public String getUrl_page_3_1() {
            return url_page_3_1;
        }

        public void setUrl_page_3_1(String url_page_3_1) {
            this.url_page_3_1 = url_page_3_1;
        }

        public String getUrl_page_2_1() {
            return url_page_2_1;
        }

        public void setUrl_page_2_1(String url_page_2_1) {
            this.url_page_2_1 = url_page_2_1;
        }

        public String getUrl_page_1_1() {
            return url_page_1_1;
        }

        public void setUrl_page_1_1(String url_page_1_1) {
            this.url_page_1_1 = url_page_1_1;
        }

        public String getUrl_page_exchange() {
            return url_page_exchange;
        }

        public void setUrl_page_exchange(String url_page_exchange) {
            this.url_page_exchange = url_page_exchange;
        }

        public String getUrl_page_dou() {
            return url_page_dou;
        }

        public void setUrl_page_dou(String url_page_dou) {
            this.url_page_dou = url_page_dou;
        }

        public String getUrl_share_team() {
            return url_share_team;
        }

        public void setUrl_share_team(String url_share_team) {
            this.url_share_team = url_share_team;
        }

        public String getUrl_live_mike_pk() {
            return url_live_mike_pk;
        }

        public void setUrl_live_mike_pk(String url_live_mike_pk) {
            this.url_live_mike_pk = url_live_mike_pk;
        }

        public String getUrl_page_mike() {
            return url_page_mike;
        }

        public void setUrl_page_mike(String url_page_mike) {
            this.url_page_mike = url_page_mike;
        }

        public String getUrl_page_live_manager() {
            return url_page_live_manager;
        }

        public void setUrl_page_live_manager(String url_page_live_manager) {
            this.url_page_live_manager = url_page_live_manager;
        }

        public String getUrl_car() {
            return url_car;
        }

        public void setUrl_car(String url_car) {
            this.url_car = url_car;
        }

        public String getUrl_page_noble() {
            return url_page_noble;
        }

        public void setUrl_page_noble(String url_page_noble) {
            this.url_page_noble = url_page_noble;
        }

        /**
         * Templates in which getDistributionDescription and getDistributionUrl replace each "{0}"
         * with caller text.
         */
        private String distribution_share_description;
        private String distribution_share_title;
        private String url_distribution;
        private int live_manager_count;
        private int apply_live_multi_min_level;
        private int user_dice_result_day;
        private int private_chat_judge_level;
        /**
         * Starts at 80, the same value getAddChatPictureLimit returns when no settings object
         * exists.
         */
        private int add_chat_picture = 80;
        /**
         * Starts at 80, while getFindFilter returns 0 when no settings object exists.
         */
        private int find_filter = 80;
        private int add_moment_audio;
        private int add_moment_video;
        private int add_moment_text;
        private String url_page_club;
        private String url_page_gift_live_room;
        /**
         * Message templates with a "{0}" slot that getUserShareTitle and getLiveShareTitle fill
         * with a uid.
         */
        private String message_user_share;
        private String message_live_share;
        private String url_page_dice;
        /**
         * Base address that getLiveUrl extends with "/" and a uid before adding the culture.
         */
        private String url_live_share;
        private String url_distribution_share;

        public String getUrl_live_share() {
            return url_live_share;
        }

        public void setUrl_live_share(String url_live_share) {
            this.url_live_share = url_live_share;
        }

        public String getUrl_page_dice() {
            return url_page_dice;
        }

        public void setUrl_page_dice(String url_page_dice) {
            this.url_page_dice = url_page_dice;
        }

        public String getMessage_live_share() {
            return message_live_share;
        }

        public void setMessage_live_share(String message_live_share) {
            this.message_live_share = message_live_share;
        }

        public String getMessage_user_share() {
            return message_user_share;
        }

        public void setMessage_user_share(String message_user_share) {
            this.message_user_share = message_user_share;
        }

        public String getUrl_page_gift_live_room() {
            return url_page_gift_live_room;
        }

        public void setUrl_page_gift_live_room(String url_page_gift_live_room) {
            this.url_page_gift_live_room = url_page_gift_live_room;
        }

        public String getUrl_page_club() {
            return url_page_club;
        }

        public void setUrl_page_club(String url_page_club) {
            this.url_page_club = url_page_club;
        }

        public int getAdd_chat_picture() {
            return add_chat_picture;
        }

        public void setAdd_chat_picture(int add_chat_picture) {
            this.add_chat_picture = add_chat_picture;
        }

        public int getFind_filter() {
            return find_filter;
        }

        public void setFind_filter(int find_filter) {
            this.find_filter = find_filter;
        }

        public int getAdd_moment_audio() {
            return add_moment_audio;
        }

        public void setAdd_moment_audio(int add_moment_audio) {
            this.add_moment_audio = add_moment_audio;
        }

        public int getAdd_moment_video() {
            return add_moment_video;
        }

        public void setAdd_moment_video(int add_moment_video) {
            this.add_moment_video = add_moment_video;
        }

        public int getAdd_moment_text() {
            return add_moment_text;
        }

        public void setAdd_moment_text(int add_moment_text) {
            this.add_moment_text = add_moment_text;
        }

        public int getPrivate_chat_judge_level() {
            return private_chat_judge_level;
        }

        public void setPrivate_chat_judge_level(int private_chat_judge_level) {
            this.private_chat_judge_level = private_chat_judge_level;
        }

        public int getUser_dice_result_day() {
            return user_dice_result_day;
        }

        public void setUser_dice_result_day(int user_dice_result_day) {
            this.user_dice_result_day = user_dice_result_day;
        }

        public int getApply_live_multi_min_level() {
            return apply_live_multi_min_level;
        }

        public void setApply_live_multi_min_level(int apply_live_multi_min_level) {
            this.apply_live_multi_min_level = apply_live_multi_min_level;
        }

        public int getLive_manager_count() {
            return live_manager_count;
        }

        public void setLive_manager_count(int live_manager_count) {
            this.live_manager_count = live_manager_count;
        }

        public String getUrl_distribution_share() {
            return url_distribution_share;
        }

        public void setUrl_distribution_share(String url_distribution_share) {
            this.url_distribution_share = url_distribution_share;
        }

        public String getUrl_distribution() {
            return url_distribution;
        }

        public void setUrl_distribution(String url_distribution) {
            this.url_distribution = url_distribution;
        }

        public String getDistribution_share_description() {
            return distribution_share_description;
        }

        public void setDistribution_share_description(String distribution_share_description) {
            this.distribution_share_description = distribution_share_description;
        }

        public String getDistribution_share_title() {
            return distribution_share_title;
        }

        public void setDistribution_share_title(String distribution_share_title) {
            this.distribution_share_title = distribution_share_title;
        }
    }
}
