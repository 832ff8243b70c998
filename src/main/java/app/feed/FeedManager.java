/*
 * Fronts the feed features of one session: many public methods build a task from the moment
 * package, fill it from their arguments and start it, while others hand work to the request
 * builder, the user cache or the session. Posting a moment goes from fetchMoments through
 * session.loadInto to verifyContent, where the text and image URLs are checked by
 * CheckContentHelper. MomentCheckListener then calls back through the static accessors into
 * sendMoment. Tasks given to submitTask wait in a queue while the session has no token, and
 * runPendingTasks later runs them on the host executor.
 */
package app.feed;

import android.text.TextUtils;

import app.api.AnnotationView;
import app.api.ColorScheme;
import app.api.Session;
import app.common.ResettableCounter;
import app.feed2.AudioClip;
import app.feed2.Broadcast;
import app.feed2.ImageItem;
import app.feed2.Post;
import app.feed2.UserProfile;
import app.feed2.Venue;
import app.model2.BaseTaskListener;
import app.model2.FeedModelFactory;
import app.model2.ICallback;
import app.model2.IFeedItem;
import app.moment.CommentListTask;
import app.moment.FeedPageTask;
import app.moment.FeedTask;
import app.moment.HistoryTask;
import app.moment.ItemTask;
import app.moment.MomentLikeTask;
import app.moment.ProfileTask;
import app.moment.PublishMomentTask;
import app.moment.RepliesTask;
import app.moment.ReplyCommentTask;
import app.moment.RequestBuilderTask;
import app.moment.SingleValueTask;
import app.network.SyncUsersRequest;
import app.response.PostResponse;
import app.request4.RequestBuilder;
import app.request5.Task2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.tasks.TaskMomentException;

