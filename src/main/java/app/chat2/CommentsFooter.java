/*
 * Drives a comments list footer through four states: hidden, a loading spinner, a load-more
 * button, and a no-comments message. setState switches the visible child and starts or stops the
 * sprite animator. A tap on the button moves to the loading state only if the listener says more
 * can be loaded. The owner must call setState again when loading ends.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public class CommentsFooter implements View.OnClickListener {

    private final View root;
    private final LoadMoreListener listener;
    private View infoLayout;
    private HPControlSpriteAnimator progress;
    private View moreButton;
    private View progressLayout;
    private FooterState state;

    public CommentsFooter(View root, LoadMoreListener listener) {
        this.root = root;
        progress = (HPControlSpriteAnimator) root.findViewById(R.id.progress);
        progress.setProgressStyle(SpriteStyles.defaultStyle());
        progressLayout = root.findViewById(R.id.progressLayout);

        TextView info =(TextView) root.findViewById(R.id.txtInfo);
        info.setText(ContextHelper.getString(R.string.there_are_no_any_comments));
        infoLayout = root.findViewById(R.id.txtInfoLayout);

        moreButton = root.findViewById(R.id.moreComments);
        this.listener = listener;
        moreButton.setOnClickListener(this);
    }

    private void setProgressVisible(boolean show) {
        if (show) {
            progressLayout.setVisibility(View.VISIBLE);
            progress.start();
        } else {
            progress.stop();
            progressLayout.setVisibility(View.GONE);

        }
    }

    public void setState(FooterState newState) {
        // Setting the current state again does nothing, so the animator isn't restarted. The state
        // starts null, so the first call always applies.
        if (state == newState) return;
        // Leaving PROGRESS, even toward NONE, stops the animator before anything else is hidden.
        if (state == FooterState.PROGRESS) {
            setProgressVisible(false);
        }
        if (newState == FooterState.NONE) {
            state = newState;
            // NONE hides only the root and leaves the children as they were. The next visible
            // state sets them again.
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        state = newState;
        if (newState == FooterState.PROGRESS) {
            moreButton.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            setProgressVisible(true);
        } else if (newState == FooterState.MORE) {
            infoLayout.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {

        if (moreButton.getId() == v.getId()) {
            // When canLoadMore returns false, the footer keeps its current state.
            if (listener.canLoadMore()) {
                setState(FooterState.PROGRESS);
            }
        }

    }

    public enum FooterState {
        NONE, PROGRESS, MORE, EMPTY,
    }

    public interface LoadMoreListener {
        boolean canLoadMore();
    }
}
