/*
 * Enumerates login providers, each tied to a fixed integer code, and maps a code back to its
 * constant.
 */
package app.login;

public enum LoginType {

    Manual(0x00),
    Facebook(0x01),
    Google(0x02),
    WeChat(0x03),
    Phone(0x04);

    public final int value;

    LoginType(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(); a code with no constant, such as 5, throws
     * IllegalArgumentException instead of returning null.
     */
    public static LoginType fromInt(int status) {
        LoginType loginType = null;
        for (LoginType value : values()) {
            if (value.value == status) {
                loginType = value;
                break;
            }
        }
        if (loginType == null) {
            throw new IllegalArgumentException("ELoginType - fromInt");
        }
        return loginType;
    }

}
