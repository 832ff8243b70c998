/*
 * Three fixed mode constants with values 0, 1 and 2; the private constructor allows no other
 * instances.
 */
package app.chat.entries;

public class ModeType {
    public static final ModeType ZERO = new ModeType(0);
    public static final ModeType ONE = new ModeType(1);
    public static final ModeType TWO = new ModeType(2);
    public final int value;

    private ModeType(int value) {
        this.value = value;
    }
}
