package events;

/**
 * Posted after an attention (follow) request was applied.
 */
public class AttentionApplyEvent {
}
