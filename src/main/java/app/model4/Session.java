/*
 * Combines kind, label and config handling with accessors for timing, layer, track, header and
 * sort, plus a boxed Boolean flag.
 */
package app.model4;

import com.daltador.alive.help_classes.Labeled;

public interface Session extends Kinded, Labeled, ConfigHandler {
    Timed getTimed();
    Layered getLayer();
    Playable getTrack();
    Boolean getFlag();
    Controllable getHeader();
    Sortable getSort();
}
