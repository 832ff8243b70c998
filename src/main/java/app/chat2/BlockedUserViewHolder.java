/*
 * Binds one conversation row that offers an unblock action to a list item view, and forwards taps
 * to a listener stored as the view's tag. The base pre-bind attaches the ChatItem to this holder
 * as a ChatListScreen. The main bind then detaches it and draws the name, privilege icon, verified
 * badge, unread badge and the info panel. Later bind(ChatRow, ProfileInfo) calls fill the profile
 * fields, but only for the row still shown. Payloads only redraw the unread badge, and taps on the
 * row, avatar or unblock icon go to the matching UserActionListener method.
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
import app.feed.adapters.BlockedConversationItemFactory;
import app.chat2.ProfileDetailsListener;
import app.ui.views.CountryImageHolder;
import chat.message.MessageTypes;

import java.util.List;

public class BlockedUserViewHolder extends EmptyHolder implements ChatListScreen, View.OnClickListener {
    private final BlockedConversationItemFactory factory;
    private TextView infoText;
    private TextView messageText;
    private TextView nameText;
    private CountryImageHolder countryHolder;
    private TextView lastSeenText;
    private TextView fluentLangText;
    private TextView learningLangText;
    private ImageView avatarView;
    private TextView badgeText;
    private ImageView privilegeIcon;
    private ImageView unblockButton;
    private View normalInfoPanel;
    private View simpleInfoPanel;
    private VerifiedBadge verifiedBadge;

    public BlockedUserViewHolder(ViewGroup parent, int layout, BlockedConversationItemFactory factory, boolean ignored) {
        super(parent, layout);
        this.factory = factory;
        // The factory's callback becomes the view tag; onClick casts it back to UserActionListener
        // and ignores taps while it is null.
        setTag(factory.getCallback());
        // unblockButton is already assigned here, so the base constructor must have run initViews;
        // the ignored flag picks the unignore or unarchive drawable, and both are tinted
        // lrp_green4.
        ImageLoader.showTintedResource(unblockButton, ignored ? R.drawable.ic_settings_unignore_white : R.drawable.ic_settings_unarchive_white, R.color.lrp_green4);
    }

    private void setMessage(CharSequence message) {
        // SPANNABLE stores the text as a Spannable so spans can still be added after it is set.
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
        // The row's count picks the layout: a basic type shows the normal panel, any other type
        // shows the simple panel with blue info text.
        boolean isBasic = MessageTypes.isBasicType(user.getCount());
        normalInfoPanel.setVisibility(isBasic ? View.VISIBLE : View.GONE);
        simpleInfoPanel.setVisibility(isBasic ? View.GONE : View.VISIBLE);
        if (!isBasic)
            infoText.setTextColor(ContextHelper.getColor(R.color.lrp_blue2));
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void onBind(IModelBase model) {
        // Goes through onBindUser so the base onBind runs before the row fields are drawn.
        onBindUser((ChatItem)model);
    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    protected void onPreBind(IModelBase model) {
        // Goes through onAttachUser, which runs the base pre-bind and then attaches a non-null row
        // to this holder.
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
        ChatItem user = getUser();
        // Unknown payloads are skipped by continue and the loop breaks after the first refresh, so
        // [other, REFRESH, REFRESH] redraws the badge once.
        if (payloads != null && user != null) {
            for(Object payload : payloads) {
                if (EmptyStateListAdapter.PAYLOAD_REFRESH.equals(payload))
                    setBadgeCount(user.getUnreadCount());
                else
                    continue;
                break;
            }
        }
    }

    @Override
    public void bind(ChatRow user, ProfileInfo profile) {

        // Profile data is delivered per row; data for a row this recycled holder no longer shows
        // is dropped.
        if (!user.equals(getUser()))
            return;

        if (profile.displayName != null)
            setMessage(profile.displayName);

        if (profile.displayName != null)
            setMessage(profile.displayName);

        if (profile.bio != null)
            setInfoText(profile.bio);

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
        UserActionListener callback = (UserActionListener) getTag();
        if (callback == null)
            return;

        ChatRow user = getUser();
        // Views are told apart by id, so the root, avatar and unblock views need distinct ids.
        if (view.getId() == getView().getId()) {
            callback.onStatusChanged(user.getProfile(), user.getCount());
        }
        else if (view.getId() == avatarView.getId()) {
            callback.onMenuSelected(user.getProfile());
        }
        else if (view.getId() == unblockButton.getId()) {
            callback.onUnblockUser(user);
        }
    }


    @Override
    protected void setupViews(View view) {
        // The listeners go on views that initViews assigned, so initViews has to run first.
        super.setupViews(view);
        view.setOnClickListener(this);
        unblockButton.setOnClickListener(this);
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
        unblockButton = (ImageView)view.findViewById(R.id.btnUnBlock);
        // The nationality image is wrapped so bind can call setCountry on it; FIT_CENTER scales
        // the image to fit inside the view while keeping its aspect ratio.
        countryHolder = new CountryImageHolder((ImageView)view.findViewById(R.id.imgNationality));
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

    /**
     * Adds the unblock action to the profile callbacks used for row and avatar taps.
     */
    public interface UserActionListener extends ProfileDetailsListener {
        void onUnblockUser(ChatRow user);
    }
}
