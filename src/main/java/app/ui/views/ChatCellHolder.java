/*
 * Base for chat message cells that pass their display state to a ChatCellDecor found inside the
 * message panel. bindCell must run first: it fetches the decor, gives it the presenter's HUD, the
 * keyboard and the chat session, and makes a tap on the cell view recycle the decor. Later calls
 * push asset state, emotion type and the message model into the decor. Delete and resend callbacks
 * from the decor act on the bound item.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.ui.custom.ChatCellDecor;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public abstract class ChatCellHolder extends ChatItemHolder implements ChatCellDecor.ChatCellDecorListener {

	private ChatCellDecor cellDecor;
	protected boolean outgoing;


	public ChatCellHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout side,
			ChatCallbacks presenter) {
		super(parent, side, presenter);
	}

	private void onCellClicked(View v) {
		refreshCell();
	}

	@Override
	protected boolean allowLongClick() {
		// Returns true whether or not the factory supplied a menu, so the long click counts as
		// handled even when no dialog appears.
		ChatCallbacks presenter = getPresenter();
		View menuPanel = presenter.getCellFactory().createActionsMenu(getContext(),
				(ModelMessageBase) getItem());

		if (menuPanel != null) {
			presenter.showMenuDialog(menuPanel);
		}

		return true;
	}

	/**
	 * Secret chats are neither highlighted nor recycled; refreshCell applies the same check.
	 */
	private void updateHighlight(boolean highlight) {
		if (cellDecor != null && !isSecret())
			cellDecor.setHighlighted(highlight);
	}

	/**
	 * Requires bindCell to have run, since the decor is used here without a null check.
	 */
	public void releaseCell() {
		cellDecor.stopAnimations();
	}

	public void refreshCell() {
		if (cellDecor != null && !isSecret()) {
			cellDecor.recycle();
		}
	}

	void bindCell(View panelMessageData, boolean outgoing) {
		cellDecor = (ChatCellDecor) panelMessageData.findViewById(R.id.chatCellDecor);
		cellDecor.setViewHud(getPresenter().getCellFactory().getChatHud());
		this.outgoing = outgoing;
		cellDecor.setOutComing(outgoing);
		cellDecor.setListener(this);
		cellDecor.setKeyboardHolder(getKeyboard());
		cellDecor.setChatRoomModel(getChatSession());
		getView().setOnClickListener(view -> onCellClicked(view));
	}

	/**
	 * Before bindCell the decor is null and this returns silently; setEmotionType follows the same
	 * rule, while setMessage does not check.
	 */
	protected void setAssetState(EAssetState assetState) {
		if (cellDecor == null)
			return;
		cellDecor.setAssetState(assetState);
	}

	protected void setEmotionType(int emotionType) {
		if (cellDecor == null)
			return;

		cellDecor.setEmotionType(emotionType);
	}

	protected void setMessage(IModelMessageSingle message) {
		cellDecor.setModel(message);
		ChatHost chat = getChatSession();
		if(chat != null) {
			updateHighlight(chat.getUnreadCount() == message.getMessageId() && !message.isNotSupported());
		}
	}

	@Override
	public void onDeleteClick() {
		IModelMessageSingle message = (IModelMessageSingle) getItem();
		if(message != null) {
			message.deleteAsset();
		}
	}

	@Override
	public void onResendClick() {
		IModelMessageSingle message = (IModelMessageSingle) getItem();
		if(message != null) {
			message.sendAssetAgain();
		}
	}
}
