/*
 * Shows a message's delivery status inside one status view, as a progress spinner or a broken
 * icon, driven by the asset state.
 */
package app.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.models.EAssetState;

public class MessageStatusHelper {
	private final View view;
	private ImageView brokenIcon;
	private ProgressBar progressIcon;
	private boolean hidden;

	public MessageStatusHelper(View messageStatus){
		view = messageStatus;
		bindViews();
	}

	private void bindViews(){
		brokenIcon = (ImageView)view.findViewById(R.id.imgMsgBroken);
		progressIcon = (ProgressBar) view.findViewById(R.id.progressMsgPartial);
	}

	public void setVisible(boolean visible){
		// Hiding sets a flag that makes updateState ignore every state until setVisible(true) is
		// called.
		hidden = !visible;
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void updateState(EAssetState state){
		if(hidden) return;

		// NORMAL and NONE hide the whole view, PROCESSING shows the spinner, REPEAT shows the view
		// with both icons hidden, and BROKEN shows the broken icon.
		switch (state){
			case NORMAL:
			case NONE:
				view.setVisibility(View.GONE);
				break;
			case PROCESSING:
				brokenIcon.setVisibility(View.GONE);
				progressIcon.setVisibility(View.VISIBLE);
				view.setVisibility(View.VISIBLE);
				break;
			case REPEAT:
				brokenIcon.setVisibility(View.GONE);
				progressIcon.setVisibility(View.GONE);
				view.setVisibility(View.VISIBLE);
				break;
			case BROKEN:
				progressIcon.setVisibility(View.GONE);
				brokenIcon.setVisibility(View.VISIBLE);
				view.setVisibility(View.VISIBLE);
				break;
		}
	}
}
