/*
 * Base class for moment content holders. The constructor inflates a layout against the parent
 * without attaching it, and tags the root view with the holder so the holder can be reached from
 * the view. bindContent calls canUpdate with the old and new model before it stores the new model
 * and calls the subclass's onBind; in this base class canUpdate always allows the update. Long
 * clicks are not consumed.
 */
package app.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.models.moment.IModelMomentContent;

import app.ui.views.ModelBindable;

public abstract class MomentViewHolder implements
        View.OnLongClickListener,
        ModelBindable {
    protected final Context context;
    private View view;

    private IModelMomentContent model;

    protected MomentViewHolder(ViewGroup parent, int layoutId) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        view.setTag(this);
    }

    protected abstract void onBind(IModelMomentContent model);

    public void bindContent(IModelMomentContent model){
        if (canUpdate(this.model, model)) {
            this.model = model;
            onBind(model);
        }
    }

    @Override
    public void bindModel(Object model) {
        bindContent((IModelMomentContent) model);
    }

    /**
     * Subclasses override this to react to a model change; the old model is null on the first
     * bind.
     */
    public boolean canUpdate(IModelMomentContent oldModel, IModelMomentContent newModel){
        return true;
    }

    @Override
    public View getView(){
        return view;
    }

    @Override
    public IModelMomentContent getModel() {
        return model;
    }

    protected void wrapContent(View v) {
        // The view must already have layout params, as a view inflated with a parent does; null
        // params would throw.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        v.requestLayout();
    }

    @Override
    public boolean onLongClick(View view){
        return false;
    }
}
