package app.quiz.config;

import static org.junit.Assert.assertTrue;

import app.content.ChatCellLayouts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One intonation config copied from another takes its tone shuffle too. */
@RunWith(RobolectricTestRunner.class)
public class IntonationQuizConfigTest {

    @Test
    public void aCopyTakesTheToneShuffle() {
        IntonationQuizConfig copy = IntonationQuizConfig.create(null, "v01.01ShfflTones=false");
        copy.onChildChanged(IntonationQuizConfig.create(null, "v01.01ShfflTones=true"), false);
        String text = copy.serialize(1, ChatCellLayouts.DetailLevel.FULL);
        assertTrue(text, text.contains("ShfflTones=true"));
    }
}
