package app.dorbeno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A panel reports itself paused after a pause and running after a resume. */
@RunWith(RobolectricTestRunner.class)
public class HudPanelControllerTest {

    @Test
    public void isPausedFollowsPauseAndResume() {
        ControlKeyboardDetector root = new ControlKeyboardDetector(RuntimeEnvironment.getApplication(), null);
        root.setId(R.id.keyboardDetector);
        SimpleInputPanel panel = new SimpleInputPanel(root, null, null);
        panel.onResume();
        assertFalse(panel.isPaused());
        panel.onPause();
        assertTrue(panel.isPaused());
    }
}
