/*
 * Marker type for chat icon callbacks; it adds nothing to IconListener.
 */
package app.ui.views;

import com.daltador.alive.common.models.IconListener;

public interface ChatIconListener extends IconListener {
}
