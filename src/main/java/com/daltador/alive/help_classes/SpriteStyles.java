/*
 * Factory for sprite progress-animation settings. Only SENDING yields a style, a 1-row, 3-frame
 * sheet with frameDuration 600. Every other type, including the one defaultStyle asks for, returns
 * null, so callers must handle null.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public class SpriteStyles extends ControlSpriteAnimator.ProgressStyleArgs {

    public enum StyleType {
    	HP_ATOM_COLORED, HP_ATOM, SENDING
    }

    public static SpriteStyles defaultStyle() {
        return forType(StyleType.HP_ATOM_COLORED);
    }

    public static SpriteStyles forType(StyleType type) {
        switch (type) {
            case SENDING:
                return new SpriteStyles(R.drawable.sending_1x3, 1, 3, 600);

            default:
                return null;
        }
    }

    public SpriteStyles(Integer spriteRes, Integer rows, Integer frames, Integer frameDuration) {

        super(spriteRes, rows, frames, frameDuration);
    }
}
