/*
 * Renders a chat cell for a game message. On each item change it sets the spannable text and the
 * bubble background from the message, and it pads the root panel more widely for score-status game
 * steps. It also shows a debug info line, but only in developer mode. Views are looked up once in
 * the constructor and reused for every bind. Updates to an item that is already bound change
 * nothing here, and the update check answers true for any pair.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageGame;

import app.chat5.ChatScreen;
import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import app.feed.adapters.ChatCallbacks;
import chat.message.ChatMessage;
import chat.message.MessageFlags;

public class GameMessageHolder extends ChatItemHolder {

    private TextView messageText;
    private TextView systemText;
    private ViewStub sysInfoStub;
    private View infoView;
    private View bubble;
    private LinearLayout bubbleRoot;
    private View rootPanel;

    public GameMessageHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout layout, ChatCallbacks callbacks) {
        super(parent, layout, callbacks);
        // Runs after super because getView() returns the layout the base constructor built, and
        // every later bind relies on these fields being set.
        bindViews();
        setupListeners();
    }

    private void setupListeners() {
    }

    private void bindViews() {
        View view = this.getView();
        messageText = (TextView) view.findViewById(R.id.txt);
        systemText = (TextView) view.findViewById(R.id.txtSystem);
        bubble = view.findViewById(R.id.pnlBubble);
        bubbleRoot = (LinearLayout) view.findViewById(R.id.pnlBubbleRoot);
        sysInfoStub = (ViewStub) view.findViewById(R.id.viewStubSysInfo);
        rootPanel = view.findViewById(R.id.pnlRoot);
    }

    /**
     * Sets the info view to GONE if one exists; while infoView is null, nothing visible changes.
     */
    private void hideInfoView() {
        ModelMessageGame message = (ModelMessageGame) getItem();
        ChatMessage rawMsg = message.getRawMessage();
        ((ChatScreen)(getChatSession())).getSettings();

        if (infoView != null) {
            infoView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        bindGame((ModelMessageGame) item);
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        onGameUpdated((ModelMessageGame) item);
    }

    @Override
    public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem) {
        // Both items must be ModelMessageGame, or the casts throw.
        return areGameItemsSame((ModelMessageGame) oldItem, (ModelMessageGame) newItem);
    }

    public boolean areGameItemsSame(ModelMessageGame oldItem, ModelMessageGame newItem) {
        // The base check runs, but its result is discarded and true is returned for every pair.
        super.shouldUpdate(oldItem, newItem);

        return true;
    }

    protected void onGameUpdated(ModelMessageGame message) {
    }

    protected void bindGame(ModelMessageGame message) {
        // A hidden cell keeps whatever it showed last; none of the steps below run for it.
        if (isHidden()) {
            return;
        }

        hideInfoView();
        messageText.setText(message.getText(), TextView.BufferType.SPANNABLE);

        bubble.setBackgroundResource(message.getBackGroundResource());
        // Both tests must hold. The type bit mask must contain all GAME bits, and the raw
        // message's secondary type must equal the SCORE_STATUS code; a game message of any other
        // step type falls to the even padding below.
        if ((message.getType() & MessageFlags.GAME) == MessageFlags.GAME && message.getRawMessage().getType2() == ChatCellLayouts.GameStepType.SCORE_STATUS.getCode()) {
            // Score cells get indent_10 at the top and bottom but indent_50 at the left and right,
            // which narrows the bubble horizontally.
            int verticalPadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.indent_10);
            int horizontalPadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.indent_50);
            rootPanel.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            int padding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.indent_10);
            rootPanel.setPadding(padding, padding, padding, padding);
        }

        // Developer mode is read on every bind, so toggling it affects cells as they are rebound.
        if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
            systemText.setText(message.getMessageInfo());
            systemText.setVisibility(View.VISIBLE);
        } else {
            systemText.setVisibility(View.GONE);
        }
    }
}
