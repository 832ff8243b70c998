/*
 * Has no fields and declares a single, empty no-argument constructor.
 */
package events;

public class ProfileEmptyHolder {
    public ProfileEmptyHolder() {
    }
}
