package app.ui.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat input's keyboard, as its panel drives it: resumed, asked to show, then paused. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardStateHolderTest {

    @Test
    public void showOpensTheKeyboardAndPauseClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardStateHolder holder = new KeyboardStateHolder(null, null, new ControlKeyboardDetector(activity, null), null);
        holder.startKeyboardMonitoring(); // the panel resumes
        holder.showKeyboard();
        assertTrue(shadowOf(input).isSoftInputVisible());
        holder.stopKeyboardMonitoring(); // the panel pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(shadowOf(input).isSoftInputVisible());
    }
}
