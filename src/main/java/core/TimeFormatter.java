package core;

/**
 * Turns the name of a media file into the address it is served from, in the three forms that
 * TextTransformer hands out: primary for chat audio, tertiary for user media.
 */
public interface TimeFormatter {

    String formatPrimary(String text);

    String formatSecondary(String text);

    String formatTertiary(String text);
}
