/*
 * Maps an EProgressStyle value to progress animation arguments of the ControlSpriteAnimator type;
 * getDefault asks getStyleArgs for HP_ATOM_COLORED, the only style declared.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

/**
 * progress style args
 */
public class ProgressStyleArgs extends ControlSpriteAnimator.ProgressStyleArgs {

    public static ProgressStyleArgs getDefault() {
        return getStyleArgs(EProgressStyle.HP_ATOM_COLORED);
    }

    public static ProgressStyleArgs getStyleArgs(EProgressStyle style) {
        ProgressStyleArgs args = null;
        switch (style) {
            case HP_ATOM_COLORED:

        }
        return args;
    }

    public enum EProgressStyle {
        HP_ATOM_COLORED
    }
}
