/*
 * Declares a name together with a PresetCategoryKind classification.
 */
package app.model4;

import app.content.ChatCellLayouts;

public interface Kinded {
    String getName();
    ChatCellLayouts.PresetCategoryKind getKind();
}
