package events;

/**
 * Posted after the user's certification changed; the club forms show the new result.
 */
public class CertificationEvent {
}
