package events;

/**
 * Posted when the PK invitation dialog shows.
 */
public class PkInviteShowEvent {
}
