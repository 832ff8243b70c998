/*
 * Holds the state of one login or registration attempt and exposes it through AccountState, so the
 * login flow and fragments read and change it one field at a time. The constructor sets the
 * starting step, sign method and tab. toJson flattens the object to a JSON string under short
 * keys, and fromJson rebuilds it from one. Several accessor pairs share a single field, so a write
 * through one name is seen through the other. The PhoneVerification from getApiClient is held by
 * reference, and the fragments change it in place.
 */
package com.daltador.alive.ui.grp_login;

import com.daltador.alive.help_classes.LogHelper;

import app.login.AccountState;
import app.login.LoginType;
import app.login.SignMethod;
import app.model3.PhoneVerification;
import app.verify.LoginParams;

import org.json.JSONObject;

class LoginSession implements AccountState{
    private String email;
    private ActivityLogin.LoginStep loginStep;
    private SignMethod signMethod;
    private LoginType loginType;
    private SignRegisterFragment.LoginTab loginTab;
    private int bValue;
    private String password;
    private String name;
    private String phone;
    private String phoneHash;
    private int status;
    private boolean cn;
    private String token;
    private String verificationCode;
    private String countryCode;
    /**
     * Starts non-null so getApiClient has an object to fill in before any number is entered;
     * fromJson replaces it with the parsed one.
     */
    private PhoneVerification profileSettings = new PhoneVerification();
    private LoginParams.RequestType passwordAction;
    private String authToken;
    private String userId;
    private String avatarUrl;
    private String lastName;

    /**
     * A new session starts on the Preview step, with no sign method and the Phone tab selected;
     * loginType and passwordAction stay null until set.
     */
    public LoginSession() {
        setLoginStep(ActivityLogin.LoginStep.Preview);
        setSignMethod(SignMethod.None);
        setLoginTab(SignRegisterFragment.LoginTab.Phone);
    }

