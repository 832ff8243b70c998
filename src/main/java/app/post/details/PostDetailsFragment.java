/*
 * Shows one post with its comment thread and an input bar for new comments. When the account
 * changes and no post is loaded yet, FeedService.fetchFollowing fetches the post. postCallback
 * binds it to postPanel, and fetchComments then asks for the first comment page. That page lands
 * in onCommentsReceived, which sets the footer and starts loadPostDetails, a chain of refresh
 * requests that repeats after each reply while the fragment stays resumed. Text and voice comments
 * go out through the ChatInputPanel listener, and every returned page is merged into
 * commentsAdapter; cell, commentsAdapter and seenCommentIds are the state shared by these paths.
 */
package app.post.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.AccountRestrictions;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.models.AbstractModelMoment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseMomentFragment;
import com.daltador.moment.tasks.TaskMomentException;

import app.chat2.BalanceHolder;
import app.chat2.ChatInputPanel;
import app.chat2.CommentViewHolder;
import app.chat2.CommentsFooter;
import app.chat2.BaseFeedViewHolder;
import app.chat2.FeedCellViewHolder;

import app.feed.FeedType;
import app.feed.adapters.MomentFeedCellFactory;
import result.ResultWrapper;
import com.daltador.alive.adapters.FeedCommentAdapter;

import app.model2.BaseTaskListener;
import app.model2.IFeedItem;

import app.feed2.AudioClip;
import app.feed2.Broadcast;
import app.feed2.UserEntry;

import app.chatlist.ChatManager;
import app.chatlist.ItemGroup;

import app.chat.media.FeedService;
import app.chat.media.MediaCallback;

import app.anim.ViewAnimator;
import app.dorbeno.ChatContext;

import media.CategorizedTextItem;
import media.TimedText;

import keyboard.ViewKeyboardHolder;

import mention.MentionInputHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Back-button clicks come through onClick, footer load-more through canLoadMore, and mention
 * events through MentionInputHandler; the host must implement PostDetailsNavigator, because
 * getPostListener casts to it.
 */
