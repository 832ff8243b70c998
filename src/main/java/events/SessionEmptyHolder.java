/*
 * Declares nothing; it has only the implicit no-argument constructor.
 */
package events;

public class SessionEmptyHolder {
}
