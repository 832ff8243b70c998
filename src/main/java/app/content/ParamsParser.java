/*
 * Encodes maps as a "vGG.VV" header followed by key/value pairs, and parses such text back into a
 * map. Each generation from 1 to 5 has its own two delimiter characters, held by a parser in a
 * static registry. serialize picks the parser for the requested generation, and parse reads the
 * first two header digits to choose the delimiters. Text nested inside a value can therefore use
 * another generation's delimiters without clashing with the outer ones. The static block fills the
 * escape token lists and the registry, then builds DEFAULT with "=" and ";".
 */
package app.content;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("All")
public class ParamsParser {

    /**
     * Parsing uses only keyChar and pairChar, the first character of each delimiter string.
     */
    private char keyChar;
    private char[] keyChars;
    private Character pairChar;
    private char[] pairChars;
    private String pairSeparator;
    private String keyValueSeparator;
    private static final Character ESCAPE_CHAR = "\\".charAt(0);
    private static final String ESCAPE_STRING = ESCAPE_CHAR.toString();
    private static final String ESCAPED_ESCAPE = ESCAPE_CHAR.toString() + ESCAPE_CHAR;
    private static List rawTokens;
    private static List escapedTokens;

    public ParamsParser() {
        this("=", ";");
    }

    public String getPairSeparator() {
        return pairSeparator;
    }

    /**
     * Reads characters 4 and 5, the digits after the dot: "v01.03..." gives 3. Null, too-short or
     * non-numeric input gives -1, because the exception is swallowed.
     */
    public int parseGeneration(String raw) {
        int result = -1;
        try {
            if (raw.length() >= 6) {
                result = Integer.parseInt(raw.substring(4, 6), 10);
            }
        }
        catch (Exception ignored) { }
        return result;
    }

    /**
     * Backslashes are doubled first, then every delimiter of every generation gets a backslash in
     * front, so the inserted escapes are not doubled again. Example: "a=b\c" becomes "a\=b\\c".
     * Null and empty strings are returned unchanged.
     */
    public static String escape(String str) {
        if (str != null && !str.isEmpty()) {
            String strResult = str.replace(ESCAPE_STRING, ESCAPED_ESCAPE);
            for (int i = 0; i < rawTokens.size(); i++) {
                strResult = strResult.replace(
                        (CharSequence) rawTokens.get(i),
                        (CharSequence) escapedTokens.get(i));
            }
            return strResult;
        }
        return str;
    }

    /**
     * Undoes escape in the opposite order: the escaped delimiters first, then the doubled
     * backslashes.
     */
    public static String unescape(String str) {
        if (str != null && !str.isEmpty()) {
            String strResult = str;
            for (int i = 0; i < rawTokens.size(); i++) {
                strResult = strResult.replace(
                        (CharSequence) escapedTokens.get(i),
                        (CharSequence) rawTokens.get(i));
            }
            strResult = strResult.replace(ESCAPED_ESCAPE, ESCAPE_STRING);
            return strResult;
        }
        return str;
    }

    /**
     * generation chooses both the registered parser and the first header number, and ver becomes
     * the second header number. A generation outside 1 to 5 throws.
     */
    public static String serialize(int ver, Map map, int generation) {
        if (parsers.containsKey(generation))
            return ((ParamsParser)parsers.get(generation))
                    .serializeInternal(ver, map, generation);
        else
            throw new RuntimeException(
                    "Default parsers don't have item with generation = " + generation);
    }

    public static String serializeWithFormatter(
            int ver,
            Map map,
            ValueFormatter formatter,
            int generation) {
        if (parsers.containsKey(generation))
            return ((ParamsParser)parsers.get(generation))
                    .serializeWithFormatterInternal(
                            ver, map, formatter, generation);
        else
            throw new RuntimeException("Default parsers don't have item with generation = " +
                        generation);
    }

    public static interface ValueFormatter {
        public String format(Object obj);
    }

