/*
 * Connects the chat, play, favorite and follow controls of a profile action bar to a
 * ProfileActionListener. Favorite and follow each use a RelationButton, which pairs a clickable
 * container with an icon, a progress bar and the last bound ProfileRelation. bindFavorite and
 * bindFollow store the relation, re-enable the control, stop its spinner and choose its icon. A
 * click asks the listener for permission with that stored relation and shows the spinner when it
 * agrees. The spinner stays until the next bind or a setXLoading(false) call.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;

import app.follow.ProfileRelation;
import app.ui.views.ItemViewHolder;

public class ProfileActionHolder
        extends ItemViewHolder
        implements View.OnClickListener {

    /**
     * May be null; onClick then ignores every click.
     */
    private ProfileActionListener listener;
    private View chatButton;
    private View playButton;
    private RelationButton favoriteAction;
    private RelationButton followAction;

    public ProfileActionHolder(View view,
                               ProfileActionListener listener) {

        super(view);
        this.listener = listener;
        this.chatButton = itemView.findViewById(R.id.btnChat);
        this.playButton = itemView.findViewById(R.id.btnPlay);
        this.chatButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        // RelationButton registers this holder on the container view, so onClick matches the
        // container's id and not the icon's.
        this.favoriteAction = new RelationButton(itemView.findViewById(R.id.layoutActionFavorite), this);
        this.followAction = new RelationButton(itemView.findViewById(R.id.layoutActionFollow), this);
    }

    // A relation with action 3 counts as not active
    private static boolean isRelationActive(ProfileRelation relation) {
        // A null relation counts as inactive too, so a button bound with null shows the inactive
        // icon.
        return relation != null && relation.getAction() != 3;
    }

    /**
     * The clicked popup item is not used. canFollow gets the relation from the last bindFollow,
     * and only a true result starts the spinner.
     */
    private void onFollowConfirmed(ProfileActionListener listener, View item) {
        if (listener.canFollow(RelationButton.getRelation(followAction))) {
            this.followAction.setLoading(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }

        // Clicks are matched by view id in the order chat, favorite, play, follow, and the first
        // match wins. The buttons therefore need distinct ids. Chat opens page 0 and play opens
        // page 4.
        if (view.getId() == chatButton.getId()) {
            this.listener.openPage(0);
        }else if (view.getId() == RelationButton.getButton(this.favoriteAction).getId()) {
            if (this.listener.canFavorite(RelationButton.getRelation(this.favoriteAction))) {
                this.favoriteAction.setLoading(true);
            }
        }else if (view.getId() ==  this.playButton.getId()) {
            this.listener.openPage(4);
        }else if (view.getId() == RelationButton.getButton(this.followAction).getId()) {
            // Follow does not start at once. A popup is anchored at the follow container, and only
            // a click inside it reaches onFollowConfirmed.
            this.listener.showPopup(RelationButton.getButton(this.followAction), item -> onFollowConfirmed(this.listener, item));
        }
    }

    public void setPlayBackground(boolean enabled) {
        // true selects the gray drawable and false the blue one.
        this.playButton.setBackgroundResource(enabled ? R.drawable.btn_gray_normal : R.drawable.skin_btn_blue);
    }

    public void bindFavorite(ProfileRelation relation) {
        RelationButton.setRelation(this.favoriteAction, relation);
        // Binding ends any loading state a click started and makes the button clickable again.
        this.favoriteAction.setButtonEnabled(true);
        this.favoriteAction.setLoading(false);
        ImageLoader.showResource(RelationButton.getIcon(this.favoriteAction), isRelationActive(relation) ? R.drawable.ic_me_favorited : R.drawable.ic_me_favorite);
    }

    public void bindFollow(ProfileRelation relation) {
        RelationButton.setRelation(this.followAction, relation);
        this.followAction.setButtonEnabled(true);
        this.followAction.setLoading(false);
        // An active relation shows the following icon, any other the followed icon.
        ImageLoader.showResource(RelationButton.getIcon(this.followAction), isRelationActive(relation) ? R.drawable.ic_me_following : R.drawable.ic_me_followed);
    }

    public void setFavoriteLoading(final boolean loading) {
        this.favoriteAction.setLoading(loading);
    }

    public void setFollowLoading(final boolean loading) {
        this.followAction.setLoading(loading);
    }

    /**
     * Static accessors give the outer class access to the fields; relation is the only field that
     * changes after construction.
     */
    private static class RelationButton {
        private final View button;
        private final ImageView icon;
        private final ProgressBar progress;
        private ProfileRelation relation;

        static ImageView getIcon(RelationButton button) {
            return button.icon;
        }

        static ProfileRelation getRelation(RelationButton button) {
            return button.relation;
        }

        static View getButton(RelationButton button) {
            return button.button;
        }

        static void setRelation(RelationButton button, ProfileRelation relation) {
            button.relation = relation;
        }

        public void setButtonEnabled(boolean enabled) {
            this.button.setEnabled(enabled);
        }

        /**
         * Exactly one of icon and progress is visible after each call.
         */
        public void setLoading(boolean loading) {
            if (loading) {
                this.icon.setVisibility(View.GONE);
                this.progress.setVisibility(View.VISIBLE);
            } else {
                this.icon.setVisibility(View.VISIBLE);
                this.progress.setVisibility(View.GONE);
            }
        }

        private RelationButton(View button, View.OnClickListener listener) {
            this.button = button;
            this.button.setOnClickListener(listener);
            // The container must hold views with ids btnRelation and progressRelation.
            this.icon = (ImageView) this.button.findViewById(R.id.btnRelation);
            this.progress = (ProgressBar) this.button.findViewById(R.id.progressRelation);
        }
    }

    /**
     * The holder shows a spinner only when canFollow or canFavorite returns true, and clears it
     * only on a later bind or loading call.
     */
    public interface ProfileActionListener {
        void openPage(int page);

        boolean canFollow(ProfileRelation relation);

        boolean canFavorite(ProfileRelation relation);

        void showPopup(View button, View.OnClickListener listener);
    }
}
