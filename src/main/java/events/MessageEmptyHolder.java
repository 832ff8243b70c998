/*
 * Declares no fields or methods beyond the implicit constructor.
 */
package events;

public class MessageEmptyHolder {
}
