/*
 * Decides which code to use by trying candidates in a fixed order, checking each against the
 * session catalog's flags or a dorbeno's language list. The order is the user's own choice, then a
 * secondary or owner-level code, then LanguageHelper's default or "en". Display names, titles and
 * short descriptions fall back the same way through per-language translations and end with the
 * catalog item's own name or short name. A static table fixed at class load records a permission
 * per code. getAccountLanguage is the one method here that writes back to the profile.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;
import android.util.Pair;

import com.daltador.alive.common.entities.dorbeno.JDorbeNo;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.models.ModelLanguage;

import app.catalog.LanguageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core2.AppConfig;
import app.model5.Dorbeno;

/**
 * Static helpers that pick, check and name language codes for a user, a session or a dorbeno.
 * Codes are matched exactly and case-sensitively, so "zh-CN" and "zh-cn" count as different.
 */
public abstract class LanguageUtils extends LanguageHelper{

    /**
     * Built once by getFreeLanguageCodes from languageInfos and then returned as is.
     */
    private static Set freeLanguageCodes;
    /**
     * Insertion-ordered table filled in the static block; no shown code adds to it afterwards.
     */
    private static final Map languageInfos;

    /**
     * Immutable record of a code, its permission and a supported flag.
     */
    public static class LanguageInfo{

        private final String code;
        private final ELanguagePermission permission;
        private final boolean supported;

        public LanguageInfo(String code, ELanguagePermission permission, boolean supported)
        {
            this.code = code;
            this.permission = permission;
            this.supported = supported;
        }

        /**
         * Equal when both codes match through StringHelper.isEqual; permission and supported are
         * ignored, and a null argument gives false.
         */
        public boolean isSameLanguage(LanguageInfo languageinfo)
        {
            return languageinfo != null && StringHelper.isEqual(getCode(), languageinfo.getCode());
        }

        public ELanguagePermission getPermission()
        {
            return permission;
        }

        public String getCode()
        {
            return code;
        }
    }

    public LanguageUtils()
    {
    }

    /**
     * Tries three codes in order: the primary sortable item's locale, the secondary one from
     * getAccountLanguageOf ("en" when absent), then LanguageHelper's default. It returns the first
     * that isLanguageUsable accepts, and returns the default unchecked. For example, primary "ko"
     * disabled and secondary "fr" usable gives "fr".
     */
    public static String resolveAccountLanguage(UserProfileData userprofiledata, com.daltador.alive.entities.profile.UserSessionContext profilesession2)
    {
		SortableItem sortableitem = userprofiledata.getSortableItem();
        if(sortableitem != null && isLanguageUsable(sortableitem.getLocale(), profilesession2)) {
            return sortableitem.getLocale();
        }

        String accountLanguage = getAccountLanguageOf(userprofiledata);
        String language = accountLanguage;
        if(!isLanguageUsable(accountLanguage, profilesession2))
            language = LanguageHelper.getDefaultLanguage();
        return language;
    }

    /**
     * True for account id 2, for s equal to "zh-CN", or whenever the fallback language is "zh-CN",
     * which makes every user count; s must not be null.
     */
    public static boolean isChineseUser(int id, String s)
    {
        return id == 2 || isSimplifiedChinese(s) || isSimplifiedChinese(getFallbackLanguage());
    }

    /**
     * Uses the session account's id and the language code of the session's user.
     */
    public static boolean isChineseUserSession(UserSessionContext session){
        return isChineseUser(session.getAccount().getId(), getUserLanguage(session));
    }

    /**
     * Exact match only, so "zh-TW" and "zh-cn" both give false.
     */
    public static boolean isSimplifiedChinese(String s)
    {
        return s.equals("zh-CN");
    }

