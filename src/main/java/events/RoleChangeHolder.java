package events;

/**
 * Posted when the user's role in the live changed.
 */
public class RoleChangeHolder {
}
