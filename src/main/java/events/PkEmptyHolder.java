/*
 * No fields; only an explicit, empty no-argument constructor is declared.
 */
package events;

public class PkEmptyHolder {
    public PkEmptyHolder() {
    }
}
