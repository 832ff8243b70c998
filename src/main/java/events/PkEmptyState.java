/*
 * Has no state; the explicit constructor does nothing beyond Object's.
 */
package events;

public class PkEmptyState {

    public PkEmptyState() {
    }
}
