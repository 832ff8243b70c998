/*
 * Enumerates whether the user is registering or logging in, with None as the unset choice, each
 * tied to an integer code.
 */
package app.login;

public enum SignMethod {

    None(0x00),
    Register(0x01),
    Login(0x02);

    public final int value;

    SignMethod(int value) {
        this.value = value;
    }

    /**
     * An unknown code, such as 3, throws IllegalArgumentException rather than returning null or
     * None.
     */
    public static SignMethod fromInt(int status) {
        SignMethod signMethod = null;
        for (SignMethod value : values()) {
            if (value.value == status) {
                signMethod = value;
                break;
            }
        }
        if (signMethod == null) {
            throw new IllegalArgumentException("ESignMethod - fromInt");
        }
        return signMethod;
    }

}
