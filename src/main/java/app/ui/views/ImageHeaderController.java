/*
 * Places an image view created in code so that it fills the header panel, and shows the panel, so
 * callers only need to set the image resource.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public class ImageHeaderController extends ItemViewHolder {
	private FrameLayout headerPanel;
	private ImageView imageView;

	public ImageHeaderController(View itemView) {
		super(itemView);
		headerPanel = (FrameLayout) itemView.findViewById(R.id.pnlImgHeader);
		setupImage();
	}

	private void setupImage(){
		imageView = new ImageView(headerPanel.getContext());
		// FIT_CENTER scales the image to fit inside the panel while keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		headerPanel.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		headerPanel.setVisibility(View.VISIBLE);
	}

	public void setImageResource(int resId){
		imageView.setImageResource(resId);
	}
}
