/*
 * View state for settings that takes mode, size, orientation and theme as ints and label, hint and
 * title as strings.
 */
package app.api;

import app.state.BaseViewState;

public interface SettingsViewState extends BaseViewState {
    void setMode(int i);
    void setLabel(String label);
    void setSize(int i);
    void setHint(String hint);
    void setTitle(String title);
    void setOrientation(int i);
    void setTheme(int i);
}
