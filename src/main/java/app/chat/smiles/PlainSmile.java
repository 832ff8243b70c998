/*
 * A smile without a native code point, so its text is its first alias.
 */
package app.chat.smiles;

public class PlainSmile extends Smile {

    public PlainSmile(String id, int category, String path, String... aliases) {
        super(id, category, path, -1, aliases);
    }
}