    /**
     * True when s is the dorbeno's own language or one of its listed languages. A blank s is
     * always false.
     */
    private static boolean isLanguageAvailable(JDorbeNo jphrasebook, String s)
    {
        if(StringHelper.isBlank(s)) {
            return false;
        }
        if(jphrasebook.getLanguage().compareTo(s) == 0) {
            return true;
        }
        for(String availableLanguage : jphrasebook.getAvailableLanguages()) {
            if (availableLanguage.compareTo(s) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Usable means the session's catalog has an item for s with both isEnabled and isLlEnabled
     * set; an unknown code is not usable.
     */
    public static boolean isLanguageUsable(String s, com.daltador.alive.entities.profile.UserSessionContext profilesession2)
    {
        LanguageItem languageitem = profilesession2.getContentRepository().findLanguage(s);
        boolean usable;
        if(languageitem != null && languageitem.getData().isEnabled() && languageitem.getData().isLlEnabled()) {
            usable = true;
        }else{
            usable = false;
        }
        return usable;
    }

    /**
     * Sorts a copy with SortableItem.sortComparator and leaves the caller's list untouched;
     * elements must be SortableItem.
     */
    public static List sortLanguages(List list)
    {
        list = new ArrayList(list);
        Collections.sort(list, SortableItem.sortComparator);
        return list;
    }

    /**
     * Same test as isChineseUser without the account id check.
     */
    public static boolean isChineseLanguage(String s)
    {
        return s.equals("zh-CN") || getFallbackLanguage().equals("zh-CN");
    }

    /**
     * Keeps s if the dorbeno offers it. Otherwise uses the user's language if the book offers
     * it and its catalog item is enabled with speech, else "en". For example, s "fr" not in the
     * book and user "de" in the book and speech-enabled gives "de". s itself is never checked
     * against the catalog.
     */
    public static String resolveLanguage(ProfileAccess userprofileaccess, JDorbeNo jphrasebook, String s){
        String userLanguage = getUserLanguage(userprofileaccess);
        String language = s;
        // The inner if/else is the whole body of this if, so a code the book offers is returned
        // unchanged.
        if(!isLanguageAvailable(jphrasebook, s))
            if(isLanguageAvailable(jphrasebook, userLanguage)) {
                LanguageItem languageitem = userprofileaccess.getContentRepository().findLanguage(userLanguage);
                if(languageitem != null && languageitem.getData().isEnabled() && languageitem.getData().getSpeakEnabled()){
                    language = userLanguage;
                }else{
                    language="en";
                }
            }else{
                language = "en";
            }
        return language;
    }

    /**
     * Starts from the owner's secondary account language and checks it against the dorbeno's book
     * through resolveLanguage.
     */
    public static String resolveRequestLanguage(Dorbeno dorbeno)
    {
        return resolveRequestLanguageFor(dorbeno, getAccountLanguageCode(dorbeno.getOwner()));
    }

    public static String resolveRequestLanguageFor(Dorbeno dorbeno, String s)
    {
        return resolveLanguage(dorbeno.getOwner(), dorbeno.getBook(), s);
    }

    /**
     * Appends the session language in lower case, so "help" with "zh-CN" gives "help?lang=zh-cn";
     * a blank s or blank session language returns s unchanged.
     */
    public static String appendLanguageQuery(String s)
    {
        String sessionLanguage = getSessionLanguage();
        if(!StringHelper.isBlank(s) && !StringHelper.isBlank(sessionLanguage)) {
            return s + "?lang=" + sessionLanguage.toLowerCase();
        }
        return s;
    }

    /**
     * Returns (title, text), both null when s has no entry. With useSpoken set, the spoken title is
     * preferred and the plain title is used when it is empty.
     */
    private static Pair getTranslationPair(Map map, String s, boolean useSpoken){
        String title = null;
        String text = null;
        if(map.containsKey(s)) {
            JLanguageTranslation jlanguagetranslation = (JLanguageTranslation)map.get(s);
            // The text is taken whichever title is chosen; getTranslatedTitle shows it only in
            // developer mode.
            text = jlanguagetranslation.getTranslation().getText();
            if(useSpoken) {
                title = jlanguagetranslation.getTitleSpoken();
                if(TextUtils.isEmpty(title))
                    title = jlanguagetranslation.getTitle();
            }else{
                title = jlanguagetranslation.getTitle();
            }
        }
        return new Pair(title,text);
    }

    /**
     * Keeps the first item for each locale in list order, so locales [en, de, en] give [en, de]; a
     * null or empty list is returned as the same instance.
     */
    public static List removeDuplicateLanguages(List list)
    {
        List result;
        if(list != null && !list.isEmpty()) {
            result = new ArrayList();
            HashSet hashset = new HashSet();
            for(SortableItem sortableitem : (List<SortableItem>) list) {
                if(hashset.add(sortableitem.getLocale()))
                    result.add(sortableitem);
            }
        }else{
            result = list;
        }
        return result;
    }

    /**
     * Collects the codes whose permission is NONE on the first call; with the current table that
     * is all 17. The cached set itself is returned, so a caller's changes to it persist for later
     * calls.
     */
    public static Set getFreeLanguageCodes(){
        if(freeLanguageCodes == null){
            freeLanguageCodes = new HashSet();
            for(LanguageInfo languageinfo : (Collection<LanguageInfo>) languageInfos.values()){
                switch(languageinfo.getPermission()){
                    case NONE:
                        freeLanguageCodes.add(languageinfo.getCode());
                        break;
                    default:
                        break;
                }
            }
        }

        return freeLanguageCodes;
    }

    /**
     * Language of CurrentSession's current user, or the fallback language when that user is null.
     */
    public static String getSessionLanguage()
    {
        return getUserLanguage(CurrentSession.getCurrentUser());
    }

    /**
     * A null profile access, or any exception while reading its account code, gives the fallback
     * language; the exception is logged.
     */
    public static String getUserLanguage(ProfileAccess userprofileaccess)
    {
        String language;
        try{
            language = userprofileaccess != null ? userprofileaccess.getAccount().getLanguageCode() : getFallbackLanguage();
        }catch(Exception exception){
            LogHelper.error(exception);
            language = getFallbackLanguage();
        }
        return language;
    }

    public static String getFallbackLanguage()
    {
        return LanguageHelper.getDefaultLanguage();
    }

    /**
     * Returns an icon URL for s, not a title. On HD devices it gives the 2x icon. It gives the
     * plain icon when the 2x one is blank or the device is not HD, provided the plain one is not
     * blank. It gives "" when the catalog has no item.
     */
    public static String getLanguageTitle(ProfileAccess profileAccess, String s) {
        String iconUrl = "";
        LanguageItem languageitem = profileAccess.getContentRepository().findLanguage(s);
        if(languageitem != null) {
            iconUrl = languageitem.getIconUrl2x();
            if(StringHelper.isBlank(iconUrl) || !My.Device.isHdDevice())
                if(!StringHelper.isBlank(languageitem.getIconUrl()))
                    iconUrl = languageitem.getIconUrl();
        }
        return iconUrl;
    }

    public static String getLanguageNameForUser(ProfileAccess profileAccess, String s) {
        return getModelLanguageName(profileAccess, s, getUserLanguage(profileAccess));
    }

    /**
     * Names s in displayLanguage through ModelLanguage; if no instance is built or building one
     * throws, s itself is returned.
     */
    private static String getModelLanguageName(ProfileAccess profileAccess, String s, String displayLanguage) {
        String name = s;
        try{
            ModelLanguage modellanguage = ModelLanguage.newInstance(profileAccess.getContentRepository().findLanguage(s), false, displayLanguage);
            if(modellanguage != null)
                name = modellanguage.getName();
        }catch(Exception exception){
            LogHelper.error(exception);
        }

        return name;
    }

    public static String getTranslatedName(ModelLanguage modellanguage, String s, boolean useSpoken) {
        return getTranslatedTitle(modellanguage.getItem(), s, useSpoken);
    }

    /**
     * Tries s's translation first, then the fallback language's when it differs from s and has an
     * entry, then the catalog item's name. For example, with only an "en" title "Spanish", s "fr"
     * and fallback "en", the result is "Spanish". In developer mode it is "Spanish [Español]" when
     * that entry's text is "Español". Null is returned only if an exception occurs before the
     * first pair is built.
     */
    public static String getTranslatedTitle(LanguageItem languageitem, String s, boolean useSpoken) {
        String title = null;
        Pair pair = null;
        try {
            pair = getTranslationPair(languageitem.getTranslations(), s, useSpoken);
            String fallbackLanguage;
            // A title counts as missing when it is null or empty; a present text alone never stops
            // the fallback.
            if(TextUtils.isEmpty((CharSequence) pair.first)){
                fallbackLanguage = getFallbackLanguage();
                if(fallbackLanguage.compareTo(s) != 0 && languageitem.getTranslations().containsKey(fallbackLanguage))
                    pair = getTranslationPair(languageitem.getTranslations(), fallbackLanguage, useSpoken);
            }else{
                fallbackLanguage = null;
            }

            if(TextUtils.isEmpty((CharSequence) pair.first) && (fallbackLanguage == null || fallbackLanguage.compareTo(LanguageHelper.getDefaultLanguage()) != 0) && languageitem.getTranslations().containsKey(LanguageHelper.getDefaultLanguage())) {
                pair = getTranslationPair(languageitem.getTranslations(), LanguageHelper.getDefaultLanguage(), useSpoken);
            }
            if(TextUtils.isEmpty((CharSequence) pair.first))
                pair = new Pair(languageitem.getName(), null);
        } catch(Exception exception) {
            LogHelper.error(exception);
        }
        if(pair == null)
            return title;
        if(AppConfig.getInstance().getLocalStore().isDeveloperMode() && !TextUtils.isEmpty((CharSequence) pair.second))
            return String.format("%s [%s]", pair.first, pair.second);
        return (String) pair.first;
    }

    /**
     * A null item gives "".
     */
    public static String getItemText(LanguageItem languageitem, boolean useSpoken) {
        String text;
        if(languageitem == null) {
            text = "";
        } else {
            text = languageitem.getLocalizedTitle(useSpoken);
        }
        return text;
    }

    public static String getRequestLanguageName(Dorbeno dorbeno, String s) {
        return getLanguageNameForUser(dorbeno.getOwner(), s);
    }

    public static String getTranslatedDescription(ProfileAccess profileAccess, LanguageItem languageitem) {
        return getTranslatedDescriptionFor(languageitem, getUserLanguage(profileAccess));
    }

    /**
     * Takes the short title from s's translation, then from the fallback's when it differs from s,
     * then from the default language's when the fallback differs from the default. The item's
     * short name is used when all of these are empty.
     */
    public static String getTranslatedDescriptionFor(LanguageItem languageitem, String s) {
        String shortTitle = null;
        if(languageitem.getTranslations().containsKey(s))
            shortTitle = ((JLanguageTranslation)languageitem.getTranslations().get(s)).getTitleShort();
        String fallbackLanguage = getFallbackLanguage();
        if(fallbackLanguage.compareTo(s) != 0 && TextUtils.isEmpty(shortTitle) && languageitem.getTranslations().containsKey(fallbackLanguage))
            shortTitle = ((JLanguageTranslation)languageitem.getTranslations().get(fallbackLanguage)).getTitleShort();
        String defaultLanguage = LanguageHelper.getDefaultLanguage();
        if(fallbackLanguage.compareTo(defaultLanguage) != 0 && TextUtils.isEmpty(shortTitle)) {
            JLanguageTranslation jlanguagetranslation = (JLanguageTranslation)languageitem.getTranslations().get(defaultLanguage);
            if(jlanguagetranslation != null)
                shortTitle = jlanguagetranslation.getTitleShort();
        }
        s = shortTitle;
        if(TextUtils.isEmpty(shortTitle))
            s = languageitem.getShortName();
        return s;
    }

    /**
     * Converts the user's code with LanguageHelper.toLocale.
     */
    public static Locale getUserLocale(ProfileAccess userprofileaccess) {
        return toLocale(getUserLanguage(userprofileaccess));
    }

    /**
     * Returns "en" with no account. When the preferred language is unusable, the resolved code is
     * saved back as the account's language choice with type 4, so this getter writes through
     * CurrentSession.
     */
    public static String getAccountLanguage(UserSessionContext profilesession2) {
        UserProfileData userprofiledata = profilesession2.getAccount();
        String language = "";
        if(userprofiledata != null) {
            SortableItem sortableitem = userprofiledata.getSortableItem();
            if(sortableitem != null && isLanguageUsable(sortableitem.getLocale(), profilesession2)){
                language = sortableitem.getLocale();
            }else{
                // resolveAccountLanguage rechecks the same primary item that just failed, so the
                // result comes from the secondary locale or the default.
                String resolvedLanguage = resolveAccountLanguage(userprofiledata, profilesession2);
                sortableitem = new SortableItem();
                sortableitem.setLocale(resolvedLanguage);
                sortableitem.setType(4);
                // When toProfileObject returns null nothing is saved, but the resolved code is
                // still returned.
                ProfileUpdate profileUpdate = CurrentSession.toProfileObject(profilesession2.getAccount());
                if(profileUpdate != null) {
                    profileUpdate.setLanguageChoice(sortableitem);
                    CurrentSession.updateItem(profileUpdate);
                }
                language = resolvedLanguage;
            }
        }else{
            return "en";
        }

        return language;
    }

    /**
     * Wraps each catalog language that is enabled and speak-enabled as a ModelLanguage named in
     * the user's language, keeping catalog order; the do/while with break is a plain iteration.
     */
    public static List getAvailableLanguages(ProfileAccess profileaccess) {
        ArrayList arraylist = new ArrayList();
        String userLanguage = getUserLanguage(profileaccess);
        Iterator iterator = profileaccess.getContentRepository().getLanguages().iterator();
		do {
	        if(!iterator.hasNext())
	            break;
	        LanguageItem languageitem = (LanguageItem)iterator.next();
	        if(languageitem.getData().isEnabled() && languageitem.getData().getSpeakEnabled())
	            arraylist.add(ModelLanguage.newInstance(languageitem, false, userLanguage));
		}while(true);
        return arraylist;
    }

    public static String getAccountLanguageCode(ProfileAccess profileaccess) {
        return getAccountLanguageOf(profileaccess.getAccount());
    }

    /**
     * Reads the secondary sortable item, unlike getAccountLanguage, which reads the primary one; a
     * null profile or a null item gives "en".
     */
    public static String getAccountLanguageOf(UserProfileData userprofiledata) {
        if(userprofiledata != null) {
            SortableItem sortableitem = userprofiledata.getSecondarySortableItem();
            if(sortableitem != null)
                return sortableitem.getLocale();
        }
        return "en";
    }

    /**
     * An unknown code gives null.
     */
    public static LanguageInfo getLanguageInfo(String s) {
        return (LanguageInfo)languageInfos.get(s);
    }

    static {
        // All 17 codes have permission NONE; ko, zh-CN and zh-TW are the ones marked unsupported.
        languageInfos = new LinkedHashMap();
        languageInfos.put("en", new LanguageInfo("en", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("de", new LanguageInfo("de", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("ar", new LanguageInfo("ar", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("es", new LanguageInfo("es", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("fr", new LanguageInfo("fr", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("hi", new LanguageInfo("hi", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("it", new LanguageInfo("it", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("ja", new LanguageInfo("ja", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("ko", new LanguageInfo("ko", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, false));
        languageInfos.put("nl", new LanguageInfo("nl", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("pt", new LanguageInfo("pt", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("ru", new LanguageInfo("ru", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("th", new LanguageInfo("th", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("tr", new LanguageInfo("tr", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("vi", new LanguageInfo("vi", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, true));
        languageInfos.put("zh-CN", new LanguageInfo("zh-CN", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, false));
        languageInfos.put("zh-TW", new LanguageInfo("zh-TW", com.daltador.alive.common.help_classes.LanguageHelper.ELanguagePermission.NONE, false));
    }
}
