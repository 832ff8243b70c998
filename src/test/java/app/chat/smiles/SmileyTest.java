package app.chat.smiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smileys in chat text: typed aliases are sent as codes, codes are shown as images. */
@RunWith(RobolectricTestRunner.class)
public class SmileyTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHelper.init(app);
        ContextHelper.setResourceContext(app);
    }

    @Test
    public void typedAliasesAreSentAsCodes() {
        // What the chat input does before sending: every alias becomes its registry code.
        String sent = TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(),
                "Hi :) and (kiss) ok", text -> SmileyRegistry.instance.toSmileyCode(text));
        assertEquals("Hi <s#001> and <s#020> ok", sent);
    }

    @Test
    public void codesInReceivedTextBecomeImageSpans() {
        SpannableString text = new SpannableString("a<s#001>b<s#999>");
        TextFormatter.applySpans(text, SmileSpanCreator.tagPattern, new SmileSpanCreator(40));

        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(8, text.getSpanEnd(spans[0]));
        assertEquals(40, spans[0].getDrawable().getBounds().width());
        // An unknown code is shown with the registry's unknown image.
        assertSame(SmileyRegistry.instance.getDrawable(null, SmileyRegistry.instance.unknown, 40),
                spans[1].getDrawable());
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(spans[0]));
    }

    @Test
    public void tagsAreEscapedAndCodesTurnBackIntoText() {
        assertEquals("x<s#001>y<s#123>", SmileTagEscaper.encodeSmileTags("x< 001 >y<123>"));
        assertEquals("x<001>", SmileTagEscaper.decodeSmileTags("x<s#001>"));
        // Copying a message: codes give their first alias, unknown codes the unknown entry's.
        assertEquals("(happy) [unknown]", TextFormatter.replaceMapped(SmileSpanCreator.tagPattern,
                "<s#001> <s#999>", SmileTextMapper.instance));
        // The label is the emoji when one exists, else the first alias.
        assertEquals(new String(Character.toChars(128515)), new TagTextMapper().map("<s#001>"));
        assertEquals("(hug)", new TagTextMapper().map("<s#025>"));
    }
}
