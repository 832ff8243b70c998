/*
 * Keyboard holder that can show or hide its keyboard, report whether it shows, and take pause and
 * resume calls.
 */
package app.dorbeno;

import com.daltador.alive.common.help_classes.IKeyboardHolder;

public interface KeyboardScreen extends IKeyboardHolder {

    public void setKeyboardVisible(boolean visible);

    public boolean isKeyboardVisible();

    public void onPause();

    public void onResume();
}
