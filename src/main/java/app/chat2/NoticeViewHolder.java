/*
 * Binds a notice entry into a feed row and routes taps on the row and the avatar to a
 * NoticeActionListener kept in the holder's tag. The base class's onPreBind and onBind hooks
 * forward to releaseEntry and bindNotice. These detach this holder from the previous notice and
 * attach it to the new one, then fill one spanned line of name, notice text and parent message,
 * plus the last-seen date. Taps on notices from removed or banned users show a toast and do not
 * open the profile.
 */
package app.chat2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.smiles.SmileSpanCreator;
import app.feed.adapters.CommentListener;
import app.feed.adapters.FeedActionListener;
import app.feed.adapters.MomentCellAdapter;
import app.messages.FollowerBindable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.models.AbstractMoment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.models.moment.PostOngoingState;

import java.util.List;

public class NoticeViewHolder extends BaseHolder implements CommentListener, FollowerBindable, View.OnClickListener {


    private ImageView avatarView;
    private TextView userNameView;
    private TextView dateView;
    private TextView messageView;
    private TextView postView;


    /**
     * Calls the base onBind first, then registers this holder as the notice's view before filling
     * the text.
     */
    protected void bindNotice(IFeedEntry entry) {
        super.onBind(entry);
        ModelNotice notice = (ModelNotice) entry;
        notice.setView(this);


        bindMessage(notice);
        bindLastSeen(notice);
    }

    /**
     * Asks the previous notice to drop this holder only if it still points to it, through
     * compareAndResetView; a null entry is skipped.
     */
    protected void releaseEntry(IFeedEntry entry) {
        super.onPreBind(entry);
        AbstractMoment notice = (ModelNotice) entry;
        if (notice != null) {
            notice.compareAndResetView(this);
        }
    }

    private MomentCellAdapter listener;



    public NoticeViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public ModelNotice getNotice() {
        return (ModelNotice) super.getModel();
    }

    @Override
    public void setPresenter(MomentCellAdapter listener) {
        this.listener = listener;

    }

    @Override
    public void onRecycle() {

    }

    @Override
    public void reset() {

    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    public void bindEntry(IFeedEntry entry, PostOngoingState ongoingPosts) {
        applyNotice((ModelNotice) entry, ongoingPosts);
    }

    /**
     * Only the first payload is checked; a like payload refreshes just the date text and leaves
     * the message line as it is.
     */
    @Override
    public void onPayloads(List payloads) {
        if (BaseFeedViewHolder.LIKE_KEY.equals(payloads.get(0))) {
            bindLastSeen(getNotice());
        }
    }

    @Override
    public void onClick(View v) {
        NoticeActionListener listener = getActionListener();
        if (listener == null) {
            return;
        }
        final ModelNotice note = getNotice();
        if (note == null) {
            return;
        }

        // Evaluated before the branch, so the removed-or-banned toast appears on any click on such
        // a notice, including row clicks that still open it.
        boolean pass = !checkRemoved(note);

        if (v.getId() == getView().getId()) {
            // Rows whose model view type is 1 open the profile proxy; other rows open the notice
            // itself.
            if (note.getModel().getViewType() == 1) {
                if (pass) {
                    listener.onAvatarClick(note.getProxy());

                }
            } else {
                listener.onNoticeClick(note);
            }

        } else if (v.getId() == avatarView.getId()) {
            if (pass) {
                listener.onAvatarClick(note.getProxy());

            }
        }
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        avatarView = (ImageView) root.findViewById(R.id.imgAva);
        userNameView = (TextView) root.findViewById(R.id.txtUserName);
        dateView = (TextView) root.findViewById(R.id.txtDate);
        messageView = (TextView) root.findViewById(R.id.txtMessage);
        postView = (TextView) root.findViewById(R.id.txtPost);
    }

    @Override
    protected void setupViews(View root) {
        super.setupViews(root);
        root.setOnClickListener(this);
        avatarView.setOnClickListener(this);


    }

    /**
     * Joins name, notice text and parent message with spaces, colours the name and the parent
     * message, then turns smiley tags into images. For name Ann, text liked and parent hello, the
     * line is "Ann liked hello", with spans 0 to 3 and 10 to 15. Mentions use an empty parent,
     * which gives a zero-length span at index 0.
     */
    private void bindMessage(ModelNotice model) {
        if (model == null) {
            return;
        }
        final String name = model.getProfileName();
        final CharSequence text = model.getNoticeText();
        final CharSequence parentMessage = model.isMention() ? "" : model.getParentMessage();


        final String value = name + " " + text + " " + parentMessage;

        Spannable str = new SpannableString(value);

        // indexOf finds the first occurrence, so if the same string appears earlier in the line,
        // that earlier copy is the one coloured.
        str.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.text_black)), value.indexOf(name),
            value.indexOf(name) + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.text_black)), value.indexOf(String.valueOf(parentMessage)),
            value.indexOf(String.valueOf(parentMessage)) + parentMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextFormatter.applySpans(str, SmileSpanCreator.tagPattern, new SmileSpanCreator());


        // The whole composed line goes into the user-name view.
        userNameView.setText(str, TextView.BufferType.SPANNABLE);
    }


    private void bindLastSeen(ModelNotice model) {
        if (model == null) {
            return;
        }
        dateView.setText(model.getLastSeen());
    }


    /**
     * A null entry is ignored; otherwise the entry is handed to the base bind.
     */
    public void applyNotice(ModelNotice entry, PostOngoingState ongoingShoutouts) {
        if (entry == null) {
            return;
        }

        bind(entry);


    }


    /**
     * Shows the toast as a side effect and returns true when the notice's user is removed or
     * banned.
     */
    private boolean checkRemoved(ModelNotice notice) {
        if (notice.isRemovedOrBanned()) {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT)
                .show();
            return true;
        }
        return false;
    }


    @Override
    protected void onBind(IModelBase entry) {
        bindNotice((IFeedEntry) entry);

    }

    @Override
    protected void onPreBind(IModelBase entry) {
        releaseEntry((IFeedEntry) entry);
    }

    public NoticeActionListener getActionListener() {
        // The tag must hold a NoticeActionListener or be null, otherwise the cast throws.
        return (NoticeActionListener) super.getTag();
    }

    public interface NoticeActionListener extends FeedActionListener {

        void onNoticeClick(ModelNotice notice);

        void onAvatarClick(ProfileDetails profile);
    }
}
