/*
 * Renders a category header row in a HUD list that can never be selected. createView inflates the
 * header layout once, caches it and tags it with this row. bind then casts the item to SystemItem
 * and shows its text. bind needs createView to have run first, because the text view is only
 * looked up during inflation.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model5.SortableItem;
import app.model5.SystemItem;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

import java.util.List;

public class CategoryHeaderView extends HudRow {

    private View view;
    private Context context;
    private ImageView expandIcon;
    private TextView nameText;
    private SystemItem category;
    private int position;

    public CategoryHeaderView(Context context, HudRootView root) {

        super(root);
        this.context=context;
    }

    private void findViews() {

        expandIcon=(ImageView) view.findViewById(R.id.imgExpandCollapse);
        // The expand icon is cleared right after lookup and nothing in this class sets it again,
        // so the header shows no expand or collapse image.
        expandIcon.setImageDrawable(null);
        nameText=(TextView) view.findViewById(R.id.txtName);
    }

    @Override
    public View createView() {

        if(view==null) {
            view= LayoutInflater.from(context).inflate(R.layout.layout_categoryheader, null);
            view.setTag(this);
            findViews();
        }
        return view;
    }

    @Override
    public boolean isSelectable() {

        return false;
    }

    @Override
    public void unbind() {

    }

    @Override
    public void bind(SortableItem item, int position) {

        // Any item that is not a SystemItem throws ClassCastException here.
        category=(SystemItem) item;
        nameText.setText(category.getText());
        this.position=position;
    }

    @Override
    public void updateChildren(boolean notify, List updateTriggers) {


    }
}
