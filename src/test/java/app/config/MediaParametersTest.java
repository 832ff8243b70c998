package app.config;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.common.entities.interfaces.IElementNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A media path copied from another one tells its owner's listeners. */
@RunWith(RobolectricTestRunner.class)
public class MediaParametersTest {

    @Test
    public void copyFromTellsTheListeners() {
        int[] told = {0};
        MediaParameters media = MediaParameters.create(new IElementNotifier() {
            public String getMediaLocation() { return ""; }
            public void notifyListeners(Object sender, NotifierArgs args) { told[0]++; }
        });
        media.copyFrom(MediaParameters.DEFAULT);
        assertEquals(1, told[0]);
    }
}
