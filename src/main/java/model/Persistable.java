package model;

import app.content.ChatCellLayouts;

/**
 * Options that can be written out as text for a detail level.
 */
public interface Persistable {

    String serialize(int level, ChatCellLayouts.DetailLevel itemSetType);
}
