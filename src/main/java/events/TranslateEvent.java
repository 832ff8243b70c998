package events;

/**
 * Posted for a translation request on a chat or moment.
 */
public class TranslateEvent {
}
