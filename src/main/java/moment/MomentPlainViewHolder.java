/*
 * Moment row with only the shared header, text, counters and audio views of MomentViewHolder, and
 * no extra content of its own.
 */
package moment;

import android.view.View;

import com.daltador.alive.models.sort_model.MomentListModel;

public class MomentPlainViewHolder extends MomentViewHolder {

    public MomentPlainViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindModel(Object model) {
        MomentListModel dataBindingModel = (MomentListModel) model;
        bindMoment(dataBindingModel);
    }


    @Override
    public void bindMoment(MomentListModel dataBindingModel) {
        super.bindMoment(dataBindingModel);
    }
}
