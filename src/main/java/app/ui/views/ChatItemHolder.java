package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ChatItemList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelBase;

import app.chat2.ItemBinder;
import app.chat5.ChatHost;
import app.common.AppDateFormatter;
import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import app.feed.adapters.ChatCallbacks;

import java.util.List;

/**
 * Base for chat cell holders: inflates the cell from the layout of its side, tracks the bound
 * item, and keeps the hidden and secret flags that subclasses react to.
 */
public abstract class ChatItemHolder implements ItemBinder, View.OnLongClickListener
{
	/**
	 * Listener that never consumes a long click, so the event falls through to other handlers.
	 */
	public static final View.OnLongClickListener NO_LONG_CLICK = v -> neverLongClick(v);

	private final ChatCallbacks presenter;

	ChatCellLayouts.ChatCellLayout side;
	private Context context;
	private IChatItem item;
	private View itemView;

	private boolean hidden;
	private boolean secret;

	protected ChatItemHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks presenter)
	{
		this.context = parent.getContext();
		this.presenter = presenter;
		this.side = side;

		// side must be set before this call, because inflation reads side.layoutId.
		inflateItemView(parent);

		itemView.setOnLongClickListener(this);
	}

	private void inflateItemView(ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		LinearLayout container = (LinearLayout) inflater.inflate(R.layout.layout_messages_container, parent, false);
		// With attachToRoot true, inflate returns the root, so itemView is the container and the
		// cell layout is its child.
		itemView = inflater.inflate(side.layoutId, container, true);

		// The tag lets code holding only the view get back to this holder.
		itemView.setTag(this);
	}

	/**
	 * onSecretChanged fires only on an actual change, not on every rebind.
	 */
	private void setSecret(boolean secret)
	{
		if (this.secret != secret)
		{
			this.secret = secret;
			onSecretChanged(secret);
		}
	}

	private static boolean neverLongClick(View view)
	{
		return false;
	}

	protected boolean allowLongClick()
	{
		return false;
	}

	void showUnsupportedDialog(boolean fromLongClick) {
		String strTitle, strMsg, strDismiss;

		strTitle = ContextHelper.getString(R.string.massage_cannot_be_displayed);
		strMsg = ContextHelper.getString(R.string.udpate_your_app_to_latest_version);
		strDismiss = ContextHelper.getString(R.string.ok);

		Dialogs.createMessageDialog(getContext(), strTitle, strMsg, strDismiss, null, null, null, null, null);
	}

	public final void setItem(IChatItem item)
	{
		if (shouldUpdate(this.item, item))
		{
			this.item = item;

			// A hidden item skips applySecret, so the secret flag keeps the previous item's value.
			if (!applyVisibility(item))
			{
				applySecret(this.item);
			}

			// Runs for hidden items too, once shouldUpdate allowed the update.
			onItemChanged(item);
		}
	}

	private boolean applyVisibility(IChatItem item)
	{
		boolean hide = false;

		// For a null item, or with the hiding setting on, this returns false and leaves the
		// current visibility untouched.
		if (item != null && !AppConfig.getInstance().getLocalStore().isSeeAllChats())
		{
			// скрываем входящие с неудачной загрузкой, а также частичные без ресурса по истечении ожидания
			hide = item.isIncoming()
					&& (item.isFailedUpload()
					|| item.isPartial() && (item.getAssetState() == EAssetState.BROKEN || item.getAssetState() == EAssetState.NONE) && AppDateFormatter.remainingMillis(item.getDate(), 60 * 60 * 1000) <= 0);

			// Touches the view only when the hidden state flips.
			if (hidden != hide)
			{
				hidden = hide;
				setVisibility(hide ? View.GONE : View.VISIBLE);
			}
		}

		return hide;
	}

	private void applySecret(IChatItem item)
	{
		boolean secret = item != null && item.isIncoming() && item.isSecret();
		setSecret(secret);
	}

	protected void setVisibility(int visibility)
	{
		if (itemView != null && itemView.getVisibility() != visibility)
		{
			itemView.setVisibility(visibility);
		}
	}

	protected abstract void onItemChanged(IChatItem item);

	protected void onSecretChanged(boolean secret)
	{
	}

	/**
	 * The cast assumes every model bound here is an IChatItem.
	 */
	@Override
	public void bind(IModelBase item)
	{
		setItem((IChatItem) item);
	}

	@Override
	public View getView()
	{
		return itemView;
	}

	@Override
	public void onPayloads(List payloads)
	{
		// A null or empty list changes nothing.
		if (Functions.isNullOrEmpty(payloads))
		{
			return;
		}

		for (Object payload : payloads)
		{
			// One list can hold several payloads, so both callbacks, or one callback several
			// times, may run in a single pass.
			if (ChatItemList.PAYLOAD_FIRST.equals(payload) || ChatItemList.PAYLOAD_SECOND.equals(payload))
			{
				var item = getItem();
				if (item != null)
				{
					onItemChanged(item);
				}
			}

			if (ChatItemList.PAYLOAD_THIRD.equals(payload))
			{
				var item = getItem();
				if (item != null)
				{
					onItemUpdated(item);
				}
			}
		}
	}

	protected abstract void onItemUpdated(IChatItem item);

	@Override
	public final boolean onLongClick(View v)
	{
		return allowLongClick();
	}

	/**
	 * Default rebinds every time; overriding it to return false skips the item swap and all
	 * callbacks.
	 */
	public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem)
	{
		return true;
	}

	public ChatCallbacks getPresenter()
	{
		return presenter;
	}

	protected ChatHost getChatSession()
	{
		return getPresenter().getChatContext();
	}

	protected Context getContext()
	{
		return this.context;
	}

	protected IKeyboardHolder getKeyboard()
	{
		return getPresenter().getKeyboardHolder();
	}

	public IChatItem getItem()
	{
		return item;
	}

	protected boolean isHidden()
	{
		return hidden;
	}

	boolean isSecret()
	{
		return secret;
	}
}
