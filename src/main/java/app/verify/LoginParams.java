/*
 * Carries one submit's inputs from the login screen to PhoneLoginPresenter. Its submit copies most
 * fields into the PhoneVerifier state, while sendRequest reads firstName, passwordHash and
 * desiredError directly. Setters return this for chaining, and the request type, fixed in the
 * constructor, chooses the server request class.
 */
package app.verify;

public class LoginParams {
    private String marker;
    private String phone;
    private String firstName;
    private String passwordHash;
    /**
     * Integer fields use null to mean not set. sendRequest writes desiredError only when it is
     * non-null, and writes step (carried through the state's saveFlag) the same way.
     */
    private Integer desiredError;
    private Integer countryCode;
    private String verifyCode;
    private String verifyToken;
    private Integer step;

    private String referenceId;

    /**
     * Register makes sendRequest build a ServerRequest; ResetPassword makes it build a
     * ServerUrlRequest.
     */
    private final RequestType type;

    public LoginParams(RequestType type) {
        this.type = type;
    }

    public String getMarker() {
        return marker;
    }

    public Integer getDesiredError() {
        return desiredError;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public RequestType getType() {
        return type;
    }

    public Integer getStep() {
        return step;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public LoginParams setMarker(String marker) {
        this.marker = marker;
        return this;
    }

    public LoginParams setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LoginParams setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public LoginParams setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
        return this;
    }

    public LoginParams setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public LoginParams setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public LoginParams setStep(Integer step) {
        this.step = step;
        return this;
    }

    public LoginParams setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
        return this;
    }

    public LoginParams setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public enum RequestType {
        Register(0),
        ResetPassword(1);

        /**
         * The numeric form that fromValue matches against.
         */
        public final int value;

        RequestType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants by numeric value. fromValue(0) gives Register and fromValue(1) gives
         * ResetPassword, while any other number, such as 2, throws IllegalArgumentException
         * instead of returning null.
         */
        public static RequestType fromValue(int value) {
            RequestType temp = null;

            for (RequestType item : RequestType.values()) {
                if (item.value == value) {
                    temp = item;
                    break;
                }
            }

            if (temp == null) {
                throw new IllegalArgumentException("ERequestType - fromInt");
            }

            return temp;
        }
    }
}
