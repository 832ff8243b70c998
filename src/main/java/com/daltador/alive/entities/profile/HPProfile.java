/*
 * Builds the JSON profile string for the logged-in user from a LoginModule. createHPProfile copies
 * the user's fields into a PublicBase and the app language into a PrivateBase, and serializes each
 * to its own JSON string with Gson. It stores those strings in a UserProfile and then serializes
 * that too, so publicBase and privateBase appear as JSON-encoded strings inside the outer JSON.
 * The nested classes are plain Gson data holders whose field names become the JSON keys.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HPProfile {
    private UserProfile userProfile;

    /**
     * Returns the outer JSON text. getSelf() is dereferenced throughout without a null check, so
     * loginModule and its self bean must be non-null.
     */
    public static String createHPProfile(LoginModule loginModule) {
        Gson gson = new Gson();
        UserProfile userProfile = new UserProfile();

        //PublicBase
        PublicBase publicBase = new PublicBase();
        publicBase.setAvatarUrl(loginModule.getSelf().getAvatar());
        publicBase.setFirstName(loginModule.getSelf().getNickname());
        publicBase.setUserID(String.valueOf(loginModule.getSelf().getUid()));
        publicBase.setNationality(loginModule.getSelf().getNationality());
        // A null birthday becomes an empty string so the birthday key is still written; Gson
        // leaves out null fields by default.
        if (loginModule.getSelf().getBday() == null) {
            publicBase.setBirthday("");
        } else {
            publicBase.setBirthday(loginModule.getSelf().getBday());
        }
        publicBase.setGender(loginModule.getSelf().getGender());
        // Avatars are set only when the image list has entries; otherwise the field stays null and
        // Gson omits the avatars key.
        if (loginModule.getSelf().getUser_image_list() != null && !loginModule.getSelf().getUser_image_list().isEmpty()) {
            List<Avatar> avatars = new ArrayList<>();
            for (LoginModule.SelfBean.UserImageListBean l : loginModule.getSelf().getUser_image_list()) {
                // Width, height and sort order are all written as 0; only the image URL comes from
                // the login data.
                Avatar avatar = new Avatar(l.getImage(), 0, 0, 0);
                avatars.add(avatar);
            }
            publicBase.setAvatars(avatars);
        }
        // The language and hobby fields hold JSON array text that Gson parses into lists. A null
        // input yields null, which is replaced by an empty list so the key serializes as []
        // instead of being dropped. Malformed text throws and ends the whole build.
        List<Language> langLearn = gson.fromJson(loginModule.getSelf().getLang_learning(), new TypeToken<List<Language>>() {
        }.getType());
        if(langLearn == null)
            langLearn = new ArrayList<>(0);
        List<Language> langNative = gson.fromJson(loginModule.getSelf().getLang_native(), new TypeToken<List<Language>>() {
        }.getType());
        if(langNative == null)
            langNative = new ArrayList<>(0);
        List<String> interSets = gson.fromJson(loginModule.getSelf().getHobby(), new TypeToken<List<String>>() {
        }.getType());
        if(interSets == null)
            interSets = new ArrayList<>(0);

        publicBase.setLangsLearn(langLearn);
        publicBase.setLangsNative(langNative);
        publicBase.setInterestsArray(interSets);
        // PublicBase is serialized here and stored as a string, so the final JSON carries it as an
        // escaped string value, not a nested object.
        String json = gson.toJson(publicBase);
        userProfile.setPublicBase(json);
        // regState keeps its default of 1 because nothing here changes it.
        PrivateBase privateBase = new PrivateBase();
        // Null or empty culture falls back to LanguageUtils.getFallbackLanguage().
        if (TextUtils.isEmpty(loginModule.getSelf().getCulture())) {
            privateBase.setAppLangCur(LanguageUtils.getFallbackLanguage());
        } else {
            privateBase.setAppLangCur(loginModule.getSelf().getCulture());
        }
        String privateJson = gson.toJson(privateBase);
        userProfile.setPrivateBase(privateJson);
        // privateSocial, publicSocial and versions keep their "{}" defaults in the output.
        return gson.toJson(userProfile);
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Outer envelope whose fields each hold a JSON document as text. The social and versions parts
     * start as "{}", so a freshly built profile carries them as empty-object strings.
     */
    public static class UserProfile {
        private String privateBase;
        private String privateSocial = "{}";
        private String publicBase;
        private String publicSocial = "{}";
        private String versions = "{}";

        public String getPrivateBase() {
            return privateBase;
        }

        public String getPrivateSocial() {
            return privateSocial;
        }

        public String getPublicBase() {
            return publicBase;
        }

        public String getPublicSocial() {
            return publicSocial;
        }

        public String getVersions() {
            return versions;
        }

        public void setPrivateBase(String privateBase) {
            this.privateBase = privateBase;
        }

        public void setPrivateSocial(String privateSocial) {
            this.privateSocial = privateSocial;
        }

        public void setPublicBase(String publicBase) {
            this.publicBase = publicBase;
        }

        public void setPublicSocial(String publicSocial) {
            this.publicSocial = publicSocial;
        }

        public void setVersions(String versions) {
            this.versions = versions;
        }
    }

    /**
     * Gson maps each field name straight to a JSON key, so renaming a field changes the output
     * format.
     */
    public static class PublicBase {
        private String avatarUrl;
        private List<Avatar> avatars;
        private String birthday;
        private String firstName;
        private int gender;
        private List<String> interestsArray;
        private List<Language> langsLearn;
        private List<Language> langsNative;
        private String nationality;
        private String userID;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<Avatar> getAvatars() {
            return avatars;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getFirstName() {
            return firstName;
        }

        public int getGender() {
            return gender;
        }

        public List<String> getInterestsArray() {
            return interestsArray;
        }

        public List<Language> getLangsLearn() {
            return langsLearn;
        }

        public List<Language> getLangsNative() {
            return langsNative;
        }


        public String getNationality() {
            return nationality;
        }

        public String getUserID() {
            return userID;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setAvatars(List<Avatar> avatars) {
            this.avatars = avatars;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setInterestsArray(List<String> interestsArray) {
            this.interestsArray = interestsArray;
        }

        public void setLangsLearn(List<Language> langsLearn) {
            this.langsLearn = langsLearn;
        }

        public void setLangsNative(List<Language> langsNative) {
            this.langsNative = langsNative;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }

    /**
     * regState starts at 1; createHPProfile sets only appLangCur.
     */
    public static class PrivateBase {
        private String appLangCur;
        private int regState = 1;

        public String getAppLangCur() {
            return appLangCur;
        }

        public int getRegState() {
            return regState;
        }

        public void setAppLangCur(String appLangCur) {
            this.appLangCur = appLangCur;
        }

        public void setRegState(int regState) {
            this.regState = regState;
        }
    }

    /**
     * Image entry with width, height and sort position; createHPProfile builds each one with zeros
     * for all three.
     */
    public static class Avatar {
        private String url;
        private int w;
        private int h;
        private int sort;

        public Avatar(String url, int w, int h, int sort) {
            this.url = url;
            this.w = w;
            this.h = h;
            this.sort = sort;
        }

        public int getH() {
            return h;
        }

        public int getSort() {
            return sort;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(int w) {
            this.w = w;
        }
    }

    /**
     * Has no accessors; Gson reads and fills these fields by reflection, so their names must match
     * the keys in the login data's language JSON.
     */
    public static class Language {
        private int sort;
        private int type;
        private int rating;
        private String locale;
        private String data;
    }
}
