/*
 * Marker that joins a sortable feed item with JsonHelper serialization and adds no methods.
 */
package app.model2;

import com.daltador.alive.common.serialization.JsonHelper;

public interface IJsonFeedEntry extends ISortableItem, JsonHelper.IJson {
}
