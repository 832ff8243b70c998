/*
 * Declares the mutable login state that LoginView.getState exposes: the chosen provider, login
 * type and sign method, identity fields such as user id, session id, names and password, and phone
 * verification data, codes and tokens. Most values come as getter and setter pairs. Email, the
 * verified flag and status can only be read, while the phone hash, auth token and remember-me flag
 * can only be written.
 */
package app.login;

import app.model3.PhoneVerification;

import app.verify.LoginParams;

public interface AccountState {

    LoginType getLoginType();

    void setLoginType(LoginType value);

    LoginParams.RequestType getAuthProvider();

    void setAuthProvider(LoginParams.RequestType value);

    SignMethod getSignMethod();

    void setSignMethod(SignMethod value);

    String getUserId();

    void setUserId(String value);

    String getSessionId();

    void setSessionId(String value);

    String getEmail();

    String getFirstName();

    void setFirstName(String value);

    String getLastName();

    void setLastName(String value);

    String getName();

    void setName(String value);

    String getPassword();

    void setPassword(String value);

    String getAvatarUrl();

    void setAvatarUrl(String value);

    boolean isVerified();

    String getPhone();

    void setPhone(String value);

    int getStatus();

    PhoneVerification getApiClient();

    void setVerificationCode(String value);

    String getVerificationCode();

    void setPhoneHash(String value);

    String getCountryCode();

    void setToken(String value);

    String getToken();

    void setAuthToken(String value);

    void setRememberMe(boolean value);

    void setCountryCode(String value);
}