    /**return new LoginSession object for passed json*/
    public static LoginSession fromJson(String json) {
        // Created first so that if parsing fails the caller still gets a session with the
        // constructor defaults; fields assigned before the failure keep their parsed values.
        LoginSession session = new LoginSession();
        try {
            JSONObject obj = new JSONObject(json);
            // Absent keys read back as an empty string or 0, and 0 is then passed to the fromInt
            // or fromValue lookup. token, verificationCode and countryCode have no key here, so
            // they are not restored.
            session.email = obj.optString("e");
            session.loginStep = ActivityLogin.LoginStep.fromInt(obj.optInt("f"));
            session.signMethod = SignMethod.fromInt(obj.optInt("sm"));
            session.loginType = LoginType.fromInt(obj.optInt("lt"));
            session.loginTab = SignRegisterFragment.LoginTab.fromInt(obj.optInt("tsr"));
            session.bValue = obj.optInt("b");
            session.password = obj.optString("p");
            session.phoneHash = obj.optString("p2");
            session.phone = obj.optString("ph");
            session.name = obj.optString("n");
            session.status = obj.optInt("sp");
            session.cn = obj.optBoolean("cn");
            session.authToken = obj.optString("au");
            session.profileSettings = PhoneVerification.fromJson(obj.optString("ps"));
            session.passwordAction = LoginParams.RequestType.fromValue(obj.optInt("pa"));
            session.lastName = obj.optString("ree");
            session.userId = obj.optString("rehi");
            session.avatarUrl = obj.optString("reui");
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return session;
    }

    /**Convert specified LoginSession object to json string*/
    public static String toJson(LoginSession session) {
        // With org.json, putting a null value removes the key, so a null string field comes back
        // from fromJson as an empty string.
        JSONObject obj = new JSONObject();
        try {
            obj.put("e", session.email);
            // loginStep, signMethod and loginTab are read without a null check; if one is null the
            // exception is caught below, and the result holds only the keys put before it.
            obj.put("f", session.loginStep.value);
            obj.put("sm", session.signMethod.value);
            // When loginType or passwordAction is null the key is left out, and fromJson then
            // passes 0 to the matching lookup.
            if (session.loginType != null) {
                obj.put("lt", session.loginType.value);
            }
            // The tab is saved through its code, while the other enums use value.
            obj.put("tsr", session.loginTab.code);
            obj.put("b", session.bValue);
            obj.put("p", session.password);
            obj.put("p2", session.phoneHash);
            obj.put("ph", session.phone);
            obj.put("n", session.name);
            obj.put("sp", session.status);
            obj.put("cn", session.cn);
            obj.put("au", session.authToken);
            obj.put("ps", PhoneVerification.toJson(session.profileSettings));
            if (session.passwordAction != null) {
                obj.put("pa", session.passwordAction.value);
            }
            obj.put("ree", session.lastName);
            obj.put("rehi", session.userId);
            obj.put("reui", session.avatarUrl);
        } catch (Exception e) {
            // Any failure is logged, and the object built so far is still returned as a string, so
            // the result is always a JSON object, possibly partial.
            LogHelper.error(e);
        }
        return obj.toString();
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public void setAvatarUrl(String value) {
        avatarUrl = value;
    }

    @Override
    public SignMethod getSignMethod() {
        return signMethod;
    }

    @Override
    public void setSignMethod(SignMethod value) {
        signMethod = value;
    }

    public ActivityLogin.LoginStep getLoginStep() {
        return loginStep;
    }

    public void setLoginStep(ActivityLogin.LoginStep value) {
        loginStep = value;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        email = value;
    }

    /**
     * The session id is the token the server handed out.
     */
    @Override
    public String getSessionId() {
        return token;
    }

    @Override
    public void setSessionId(String value) {
        token = value;
    }

    /**
     * The first name is kept in the phone hash slot of the saved session.
     */
    @Override
    public String getFirstName() {
        return phoneHash;
    }

    @Override
    public void setFirstName(String value) {
        phoneHash = value;
    }

    public String getPhoneHash() {
        return phoneHash;
    }

    /**
     * Writes the same field as setFirstName, so a first name and a phone hash cannot both be held;
     * toJson saves it under "p2".
     */
    @Override
    public void setPhoneHash(String value) {
        phoneHash = value;
    }

    @Override
    public void setLoginType(LoginType value) {
        loginType = value;
    }

    @Override
    public LoginType getLoginType() {
        return loginType;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        name = value;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String value) {
        phone = value;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String value) {
        password = value;
    }

    @Override
    public void setAuthToken(String value) {
        authToken = value;
    }

    /**
     * isVerified and setRememberMe share cn, so setting remember-me also changes what isVerified
     * reports; saved under "cn".
     */
    @Override
    public boolean isVerified() {
        return cn;
    }

    @Override
    public void setRememberMe(boolean value) { cn = value; }

    /**
     * Returns the live PhoneVerification held in the field, so setting country or number on it
     * changes this session directly.
     */
    @Override
    public PhoneVerification getApiClient() {
        return profileSettings;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String value) {
        this.userId = value;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String value) {
        lastName = value;
    }

    @Override
    public String getToken() {
        return token;
    }

    /**
     * Shares the token field with the session-id accessors, so a value set here is also what
     * getSessionId returns; toJson does not write this field.
     */
    @Override
    public void setToken(String value) {
        token = value;
    }

    @Override
    public LoginParams.RequestType getAuthProvider() {
        return passwordAction;
    }

    /**
     * Backed by passwordAction, which toJson writes only when it is non-null.
     */
    @Override
    public void setAuthProvider(LoginParams.RequestType value) {
        passwordAction = value;
    }

    @Override
    public String getVerificationCode() {
        return verificationCode;
    }

    @Override
    public void setVerificationCode(String value) {
        verificationCode = value;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setCountryCode(String value) {
        countryCode = value;
    }

    public void setStatus(int value) { status = value; }

    /**
     * Package-private; the password step reads it to choose between the email and phone paths.
     */
    SignRegisterFragment.LoginTab getLoginTab() {
        return loginTab;
    }

    void setLoginTab(SignRegisterFragment.LoginTab value) {
        loginTab = value;
    }
}