public class PostDetailsFragment extends BaseMomentFragment implements
                                                        View.OnClickListener,
                                                        CommentsFooter.LoadMoreListener,
                                                        CommentViewHolder.CommentActions,
                                                        MentionInputHandler.MentionListener {

    private ViewKeyboardHolder commentEditor;
    private ChatInputPanel suggestionsPanel;
    private MentionInputHandler commentController;

    private AttractionsRecyclerView commentsList;
    private FeedCommentAdapter commentsAdapter;
    /**
     * The post being shown. It stays null until postCallback succeeds, and onAccountChanged uses
     * that null to decide that the post must be fetched first.
     */
    private ModelFeedCell cell;

    /**
     * Tracks the refresh chain started by loadPostDetails. It is created in onViewCreated and read
     * through isLoading.
     */
    private InitLifecycle loadingState;
    private BalanceHolder giftAmountPanel;

    private View backButton;
    private FeedCellViewHolder postPanel;

    /**
     * The same set goes to MomentModelFactory.commentModels with every page, both first loads and
     * refreshes, so all conversions for one view share it.
     */
    private Set seenCommentIds;
    private CommentsFooter commentsStatePanel;
    private BaseTaskListener refreshCallback;
    /**
     * Created lazily by getPostController and shared by postPanel and commentsAdapter.
     */
    private MomentFeedCellFactory postController;

    /**
     * Receives comment pages from fetchComments. A failure becomes an empty page with hasMore
     * false, so onCommentsReceived still resets the footer and runs its finally block.
     */
    private BaseTaskListener commentsCallback =
                new BaseTaskListener() {
                        @Override
                        public void onFailure(TaskMomentException failure) {
                            super.onFailure(failure);
                            onCommentsReceived(new ArrayList(), false);
                        }

                        @Override
                        public void onReceive(List data, boolean hasMore) {
                            onCommentsReceived(data, hasMore);
                        }
                        };

    /**
     * Receives the result of sendComment and merges the returned page with a smooth scroll to the
     * new comment.
     */
    private BaseTaskListener commentSubmitCallback =
                new BaseTaskListener() {
                        @Override
                        public void onFailure(TaskMomentException failure) {
                            super.onFailure(failure);
                        }

                        @Override
                        public void onReceive(List data, boolean hasMore) {
                            scrollToNewComment(data, true);
                        }
                        };

    /**
     * Receives the post requested by startPostLoad.
     */
    private BaseTaskListener postCallback =
                new BaseTaskListener() {
                        @Override
                        public void onFailure(TaskMomentException failure) {
                            super.onFailure(failure);
                            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.sorry_we_cant_load_this_post_right_now),
                                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onReceive(List data, boolean hasMore) {
						UserSessionContext user = getAccountSession();
                            // An empty result sends the host removedPostResultCode with an args
                            // Bundle that holds no Id.
                            if (data == null || data.isEmpty()) {
                                navigateToPost(null);
                                return;
                            }

                            // Only the first element is used, cast to Broadcast; a null element
                            // shows the same toast as a failure and leaves cell null.
                            Broadcast src = (Broadcast)data.get(0);
                            if (src == null) {
                                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.sorry_we_cant_load_this_post_right_now),
                                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            	ModelFeedCell postCell = ModelFeedCell.createInstance(user, src);
                            	// cell must be set before fetchComments, because
                            	// onCommentsReceived and the refresh chain read the post from it.
                            	cell = postCell;

                            	// 0 is the value of View.VISIBLE.
                            	postPanel.setViewVisibility(0);
                            	postPanel.bind(postCell);
                            	postPanel.hideGiftTag();

                            	IFeedItem moment = postCell.getMoment();
                           		 // The gift amount panel is shown only when the attachment belongs
                           		 // to an active account. It then shows the payments of the
                           		 // moment's stats.
                           		 if (ProfileUtils.isActiveAccount(moment.getAttachment())) {
                                		giftAmountPanel.show();
                                		giftAmountPanel.bind(moment.getStats().getPayments());
                            	}
							
		// Comments are requested before the input panel is shown, and showLoadedCell then runs any
		// action passed in the arguments.
		fetchComments(user, postCell);
            	showLoadedCell(cell);
                        }
                        };

    /**
     * loadPostDetails calls this before each request, and the chain's callbacks call endLoading
     * once the fragment is detached or not resumed.
     */
    public void beginLoading() {
        loadingState.beginInit();
    }

    public void endLoading() {
        loadingState.endInit();
    }

    @Override
    public PostDetailsNavigator getPostListener() {
        // The host must implement PostDetailsNavigator, or this cast throws ClassCastException.
        return (PostDetailsNavigator)super.getPostListener();
    }

    private MomentFeedCellFactory getPostController() {
        if (postController == null) {
            postController = new MomentFeedCellFactory(getAccountSession(), this);
        }

        return postController;
    }

    /**
     * Reports a removed or missing post to the host. The Id extra is a long and is absent when
     * cell is null.
     */
    private void navigateToPost(ModelFeedCell cell) {
        Bundle args = new Bundle();
        if (cell != null) {
            args.putLong("Id", cell.getEntryId());
        }

        getPostListener().navigate(this, BaseMomentFragment.removedPostResultCode, args);
    }

    private void observeCurrentUser() {
        // Loads a contact group for the session and hands it to onUserChanged, which sets the
        // mention candidates; commentController must already exist.
        ChatManager.loadFeed(getAccountSession(), this::onUserChanged);
    }

    public int getActionType() {
        // Bundle.getInt returns 0 when no Action argument is set, and 0 matches no case in
        // routeLoadedCell.
        return getArguments().getInt("Action");
    }

    @Override
    protected void onAccountChanged(UserSessionContext user) {
        super.onAccountChanged(user);

        ModelFeedCell postCell = cell;
        if (postCell == null) {
            startPostLoad(user);
            return;
		}

        if (isCheckPassed()) {
            return;
        }
        
        if (commentsAdapter.getItemCount() == 0) {
            fetchComments(user, postCell);
            return;
        }

        if (!isLoading()) {
            loadPostDetails();
        }
    }

    public String getPostId() {
        return getArguments().getString("Id");
    }

    private void startPostLoad(UserSessionContext user) {
        // The footer shows progress while the post is fetched by the Id string argument; the
        // result arrives in postCallback.
        commentsStatePanel.setState(CommentsFooter.FooterState.PROGRESS);

        FeedService.fetchFollowing(user, getPostId(), postCallback);
    }
    @Override
    public boolean canLoadMore() {
        ModelFeedCell postCell = cell;
        return fetchComments(getAccountSession(), postCell);
    }

    /**
     * Requests the next comment page after the comment that findByViewType(11) returns, or with an
     * empty item id when the adapter holds none. The beginInit here is matched by endInit in
     * onCommentsReceived, which runs for success and failure alike through commentsCallback.
     */
    private boolean fetchComments(UserSessionContext user, ModelFeedCell post) {
        if (isCheckPassed()) {
            return false;
        }

        beginInit();

        String itemId = "";
        ModelFeedComment lastComment = (ModelFeedComment)commentsAdapter.findByViewType(11);
        if (lastComment != null) {
            itemId = lastComment.getItemID();
        }

        FeedService.fetchPostComments(user, post, itemId, commentsCallback);
        return true;
    }

    public boolean isLoading() {
        return loadingState.isCheckPassed();
    }

    @Override
    public FeedType getMomentType() {
        return null;
    }

    @Override
    protected void prefetchVisibleItems() {
        super.prefetchVisibleItems();

        if (cell != null) {
            // Once a post is bound, the post panel gets a LIKE_KEY payload, so its like state is
            // rebound through the payload path.
            postPanel.onPayloads(Functions.listOf(BaseFeedViewHolder.LIKE_KEY));
        }
    }

    @Override
    protected void onCellRemoved(ModelFeedCell cell) {
        super.onCellRemoved(cell);
        if (cell.isComment()) {
            commentsAdapter.addItem(cell);
        } else {
            // A removed post sends the host its entry id under Id with removedPostResultCode.
            navigateToPost(cell);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {

        return commentsList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 4 carries a gift result inside the Result bundle extra. Bundle.getInt
        // returns 0 for a missing gift_moment_result key, and in the 0 case the Count string is
        // added to the gift amount panel once that panel exists.
        if (requestCode == 4) {
            if (data == null) {
                return;
            }

            Bundle extras = data.getBundleExtra("Result");
            if (extras == null) {
                return;
            }

            int feedId = extras.getInt("gift_moment_result");
            if (feedId == 0) {
                String resultAmount = extras.getString("Count");
                BalanceHolder paymentPanel = giftAmountPanel;
                if (paymentPanel != null) {
                    paymentPanel.addAmount(resultAmount);
                }
            }


        }
    }

    @Override
    public void onClick(View view) {
        PostDetailsNavigator controller = getPostListener();
        if (controller == null) {
            return;
        }

        // The back button asks the host to navigate with defaultReportType and no args; clicks do
        // nothing when there is no listener.
        if (view.getId() == backButton.getId()) {
            controller.navigate(this, BaseMomentFragment.defaultReportType, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_details_v2, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the fragment pauses, so it is not left open.
        commentEditor.hideKeyboard();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new set and loading state for each created view, so comment tracking and the refresh
        // flag begin empty.
        seenCommentIds = new HashSet<>();
        loadingState = new InitializationState();
    }

    @Override
    protected void initViews(View view) {
        backButton = view.findViewById(R.id.btnBack);
        TextView titleText = (TextView)view.findViewById(R.id.txtHeader);
        giftAmountPanel = new BalanceHolder(view.findViewById(R.id.pnlGiftAmount));
        postPanel = new FeedCellViewHolder(getActivity(),
                                           view.findViewById(R.id.pnlPost),
                                           getPostController(),
                                           false);

        commentsList = (AttractionsRecyclerView)view.findViewById(R.id.list);
        commentsStatePanel = new CommentsFooter(view.findViewById(R.id.commentsState),
                                                this);
        // The footer starts in progress and stays so until the first comment page or a failure
        // resets it.
        commentsStatePanel.setState(CommentsFooter.FooterState.PROGRESS);
        View inputBar = view.findViewById(R.id.viewInputComment);
        commentEditor = new ViewKeyboardHolder(inputBar.findViewById(R.id.editText));
        PostDetailsNavigator controller = getPostListener();
        suggestionsPanel = new ChatInputPanel(controller.getSuggestionSource(),
                                                   inputBar,
                                                   view.findViewById(R.id.pnlSuggestions),
                                                   getContext(),
                                                   (HudRootView)ViewAnimator.findViewByIdInWindow(view, R.id.pnlHudRoot),
                                                   commentEditor);
        commentController = new MentionInputHandler(getAccountSession(), view, this);
        observeCurrentUser();

        suggestionsPanel.setListener(new ChatInputPanel.OnSendListener() {
            @Override
            public void onSend(CategorizedTextItem message) {
                // Sending goes through isLoggedIn, which checks post access for the current
                // session.
                if (isLoggedIn()) {
                    sendTopLevelComment(message);
                }
            }

            @Override
            public void onSendVoice(TimedText text, CategorizedTextItem message) {
                if (isLoggedIn()) {
                    // A voice note is uploaded first, and sendComment runs with the clip only when
                    // onItemReady fires.
                    FeedService.uploadAudio(getAccountSession(), text, new MediaCallback() {
                    @Override
                    public void onItemReady(AudioClip audio) {
                        sendComment(audio, message);
                    }
                });
                }
            }
        });

        titleText.setText(ContextHelper.getString(R.string.moments_details));

        backButton.setOnClickListener(this);
        // Uses the same controller instance as postPanel, created by getPostController above.
        commentsAdapter = new FeedCommentAdapter(getPostController());

        // DividerItemDecoration.VERTICAL and LinearLayoutManager.VERTICAL are both 1, so the list
        // is vertical and not reversed.
        LinearLayoutManager layout = new LinearLayoutManager(commentsList.getContext(),
                                                             DividerItemDecoration.VERTICAL,
                                                             false);
        commentsList.setLayoutManager(layout);

        DividerItemDecoration divider = new DividerItemDecoration(commentsList.getContext(), layout.getOrientation());
        Drawable dividerDrawable = ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_momentcomments);
        divider.setDrawable(dividerDrawable);
        commentsList.addItemDecoration(divider);
        commentsList.setAdapter(commentsAdapter);
        commentsList.setItemViewCacheSize(4);
    }

    @Override
    public void onCommentsClick(ModelFeedCell cell) {
    }

    @Override
    protected void onReplyClicked(ModelFeedCell comment) {
        UserEntry reply = new UserEntry();
        reply.setId(comment.getItemIDLong());
        reply.setUid(comment.getOwnerID());
        reply.setObjectUserName(comment.getProfileName());
        if (comment.isMoment()) {
            reply.setType(0);
            commentController.selectMention(0, reply);
        } else {
            reply.setType(1);
            commentController.selectMention(comment.getCommentLevel() + 1, reply);
        }
    }

    private void sendTopLevelComment(CategorizedTextItem message) {
        sendComment(null, message);
    }

    /**
     * Merges the first ResultWrapper in data into the adapter. setComments returns the index to
     * scroll to; a negative index, or scroll set to false, leaves the list where it is, which lets
     * the refresh chain add comments without moving the list.
     */
    private void scrollToNewComment(List data, boolean scroll) {
        ResultWrapper page = data.isEmpty() ? null : (ResultWrapper)data.get(0);
        ModelFeedCell postCell = cell;

        if (postCell == null || page == null) {
            return;
        }

        List<IFeedEntry> comments = MomentModelFactory.commentModels(getAccountSession(),
                                                                                           page.getComments(),
                                                                                           postCell,
                                                                                           seenCommentIds);
        if (comments.isEmpty()) {
            return;
        }

        int index = commentsAdapter.setComments(comments);
        if (scroll && index >= 0) {
            commentsList.smoothScrollToPosition(index);
        }
    }

    private void onCommentsReceived(List data, boolean hasMore) {
        // Handles a comment page. The footer becomes MORE only when hasMore is true and NONE
        // otherwise, and the list jumps without animation to the index that setComments returns.
        try {
            ModelFeedCell postCell = cell;
            ResultWrapper page = data.isEmpty() ? null : (ResultWrapper)data.get(0);
            CommentsFooter.FooterState state = CommentsFooter.FooterState.NONE;
            if (hasMore) {
                state = CommentsFooter.FooterState.MORE;
            } else if ((page == null) || page.hasMore()) {
                commentsAdapter.getItemCount();
            }

            commentsStatePanel.setState(state);
            if (postCell == null || page == null) {
                return;
            }

            List<IFeedEntry> comments = MomentModelFactory.commentModels(getAccountSession(),
                                                                                               page.getComments(),
                                                                                               postCell,
                                                                                               seenCommentIds);
            if (comments.isEmpty()) {
                return;
            }

            int index = commentsAdapter.setComments(comments);
            if (index >= 0) {
                commentsList.scrollToPosition(index);
            }

        } catch (Exception e) {
            // Logging the exception here means the finally block still runs for a malformed page.
            LogHelper.error(e);
        } finally {
            // Runs for every page and every failure: it starts the refresh chain unless already
            // loading, then ends the init started in fetchComments.
            if (!isLoading()) {
                loadPostDetails();
            }
            endInit();
        }
    }

    private boolean isLoggedIn() {
        // AccountRestrictions decides access from the context and the session; both send paths
        // skip sending when it returns false.
        return AccountRestrictions.checkPostAccess(getContext(), getAccountSession());
    }

    // Keeps requesting newer comments while the fragment stays resumed.
    private void loadPostDetails() {
        // Each reply or failure calls loadPostDetails again while the fragment is attached and
        // resumed, so each request starts only after the previous one answers; after that,
        // endLoading ends the chain.
        beginLoading();
        // The callback is built once and reused for every request in the chain.
        if (refreshCallback == null) {
            refreshCallback = new BaseTaskListener() {
                        @Override
                        public void onFailure(TaskMomentException failure) {
                            super.onFailure(failure);
                            if (isDetached() || !isResumed()) {
                                endLoading();
                            } else {
                                loadPostDetails();
                            }
                        }

                        @Override
                        public void onReceive(List data, boolean hasMore) {
                            if (isDetached() || !isResumed()) {
                                endLoading();
                            } else {
                                scrollToNewComment(data, false);
                                loadPostDetails();
                            }
                        }
                        };
        }

        ModelFeedCell postCell = cell;
        // The cursor is the entry id of the last item of view type 11, or null when no comments
        // are shown yet.
        IFeedEntry lastItem = (IFeedEntry)commentsAdapter.findLastByViewType(11);
        String entryId = null;
        if (lastItem != null) {
            entryId = String.valueOf(lastItem.getEntryId());
        }

        FeedService.scheduleFeedRefresh(getAccountSession(), postCell, entryId, refreshCallback);
    }

    private void sendComment(AudioClip audio, CategorizedTextItem messageItem) {
        // Nothing is sent when there is neither a clip nor a message.
        if (audio == null && messageItem == null) {
            return;
        }

        AbstractModelMoment parentEntry = cell;
        // The text sent is built by commentController using the panel's text mapper.
        CategorizedTextItem message = commentController.buildMessage(suggestionsPanel.getTextMapper());

        // The footer is cleared, the parent is the loaded post's item id, and the result goes to
        // commentSubmitCallback, which scrolls to the new comment.
        commentsStatePanel.setState(CommentsFooter.FooterState.NONE);
        FeedService.sendReport(getAccountSession(),
                                          audio,
                                          message,
                                          parentEntry.getItemID(),
                                          commentSubmitCallback);
    }

    /**
     * Once the post is loaded, this switches the input panel to DEFAULT mode, shows it, and then
     * runs the requested action.
     */
    private void showLoadedCell(ModelFeedCell cell) {
        ChatInputPanel.InputMode mode = ChatInputPanel.InputMode.DEFAULT;
        ChatInputPanel suggestionsPanel = this.suggestionsPanel;
        suggestionsPanel.setMode(mode);
        suggestionsPanel.setPanelVisibility(View.VISIBLE);
        routeLoadedCell(cell);
    }

    // Runs the action requested through the "Action" argument.
    private void routeLoadedCell(ModelFeedCell cell) {
        switch (getActionType()) {
            // Action 2 asks for a translation of the post and then removes Action, so later calls
            // to getActionType return 0 and the translation is not run again.
            case 2: {
                ((FeedCellViewHolder.FeedCellListener)getPostController().getMomentState()).onTranslateRequest(cell);
                getArguments().remove("Action");
                break;
            }

            case 1: {
                // Action 1 opens a reply mention to the post; Action is left in the arguments.
                onReplyClicked(cell);
                break;
            }
        }
    }

    private void onUserChanged(ItemGroup contacts) {
        // The contact group loaded in observeCurrentUser becomes the mention candidates.
        commentController.setCandidates(contacts);
    }

    /**
     * The host must implement this: navigate receives the result codes used here with optional
     * args, and getSuggestionSource feeds the ChatInputPanel built in initViews.
     */
    public interface PostDetailsNavigator extends BaseMomentFragment.PostListener, BaseAccountFragment.AccountProvider {
        void navigate(Fragment sender, int feedType, Bundle args);

        ChatContext getSuggestionSource();
    }


}
