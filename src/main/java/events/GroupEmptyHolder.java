/*
 * Empty class: no fields, no methods, only the implicit constructor.
 */
package events;

public class GroupEmptyHolder {
}