import org.json.JSONArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FeedManager {
    /**
     * Holds the Task2 tasks that submitTask queued while the token was empty; a
     * ConcurrentLinkedQueue, so adding and polling need no lock here.
     */
    private final Queue taskQueue;
    /**
     * A RequestBuilder over the same session; it creates the cells, users and details that the
     * tasks send.
     */
    private final FeedModelFactory builder;
    // Moment notices not yet seen; the notice list resets it when shown.
    private final ResettableCounter noticeCounter = new ResettableCounter(0);
    /**
     * Only the latest content check set up by fetchMoments is kept here, because each call
     * replaces it.
     */
    private ICallback pendingTask;
    private Session session;
    /**
     * Per-user reaction counts, cached and fetched on demand through fetchUserCached.
     */
    private UserInfoCache2 userCache;

    public FeedManager(Session session) {
        this.taskQueue = new ConcurrentLinkedQueue();
        this.session = session;
        this.builder = new RequestBuilder(session);
        this.userCache = new UserInfoCache2(session);
    }

    // Accessors used by MomentCheckListener.
    static Session sessionOf(FeedManager feedManager) {
        return feedManager.getSession();
    }

    static void dispatch(FeedManager feedManager, Post moment, Venue status, int sceneRange, List ranges, BaseTaskListener receiver, boolean offline) {
        feedManager.sendMoment(moment, status, sceneRange, ranges, receiver, offline);
    }

    private Task2 pollTask() {
        return (Task2) this.taskQueue.poll();
    }

    private String getToken() {
        return getSession().getToken();
    }

    private Session getSession() {
        return this.session;
    }

    private UserProfile loadFeed(FeedType feedType) {
        // The session builds the profile that both fetchFeed and fetchFeedPage attach for this
        // feed type.
        return getSession().createRequest(feedType);
    }

    private MomentLikeTask buildRequest(String momentId, BaseTaskListener receiver, int cause, String annotation, String remark) {
        // Like and unlike share this setup and differ only in the call made on the returned task.
        return new MomentLikeTask(this.getSession(), receiver)
                .setMomentId(momentId)
                .setCause(cause)
                .setAnnotation(annotation)
                .setRemark(remark);
    }

    private void verifyContent(Post moment, Functions.IF1 function, BaseTaskListener listener, Venue status, int sceneRange, List ranges) {
        // A failure while collecting URLs, such as a mapped string that URI cannot parse, skips
        // the check and gives the listener one generic TaskMomentException.
        try {
            JSONArray array = new JSONArray();
            for (ImageItem image : (List<ImageItem>) moment.getImages()) {
                // Images without a file URL are left out; the others are mapped by function and
                // passed through URI, which rejects malformed strings.
                if (!TextUtils.isEmpty(image.getFileUrl())) {
                    array.put(new URI((String) function.call(image.getFileUrl())).toString());
                }
            }
            // Text and images are checked together under the labels Moments_Text and
            // Moments_Images; the outcome arrives on MomentCheckListener, which carries everything
            // sendMoment needs.
            CheckContentHelper.checkAll(new String[]{moment.getText()}, array, getSession().getUserId(), new MomentCheckListener(this, listener, moment, status, sceneRange, ranges), "Moments_Text", "Moments_Images");
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(new TaskMomentException());
            }
        }
    }

    private void sendMoment(Post moment, Venue status, int sceneRange, List ranges, BaseTaskListener receiver, boolean offline) {
        Broadcast cell = this.builder.createFeedCell(getSession(), moment, status, sceneRange, ranges);
        // Flag 16 is added only when the caller passes true; MomentCheckListener passes the
        // session's isOnline result here.
        if (offline) {
            cell.addStatusFlag(16);
        }
        new SingleValueTask(getSession(), cell, receiver).start();
    }

    public void postMoment(String host, String hashtag, int index, String id, int year, int month, String timestamp, BaseTaskListener receiver) {
        ColorScheme user = session.getAccount();
        // Rated becomes 1 for any positive rating and 0 otherwise, so a rating of 3 gives 1 and a
        // rating of 0 or -1 gives 0.
        int likes = user.getRating();
        // The account's getDividerColor value is sent as the user year; syncPendingUsers sends the
        // same value as account id.
        int userYear = user.getDividerColor();
        new RequestBuilderTask(getSession(), receiver)
                .setHost(host)
                .setHashtag(hashtag)
                .setIndex(index)
                .setId(id)
                .setRated(likes > 0 ? 1 : 0)
                .setUserYear(userYear)
                .setYear(year)
                .setMonth(month)
                .setTimestamp(timestamp)
                .start();
    }

    /**
     * The stored filter of a feed changed. Its cached posts were fetched under the old filter, so
     * they are dropped and the next load of that feed asks the server again.
     */
    public void onFilterChanged(FeedType feedType) {
        getSession().getTransport().getFeedCache().clear(feedType);
    }

    public void saveFeedType(FeedType feedType) {
        getSession().getTransport().getSettings().setFeedType(feedType);
    }

    public void runPendingTasks() {
        // Polls until the queue is empty, so tasks added while draining also run; each runs on the
        // host executor, not on the calling thread.
        while (true) {
            Task2 task = this.pollTask();
            if (task == null) {
                return;
            }
            getSession().getHost().getExecutor().execute(task);
        }
    }

    public synchronized void fetchMoments(Post moment, Venue status, int sceneRange, List ranges, BaseTaskListener listener, Functions.IF1 function) {
        // The check does not run here: the session receives this callback with the listener
        // through loadInto, and verifyContent runs only if the session invokes it.
        this.pendingTask = (() -> verifyContent(moment, function, listener, status, sceneRange, ranges));
        getSession().loadInto(this.pendingTask, listener);
    }

    public void hideMoment(Broadcast moment, FeedType feedType, BaseTaskListener receiver) {
        // A null moment is ignored without telling the receiver.
        if (moment == null) {
            return;
        }
        // Flag 8 is added to the moment, which the comment-list task then sends as its target;
        // unhideMoment follows the same path with flag 2.
        moment.addStatusFlag(8);
        new CommentListTask(getSession(), feedType, receiver)
                .setTarget(moment)
                .start();
    }

    public void submitTask(Task2 task) {
        // Without a token the task waits in the queue until runPendingTasks; with one it runs at
        // once on the host executor.
        if (StringHelper.isEmpty(getToken())) {
            this.taskQueue.add(task);
        } else {
            getSession().getHost().getExecutor().execute(task);
        }
    }

    /**
     * Hands the moment counts of a history-count reply to the session's item listener, which keeps
     * them with the chat notifications.
     */
    public void save(List moments) {
        getSession().getState().onItems(moments);
    }

    public ResettableCounter getNoticeCounter() {
        return noticeCounter;
    }

    public FeedModelFactory getBuilder() {
        return this.builder;
    }

    public void replyComment(String momentId, int indent, String content, BaseTaskListener receiver) {
        new ReplyCommentTask(getSession(), momentId, receiver)
                .setIndent(indent)
                .setContent(content)
                .start();
    }

    public void likeMoment(String momentId, BaseTaskListener receiver, int cause, String annotation, String remark) {
        this.buildRequest(momentId, receiver, cause, annotation, remark).like().start();
    }

    public void unlikeMoment(String momentId, BaseTaskListener receiver, int cause, String annotation, String remark) {
        this.buildRequest(momentId, receiver, cause, annotation, remark).unlike().start();
    }

    public void fetchHistory(HistoryType historyType, int index, String id, boolean year, BaseTaskListener receiver) {
        // The boolean parameter named year is sent as the refresh flag.
        new HistoryTask(getSession(), receiver, historyType)
                .setLastId(id)
                .setIndex(index)
                .setRefresh(year)
                .start();
    }

    public void fetchProfile(String momentId, BaseTaskListener receiver) {
        new ProfileTask(getSession(), receiver)
                .setMomentId(momentId)
                .start();
    }

    public void fetchFeedPage(FeedType feedType, int index, String id, BaseTaskListener receiver) {
        new FeedPageTask(getSession(), feedType, receiver)
                .setProfile(this.loadFeed(feedType))
                .setIndex(index)
                .setLastId(id)
                .start();
    }

    public void fetchReplies(String momentId, int index, String id, BaseTaskListener receiver) {
        // Replies are always fetched with refresh off.
        new RepliesTask(getSession(), momentId, receiver)
                .setIndex(index)
                .setLastId(id)
                .setRefresh(false)
                .start();
    }

    public void fetchUser(String momentId, BaseTaskListener receiver) {
        // Passing false lets a fresh cached entry answer; fetchUserCached with true drops the
        // entry and asks again unless a request for that id is already pending.
        this.fetchUserCached(momentId, receiver, false);
    }

    public void fetchUserCached(String momentId, BaseTaskListener receiver, boolean fallback) {
        this.userCache.requestUser(momentId, receiver, fallback);
    }

    public boolean syncPendingUsers() {
        // The result stays true when the session has no pending users or when an exception is
        // thrown before the request runs; only a throwing or unsuccessful request makes it false.
        boolean result = true;
        try {
            Session session = this.session;
            List users = session.getItems();
            if (users.size() > 0) {
                List cells = new ArrayList(users.size());
                Iterator iter = users.iterator();
                while (iter.hasNext()) {
                    // Each pending id becomes one user cell, in the order of the session's items.
                    cells.add(this.builder.createUser((String) iter.next()));
                }
                if (cells.size() > 0) {
                    SyncUsersRequest request = this.getSession().request().createSyncUsersRequest();
                    request.setAccountId(session.getAccount().getDividerColor());
                    request.setUsers(JsonHelper.toJsonArray(cells));
                    try {
                        // The response's success flag becomes the result; an exception here is
                        // logged and gives false.
                        result = ((PostResponse) request.execute()).isSuccessful();
                    } catch (Exception ex) {
                        result = false;
                        LogWriter.logError(ex);
                    }
                }
            }
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        return result;
    }

    public void fetchFeed(FeedType feedType, BaseTaskListener receiver) {
        new FeedTask(getSession(), feedType, receiver)
                .setProfile(this.loadFeed(feedType))
                .start();
    }

    public void publishMoment(AudioClip clip, AnnotationView points, String idk, BaseTaskListener receiver) {
        // The notice cell built from the clip, points and idk is sent by one publish task.
        Broadcast cell = this.builder.createNotice(getSession(), clip, points, idk);
        new PublishMomentTask(getSession(), cell, receiver).start();
    }

    public void sendEmotion(int emotion, IFeedItem session, BaseTaskListener receiver) {
        // The item receives the new emotion before the detail is built from it, and the same item
        // is passed to the task.
        session.setEmotion(emotion);
        new ItemTask(getSession(), this.builder.createDetail(emotion, session, 0), session, receiver).start();
    }

    public void unhideMoment(Broadcast moment, FeedType feedType, BaseTaskListener receiver) {
        if (moment == null) {
            return;
        }
        // Same path as hideMoment, but with flag 2.
        moment.addStatusFlag(2);
        new CommentListTask(getSession(), feedType, receiver)
                .setTarget(moment)
                .start();
    }
}
