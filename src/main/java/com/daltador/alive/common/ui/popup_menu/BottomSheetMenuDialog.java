/*
 * Builds a bottom-sheet menu from items collected with addItem and shows it through
 * Dialogs.createBottomSheetDialog. The content view is inflated on the first show and then reused,
 * so the title and items must be set before that first show; later additions do not appear. The
 * dialogContainer field holds the open dialog. Tapping an item reports onItemSelected, then
 * dismiss() clears the field and reports onMenuDismissed; a dismissal from elsewhere reports
 * through the dismiss callback. After layout, every row is widened to the widest row.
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
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenuDialog implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Immutable menu entry. A null iconRes hides the icon, and a null or empty title hides the
     * text.
     */
    public static class MenuItem {
        public final int id;
        public final Integer iconRes;
        public final String title;

        public MenuItem(int id, Integer iconRes, String title) {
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

    public interface IMenuListener {
        void onItemSelected(int id);
        void onMenuDismissed();
    }

    private IMenuListener listener;
    private TextView headerView;
    private LinearLayout menuContainer;
    private List<MenuItem> items;
    private int layoutResId = R.layout.layout_bottom_sheet_menu;
    private int itemLayoutResId = R.layout.layout_bottom_sheet_menu_item;

    private String title ;
    private View contentView;
    private DialogContainer dialogContainer;


    public BottomSheetMenuDialog(IMenuListener listener){
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Each row is inflated without a parent, so its size comes from the LayoutParams given in
     * populateMenu. The MenuItem is stored as the tag so onClick can read its id.
     */
    private View createItemView(Context context, MenuItem item){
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
        // Each row gets full width and the fixed height from
        // R.dimen.bottom_sheet_menu_item_height.
        int itemHeight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_menu_item_height);

        // set title
        if(TextUtils.isEmpty(title)){
            headerView.setText("");
            headerView.setVisibility(View.GONE);
        }else {
            headerView.setText(title);
            headerView.setVisibility(View.VISIBLE);
        }
        // init menu items.
        menuContainer.removeAllViews();
        for(MenuItem item : items){
            menuContainer.addView(createItemView(context, item), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // The layout listener is added once per inflated view and removes itself after its first
        // pass with a real width.
        menuContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void bindViews(Context context){
        menuContainer = contentView.findViewById(R.id.pnlMenu);
        headerView = contentView.findViewById(R.id.txtHeader);
    }


    public void addItem(int menuItemId, Integer iconId, String title){
        items.add(new MenuItem(menuItemId, iconId, title));
    }

    public void dismiss() {
        if(dialogContainer != null) {
            // The field is cleared before dismiss, so a later show() can open a new dialog even
            // if dismiss throws.
            DialogContainer container = dialogContainer;
            dialogContainer = null;
            try {
                container.dismiss();
            }catch (Exception ex){
                ex.printStackTrace();
            } finally {
                // If the dialog's dismiss callback runs, it finds the field already null, fails
                // its identity check and returns. onMenuDismissed is therefore reported once,
                // here.
                if (listener != null){
                    listener.onMenuDismissed();
                }
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show(Activity activity){
        // Calling show again while a dialog is open does nothing.
        if(dialogContainer == null){
             dialogContainer = Dialogs.createBottomSheetDialog(activity, getOrCreateView(activity));
            // The callback captures this container, so a late dismiss from an older dialog cannot
            // clear a newer one or report a second dismissal.
            final DialogContainer shown = dialogContainer;
            dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(dialogContainer != shown){
                        return;
                    }
                    dialogContainer = null;
                    if(listener != null){
                        listener.onMenuDismissed();
                    }
                }
            });
            dialogContainer.show();
        }
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            // The selection is reported before dismiss(), so for a tap onItemSelected comes before
            // onMenuDismissed.
            listener.onItemSelected(((MenuItem)v.getTag()).getId());
        }
        dismiss();
    }

    @Override
    public void onGlobalLayout() {
        // A width of 0 means the container has not been laid out yet, and the listener stays
        // registered for a later pass. Example: row widths 200, 340 and 280 all become 340.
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
