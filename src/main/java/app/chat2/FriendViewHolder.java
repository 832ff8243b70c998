/*
 * Binds one conversation row to a list item view, adding a game status icon, and forwards row and
 * avatar taps to a ProfileView listener kept as the view's tag. The base pre-bind attaches the
 * ChatItem to this holder. The main bind detaches it and draws the name, badges and info panel.
 * bind(ChatRow, ProfileInfo) then fills the profile fields and game icon, but only for the row
 * still shown. Active rows always use the simple panel and hide the nationality image, other rows
 * choose a panel by message type, and payloads either redraw the unread badge or reset and redraw
 * the whole row.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.VerifiedBadge;
import com.daltador.alive.models.IModelBase;

import app.chatlist.ChatItem;
import app.chatlist.ChatRow;
import app.chatlist.ChatListScreen;
import app.chatlist.ProfileInfo;
import app.feed.adapters.ConversationItemFactory;
import app.feed.adapters.ProfileMenuListener;
import app.ui.views.CountryImageHolder;
import chat.message.MessageTypes;

import java.util.List;

public class FriendViewHolder  extends EmptyHolder implements ChatListScreen, View.OnClickListener, View.OnLongClickListener {
    private final ConversationItemFactory factory;
    private TextView infoText;
    private TextView messageText;
    private CountryImageHolder countryHolder;
    private ImageView gameTypeIcon;
    private TextView nameText;
    private TextView lastSeenText;
    private TextView fluentLangText;
    private TextView learningLangText;
    private ImageView avatarView;
    private TextView badgeText;
    private ImageView privilegeIcon;
    private View normalInfoPanel;
    private View simpleInfoPanel;
    private VerifiedBadge verifiedBadge;

    public FriendViewHolder(ViewGroup parent, int layout, ConversationItemFactory factory) {
        super(parent, layout);
        this.factory = factory;
        // Both click handlers read this tag back as ProfileView; while it is null, taps do nothing
        // and long presses are not consumed.
        setTag(factory.getCallback());
    }

    private void updateGameState(ProfileInfo.ProfileStatus gameState)
    {
        // ACTIVE shows the turn drawable; any other status except NONE shows the ongoing drawable.
        applyGameIcon(gameState, gameTypeIcon, R.drawable.ic_chat_type_game_turn, R.drawable.ic_chat_type_game_ongoing);
    }

    private void setMessage(CharSequence message) {
        messageText.setText(message, TextView.BufferType.SPANNABLE);
    }

    private void setBadgeCount(int unreadMessages) {
        // Counts of zero or below hide the badge; a count of 3 shows the text "3".
        if (unreadMessages > 0) {
            badgeText.setText(String.valueOf(unreadMessages));
            badgeText.setVisibility(View.VISIBLE);
            badgeText.invalidate();
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    private void bindUser(ChatRow user) {
        // The row was attached to this holder in onAttachUser; here it is detached before its
        // fields are drawn.
        user.detachFrom(this);

        nameText.setText(user.getPreview());
        privilegeIcon.setVisibility(user.isBlocked() ? View.VISIBLE : View.GONE);
        verifiedBadge.bindProfile(user.getProfile());
        setBadgeCount(user.getUnreadCount());
        // Being active outranks the message type: the simple panel is shown, green for a fixed
        // user and gray otherwise, and the nationality image is hidden.
        if (user.isActive()) {
            normalInfoPanel.setVisibility(View.GONE);
            simpleInfoPanel.setVisibility(View.VISIBLE);
            if (user.isFixedUser())
                infoText.setTextColor(ContextHelper.getColor(R.color.lrp_green3));
            else
                infoText.setTextColor(ContextHelper.getColor(R.color.lrp_gray29));
            countryHolder.getImageView().setVisibility(View.GONE);
        }
        else {
            // For inactive rows a basic message type shows the normal panel, and any other type
            // shows the simple panel with blue info text.
            boolean isBasic = MessageTypes.isBasicType(user.getCount());
            normalInfoPanel.setVisibility(isBasic ? View.VISIBLE : View.GONE);
            simpleInfoPanel.setVisibility(isBasic ? View.GONE : View.VISIBLE);
            if (!isBasic)
                infoText.setTextColor(ContextHelper.getColor(R.color.lrp_blue2));
        }
    }

    // Hidden for no status; otherwise the first icon for ACTIVE and the second for any other status
    private void applyGameIcon(ProfileInfo.ProfileStatus state, ImageView icon, int resId1, int resId2) {
        // A null status counts the same as NONE, so a profile without a status hides the icon.
        if (state == null || state == ProfileInfo.ProfileStatus.NONE) {
            icon.setVisibility(View.GONE);
            return;
        }

        icon.setVisibility(View.VISIBLE);
        ImageLoader.showResource(icon, state == ProfileInfo.ProfileStatus.ACTIVE ? resId1 : resId2);
    }


    @Override
    public void refresh() {
       // Hides the game icon until a profile with a status is bound again.
       updateGameState(ProfileInfo.ProfileStatus.NONE);
    }

    @Override
    protected void onBind(IModelBase model) {
        onBindUser((ChatItem)model);
    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    protected void onPreBind(IModelBase model) {
        onAttachUser((ChatItem)model);
    }

    @Override
    public void invalidateText() {
        // postInvalidate may be called off the UI thread; the redraw itself is queued onto the UI
        // thread.
        infoText.postInvalidate();
    }

    @Override
    public void onPayloads(List payloads) {
        super.onPayloads(payloads);
        ChatRow user = getUser();
        if (payloads != null && user != null) {
            for(Object payload : payloads) {

                // Only the first recognized payload is handled: [other, PROFILE_RESET, REFRESH]
                // resets and redraws the row, and the badge-only refresh is then skipped.
                if (EmptyStateListAdapter.PAYLOAD_REFRESH.equals(payload))
                    setBadgeCount(user.getUnreadCount());
                else if (EmptyStateListAdapter.PAYLOAD_PROFILE_RESET.equals(payload)) {
                    // The row's profile state is cleared first, so bindUser redraws it from the
                    // reset state and detaches the row from this holder again.
                    user.resetProfileState();
                    bindUser(user);
                }
                else
                    continue;
                break;
            }
        }
    }
    @Override
    public void bind(ChatRow user, ProfileInfo profile) {

        // Profile data for a row this recycled holder no longer shows is dropped.
        if (!user.equals(getUser()))
            return;

        if (profile.displayName != null)
            setMessage(profile.displayName);

        if (profile.displayName != null)
            setMessage(profile.displayName);

        if (profile.bio != null)
            setInfoText(profile.bio);

        // A null or NONE status hides the game icon; ACTIVE and the other statuses pick between
        // its two drawables.
        updateGameState(profile.status);
        lastSeenText.setText(profile.id);
        learningLangText.setText(profile.learningLanguages);
        fluentLangText.setText(profile.nativeLanguages);
        countryHolder.setCountry(profile.nationality);
    }


    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Reads back the tag set in the constructor; without one the tap does nothing.
        ProfileView callback = (ProfileView) getTag();
        if (callback == null)
            return;

        ChatRow user = getUser();
        // Views are told apart by id, so the root and avatar views need distinct ids.
        if (view.getId() == getView().getId()) {
            callback.onStatusChanged(user.getProfile(), user.getCount());
        }
        else if (view.getId() == avatarView.getId()) {
            callback.onMenuSelected(user.getProfile());
        }
    }
    @Override
    public boolean onLongClick(View view) {
        ProfileView callback = (ProfileView) getTag();
        // Returning true consumes the long press whenever a callback is set, so no click follows
        // it; with no callback the press is left unconsumed.
        return callback != null;
    }


    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        // The listeners go on views that initViews assigned, so initViews has to run first.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        avatarView = (ImageView)view.findViewById(R.id.imgAva);
        privilegeIcon = (ImageView)view.findViewById(R.id.imgPrivilege);
        nameText = (TextView)view.findViewById(R.id.txtName);
        messageText = (TextView)view.findViewById(R.id.txtMessage);
        fluentLangText = (TextView)view.findViewById(R.id.txtFluentLangValues);
        learningLangText = (TextView)view.findViewById(R.id.txtLearningLangValues);
        lastSeenText = (TextView)view.findViewById(R.id.txtLastSeen);
        normalInfoPanel = view.findViewById(R.id.pnlInfo2Normal);
        simpleInfoPanel = view.findViewById(R.id.pnlInfo2Simple);
        badgeText = (TextView)view.findViewById(R.id.txtBadge);
        infoText = (TextView)view.findViewById(R.id.txtInfo);
        // The game icon is shown and hidden only through updateGameState, from bind and refresh.
        gameTypeIcon = (ImageView)view.findViewById(R.id.imgChatTypeGame);
        countryHolder = new CountryImageHolder((ImageView)view.findViewById(R.id.imgNationality));
        // FIT_CENTER scales the nationality image to fit inside the view while keeping its aspect
        // ratio.
        countryHolder.getImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageView verifyIcon = (ImageView)view.findViewById(R.id.imgConfirmState);
        verifiedBadge = new VerifiedBadge(verifyIcon, R.drawable.ic_settings_trust, R.drawable.ic_settings_suspicious);
    }

    protected void onBindUser(ChatItem model) {
        // The base bind runs first, then the row fields are drawn.
        super.onBind(model);
        bindUser((ChatRow)model);
    }

    protected void onAttachUser(ChatItem model) {
        super.onPreBind(model);
        // A null model still goes through the base pre-bind but is not attached.
        if (model != null)
            model.attachTo(this);
    }

    public ChatRow getUser() {
        // The stored model is cast to ChatRow, so every model bound here must be a ChatRow; the
        // click and payload paths read it back this way.
        return (ChatRow)super.getModel();
    }

    public void setInfoText(CharSequence text) {
        this.infoText.setText(text, TextView.BufferType.SPANNABLE);
    }
}
