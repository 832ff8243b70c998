package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parameter strings: "vGG.VV" header, then key/value pairs with the generation's delimiters. */
@RunWith(RobolectricTestRunner.class)
public class ParamsParserTest {

    @Test
    public void serializedParamsParseBackWithTheHeadersDelimiters() {
        Map<String, String> params = new HashMap<>();
        params.put("color", "red");
        params.put("size", "12");

        String raw = ParamsParser.serialize(3, params, 2);
        assertEquals("v02.03", raw.substring(0, 6));
        assertEquals(2, raw.split("\\|").length);
        // The default parser ("=" and ";") reads generation 2 by its header.
        assertEquals(params, ParamsParser.DEFAULT.parse(raw));
        assertEquals(3, ParamsParser.DEFAULT.parseGeneration(raw));
    }

    @Test
    public void escapedDelimitersStayInsideTheValue() {
        Map<String, String> params = new HashMap<>();
        params.put("text", ParamsParser.escape("a=b;c\\d"));

        Map parsed = ParamsParser.DEFAULT.parse(ParamsParser.serialize(1, params, 1));
        assertEquals(1, parsed.size());
        assertEquals("a=b;c\\d", ParamsParser.unescape((String) parsed.get("text")));
    }

    @Test
    public void unknownGenerationsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> ParamsParser.DEFAULT.parse("v09.01a=b"));
        assertThrows(RuntimeException.class, () -> ParamsParser.serialize(1, new HashMap(), 6));
    }
}
