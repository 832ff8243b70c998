/*
 * Empty class with no fields and the default no-argument constructor.
 */
package events;

public class ConversationEmptyHolder {
}