    /**
     * Reads characters 1 and 2, the generation digits. It falls back to 1, unlike
     * parseGeneration's -1, when the text is null, shorter than six characters or not numeric.
     */
    public static int parseVersion(String raw) {
        int result = 1;
        try {
            if (raw.length() >= 6) {
                result = Integer.parseInt(raw.substring(1, 3));
            }
        }
        catch (Exception ignored) {}
        return result;
    }

    /**
     * Joins each entry as key, separator and value, and joins the entries with this parser's pair
     * char, in the map's iteration order. Example: {FN:"x"} with ver 1 and generation 1 gives
     * "v01.01FN=x". Values must already be strings.
     */
    private String serializeInternal(int ver, Map map, int generation) {
        String result = "";
        switch (generation) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                String[] tmpArr = new String[map.size()];
                int count = 0;
                for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String value = (String)entry.getValue();
                    tmpArr[count] = TextUtils.join(
                            keyValueSeparator,
                            new String[] {
                                    (String)entry.getKey(),
                                    value
                            });
                    count++;
                }
                result = TextUtils.join(pairChar.toString(), tmpArr);
                break;
        }
        return String.format("v%02d.%02d",
                new Object[] {
                        generation,
                        ver
        }) + result;
    }

    /**
     * Generation n maps to a parser with the key/value and pair delimiters listed here. parseWith
     * rejects any header generation above the registry size, which is 5.
     */
    private static void initParsers() {
        parsers = new HashMap();
        parsers.put(1,
                new ParamsParser("=", ";"));
        parsers.put(2,
                new ParamsParser("^", "|"));
        parsers.put(3,
                new ParamsParser("#", "!"));
        parsers.put(4,
                new ParamsParser("&", "$"));
        parsers.put(5,
                new ParamsParser("~", "]"));
    }

    private static Map parsers;

    /**
     * Only the first character of each delimiter is used later; a backslash as either delimiter
     * throws, since it would collide with escapes.
     */
    public ParamsParser(String keyValDelim, String pairDelim) {
        keyValueSeparator = keyValDelim;
        pairSeparator = pairDelim;
        keyChar = keyValueSeparator.charAt(0);
        pairChar = getPairSeparator().charAt(0);
        if (ESCAPE_CHAR.equals(keyChar) ||
                ESCAPE_CHAR.equals(pairChar))
            throw new RuntimeException("One of delimeters or both are equal to EscapeChar.");
        keyChars = new char[] {
            keyChar
        };
        pairChars = new char[] {
            pairChar
        };
    }

    /**
     * The first pass uses the delimiters registered for the header's generation. If that yields
     * nothing and there is a body after the six header characters, it retries with this parser's
     * own delimiters. Example: on DEFAULT, "v02.01a=b" finds no "^" or "|" and gives an empty map,
     * so the retry reads it with "=" and ";".
     */
    public Map parse(String raw) {
        Map result = parseWith(raw, false);
        Map altResult =
                result.size() == 0 && raw.length() > 6 ?
                        parseWith(raw, true) : result;
        return altResult;
    }

    /**
     * Same layout as serializeInternal, but each value goes through formatter first, so the map
     * may hold values that are not strings.
     */
    public String serializeWithFormatterInternal(
            int ver,
            Map map,
            ValueFormatter formatter,
            int generation) {
        String result = "";
        switch (generation) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                Iterator iterator =
                        map.entrySet().iterator();
                String[] tmpArr =
                        new String[map.size()];
                int count = 0;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String value = formatter.format(entry.getValue());
                    tmpArr[count] = TextUtils.join(
                            keyValueSeparator,
                            new String[] {
                                    (String)entry.getKey(),
                                    value
                            });
                    count++;
                }
                result = TextUtils.join(pairChar.toString(), tmpArr);
                break;
        }
        return String.format("v%02d.%02d",
                new Object[] {
                        generation,
                        ver
        }) + result;
    }

    /**
     * Lists every delimiter in the registry, each beside its backslash-escaped form; escape and
     * unescape walk the two lists by index, so they must stay aligned.
     */
    private static void initTokens() {
        rawTokens = new ArrayList();
        escapedTokens = new ArrayList();
        Character tmp = ESCAPE_CHAR;
        
        rawTokens.add(";");
        escapedTokens.add(tmp + ";");
        rawTokens.add("=");
        escapedTokens.add(tmp + "=");
        rawTokens.add("|");
        escapedTokens.add(tmp + "|");
        rawTokens.add("$");
        escapedTokens.add(tmp + "$");
        rawTokens.add("^");
        escapedTokens.add(tmp + "^");
        rawTokens.add("#");
        escapedTokens.add(tmp + "#");
        rawTokens.add("!");
        escapedTokens.add(tmp + "!");
        rawTokens.add("&");
        escapedTokens.add(tmp + "&");
        rawTokens.add("~");
        escapedTokens.add(tmp + "~");
        rawTokens.add("]");
        escapedTokens.add(tmp + "]");
    }

    static {
        initTokens();
        initParsers();
        DEFAULT = new ParamsParser();
    }

    // Parses the "vGG.VV" header and splits the rest into key/value pairs,
    // honouring the escape character before delimiters.
    private Map parseWith(String raw, boolean isInner) {
        int ver = parseVersion(raw);
        // Example: "v06..." is rejected with five registered parsers, while a generation of 0 is
        // not registered and uses this parser's delimiters.
        if (ver > parsers.size()) {
            String msg = String.format(
                    "Parameters Parser  new protocol version (%d)  higher than current (%d)",
                    new Object[] {
                    ver,
                    parsers.size()
            });
            throw new IllegalArgumentException(msg);
        }
        Map result = new HashMap();
        char pairDelim;
        char keyDelim;
        // isInner is true on parse's retry, and it forces this parser's own delimiters.
        if (parsers.containsKey(ver) && !isInner) {
            pairDelim = ((ParamsParser)parsers.get(ver)).pairChar;
            keyDelim = ((ParamsParser)parsers.get(ver)).keyChar;
        } else {
            pairDelim = pairChar;
            keyDelim = keyChar;
        }
        if (raw.length() > 6) {
            try {
                char[] rawChars = raw.toCharArray();
                String key = "";
                // The body starts after the six header characters.
                int start = 6;
                boolean isEscapeSeq = false;
                int keyDelimCount = 0;
                for (int i = 6; i < rawChars.length; i++) {
                    char c = rawChars[i];
                    // A backslash opens an escape; a second one in a row closes it and is then
                    // handled as a plain character. Keys and values are cut from raw by index, so
                    // the backslashes remain in the extracted text.
                    if (c == ESCAPE_CHAR.charValue()) {
                        if (!isEscapeSeq) {
                            isEscapeSeq = true;
                            continue;
                        }
                        isEscapeSeq = false;
                    }
                    // A pair delimiter closes the value and stores it under the last key. A
                    // segment with no key delimiter reuses the previous key, so in "a=1;2;" the
                    // key a ends up holding "2".
                    if (c == pairDelim && !isEscapeSeq) {
                        String value = new String(rawChars, start, i - start);
                        start = i + 1;
                        result.put(key, value);
                        keyDelimCount = 0;
                    } else if (c == keyDelim && !isEscapeSeq) {
                        // Only the first key delimiter in a pair sets the key; later ones just
                        // move start, so "a=b=c" stores key a with value c.
                        if (++keyDelimCount == 1) {
                            key = new String(rawChars, start, i - start);
                        }
                        start = i + 1;
                    } else {
                        isEscapeSeq = false;
                    }
                }
                // The last pair has no closing delimiter and is stored here, unless its key is
                // empty or already stored: in "a=1;a=2" the key a keeps "1".
                if (key.length() > 0 && !result.containsKey(key)) {
                    result.put(key, new String(rawChars, start, rawChars.length - start));
                }
            } catch (Exception ex) {
                // Any failure while cutting the body is rethrown as a RuntimeException with no
                // message.
                throw new RuntimeException();
            }
        }
        return result;
    }

    /**
     * A generation-1 parser separate from the one in the registry, created in the static block.
     */
    public static ParamsParser DEFAULT;
}
