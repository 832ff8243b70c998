/*
 * Base for room-list view holders: it finds the shared cover, name and count views and routes the
 * untyped SortItemDelegate calls to typed bindRoom, bindPartial and setClickListener. Its bind
 * methods do nothing, so subclasses fill them in.
 */
package ui.roomlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import callbacks.ItemListener;

abstract class RoomHolder implements SortItemDelegate {

    ImageView coverImage;
    TextView nameText;
    TextView onlineText;

    View rootView;
    View itemView;

    RoomHolder(View itemView) {
        this.itemView = itemView;
        this.rootView = itemView.findViewById(R.id.viewRoot);
        this.nameText = itemView.findViewById(R.id.tvName);
        this.onlineText = itemView.findViewById(R.id.tvOnline);
        this.coverImage = itemView.findViewById(R.id.ivCover);
    }

    @Override
    public void bind(Object item, Object payload) {
        bindPartial((RoomListModel) item, payload);
    }

    @Override
    public void bindModel(Object item) {
        bindRoom((RoomListModel) item);
    }

    @Override
    public void bindWithListener(Object item, ItemListener itemListener) {
        setClickListener((RoomListModel) item, itemListener);
    }

    public void bindRoom(RoomListModel roomListModel) {

    }

    public void bindPartial(RoomListModel roomListModel, Object payload) {

    }

    /**
     * Root clicks pass the clicked view and the whole model; itemListener is only used at click
     * time and must be non-null by then.
     */
    public void setClickListener(RoomListModel roomListModel, ItemListener itemListener) {
        rootView.setOnClickListener(view -> itemListener.onItemSelected(view, roomListModel));
    }
}
