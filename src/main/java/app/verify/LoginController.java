package app.verify;

/**
 * Actions the login screen can start. In PhoneLoginPresenter each of them throws if a request is
 * already in progress.
 */
public interface LoginController extends LoginView {
    void sendPhoneCode(String nationalNumber);

    void submit(LoginParams requestEntry);

    void register(String passwordHash, String isoCode, int countryCode, String nationalPhone);
}
