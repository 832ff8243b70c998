package app.ui.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.adapters.AdapterSuitPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list of titled menu items shown below an anchor view. A tap on an item goes to the item
 * click listener; the caller dismisses the menu.
 */
public class ChatPopupMenu extends PopupWindow {

    private final AdapterSuitPopupWindow adapter;
    private View anchor;

    public ChatPopupMenu(Context context) {
        super(context);
        adapter = new AdapterSuitPopupWindow(new ArrayList());
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(listView);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    /**
     * A cancelable menu closes on a touch outside it.
     */
    public void setCancelable(boolean cancelable) {
        setOutsideTouchable(cancelable);
    }

    public void setItems(List items) {
        adapter.setNewData(items);
    }

    public List getItems() {
        return adapter.getData();
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Shows the menu below the anchor. Without an anchor nothing is shown.
     */
    public void show() {
        if (anchor != null) {
            showAsDropDown(anchor);
        }
    }
}
