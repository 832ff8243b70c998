/*
 * Contract for a view that exposes its Android View and binds moment content.
 */
package tortevik;

import android.view.View;

import com.daltador.alive.models.moment.IModelMomentContent;

public interface MomentContentView {

    View getView();
    void bindContent(IModelMomentContent moment);
}
