/*
 * Row holder whose value area shows a text, an icon or any supplied view, and which shows an arrow
 * once the row is made clickable. The value and arrow containers are looked up at construction.
 * The icon and text controllers are created on first use. The arrow image is built only on the
 * first attachClickListener call, and that call also makes the arrow container visible.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;

public class ArrowValueHolder extends ItemViewHolder {

	private LinearLayout valueContainer;
	private FrameLayout arrowContainer;
	private ImageHeaderController iconValue;
	private HeaderTextController textValue;
	private ImageView arrowImage;

	public ArrowValueHolder(View itemView) {
		super(itemView);
		initViews();
	}

	private void initViews() {
		valueContainer = (LinearLayout) itemView.findViewById(R.id.pnlValue);
		arrowContainer = (FrameLayout) itemView.findViewById(R.id.pnlImgNext);
	}

	@Override
	public void attachClickListener(View.OnClickListener clickListener) {
		super.attachClickListener(clickListener);
		// The null check makes the arrow a one-time addition, so attaching a second listener does
		// not add another image to the container.
		if (arrowImage == null) {
			int size = (int) valueContainer.getContext().getResources()
					.getDimension(R.dimen.settings_image_size_16);
			arrowImage = new ImageView(valueContainer.getContext());
			arrowImage.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_settings_arrow));
			arrowImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			arrowContainer.addView(arrowImage,
					new FrameLayout.LayoutParams(size, size));
			arrowContainer.setVisibility(View.VISIBLE);
		}
	}

	public ImageHeaderController getIconValue() {
		if (iconValue == null) {
			iconValue = new ImageHeaderController(itemView);
		}
		return iconValue;
	}

	public HeaderTextController getTextValue() {
		if (textValue == null) {
			textValue = new HeaderTextController(itemView);
		}
		return textValue;
	}

	/**
	 * Replaces whatever the container held; passing null empties it and collapses it with GONE so
	 * it takes no room in the row.
	 */
	public void setValueView(View childView) {
		valueContainer.removeAllViews();
		if (childView != null) {
			valueContainer.addView(childView,
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
			valueContainer.setVisibility(View.VISIBLE);
		} else {
			valueContainer.setVisibility(View.GONE);
		}
	}

	public void setIconValue(int resId) {
		getIconValue().setImageResource(resId);
	}

	public void setTextValue(String text) {
		getTextValue().setText(text);
	}

	/**
	 * Empties the value text.
	 */
	public void resetValue() {
		// Only the text is cleared; an icon set through setIconValue stays as it was.
		setTextValue("");
	}
}
