/*
 * Wraps a row's view and gives it a lazily inflated badge, a divider toggle, click and enable
 * wiring, and an untyped tag. Many methods are aliases: the id getters all return the item view's
 * id through getId3, the click setters go through attachClickListener and the divider setters
 * through setDividerVisible, so a subclass overriding one of those three changes every alias that
 * uses it.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Holds an item view and its optional badge.
 *
 */
public abstract class ItemViewHolder {

    /**
     * Held in this object, apart from the view's own tag.
     */
    private Object tag;

    protected View itemView;
    private ViewStub badgeStub;
    private TextView badgeView;

    public ItemViewHolder(View view) {
        itemView = view;
    }

    public TextView getBadgeView() {
        // The stub is looked up and inflated only until a badge exists; if the layout has no stub
        // with that id, null is returned and the next call looks again.
        if (badgeView == null) {
            View stub = itemView.findViewById(R.id.viewStubBadge);
            if (stub != null) {
                badgeStub = (ViewStub) stub;
                // ViewStub.inflate removes the stub from its parent, so it works only once;
                // keeping the inflated view here stops a second attempt.
                badgeView = (TextView) badgeStub.inflate();
            }
        }
        return badgeView;
    }

    public Object getTag() {
        return tag;
    }

    public View getItemView() {
        return itemView;
    }

    public int getId3() {
        return itemView.getId();
    }

    public void hideDivider() {
        // A layout without a divider is left unchanged.
        View divider = itemView.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

    public void setBackgroundColorRes(int colorId) {
        // colorId is a color resource id that ContextHelper resolves to a color value.
        getItemView().setBackgroundColor(ContextHelper.getColor(colorId));
    }

    public void setEnabled(boolean enabled) {
        itemView.setEnabled(enabled);
    }

    public void attachClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);

    }

    public void setDividerVisible(boolean visible) {
        View divider = getItemView().findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBadgeText(String text, boolean visible) {
        TextView textView = getBadgeView();
        // Without a badge stub in the layout, the text and visibility are dropped.
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The item view itself; the same as getItemView.
     */
    public View getView() {
        return itemView;
    }

    /**
     * Returns the item view itself, not the top of its window's hierarchy as View.getRootView
     * does.
     */
    public View getRootView() {
        return itemView;
    }

    /**
     * The item view's id, like getId3. Screens compare a clicked view's id with it.
     */
    public int getId() {
        return getId3();
    }

    public int getViewId() {
        return getId3();
    }

    public int getItemViewId() {
        return getId3();
    }

    public int getRowId() {
        return getId3();
    }

    /**
     * These go through attachClickListener, so a holder that routes clicks elsewhere keeps doing
     * so.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        attachClickListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        attachClickListener(listener);
    }

    public void setOnRowClickListener(View.OnClickListener listener) {
        attachClickListener(listener);
    }

    public void setRowEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * The badge text is shown only when visible is true; see setBadgeText.
     */
    public void setBadge(String text, boolean visible) {
        setBadgeText(text, visible);
    }

    /**
     * The first row of a group shows no divider; showTopDivider shows it again.
     */
    public void markAsFirst() {
        setDividerVisible(false);
    }

    public void setFirstInGroup() {
        setDividerVisible(false);
    }

    public void showTopDivider() {
        setDividerVisible(true);
    }
}
