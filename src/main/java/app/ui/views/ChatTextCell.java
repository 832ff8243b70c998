/*
 * Displays a text chat message in a left or right bubble and routes taps and link clicks from it.
 * bindMessageText fills the bubble, the info line, the emotion and the delivery state.
 * setAssetState then turns the bubble red for broken or repeat states and restores it afterwards.
 * A secret item hides the bubble behind a lazily inflated stub view. Link clicks are parsed first
 * as in-app deep links and are opened as an external URI only otherwise, with a dialog when
 * nothing can open them.
 */
package app.ui.views;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethodWithLongClick;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ActivityLauncher;
import com.daltador.alive.help_classes.DeepLinkParser;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageText;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.ui.custom.ChatCellState;
import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public class ChatTextCell extends ChatCellHolder implements View.OnClickListener, IViewMessageText, IViewMessage {
	//region ==================================================FIELDS===============================================

	//header views
	private ImageView avatarView;
	private TextView messageText;
	private TextView infoText;
	private View textBubble;
	private ViewStub secretStub;
	private View secretView;
	private ChatCellState cellState;
	private View messageContainer;
	/**
	 * Tracks whether the red error background is applied, so setAssetState changes the background
	 * only when the state crosses between error and non-error.
	 */
	private boolean bubbleErrorShown;

	//endregion

	//region ================================================CONSTRUCTORS===========================================

	public ChatTextCell(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks callBacks) {
		// Views must be found before setupListeners, which uses them.
		super(parent, side, callBacks);
		findViews();
		setupListeners();
	}

	//endregion

	//region ===================================================ON EVENTS==============================================

	@Override
	public void onClick(View v) {
		// An avatar click goes to the presenter's long-click handler, while the avatar's own long
		// click is disabled in setupListeners.
		if(v.getId() == avatarView.getId())
			getPresenter().onMessageLongClick((ModelMessageBase) getItem());
		else if(v.getId() == messageContainer.getId() || v.getId() == messageText.getId()){
			onMessageTap();
		} else if(v.getId() == getView().getId()){
			// A click on the whole cell refreshes it unless the item is marked unsupported; with
			// no item it still refreshes.
			if(getItem() == null || !((ModelMessageText)getItem()).isNotSupported())
				refreshCell();
		}
	}

	private void onMessageTap(){
		// Unsupported messages open an explanation dialog instead of refreshing, passing whether
		// the cell uses the right-side layout.
		if(getItem() != null && ((ModelMessageText)getItem()).isNotSupported()){
			showUnsupportedDialog(side == ChatCellLayouts.ChatCellLayout.TEXT_RIGHT);
		} else refreshCell();
	}

	private void setupListeners() {
		messageText.setMinimumWidth(getView().getResources().getDimensionPixelSize(R.dimen.chat_text_min_width));
		// One movement-method object handles link taps inside the text and also serves as its
		// long-click listener.
		final HPMovementMethodWithLongClick m = new HPMovementMethodWithLongClick(this);
		messageText.setMovementMethod(m);
		messageText.setOnLongClickListener(m);
		cellState.setIncoming(side == ChatCellLayouts.ChatCellLayout.TEXT_LEFT);
		avatarView.setOnClickListener(this);
		avatarView.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);
		messageContainer.setOnClickListener(this);
		messageText.setOnClickListener(this);
		getView().setOnClickListener(this);
	}

	//region =====================================================LINKS================================================

	@Override
	public void onSystemLinkClicked(String url) {
		
		final Activity context = ProgramControllerHelper.getController().getCurrentActivity();
		// Without a current activity there is nothing to open the link in, so the click is
		// dropped.
		if(context == null) return;
		
		DeepLinkParser.DeepLink deepLink = null;
		Uri parsedUri = null;
		// A parse failure is logged and falls through; if Uri.parse itself threw, parsedUri stays
		// null and openLink does nothing.
		try {
			parsedUri = Uri.parse(url);
			deepLink = DeepLinkParser.parseLink(parsedUri);
		} catch (Exception e){
			LogHelper.error(e);
		}
		// A recognised deep link is opened inside the app and is never opened as a plain URI.
		if(deepLink != null){
			new DeepLinkNavigator(getChatSession().getAccountSession()).handleUri(context, parsedUri);
			return;
		}

		openLink(context, parsedUri);
	}

	private void openLink(Activity context, Uri uri){
		try{
			if(uri != null){
				// A false result from the launcher or any exception shows the unsupported-link
				// dialog.
				if(!ActivityLauncher.openUriInActivity(context, uri))
					showUnsupportedLinkDialog(context);
			}

		} catch (Exception e){
			LogHelper.error(e);
			showUnsupportedLinkDialog(context);
		}
	}

	private void findViews(){
		View view = getView();
		messageContainer = view.findViewById(R.id.pnlMessageContainer);
		secretStub = (ViewStub) view.findViewById(R.id.viewStubSecret);
		avatarView = (ImageView) view.findViewById(R.id.imgAvatar);
		messageText = (TextView) view.findViewById(R.id.txtMessageText);
		infoText = (TextView) view.findViewById(R.id.txtMessageInfo);
		textBubble = view.findViewById(R.id.pnlMessageText);
		cellState = (ChatCellState) view.findViewById(R.id.chatCellState);
		bindCell(view, side == ChatCellLayouts.ChatCellLayout.TEXT_RIGHT);
	}

	private void showUnsupportedLinkDialog(Activity context){
		Dialogs.createMessageDialog(context,
				ContextHelper.getString(R.string.not_supported_link),
				ContextHelper.getString(R.string.app_is_to_old_cant_show_link),

				null,
				null,

				null,
				null,
				null,
				null);
	}


	//endregion

	//endregion

	//region ===============================================ON SECRET CHANGED=================================================

	@Override
	protected void onItemChanged(IChatItem item) {
		bindMessageText((ModelMessageText)item);
	}

	@Override
	protected void onSecretChanged(boolean secret) {
		// The stub is inflated once and reused; later calls only swap visibility between it and
		// the bubble.
		if (secret){
			if(secretView == null)
				secretView = secretStub.inflate();
			textBubble.setVisibility(View.GONE);
			secretView.setVisibility(View.VISIBLE);
		} else if(secretView != null){
			secretView.setVisibility(View.GONE);
			textBubble.setVisibility(View.VISIBLE);
		}
	}

	//endregion

	@Override
	protected void setAssetState(EAssetState assetState) {
		super.setAssetState(assetState);

		// Secret items skip the bubble background changes; only the base-class state update
		// applies.
		if(isSecret())return;

		if(assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT){
			if(!bubbleErrorShown){
				// Outgoing and incoming cells use mirrored red bubbles, and the flag stops
				// repeated error states from resetting the background.
				if(outgoing)
					textBubble.setBackgroundResource(R.drawable.bubble_red_right);
				else textBubble.setBackgroundResource(R.drawable.bubble_red_left);
				bubbleErrorShown = true;
			}
		} else if(bubbleErrorShown) {
			// Leaving an error state restores the green outgoing or blue incoming bubble.
			if(outgoing)
				textBubble.setBackgroundResource(R.drawable.bubble_green);
			else textBubble.setBackgroundResource(R.drawable.bubble_blue_left);
			bubbleErrorShown = false;
		}
	}

	public boolean compareItems(ModelMessageText oldItem, ModelMessageText newItem){
		// The base check's result is ignored and true is returned, so the cell always rebinds. A
		// previous item is first passed this view through compareAndResetView.
		super.shouldUpdate(oldItem, newItem);
		if(oldItem != null)
			oldItem.compareAndResetView(this);
		return true;
	}

	//region ================================================MESSAGE STATUS======================================================

	protected void setCellState(ModelMessageText message) {
		cellState.setState(message);
	}

	//endregion

	//region =====================================================BIND MESSAGE=======================================================

	@Override
	protected void onItemUpdated(IChatItem message) {
		setCellState((ModelMessageText)message);
	}

	protected void bindMessageText(ModelMessageText message){
		super.setMessage(message);
		final ModelMessageText msg = message;
		// The message is given this cell as its view before its text is read.
		msg.setView(this);

		// Messages made only of smiles and without a translation drop the bubble and padding and
		// render their images at the smile size.
		if(!msg.hasTranslation() && (msg.isOnlySmile() || msg.isOnlySmiles())){
			textBubble.setBackground(null);
			messageText.setPadding(0, 0, 0, 0);
			messageText.setText(msg.getMessageText(
					ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.smile_image_size)),
					TextView.BufferType.SPANNABLE);

		} else {
			// Normal text gets the side's bubble, vertical padding from indent_2 and horizontal
			// padding from chat_cell_text_indent.
			int padding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.indent_2);
			int sidePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.chat_cell_text_indent);

			textBubble.setBackgroundResource(side == ChatCellLayouts.ChatCellLayout.TEXT_RIGHT ? R.drawable.bubble_green : R.drawable.bubble_blue_left);
			messageText.setPadding(sidePadding, padding, sidePadding, padding);
			messageText.setText(msg.getMessageText(), TextView.BufferType.SPANNABLE);
		}
		infoText.setText(msg.getMessageInfo());
		setEmotionType(msg.getEmotion());
		// The flag is reset because the background was just replaced, so setAssetState applies the
		// red bubble afresh for an error state.
		bubbleErrorShown = false;
		setAssetState(msg.getAssetState());
		cellState.setState(msg);
	}

	//endregion

	@Override
	public ImageView getImageView() {
		return avatarView;
	}

	@Override
	public void onTranslationChanged(CharSequence translation) {

	}

	@Override
	public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem) {
		return compareItems((ModelMessageText)oldItem, (ModelMessageText)newItem);
	}
}
