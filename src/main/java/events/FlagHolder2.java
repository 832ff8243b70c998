package events;

/**
 * flag is package-private, so classes in events can modify it.
 */
public class FlagHolder2 {
    boolean flag;

    public FlagHolder2(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
