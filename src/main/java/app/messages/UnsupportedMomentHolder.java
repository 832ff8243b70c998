/*
 * Inflates a fixed layout and ignores the bound model because onBind is empty, though the base
 * class still stores the model for getModel.
 */
package app.messages;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.moment.IModelMomentContent;

import tortevik.MomentContentView;

public class UnsupportedMomentHolder extends MomentViewHolder implements MomentContentView
{
    public UnsupportedMomentHolder(ViewGroup parent)
    {
        super(parent, R.layout.layout_moment_unsupported);
    }

    @Override
    protected void onBind(IModelMomentContent model){
    }
}
