/*
 * Shows one moment in full, with its paged comment list below it and a comment input that has an
 * emoji panel and an @-mention picker. The presenter feeds it through callbacks.
 * onMomentInfoLoaded builds the moment card and a comment-count row as list headers, and
 * onCommentsLoaded fills or pages the comments. The comment and moment callbacks edit the loaded
 * moment's counters in place, refresh the card and post MomentPosition events on the EventBus.
 * onViewReady relies on the views found in initControls and on a presenter set through
 * attachPresenter. The keyboard callbacks and the panel animations share the frame height fixed
 * after the first layout; they pad the content so the input stays above the keyboard or the emoji
 * panel.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentCommentList;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AudioPlayManager;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.mvp.presenter.MomentGiftPresenter;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.ActivityMomentCommentInfo;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.AtContactListDialog;
import com.daltador.alive.ui.dialogs.MomentGiftDialog;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.utils.ProfileNavigator;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.chat.smiles.Smile;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;
import app.contract.MomentCommentView;
import app.contract.MomentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.MomentCommentPosition;
import events.MomentIndexPair;
import events.MomentPosition;
import events.PkEmptyState;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import moment.MomentImageViewHolder;
import moment.MomentPlainViewHolder;
import moment.MomentViewHolder;
import moment.ImageMomentViewHolder;
import moment.VideoMomentViewHolder;

import input.InputMode;

import errors.ActivityUtils;

public class MomentInfoFragment extends ViewFragmentBase implements MomentView, ControlKeyboardDetector.IControlKeyboardDetectorListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private MessageContainerPanel containerPanel;
    private AdapterMomentCommentList commentAdapter;
    private ControlKeyboardCacheDetector keyboardCacheDetector;
    private View framePanel;
    private View contentView;
    /**
     * Card holder for the moment, created in onMomentInfoLoaded right before moment is set.
     * Callbacks that first check moment for null therefore also find a card.
     */
    private MomentViewHolder feedCard;
    private AtEditText inputEdit;
    private MomentCommentView presenter;
    /**
     * The loaded moment. Its comment, praise and follow fields are changed locally here and the
     * same object is posted on the event bus.
     */
    private MomentInfo moment;
    private MomentGiftDialog giftDialog;
    private MomentGiftPresenter giftPresenter;
    /**
     * Created in onViewReady and handed to a video card. It is released and set to null in
     * onDestroy.
     */
    private ExoPlayer player;
    /**
     * Looked up in initSensor and may stay null on a device without a proximity sensor. The
     * listener is registered in onAccountChanged and unregistered in onPause.
     */
    private Sensor proximitySensor;
    private SensorManager sensorManager;
    /**
     * Comment-count row under the card. Every change to sum_comment rewrites it with the
     * latest_comments format string.
     */
    private TextView commentAllText;

    /**
     * Only "State" is read in this class: in onMomentInfoLoaded it decides whether a video moment
     * starts playing at once. "Id" and "Extra" are stored for readers elsewhere.
     */
    public static MomentInfoFragment newInstance(int id, boolean hasGift, boolean hasData) {
        Bundle args = new Bundle();
        MomentInfoFragment fragment = new MomentInfoFragment();
        args.putInt("Id", id);
        args.putBoolean("Extra", hasGift);
        args.putBoolean("State", hasData);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the moment click handler and the confirm listeners.
    static MessageContainerPanel getContainerPanel(MomentInfoFragment fragment) {
        return fragment.containerPanel;
    }

    static AtEditText getInputEdit(MomentInfoFragment fragment) {
        return fragment.inputEdit;
    }

    static MomentViewHolder getFeedCard(MomentInfoFragment fragment) {
        return fragment.feedCard;
    }

    static ControlKeyboardCacheDetector getKeyboardDetector(MomentInfoFragment fragment) {
        return fragment.keyboardCacheDetector;
    }

    static MomentInfo getMoment(MomentInfoFragment fragment) {
        return fragment.moment;
    }

    static MomentCommentView getPresenter(MomentInfoFragment fragment) {
        return fragment.presenter;
    }

    static void hidePanelFor(MomentInfoFragment fragment) {
        fragment.hidePanel();
    }

    static void showGiftDialogFor(MomentInfoFragment fragment, MomentInfo item) {
        fragment.showGiftDialog(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_info;
    }

    @Override
    protected void onViewReady() {
        // Posted so it runs after layout, when the frame panel has a measured height to pin.
        framePanel.post(this::adjustFramePanelHeight);
        player = new SimpleExoPlayer.Builder(getContext())
                .build();
        // REPEAT_MODE_ALL makes a video moment loop until the fragment is destroyed.
        player.setRepeatMode(com.google.android.exoplayer2.Player.REPEAT_MODE_ALL);
        // initData comes before the first comment page. TYPE_NONE makes onCommentsLoaded replace
        // the list rather than append to it.
        presenter.initData();
        presenter.loadComments(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // Without arguments no view is looked up and no listener is set. newInstance always
        // supplies arguments.
        if (getArguments() == null) return;

        // Needs only the host activity, so it can run before the views are found.
        initSensor();

        containerPanel = view.findViewById(R.id.containerPanel);
        keyboardCacheDetector = view.findViewById(R.id.keyboardDetector);
        framePanel = view.findViewById(R.id.framePanel);
        contentView = view.findViewById(R.id.viewContent);
        recyclerView = view.findViewById(R.id.recyclerView);

        inputEdit = view.findViewById(R.id.edInput);

        view.findViewById(R.id.ivEmoji).setOnClickListener(this);
        view.findViewById(R.id.ivSend).setOnClickListener(this);
        view.findViewById(R.id.ivAt).setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(manager);

        // Any touch-down on the list hides the keyboard and, if the emoji panel is showing, slides
        // it away. Returning false keeps scrolling and item clicks working.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    getKeyboardDetector(MomentInfoFragment.this).hideKeyboard();
                    if (getContainerPanel(MomentInfoFragment.this).getVisibility() == View.VISIBLE) {
                        hidePanelFor(MomentInfoFragment.this);
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Starts empty; rows come from onCommentsLoaded and the add, update and remove callbacks.
        commentAdapter = new AdapterMomentCommentList(new ArrayList<>());
        commentAdapter.bindToRecyclerView(recyclerView);

        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        // The adapter calls loadMoreComments as the list nears its end until onCommentsLoaded
        // calls loadMoreEnd.
        commentAdapter.setOnLoadMoreListener(this::loadMoreComments, recyclerView);
        // Keeps the headers on screen while the empty view shows, so the moment card is still
        // visible when there are no comments.
        commentAdapter.setHeaderFooterEmpty(true, true);
    }

    /**
     * Pins the frame's layout height to its first measured height; showPanel and hidePanel use
     * this value as their base. The keyboard listener is registered only when that height is
     * positive, so a zero height leaves the fragment without keyboard callbacks.
     */
    private void adjustFramePanelHeight() {
        if (framePanel.getHeight() > 0) {
            framePanel.getLayoutParams().height = framePanel.getHeight();
            keyboardCacheDetector.addListener(this);
        }
    }

    private void loadMoreComments() {
        presenter.loadComments(LoadType.TYPE_LOAD);
    }

    /**
     * Registering as a lifecycle observer lets the presenter follow this fragment's lifecycle. The
     * field must be set before onViewReady calls initData.
     */
    public void attachPresenter(MomentCommentView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object o) {
        // Throws ClassCastException if the object is not a MomentCommentView.
        attachPresenter((MomentCommentView) o);
    }

    @Override
    public void onMomentInfoLoaded(MomentInfoModule info) {
        // Picks the card layout from the media. A non-empty video URL gives the video card.
        // Otherwise, a null or empty image list gives the plain card, one image gives the
        // single-image card, and two or more give the grid. Example: no video and 3 images selects
        // MomentImageViewHolder.
        if (!TextUtils.isEmpty(info.getInfo().getVideo_url())) {
            feedCard = new VideoMomentViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_moment_list_video, null));
        } else if (info.getInfo().getMoment_image_list() == null || info.getInfo().getMoment_image_list().size() == 0) {
            feedCard = new MomentPlainViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_moment_list_null_image, null));
        } else if (info.getInfo().getMoment_image_list().size() == 1) {
            feedCard = new ImageMomentViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_moment_list_simple_image, null));
        } else {
            feedCard = new MomentImageViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_moment_list_multi_image, null));
        }

        // Set after feedCard, so the later null checks on moment also guarantee a card exists.
        moment = info.getInfo();

        MomentListModel model = MomentListModel.formatItem(info.getInfo());

        feedCard.bindMoment(model);
        // Only some card layouts contain this divider; the null check covers the others. The two
        // margin lines give it the same inset on both sides.
        View view = feedCard.getItemView().findViewById(R.id.viewLine);
        if (view != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = (int) My.Device.dpToPixels(15);
            params.rightMargin = (int) My.Device.dpToPixels(15);
        }

        TextView textView = feedCard.getItemView().findViewById(R.id.tvText);

        if (!TextUtils.isEmpty(info.getInfo().getText())) {
            textView.setVisibility(View.VISIBLE);
            // Clears any input filters the layout put on this view, so the moment text is shown as
            // given.
            textView.setFilters(new InputFilter[]{});

            SpannableStringBuilder spannedText = new SpannableStringBuilder(info.getInfo().getText());
            // Each text part matching SmileSpanCreator.tagPattern is given a span from
            // SmileSpanCreator before the text is set.
            TextFormatter.applySpans(spannedText, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            textView.setText(spannedText);
        } else {
            textView.setVisibility(View.GONE);
        }

        if (feedCard instanceof VideoMomentViewHolder) {
            ((VideoMomentViewHolder) feedCard).setPlayer(player);
        }

        // With "State" true, a video moment starts playing as soon as the card is built. Other
        // card types ignore it.
        if (getArguments() != null && getArguments().getBoolean("State")) {
            if (feedCard instanceof VideoMomentViewHolder) {
                ((VideoMomentViewHolder) feedCard).startPlayback(moment, player);
            }
        }
        feedCard.getItemView().findViewById(R.id.tvMore).setVisibility(View.GONE);

        // Card taps go to MomentListClickHandler. It keeps this fragment and the loaded module so
        // it can reach the presenter and check who owns the moment.
        feedCard.bindClickListeners(model, new MomentListClickHandler(this, info));

        // The card becomes header 0. With the count row added at index 1 below it,
        // getHeaderLayoutCount returns 2, which is why every notifyItemChanged adds it to a data
        // index.
        commentAdapter.addHeaderView(feedCard.getItemView());

        View commentAllView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_info_comment_all, recyclerView, false);

        commentAllText = commentAllView.findViewById(R.id.tvCommentAll);
        // Example: sum_comment 12 fills the latest_comments format with 12.
        commentAllText.setText(String.format(ContextHelper.getString(R.string.latest_comments), info.getInfo().getSum_comment()));

        commentAdapter.addHeaderView(commentAllView, 1);

        commentAdapter.setEmptyView(R.layout.layout_moment_comment_list_empty, recyclerView);
    }

    @Override
    public void onCommentsLoaded(MomentCommentListModule module, LoadType type) {
        // TYPE_NONE and TYPE_REFRESH replace the list; any other type (TYPE_LOAD from paging)
        // appends.
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            commentAdapter.setNewData(module.getList());
        } else {
            commentAdapter.addData(module.getList());
        }
        // A non-empty page allows the next load-more request. Only an empty page ends paging, so
        // the last real page is always followed by one empty request.
        if (module.getList().size() > 0) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCommentAdded(MomentCommentAddModule module, boolean reply, int index) {
        // Before onMomentInfoLoaded there is no moment, card or count row to update.
        if (moment == null) return;

        // The total is bumped locally rather than refetched. Example: 4 becomes 5, and both the
        // card label and the count row show 5.
        moment.setSum_comment(moment.getSum_comment() + 1);

        TextView textView = feedCard.getItemView().findViewById(R.id.tvComment);
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.valueOf(moment.getSum_comment()));

        commentAllText.setText(String.format(ContextHelper.getString(R.string.latest_comments), moment.getSum_comment()));

        // Code 2 is posted after every comment-count change in this class. Code 1 follows a praise
        // change, and code 3 follows deletion or a failed load.
        EventBus.getDefault().post(new MomentPosition(2, moment));

        // For a reply, index is the parent's data index, kept in the input's tag by
        // onCommentMenuClick. The new reply goes to the front of the parent's reply list, which is
        // created if it is null, and the parent's reply count goes up by one. Example: data index
        // 0 with 2 headers refreshes adapter position 2.
        if (reply) {
            MomentCommentInfo info = commentAdapter.getItem(index);
            if (info != null) {
                List<MomentCommentInfo> reply_list = info.getMoment_comment_list();
                if (reply_list == null) {
                    reply_list = new ArrayList<>();
                    info.setMoment_comment_list(reply_list);
                }
                reply_list.add(0, module.getInfo());
                info.setMoment_comment_list(reply_list);
                info.setSum_reply(info.getSum_reply() + 1);
                commentAdapter.notifyItemChanged(index + commentAdapter.getHeaderLayoutCount());
            }
        } else {
            // A top-level comment is inserted at data index 0, the top of the list under the
            // headers.
            commentAdapter.addData(0, module.getInfo());
        }
        // The input is cleared only after the presenter reports the comment as added.
        inputEdit.setText("");
    }

    /**
     * Index 1 means a reply was added and index 2 means a reply was deleted. For both, getCount
     * holds the parent comment's id and getComment holds the reply to show first. Index 3 means a
     * top-level comment was removed, and getComment holds that comment. Any other index changes
     * nothing.
     */
    @Override
    public void onCommentAction(MomentCommentPosition model) {
        if (moment == null) return;

        if (model.getIndex() == 1) {
            moment.setSum_comment(moment.getSum_comment() + 1);

            TextView textView = feedCard.getItemView().findViewById(R.id.tvComment);
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(moment.getSum_comment()));

            commentAllText.setText(String.format(ContextHelper.getString(R.string.latest_comments), moment.getSum_comment()));
            // Finds the parent by id, bumps its reply count and puts the new reply in the first
            // preview slot. Only the first match is changed.
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).getId() == model.getCount()) {
                    commentAdapter.getItem(i).setSum_reply(commentAdapter.getItem(i).getSum_reply() + 1);
                    commentAdapter.getItem(i).getMoment_comment_list().set(0, model.getComment());
                    commentAdapter.notifyItemChanged(i + commentAdapter.getHeaderLayoutCount());
                    break;
                }
            }
            EventBus.getDefault().post(new MomentPosition(2, moment));
        } else if (model.getIndex() == 2) {
            moment.setSum_comment(moment.getSum_comment() - 1);

            TextView textView = feedCard.getItemView().findViewById(R.id.tvComment);
            // INVISIBLE rather than GONE when the count reaches 0, so the card layout keeps its
            // space.
            textView.setVisibility(moment.getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
            textView.setText(String.valueOf(moment.getSum_comment()));

            commentAllText.setText(String.format(ContextHelper.getString(R.string.latest_comments), moment.getSum_comment()));
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).getId() == model.getCount()) {
                    // A null comment means the parent has no replies left, so its count is reset
                    // to 0 and its preview list cleared. Otherwise the count drops by one and the
                    // given reply becomes the first preview.
                    if (model.getComment() == null) {
                        commentAdapter.getItem(i).setSum_reply(0);
                        commentAdapter.getItem(i).getMoment_comment_list().clear();
                    } else {
                        commentAdapter.getItem(i).setSum_reply(commentAdapter.getItem(i).getSum_reply() - 1);
                        commentAdapter.getItem(i).getMoment_comment_list().set(0, model.getComment());
                    }
                    commentAdapter.notifyItemChanged(i + commentAdapter.getHeaderLayoutCount());
                    break;
                }
            }
            EventBus.getDefault().post(new MomentPosition(2, moment));
        } else if (model.getIndex() == 3) {
            // Removes the comment and all its replies from the total. Example: 10 comments, and a
            // comment with 3 replies is removed, giving 10 - 3 - 1 = 6.
            moment.setSum_comment(moment.getSum_comment() - model.getComment().getSum_reply() - 1);

            TextView textView = feedCard.getItemView().findViewById(R.id.tvComment);
            textView.setVisibility(moment.getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
            textView.setText(String.valueOf(moment.getSum_comment()));

            commentAllText.setText(String.format(ContextHelper.getString(R.string.latest_comments), moment.getSum_comment()));
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).getId() == model.getComment().getId()) {
                    commentAdapter.remove(i);
                    break;
                }
            }
            EventBus.getDefault().post(new MomentPosition(2, moment));
        }
    }

    @Override
    public void onCommentPraiseChanged(int position, boolean whether) {
        // position is a data index; the header count is added only when notifying the adapter.
        MomentCommentInfo info = commentAdapter.getItem(position);
        if (info != null) {
            info.setIs_praise(whether);
            // Example: 7 praises with whether true gives 8; with whether false it gives 6.
            info.setSum_praise(whether ? info.getSum_praise() + 1 : info.getSum_praise() - 1);
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onCommentUserFollowChanged(MomentCommentInfo info) {
        // Flips the local flag, and the toast reflects the new state.
        info.getUser().setIs_follow(!info.getUser().isIs_follow());
        if (info.getUser().isIs_follow()) {
            ContextHelper.showToastFromResource(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.unfollow_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onCommentDeleted(int position) {
        if (moment == null) return;

        // The item is read before removal so its reply count is still at hand for the total.
        MomentCommentInfo info = commentAdapter.getItem(position);
        commentAdapter.remove(position);
        moment.setSum_comment(moment.getSum_comment() - info.getSum_reply() - 1);

        TextView textView = feedCard.getItemView().findViewById(R.id.tvComment);
        textView.setVisibility(moment.getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
        textView.setText(String.valueOf(moment.getSum_comment()));

        commentAllText.setText(String.format(ContextHelper.getString(R.string.latest_comments), moment.getSum_comment()));

        EventBus.getDefault().post(new MomentPosition(2, moment));
    }

    @Override
    public void onCommentUserBlocked(MomentCommentInfo info, int action) {
        List<MomentCommentInfo> list = commentAdapter.getData();
        // Walks backwards so removing a row does not shift the rows still to be checked. Every
        // comment by that user is removed, not just the one acted on.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUser().getUid() == info.getUser().getUid()) {
                commentAdapter.remove(i);
            }
        }

        // Acting on the moment's author also posts PkEmptyState and closes the screen.
        if (info.getUser().getUid() == moment.getUser().getUid()) {
            EventBus.getDefault().post(new PkEmptyState());
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
        }

        // Codes 1 and 2 pick the hide and remove toasts; any other code shows the block toast.
        if (action == 1) {
            ContextHelper.showToastFromResource(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (action == 2) {
            ContextHelper.showToastFromResource(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onMomentDeleted() {
        // Code 3 carries the moment that was deleted.
        EventBus.getDefault().post(new MomentPosition(3, moment));
        ContextHelper.showToastFromResource(R.string.moment_del, Toast.LENGTH_LONG);
        if (getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
    }

    @Override
    public void onMomentInfoLoadFailed() {
        // moment may still be null here, because the load failed before onMomentInfoLoaded set it.
        EventBus.getDefault().post(new MomentPosition(3, moment));
        if (getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
    }

    @Override
    public void onMomentUserFollowChanged(MomentListModel model) {
        // Flips the author's follow flag on the model's moment, and the toast reflects the new
        // state.
        model.getMoment().getUser().setIs_follow(!model.getMoment().getUser().isIs_follow());
        if (model.getMoment().getUser().isIs_follow()) {
            ContextHelper.showToastFromResource(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.unfollow_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onMomentUserBlocked(MomentListModel model, int action) {
        if (action == 1) {
            ContextHelper.showToastFromResource(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (action == 2) {
            ContextHelper.showToastFromResource(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
        // Unlike onCommentUserBlocked, a moment action always closes the screen, whichever code was used.
        EventBus.getDefault().post(new PkEmptyState());
        if (getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
    }

    /**
     * Updates the flag, the count and the icon together. The ImageView tag holds the liked state
     * as a Boolean.
     */
    @Override
    public void onPraiseChanged(boolean whether) {
        if (moment == null) return;

        ImageView imageView = feedCard.getItemView().findViewById(R.id.ivLike);
        TextView textView = feedCard.getItemView().findViewById(R.id.tvLike);

        moment.setIs_praise(whether);
        moment.setSum_praise(whether ? moment.getSum_praise() + 1 : moment.getSum_praise() - 1);
        textView.setVisibility(moment.getSum_praise() > 0 ? View.VISIBLE : View.INVISIBLE);
        textView.setText(String.valueOf(moment.getSum_praise()));
        imageView.setImageResource(whether ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        imageView.setTag(whether);

        EventBus.getDefault().post(new MomentPosition(1, moment));
    }

    @Override
    public void onMomentAction(MomentIndexPair model) {
        // Only index 1, a gift update, is handled; any other index is ignored. The gift view, the
        // count label and the icon are all rebuilt from the moment in the event.
        if (model.getIndex() == 1) {
            TextView textView = feedCard.getItemView().findViewById(R.id.tvGift);
            ImageView imageView = feedCard.getItemView().findViewById(R.id.ivGift);

            MomentGiftView giftView = feedCard.getItemView().findViewById(R.id.viewGift);

            giftView.bindGifts(model.getMoment().getSum_gift(), model.getMoment().getMoment_gift_user_list());

            textView.setText(String.valueOf(model.getMoment().getSum_gift()));
            textView.setVisibility(model.getMoment().getSum_gift() > 0 ? View.VISIBLE : View.INVISIBLE);
            // is_gift true selects ic_moment_gift_unnone; false selects ic_moment_gift_none.
            imageView.setImageResource(model.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        // Both sensor objects are checked because initSensor may have left them null. The listener
        // added here is removed in onPause.
        keyboardCacheDetector.prepareInput();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Three cases. If the keyboard is hidden and the panel is gone, the panel slides in. If the
     * keyboard is hidden and the panel is showing, the keyboard is raised, and onKeyboardShown
     * then hides the panel. If the keyboard is up, it is hidden and the panel is sized to the
     * keyboard's height and shown without animation, taking the keyboard's place.
     */
    private void toggleEmojiPanel() {
        FragmentManager fragmentManager = getChildFragmentManager();
        InputMode panelType = InputMode.EMOJI;

        // The emoji fragment is added once under the InputMode.EMOJI tag and reused on later taps.
        EmojiFragment fragment = (EmojiFragment) fragmentManager.findFragmentByTag(panelType.toString());

        if (fragment == null) {
            fragment = EmojiFragment.newInstance();
            // Created for the new fragment only; this class keeps no reference to it.
            new MessageEmojiPresenter(fragment);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            FragmentAddUtils.addFragmentWithTag(fragmentTransaction, fragment, R.id.containerPanel, panelType.toString());
        }

        if (keyboardCacheDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (containerPanel.getVisibility() == View.GONE) {
                showPanel();
            } else {
                inputEdit.requestFocus();
                keyboardCacheDetector.showKeyboard();
            }
        } else {
            keyboardCacheDetector.hideKeyboard();
            containerPanel.setLayoutParams(keyboardCacheDetector.getKeyboardHeight());
            if (containerPanel.getVisibility() == View.GONE) {
                containerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showAtContactDialog() {
        // Found by tag first, so repeated taps do not add a second dialog.
        AtContactListDialog dialog = (AtContactListDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "at_contact_list_dialog");

        if (dialog == null) {
            dialog = AtContactListDialog.newInstance(1);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "at_contact_list_dialog");
        }
    }

    private void showGiftDialog(MomentInfo item) {
        // The user ids are compared as strings. For the moment's owner no gift dialog opens; the
        // live notice screen with type 3 opens only when the moment has gifts.
        if (getAccount().getProfile().getUserId().equals(String.valueOf(item.getUser().getUid()))) {
            if (item.getSum_gift() > 0) {
                startActivityFromFunction(this::createLiveNoticeIntent);
            }
            return;
        }

        // The dialog and its presenter are made once and reused. setMomentInfo runs before each
        // show, so the dialog targets the moment passed in.
        if (giftDialog == null) {
            giftDialog = MomentGiftDialog.newInstance();
            giftPresenter = new MomentGiftPresenter(giftDialog, getAccount());
        }

        giftPresenter.setMomentInfo(item);

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), giftDialog, "dialog_moment_gift");
    }

    private void showPanel() {
        // Animates from the base height down to the base minus the keyboard height.
        // onShowPanelAnimation turns each value into the distance from the base. Example: base
        // 1800 and keyboard 700 give values 1800 to 1100, so padding and panel height grow from 0
        // to 700.
        int playHeight = framePanel.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(playHeight, playHeight - keyboardCacheDetector.getKeyboardHeight(), animator -> onShowPanelAnimation(playHeight, animator), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start so the panel is seen while it grows.
                containerPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void hidePanel() {
        int playHeight = framePanel.getLayoutParams().height;
        // The reverse of showPanel. Example: values 1100 to 1800 shrink padding and panel from 700
        // to 0, and the panel is set GONE only when the animation ends.
        AnimatorHelper.animatorBottomUp(playHeight - keyboardCacheDetector.getKeyboardHeight(), playHeight, animator -> onHidePanelAnimation(playHeight, animator), new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                containerPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });
    }

    private void onHidePanelAnimation(int viewHeight, ValueAnimator valueAnimator) {
        // Distance of the animated value from the base height; abs keeps it non-negative whichever
        // way the animation runs. Content padding and panel height are set to the same value so
        // the input stays on top of the panel.
        int totalHeight = viewHeight - (int) valueAnimator.getAnimatedValue();

        int height = Math.abs(totalHeight);

        contentView.setPadding(0, 0, 0, height);
        containerPanel.setLayoutParams(height);
    }

    private void onShowPanelAnimation(int viewHeight, ValueAnimator valueAnimator) {
        // Same arithmetic as onHidePanelAnimation, kept separate for the show direction.
        int totalHeight = viewHeight - (int) valueAnimator.getAnimatedValue();

        int height = Math.abs(totalHeight);

        contentView.setPadding(0, 0, 0, height);
        containerPanel.setLayoutParams(height);
    }

    /**
     * Left empty; the panel code reads the detector's current keyboard height whenever it needs
     * it.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    @Override
    public void onKeyboardShown() {
        // Pads the content by the keyboard height so the input stays above the keyboard. The
        // height is saved for later panel sizing, and the emoji panel is hidden because the
        // keyboard now fills its place.
        contentView.setPadding(0, 0, 0, keyboardCacheDetector.getKeyboardHeight());
        keyboardCacheDetector.saveKeyboardHeight();
        if (containerPanel.getVisibility() == View.VISIBLE) {
            containerPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHidden() {
        // Padding is cleared only when the panel is gone. When the panel took the keyboard's
        // place, the padding stays at the panel height.
        if (containerPanel.getVisibility() == View.GONE) {
            contentView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSend) {
            List<ChatRoomData.AtBean> content = inputEdit.getAtList();

            if (content != null && !content.isEmpty()) {
                // A negative uid marks the comment author being replied to.
                int uid = 0;
                // Replying to uid 42 puts a mention with uid -42 in the list, which gives uid 42
                // here. Only the first negative entry is used.
                for (ChatRoomData.AtBean bean : content) {
                    if (bean.getUid() < 0) {
                        uid = bean.getUid() * -1;
                        // Removing inside the for-each is followed at once by break, so the
                        // iterator is never advanced after the change.
                        content.remove(bean);
                        break;
                    }
                }

                // A reply sends the parent comment's id, the author uid, true, the remaining
                // mentions, the parent's data index from the input tag, and the text with the -uid
                // marker mention stripped. Otherwise it is a top-level comment with zeros and the
                // full text.
                if (uid > 0) {
                    presenter.sendComment(commentAdapter.getItem(Integer.parseInt(inputEdit.getTag().toString())).getId(), uid, true, content, Integer.parseInt(inputEdit.getTag().toString()), inputEdit.removeMention(uid * -1));
                } else {
                    presenter.sendComment(0, 0, false, content, 0, inputEdit.getText().toString());
                }
            } else {
                // With no mentions the text is sent as a top-level comment with an empty mention
                // list.
                presenter.sendComment(0, 0, false, new ArrayList<>(), 0, inputEdit.getText().toString());
            }
        } else if (id == R.id.ivEmoji) {
            toggleEmojiPanel();
        } else if (id == R.id.ivAt) {
            showAtContactDialog();
        }
    }

    @Override
    public void onChatMomentAction(Smile smile) {
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inputEdit.getText());

            int leftPos = inputEdit.getSelectionStart();
            int rightPos = inputEdit.getSelectionEnd();

            // A selection past the end of the text is reset to 0, so the smiley is inserted at the
            // start.
            if (spannableStringBuilder.length() < leftPos) leftPos = 0;
            if (spannableStringBuilder.length() < rightPos) rightPos = 0;

            // With no selection the name is inserted at the cursor; otherwise it replaces the
            // selected text. The span then covers exactly the inserted name. Example: cursor 5 and
            // a name of length 4 gives a span over 5 to 9 and a new cursor at 9.
            if (leftPos == rightPos) {
                spannableStringBuilder.insert(leftPos, smile.name);
            } else {
                spannableStringBuilder.replace(leftPos, rightPos, smile.name);
            }

            ImageSpan span = SmileyRegistry.getSmileySpan(smile.name, ContextHelper.getAppContext().getResources().getDimensionPixelSize(R.dimen.text_18));

            if (span != null) {
                spannableStringBuilder.setSpan(span, leftPos, leftPos + smile.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int newCursor = leftPos + smile.name.length();

            inputEdit.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            inputEdit.setSelection(newCursor, newCursor);
            inputEdit.requestFocus();
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public void insertAtUser(String nickname, int uid) {
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "at_contact_list_dialog");
        // Called after a pick in the @ dialog. The mention gets the positive uid, unlike the
        // negative reply marker from onCommentMenuClick.
        inputEdit.insertMention("@", nickname, uid);
        inputEdit.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Player control = player;
            if (control != null) {
                // Muted before release. The field is then set to null so a later call does not
                // reuse a released player.
                control.setVolume(0f);
                player.release();
                player = null;
            }
            if (feedCard instanceof VideoMomentViewHolder) {
                ((VideoMomentViewHolder) feedCard).stopPlayback();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.ivAvatar) {
            // position is used directly as the data index for every child view.
            startActivityFromFunction(a -> createProfileIntent(position, a));
        } else if (viewId == R.id.ivExpand) {
            // Clearing the translated text collapses the translation shown under the comment.
            MomentCommentInfo info = commentAdapter.getItem(position);
            if (info != null) {
                info.setTranslateText("");
                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
            }
        } else if (viewId == R.id.viewLike) {
            // Passes the comment's current praise state, and the presenter reports the result
            // through onCommentPraiseChanged.
            presenter.praiseComment(commentAdapter.getItem(position).getId(), position, commentAdapter.getItem(position).isIs_praise());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentCommentInfo info = commentAdapter.getItem(position);
        // Only comments with at least one reply open the comment detail screen.
        if (info == null || info.getSum_reply() < 1) return;

        startActivityFromFunction(a -> createCommentDetailIntent(info, a));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns true without a menu before the moment has loaded, so the long press is still
        // consumed.
        if (moment == null) {
            return true;
        }

        View.OnClickListener listener = v -> onCommentMenuClick(position, v);

        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);

        // Ids are compared as strings. For someone else's comment the menu offers reply, both
        // reports, hide, block, remove, follow and translate, and delete only if the current user
        // owns the moment. For the user's own comment it offers just reply and delete.
        if (!getAccount().getProfile().getUserId().equals(String.valueOf(commentAdapter.getItem(position).getUid()))) {
            ItemViewBinder.bindTextItem(menuView, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemReportUser, MenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemReportContent, MenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemHideUser, MenuAction.MOMENT_COMMENT_HIDE, R.string.hide, listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemBlockItemUser, MenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemRemoveUser, MenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, listener);

            MomentCommentInfo info = commentAdapter.getItem(position);
            if (info != null) {
                // The follow item is bound only when the author's profile arrives, and
                // bindFollowMenuItem then labels it follow or unfollow.
                presenter.loadUserProfile(info.getUser().getUid(), module -> bindFollowMenuItem(info, menuView, listener, module));
            }

            // An empty translation offers translate; an existing one offers to show the original.
            if (TextUtils.isEmpty(commentAdapter.getItem(position).getTranslateText())) {
                ItemViewBinder.bindTextItem(menuView, R.id.itemTranslate, MenuAction.MOMENT_COMMENT_TRANSLATE, R.string.translate, listener);
            } else {
                ItemViewBinder.bindTextItem(menuView, R.id.itemTranslate, MenuAction.MOMENT_COMMENT_ORIGINAL, R.string.original, listener);

            }

            if (getAccount().getProfile().getUserId().equals(String.valueOf(moment.getUser().getUid()))) {
                ItemViewBinder.bindTextItem(menuView, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, listener);
            }
        } else {
            ItemViewBinder.bindTextItem(menuView, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, listener);
        }

        showMenuDialog(menuView);
        return true;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the keyboard, stops audio playback and unregisters the proximity listener
        // that onAccountChanged added.
        keyboardCacheDetector.dismissKeyboard();
        AudioPlayManager player = AudioPlayManager.getInstance();
        if (player != null) {
            player.stopPlayback();
        }
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(proximityListener);
        }
    }

    private void onCommentMenuClick(int position, View v) {
        hideMenu();

        int id = v.getId();
        // For a reply, the input tag keeps the data index, and the mention carries the negative
        // author uid. onClick reads both to send the text as a reply.
        if (id == R.id.itemReply) {
            keyboardCacheDetector.showKeyboard();

            MomentCommentInfo item = commentAdapter.getItem(position);
            if (item != null) {
                inputEdit.setText("");
                inputEdit.setTag(position);
                inputEdit.insertMention("@", item.getUser().getNickname(), -item.getUid());
                inputEdit.requestFocus();
            }
        } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            MomentCommentInfo item = commentAdapter.getItem(position);
            if (item != null) {
                startActivityFromFunction(a -> createReportCommentIntent(item, a));
            }
        } else if (id == R.id.itemHideUser) {
            MomentCommentInfo item = commentAdapter.getItem(position);

            // Codes 1, 2 and 0 are the same ones onCommentUserBlocked uses to pick its toast.
            presenter.applyUserAction(item, 1);
        } else if (id == R.id.itemRemoveUser) {
            MomentCommentInfo item = commentAdapter.getItem(position);

            presenter.applyUserAction(item, 2);
        } else if (id == R.id.itemBlockItemUser) {
            MomentCommentInfo item = commentAdapter.getItem(position);

            // Code 0 falls to the block toast in onCommentUserBlocked.
            presenter.applyUserAction(item, 0);
        } else if (id == R.id.itemFollowUser) {
            MomentCommentInfo item = commentAdapter.getItem(position);

            presenter.toggleFollow(item);
        } else if (id == R.id.itemDelete) {
            MomentCommentInfo item = commentAdapter.getItem(position);
            if (item != null) {
                // The confirmation dialog is shown on the controller's current activity, and
                // nothing is shown when there is none.
                Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                if (activity != null) {
                    Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation), ContextHelper.getString(R.string.yes), new DeleteCommentConfirmListener(MomentInfoFragment.this, item, position), null, null, ContextHelper.getString(R.string.no), null);
                }
            }
        }
    }

    private void initSensor() {
        if (getHostActivity() == null) {
            return;
        }
        // sensorManager may come back null; proximitySensor stays null in that case or when the
        // device has no such sensor.
        sensorManager = (SensorManager) getHostActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null)
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    private SensorEventListener proximityListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent param) {
            // A first value of exactly 0 sets the music stream flag to true; any other value sets
            // it to false.
            if (0 == param.values[0]) {
                // 近
                AudioPlayManager.getInstance().setUseMusicStream(true);
            } else {
                // 远
                AudioPlayManager.getInstance().setUseMusicStream(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor param, int mode) {
        }
    };

    private Intent createLiveNoticeIntent(Activity activity) {
        // Opens ActivityLiveNotice with type 3 from this fragment's context.
        return ActivityLiveNotice.createIntentWithType(getContext(), 3);
    }

    private Intent createProfileIntent(int position, Activity activity) {
        // position is a data index into the comment list.
        return ProfileNavigator.getProfileIntent(activity, commentAdapter.getItem(position).getUser().getUid());
    }

    private static Intent createReportCommentIntent(MomentCommentInfo item, Activity activity) {
        // Type 4 is passed together with the comment id.
        return ActivityUserReport.createIntent(activity, 4, item.getId());
    }

    private static Intent createCommentDetailIntent(MomentCommentInfo item, Activity activity) {
        // Opens the detail screen for one comment with its moment id, comment id and author uid.
        return ActivityMomentCommentInfo.newIntent(activity, item.getMoment_id(), item.getId(), item.getUid());
    }

    private static void bindFollowMenuItem(MomentCommentInfo item, View menuView, View.OnClickListener listener, UserProfileModule module) {
        // Stores the fetched follow state on the comment's user and labels the menu item to match:
        // unfollow_room when already followed, follow otherwise.
        item.getUser().setIs_follow(module.isIs_follow());
        if (item.getUser().isIs_follow()) {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, listener);
        } else {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, listener);
        }
    }

    @Override
    public void showMomentInfo(MomentInfoModule momentInfoModule) {
        // The MomentView methods below forward to the callbacks above.
        onMomentInfoLoaded(momentInfoModule);
    }

    @Override
    public void addComment(MomentCommentInfo momentCommentInfo) {
        commentAdapter.addData(0, momentCommentInfo);
    }

    @Override
    public void updateComment(MomentCommentInfo momentCommentInfo, int position) {
        // Replaces the comment at that data index.
        commentAdapter.setData(position, momentCommentInfo);
    }

    @Override
    public void addText(String text, int position) {
        insertAtUser(text, position);
    }

    @Override
    public void clearMoments() {
        // Empties the comment list; the headers stay.
        commentAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void refresh() {
        presenter.loadComments(LoadType.TYPE_REFRESH);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        progress(refreshing);
    }

    @Override
    public void onCommentClicked(MomentCommentPosition momentCommentPosition) {
        onCommentAction(momentCommentPosition);
    }

    @Override
    public void onMomentClicked(MomentIndexPair momentIndexPair) {
        onMomentAction(momentIndexPair);
    }

    @Override
    public void onSmileSelected(Smile smile) {
        onChatMomentAction(smile);
    }

    @Override
    public void removeMoment(int position) {
        // position is a comment's data index. Removal also lowers the moment's comment total.
        onCommentDeleted(position);
    }

    @Override
    public void setMoments(MomentListModel momentListModel) {
        if (feedCard != null) {
            // Skips rebinding until onMomentInfoLoaded has built the card.
            feedCard.bindMoment(momentListModel);
        }
    }

    @Override
    public void showMoments(MomentListModel momentListModel, int position) {
        setMoments(momentListModel);
    }

    @Override
    public void updateMoment(int position, boolean liked) {
        // Same path as a praise change, including the code 1 event.
        onPraiseChanged(liked);
    }
}
