package com.daltador.alive.help_classes;

import com.daltador.alive.R;

/**
 * Resources shown when nothing better is at hand.
 */
public final class ResourceDefaults {

    private ResourceDefaults() {
    }

    public static final class Drawables {

        /**
         * The head portrait shown while a user has no avatar.
         */
        public static final int HeadPlaceholder = R.drawable.ic_head_portrait_placeholder_figure;

        private Drawables() {
        }
    }
}
