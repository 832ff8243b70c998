/*
 * Shows a popup menu next to an anchor view through Dialogs.createAnchoredDialog, built from items
 * collected with addItem. Layouts can be swapped with the fluent setters. The content view is
 * inflated on the first show and reused afterwards, so layouts and items must be set before it.
 * dialogContainer is non-null while the popup is open; each path that clears it notifies the
 * listener with onMenuDismissed. Rows wrap their content and are widened to the widest one after
 * layout.
 */
package com.daltador.alive.common.ui.popup_menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class ContextMenuPopup implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    public static class ContextMenuItem {
        public final int id;
        public final Integer iconRes;
        public final String title;

        public ContextMenuItem(int id, Integer iconRes, String title) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }

        public int getId() {
            return id;
        }

        public Integer getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface IContextMenuListener {
        void onItemSelected(int id);

        void onMenuDismissed();
    }

    private IContextMenuListener listener;
    private LinearLayout menuContainer;
    private List<ContextMenuItem> items;
    private int layoutResId = R.layout.layout_context_menu;
    private int itemLayoutResId = R.layout.layout_context_menu_item;

    private View contentView;
    private DialogContainer dialogContainer;


    public ContextMenuPopup(IContextMenuListener listener){
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Rows are inflated without a parent, and the ContextMenuItem tag lets onClick recover the id.
     */
    private View createItemView(Context context, ContextMenuItem item){
        View view = LayoutInflater.from(context).inflate(itemLayoutResId, null);
        view.setOnClickListener(this);
        view.setTag(item);
        if(item.getIconRes() == null){
            view.findViewById(R.id.img).setVisibility(View.GONE);
        }else {
            ((ImageView) view.findViewById(R.id.img)).setImageResource(item.getIconRes());
        }
        if(TextUtils.isEmpty(item.getTitle())){
            view.findViewById(R.id.txt).setVisibility(View.GONE);
        }else {
            ((TextView) view.findViewById(R.id.txt)).setText(item.getTitle());
        }

        return  view;
    }

    private View getOrCreateView(Context context){

        if(contentView == null){
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);

            bindViews(context);
            populateMenu(context);
        }
        return contentView;
    }

    private void populateMenu(Context context){

        // init menu items.
        menuContainer.removeAllViews();
        for(ContextMenuItem item : items){
            // WRAP_CONTENT rows start at their natural widths; onGlobalLayout later sets them all
            // to the widest.
            menuContainer.addView(createItemView(context, item), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        menuContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void bindViews(Context context){
        menuContainer = contentView.findViewById(R.id.pnlMenu);
    }


    public void addItem(int menuItemId, Integer iconId, String title){
        items.add(new ContextMenuItem(menuItemId, iconId, title));
    }

    public void dismiss() {
        if(dialogContainer != null) {
            try {
                dialogContainer.dismiss();
            }catch (Exception ex){
                ex.printStackTrace();
            } finally {
                // If dismissing runs the dismiss callback right away, that callback clears the
                // field and notifies the listener, so this check skips a second report. Otherwise
                // this block does both.
                if (dialogContainer != null) {
                    dialogContainer = null;
                    if (listener != null){
                        listener.onMenuDismissed();
                    }
                }
            }
        }
    }

    /**
     * True when no item has been added.
     */
    public boolean isEmpty(){
        return items.isEmpty();
    }


    /**
     * Takes effect only before the first show, because the inflated rows are cached with the
     * content view.
     */
    public ContextMenuPopup setItemLayoutResId(int itemLayoutResId) {
        this.itemLayoutResId = itemLayoutResId;
        return this;
    }

    public ContextMenuPopup setLayoutResId(int layoutResId){
        this.layoutResId = layoutResId;
        return this;
    }

    public void show(Activity activity, View anchorView, int xOffset, int yOffset){
        // Does nothing while a popup is already open. createAnchoredDialog shows the dialog
        // itself, so no show() call follows.
        if(dialogContainer == null){
            dialogContainer = Dialogs.createAnchoredDialog(activity, anchorView, getOrCreateView(activity), xOffset, yOffset);
            dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The null check stops a dismissal already handled by dismiss() from being
                    // reported twice.
                    if (dialogContainer != null) {
                        dialogContainer = null;
                        if(listener != null){
                            listener.onMenuDismissed();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemSelected(((ContextMenuItem)v.getTag()).getId());
        }
        dismiss();
    }

    @Override
    public void onGlobalLayout() {
        // Runs until the container has a real width, then equalizes row widths once and
        // unregisters. For example, rows 180, 240 and 210 wide all become 240.
        if(menuContainer.getWidth() > 0){

            int maxWidth = 0;
            for(int i = 0; i < menuContainer.getChildCount(); i++){
                int width = menuContainer.getChildAt(i).getWidth();
                maxWidth = Math.max(width, maxWidth);
            }
            for(int i = 0; i < menuContainer.getChildCount(); i++){
                menuContainer.getChildAt(i).getLayoutParams().width = maxWidth;
            }

            menuContainer.requestLayout();
            menuContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
