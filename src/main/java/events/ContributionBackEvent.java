package events;

/**
 * Posted when the contribution page is left with back.
 */
public class ContributionBackEvent {
}
