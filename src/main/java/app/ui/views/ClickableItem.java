/*
 * Keeps one selected value, the parent returned by getParentBook, and fills the title from its
 * name. It exposes the image view through ImageViewProvider, and a listener set with setListener
 * hears each bind and each root click.
 */
package app.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat2.ImageViewProvider;
import app.model5.Dorbeno;

/**
 * Clickable row showing the parent dorbeno of a bound item. Clicks go to the listener only when
 * they come from the root view.
 */
public class ClickableItem implements ImageViewProvider, View.OnClickListener {
	private View root;
	private ImageView imageView;
	private TextView titleView;
	private ClickableItemListener listener;
	private Dorbeno selectedItem;

	public ClickableItem(View root, ImageView imageView, TextView titleView) {
		this.root = root;
		this.imageView = imageView;
		this.titleView = titleView;
		root.setOnClickListener(this);
	}

	private void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	public Dorbeno getSelectedItem() {
		return selectedItem;
	}

	public void bindItem(Dorbeno bookItem) {

		if (selectedItem != null) {
			selectedItem.addListener(this);
		}
		// The stored value is the bound item's parent, not the item itself; a null item, or one
		// whose parent is null, takes the else branch.
		selectedItem = bookItem != null ? bookItem.getParentBook() : null;
		if (selectedItem != null) {
			selectedItem.setCallback(this);
			setTitle(selectedItem.getName());
		} else {
			// Only this branch touches the image; when a parent exists, this method leaves the
			// image as it was.
			imageView.setImageDrawable(null);
			setTitle(null);
		}
		// The listener is told on every bind and receives null when no parent was found.
		if (listener != null) {
			listener.onItemBound(selectedItem);
		}
	}

	public void setEnabledState(boolean enabled) {
		root.setEnabled(enabled);
	}

	public ClickableItem setListener(ClickableItemListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public ImageView getImageView() {
		return imageView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == root.getId()) {
			if (listener != null) {
				listener.onItemClicked();
			}
		}
	}

	abstract public static class ClickableItemListener {

		protected abstract void onItemBound(Dorbeno bookItem);

		protected abstract void onItemClicked();
	}
}
