/*
 * Contract for binding a model, applying payloads and exposing a view.
 */
package app.chat2;

import android.view.View;

import com.daltador.alive.models.IModelBase;

import java.util.List;

public interface ItemBinder {
    void bind(IModelBase model);

    void onPayloads(List payloads);

    View getView();
}
