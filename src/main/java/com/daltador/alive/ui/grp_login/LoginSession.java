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
    private ActivityLogin.LoginStep actType;
    private SignMethod smsType;
    private LoginType loginType;
    private SignRegisterFragment.LoginTab tsrType;
    private int bValue;
    private String password;
    private String name;
    private String phone;
    private String phoneHash;
    private int sp;
    private boolean cn;
    private String token;
    private String verificationCode;
    private String countryCode;
    private PhoneVerification profileSettings = new PhoneVerification();
    private LoginParams.RequestType passwordAction;
    private String au;
    private String rehi;
    private String reui;
    private String ree;

    public LoginSession() {
        setActType(ActivityLogin.LoginStep.Preview);
        setSignMethod(SignMethod.None);
        setTsrType(SignRegisterFragment.LoginTab.Phone);
    }

    /**return new LoginSession object for passed json*/
    public static LoginSession fromJson(String json) {
        LoginSession session = new LoginSession();
        try {
            JSONObject obj = new JSONObject(json);
            session.email = obj.optString("e");
            session.actType = ActivityLogin.LoginStep.fromInt(obj.optInt("f"));
            session.smsType = SignMethod.fromInt(obj.optInt("sm"));
            session.loginType = LoginType.fromInt(obj.optInt("lt"));
            session.tsrType = SignRegisterFragment.LoginTab.fromInt(obj.optInt("tsr"));
            session.bValue = obj.optInt("b");
            session.password = obj.optString("p");
            session.phoneHash = obj.optString("p2");
            session.phone = obj.optString("ph");
            session.name = obj.optString("n");
            session.sp = obj.optInt("sp");
            session.cn = obj.optBoolean("cn");
            session.au = obj.optString("au");
            session.profileSettings = PhoneVerification.fromJson(obj.optString("ps"));
            session.passwordAction = LoginParams.RequestType.fromValue(obj.optInt("pa"));
            session.ree = obj.optString("ree");
            session.rehi = obj.optString("rehi");
            session.reui = obj.optString("reui");
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return session;
    }

    /**Convert specified LoginSession object to json string*/
    public static String toJson(LoginSession session) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("e", session.email);
            obj.put("f", session.actType.value);
            obj.put("sm", session.smsType.value);
            if (session.loginType != null) {
                obj.put("lt", session.loginType.value);
            }
            obj.put("tsr", session.tsrType.code);
            obj.put("b", session.bValue);
            obj.put("p", session.password);
            obj.put("p2", session.phoneHash);
            obj.put("ph", session.phone);
            obj.put("n", session.name);
            obj.put("sp", session.sp);
            obj.put("cn", session.cn);
            obj.put("au", session.au);
            obj.put("ps", PhoneVerification.toJson(session.profileSettings));
            if (session.passwordAction != null) {
                obj.put("pa", session.passwordAction.value);
            }
            obj.put("ree", session.ree);
            obj.put("rehi", session.rehi);
            obj.put("reui", session.reui);
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return obj.toString();
    }

    @Override
    public String getAvatarUrl() {
        return reui;
    }

    @Override
    public void setAvatarUrl(String value) {
        reui = value;
    }

    @Override
    public SignMethod getSignMethod() {
        return smsType;
    }

    @Override
    public void setSignMethod(SignMethod event) {
        smsType = event;
    }

    public ActivityLogin.LoginStep getActType() {
        return actType;
    }

    public void setActType(ActivityLogin.LoginStep event) {
        actType = event;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String event) {
        email = event;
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

    @Override
    public void setPhoneHash(String event) {
        phoneHash = event;
    }

    @Override
    public void setLoginType(LoginType event) {
        loginType = event;
    }

    @Override
    public LoginType getLoginType() {
        return loginType;
    }

    @Override
    public int getStatus() {
        return sp;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String event) {
        name = event;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String event) {
        phone = event;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String event) {
        password = event;
    }

    @Override
    public void setAuthToken(String event) {
        au = event;
    }

    @Override
    public boolean isVerified() {
        return cn;
    }

    @Override
    public void setRememberMe(boolean event) { cn = event; }

    @Override
    public PhoneVerification getApiClient() {
        return profileSettings;
    }

    @Override
    public String getUserId() {
        return rehi;
    }

    @Override
    public void setUserId(String event) {
        this.rehi = event;
    }

    @Override
    public String getLastName() {
        return ree;
    }

    @Override
    public void setLastName(String event) {
        ree = event;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String event) {
        token = event;
    }

    @Override
    public LoginParams.RequestType getAuthProvider() {
        return passwordAction;
    }

    @Override
    public void setAuthProvider(LoginParams.RequestType event) {
        passwordAction = event;
    }

    @Override
    public String getVerificationCode() {
        return verificationCode;
    }

    @Override
    public void setVerificationCode(String event) {
        verificationCode = event;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setCountryCode(String event) {
        countryCode = event;
    }

    public void setSp(int event) { sp = event; }

    SignRegisterFragment.LoginTab getTsrType() {
        return tsrType;
    }

    void setTsrType(SignRegisterFragment.LoginTab event) {
        tsrType = event;
    }
}
