/*
 * Builds the gift screen: a three-column grid of price tiers from the gift settings, the PLT
 * wallet balance, an optional custom amount and a message. onViewCreated reads the recipient and
 * post from the arguments, wires the views, then loads the wallet. walletCallback shows the PLT
 * balance and hands that entry to GiftAmountController. onSendClick checks the chosen amount
 * against the configured minimum and passes the GiftOrder from buildTransferRequest to the hosting
 * GiftTransferListener, which confirms and sends it.
 */
package com.daltador.alive.wallet.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.CommentSortAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DecoratorMargin;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.dialogs.WalletDialogs;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import app.core.AppContainer;
import app.feed.adapters.ChatHolderBinder;
import app.feed.adapters.ChatAdapter;
import app.feed2.PriceEntry;
import app.gifts.GiftOrder;
import app.gifts.MessageSender;
import app.gifts.ResultListenerAdapter;
import app.gifts.SendResult;
import app.post.PostSettings;
import app.entry.TextEntry2;
import app.ui.GiftItemHolder;
import app.ui.ItemSpanLookup;
import app.ui.SelectionListener;

import app.rows.EntryRow;
import results.ResultBase;
import walletdata.WalletTransaction;

import java.math.BigDecimal;
import java.util.List;

public class GiftTransferFragment extends BaseAccountFragment
        implements SelectionListener, GiftItemHolder.GiftItemHost, GiftAmountController.AmountListener {

    private CommentSortAdapter adapter;

    private AttractionsRecyclerView giftList;
    private EditText messageEdit;

    private View sendButton;
    private View infoButton;

    /**
     * Defaults to the first tier, stays null when the settings list no tiers, and changes through
     * onItemSelected.
     */
    private EntryRow selectedTier;
    private BalanceViewHolder balanceView;
    private ChatHolderBinder walletHelper;
    private GiftAmountController amountController;

    private String postId;
    private String userId;
    private String userName;

    public interface GiftTransferListener {
        void onTransferFinished(BaseAccountFragment fragment);

        void showConfirmMenu(String userName, GiftOrder payeeEntry);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtHeader = view.findViewById(R.id.txtToolbarHeader);
        txtHeader.setText(R.string.give_reward);
        // Arguments are read before the views are wired. Without a bundle, userId, userName and
        // postId stay null.
        readArguments(getArguments());

        initControls(view);
        setupViews(view);

        // Must come after setupViews, because it uses balanceView and the send button created
        // there.
        loadWalletData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_transfer, container, false);
    }

    private void readArguments(Bundle arg) {
        if (arg == null) {
            return;
        }
        userId = arg.getString("UserId");
        userName = arg.getString("UserName");
        postId = arg.getString("PostId");
    }

    protected void initControls(View view) {
        giftList = view.findViewById(R.id.rVGiftValues);
        messageEdit = view.findViewById(R.id.txtMessage);
    }

    protected void setupViews(View view) {
        view.findViewById(R.id.btnAdditionalAction).setOnClickListener(this::onAdditionalActionClick);
        view.findViewById(R.id.btnBack).setVisibility(View.INVISIBLE);
        sendButton = view.findViewById(R.id.btnSend);
        infoButton = view.findViewById(R.id.btnInfo);

        sendButton.setOnClickListener(this::onSendClick);

        walletHelper = new ChatAdapter(this);
        adapter = new CommentSortAdapter(walletHelper);

        final GridLayoutManager manager = new GridLayoutManager(giftList.getContext(), 3);
        // ItemSpanLookup gets the same column count of 3 as the layout manager, so both must
        // change together.
        manager.setSpanSizeLookup(new ItemSpanLookup(adapter, 3));
        giftList.setLayoutManager(manager);

        giftList.addItemDecoration(new DecoratorMargin(My.Device.dpToPixelsRounded(5)));
        giftList.setAdapter(adapter);

        // Each configured PriceEntry becomes a TextEntry2 with the amount as title and the
        // currency as subtitle. Those are the values isPreselected compares and
        // buildTransferRequest sends.
        final List items = Functions.map(
                getTracker().getProfileDetails().getGiftSettings().getSettings().getEntries(),
                GiftTransferFragment::toTierEntry);
        if (items != null && items.size() > 0) {
            selectedTier = (EntryRow) items.get(0);
            adapter.setItems(items);
        }

        balanceView = new BalanceViewHolder(view);
        amountController = new GiftAmountController(view, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        amountController.hideKeyboard();
    }

    private void setProgressVisible(boolean visible) {
        // Sending is disabled whenever the progress message shows.
        sendButton.setEnabled(!visible);
        balanceView.setProgressVisible(visible);
    }

    /**
     * Handles the wallet response. On success with items, the first entry whose currency is PLT is
     * shown and selected. If no entry is PLT, showWalletEntry returns true, so progress stays and
     * sending stays disabled. A failed response opens the server-error dialog, whose confirm ends
     * the flow. The isAdded guard skips responses that arrive after the fragment is detached.
     */
    private ResultListenerAdapter walletCallback = new ResultListenerAdapter() {
        @Override
        public void onError(SendResult data, ResultBase entry) {
            if (!isAdded()) {
                return;
            }

            boolean inProgress = false;

            if (data.isSuccess()) {
                if (entry.getItems().size() > 0) {
                    final WalletTransaction entryModel = (WalletTransaction) Functions.findFirst(
                            Functions.map(entry.getEntries(), GiftTransferFragment::toTransaction),
                            GiftTransferFragment::isPlt);

                    inProgress = balanceView.showWalletEntry(entryModel);
                    if (entryModel != null) {
                        amountController.setSelectedEntry(entryModel);
                    }
                    // The info button is wired even when no PLT entry was found, because
                    // showEntryDialog ignores a null entry.
                    infoButton.setVisibility(View.VISIBLE);
                    infoButton.setOnClickListener(view -> onEntryClick(entryModel, view));
                    // Refreshing the grid makes canSelect check each tier again against the
                    // balance just shown.
                    adapter.notifyDataSetChanged();
                }
            } else {
                GiftTransferFragment.this.showInfoMenu();
            }
            setProgressVisible(inProgress);
        }
    };

    private void showInfoMenu() {
        showMenuDialog(new WalletDialogs().createServerErrorDialog(getContext(),
                this::onInfoConfirm));
    }

    private static WalletTransaction toTransaction(IWalletListEntry data) {
        return (WalletTransaction) data;
    }

    private static Boolean isPlt(WalletTransaction data) {
        // Exact, case-sensitive match on the currency code.
        return data.getCurrency().equals("PLT");
    }

    private void onEntryClick(WalletTransaction entryModel, View view) {
        showEntryDialog(entryModel);
    }

    private PostSettings getWalletConfig() {
        return AppContainer.getProfileData().getProfileDetails().getGiftSettings().getSettings();
    }

    private void onSendClick(View view) {
        // Checks run in order: a wallet entry must be loaded, then a tier or custom text must
        // exist, then the amount must reach the configured minimum.
        if (amountController.getSelectedEntry() == null) {
            showInfoMenu();
            return;
        }
        final String amount = amountController.getAmountText();
        if (selectedTier == null && StringHelper.isNullOrEmpty(amount)) {
            showMessage(ContextHelper.getString(R.string.gift_empty_tier_error));
            return;
        }

        final PostSettings config = getWalletConfig();
        final Integer min = Integer.valueOf(config.getLanguage());
        if (amountController.isOtherAmountVisible()) {
            // The custom amount is truncated to an int before the comparison, e.g. with minimum
            // 10, "9.99" becomes 9 and is rejected, while "10.5" passes.
            if (StringHelper.isNullOrEmpty(amount) || (new BigDecimal(amount).intValue() < min)) {
                showMessage(String.format(ContextHelper.getString(R.string.gift_low_cost), min));
                return;
            }
        } else {
            // Tier titles are parsed with Integer.valueOf, so they must be whole-number text.
            if ( selectedTier != null &&  Integer.valueOf(selectedTier.getTitle()) < min) {
                showMessage(String.format(ContextHelper.getString(R.string.gift_low_cost), min));
                return;
            }
        }

        amountController.hideKeyboard();
        getListener().showConfirmMenu(userName,
                buildTransferRequest(amountController.isOtherAmountVisible() ? amount : null));
    }

    /**
     * A non-empty custom amount (passed only while the custom panel shows) wins over the tier.
     * Currency always comes from selectedTier, and fee, limit and quantity come from the loaded wallet
     * entry, so both must be set; postId must parse as a long.
     */
    private GiftOrder buildTransferRequest(String customAmount) {
        final GiftOrder payee = new GiftOrder();
        final WalletTransaction entry = amountController.getSelectedEntry();

        payee.setReceiverUid(userId);
        payee.setPayAmount(!StringHelper.isNullOrEmpty(customAmount) ? String.valueOf(customAmount) : selectedTier.getTitle());
        payee.setPayDesc("");
        payee.setPayDetails("");
        payee.setPayCurrency(selectedTier.getSubtitle());
        payee.setFee(entry.getFee());
        payee.setPayType(3);
        payee.setLimit(entry.getLimit());
        // Fractional quantities are truncated, e.g. "2.9" becomes 2.
        payee.setQuantity(new BigDecimal(entry.getQuantity()).intValue());
        payee.setTargetType(1);
        payee.setTargetId(Long.valueOf(postId));

        final String message = messageEdit.getText().toString();
        // An empty message is never set, so the order's message keeps its default.
        if (!StringHelper.isNullOrEmpty(message)) {
            payee.setMessage(message);
        }

        return payee;
    }

    private void onAdditionalActionClick(View view) {
        getListener().onTransferFinished(this);
    }

    @Override
    public boolean canSelect(String entry) {
        // A tier is selectable only when a balance is shown, that balance covers the tier value
        // (both compared as doubles) and the custom panel is closed. Example: balance "25" makes
        // tier "30" unselectable.
        return !StringHelper.isNullOrEmpty(balanceView.getBalance())
                && Double.valueOf(balanceView.getBalance()) >= Double.valueOf(entry)
                && !amountController.isOtherAmountVisible();
    }

    @Override
    public boolean isPreselected(String entry) {
        // This is a string comparison, so "10" and "10.0" count as different tiers.
        return selectedTier != null && selectedTier.getTitle().equals(entry);
    }

    @Override
    public void onChecked(boolean checked) {
        // Called by the hosting activity with the chat connection state.
        sendButton.setEnabled(checked);
    }

    @Override
    public void onItemSelected(EntryRow entry) {
        this.selectedTier = entry;
    }

    @Override
    public ChatHolderBinder getSelectionController() {
        return walletHelper;
    }

    @Override
    public void onAmountPanelToggled() {
        // Redraws the grid so canSelect is asked again now that the custom panel has changed.
        adapter.notifyDataSetChanged();
    }

    public GiftTransferListener getListener() {
        // The callback target must implement GiftTransferListener, or the cast throws.
        return (GiftTransferListener)super.getCallbackTarget();
    }

    private void onInfoCancel(View view) {
        hideMenu();
    }

    private void onInfoConfirm(View view) {
        // Ends the transfer before hiding the menu. The activity then finishes with
        // RESULT_CANCELED.
        getListener().onTransferFinished(this);
        hideMenu();
    }

    private void loadWalletData() {
        // Progress stays visible and sending stays disabled until walletCallback decides
        // otherwise.
        setProgressVisible(true);
        MessageSender.send(getAccountSession(), walletCallback);
    }

    private void showEntryDialog(WalletTransaction entry) {
        if (entry == null) {
            return;
        }

        // This fragment's onPause runs first, which hides the amount keyboard before the dialog
        // opens.
        onPause();
        showMenuDialog(WalletDialogs.createTransferConfirmDialog(getContext(), entry, false,
                this::onInfoCancel));
    }

    private static EntryRow toTierEntry(PriceEntry entry) {
        return new TextEntry2(entry.getAmount(), entry.getCurrency());
    }
}
