/*
 * Wraps one package-private boolean flag, readable through getFlag.
 */
package events;

public class LiveLoadSuccessEvent {
    boolean flag;

    public LiveLoadSuccessEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
