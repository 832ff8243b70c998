/*
 * Holds one smile's id, category, image path and aliases, plus the text inserted for it. Drawing
 * is delegated to the registry, at the chat cell text size by default, which is read lazily from
 * resources.
 */
package app.chat.smiles;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class Smile {

    /**
     * -1 means not read yet; once read, the value is shared by every smile.
     */
    private static int defaultSize = -1;

    public final String name;
    public final String imagePath;
    public final String[] aliases;
    public final int category;
    public final String emojiText;

    public Smile(String id, int category, String path, int nativeCode, String... aliases) {
        this.aliases = aliases;
        this.name = id;
        this.category = category;
        this.imagePath = path;
        // A real code point becomes its character text, and one above 0xFFFF becomes a two-char
        // surrogate pair; -1 means there is no native form, so the first alias is used, or empty
        // text when there are no aliases.
        if (nativeCode != -1) {
            this.emojiText = new String(Character.toChars(nativeCode));
        } else {
            this.emojiText = aliases.length > 0 ? aliases[0] : "";
        }
    }

    private static int getTextSize() {
        if (defaultSize == -1) {
            defaultSize = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.chat_cell_text);
        }
        return defaultSize;
    }

    public Drawable getDefaultDrawable() {
        return getDrawable(ContextHelper.getContext());
    }

    public Drawable getDrawable(Context context) {
        return createDrawable(context, getTextSize());
    }

    public Drawable createDrawable(Context context, int size) {
        return SmileyRegistry.instance.getDrawable(context, this, size);
    }
}
