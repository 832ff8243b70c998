/*
 * Converts between plain three-digit smile tags and the "s#" form that SmileSpanCreator's tag
 * pattern matches.
 */
package app.chat.smiles;

public abstract class SmileTagEscaper {

    // "<123>" or "< 123 >" becomes "<s#123>"
    public static String encodeSmileTags(String text) {
        return text.replaceAll("(\\<)\\s?(\\d{3})\\s?(\\>)", "$1s#$2$3");
    }

    // "<s#123>" becomes "<123>"
    public static String decodeSmileTags(String text) {
        // Only the lowercase "s#" form with no spaces is decoded.
        return text.replaceAll("(\\<)s#(\\d{3}\\>)", "$1$2");
    }
}
