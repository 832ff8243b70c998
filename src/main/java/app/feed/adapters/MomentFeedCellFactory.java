/*
 * Feed item factory for moment cells: every positive cell type gets the same FeedCellViewHolder,
 * and buildActionMenu inflates a per-cell action menu whose rows depend on the viewer's permission
 * and the cell's state. Each bound row routes its clicks through onActionClick, which hides the
 * menu and hands the tagged MenuAction and the cell to the listener given at construction. The
 * parent class stores that same listener.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.models.moment.ModelFeedCell;

import app.anim.ItemViewBinder;
import app.chat2.FeedCellViewHolder;
import app.chat2.MenuAction;

public class MomentFeedCellFactory extends FeedItemFactory {
    private final UserSessionContext profile;
    /**
     * The same object that super receives, kept here with its narrower type so that hideMenu and
     * onMenuItem can be called.
     */
    private FeedCellViewHolder.FeedCellListener listener;

    public MomentFeedCellFactory(
            UserSessionContext profile,
            FeedCellViewHolder.FeedCellListener listener
    ) {
        super(listener);
        this.profile = profile;
        this.listener = listener;
    }

    public View buildActionMenu(Context context, ModelFeedCell feedCell) {
        // The lambda captures this cell, so every row of this menu reports it. The local name
        // hides the field inside this method only.
        View.OnClickListener listener = v -> onActionClick(feedCell, v);
        View view = View.inflate(context, R.layout.layout_feed_actions_menu, null);
        // Only accounts for which ProfileUtils grants permission 4 see the supervisor section,
        // which is made visible before its four rows are bound.
        if (ProfileUtils.hasPermission(profile.getAccount(), 4)) {
            view.findViewById(R.id.supervisorMomentMenu).setVisibility(View.VISIBLE);
            ItemViewBinder.bindTextItem(view, R.id.supervisorVerify, MenuAction.SUPERVISOR_VERIFY, R.string.verify_admin_moment, listener);
            ItemViewBinder.bindTextItem(view, R.id.supervisorReport, MenuAction.SUPERVISOR_REPORT, R.string.report_admin_moment, listener);
            ItemViewBinder.bindTextItem(view, R.id.supervisorDelete, MenuAction.SUPERVISOR_DELETE, R.string.delete_admin_moment, listener);
            ItemViewBinder.bindTextItem(view, R.id.supervisorBan, MenuAction.SUPERVISOR_BAN, R.string.ban_admin_moment, listener);
        }

        // The translate row is offered only while the translation is not already expanded.
        if (!feedCell.isExpandedTranslation()) {
            ItemViewBinder.bindTextItem(view, R.id.momentTranslate, MenuAction.MOMENT_TRANSLATE, R.string.translate, listener);
        }
        if (feedCell.supportDelete()) {
            ItemViewBinder.bindTextItem(view, R.id.momentDelete, MenuAction.MOMENT_DELETE, R.string.delete, listener);
        }
        if (feedCell.supportReply()) {
            ItemViewBinder.bindTextItem(view, R.id.momentReply, MenuAction.MOMENT_REPLY, R.string.reply, listener);
        }
        // The profile row is left out for relative cells and for removed or banned ones.
        if (!feedCell.isRelative() && !feedCell.isRemovedOrBanned()) {
            ItemViewBinder.bindTextItem(view, R.id.momentProfileDetails, MenuAction.MOMENT_PROFILE_DETAILS, R.string.view_profile, listener);
        }
        if (feedCell.supportReport()) {
            ItemViewBinder.bindTextItem(view, R.id.momentReport, MenuAction.MOMENT_PROFILE_REPORT, R.string.report, listener);
        }
        return view;
    }

    private void onActionClick(ModelFeedCell feedCell, View view) {
        listener.hideMenu();
        // The clicked view's tag must be a MenuAction or this cast throws; each row above gives
        // its MenuAction to bindTextItem.
        MenuAction action = (MenuAction) view.getTag();
        listener.onMenuItem(action, feedCell);
    }

    public UserSessionContext getProfile() {
        return profile;
    }

    @Override
    protected CommentListener createCellHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all content types share layout_feed_cell.
        return new FeedCellViewHolder(parent, R.layout.layout_feed_cell, this, true);
    }
}
