/*
 * Binds a text-only moment row by casting the list item to MomentListModel and using
 * MomentViewHolder's bindData without additions.
 */
package app.moment.holder;

import android.view.View;

import com.daltador.alive.models.sort_model.MomentListModel;

public class MomentTextHolder extends MomentViewHolder {

    public MomentTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindModel(Object listData) {
        MomentListModel momentListModel = (MomentListModel) listData;
        bindData(momentListModel);
    }

    @Override
    public void bindData(MomentListModel item) {
        super.bindData(item);
    }
}
