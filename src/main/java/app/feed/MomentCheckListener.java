/*
 * Receives the content-check result for one moment and keeps everything needed to send it
 * afterwards: on success it sends the moment through FeedManager, and on error it reports a
 * failure to the listener.
 */
package app.feed;

import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.moment.tasks.TaskMomentException;

import app.feed2.Post;
import app.feed2.Venue;
import app.model2.BaseTaskListener;

import java.util.List;

class MomentCheckListener implements CheckContentHelper.ICheckAllListener {
    final FeedManager feedManager;
    final BaseTaskListener listener;
    final Post moment;
    final Venue status;
    final int sceneRange;
    final List ranges;

    MomentCheckListener(FeedManager feedManager, BaseTaskListener receiver, Post moment, Venue status, int sceneRange, List ranges) {
        this.feedManager = feedManager;
        this.listener = receiver;
        this.moment = moment;
        this.status = status;
        this.sceneRange = sceneRange;
        this.ranges = ranges;
    }

    @Override
    public void onError(String s) {
        // The error text is dropped; a listener, if one was given, gets TaskMomentException with
        // code 2.
        if (this.listener != null) {
            this.listener.onFailure(new TaskMomentException(2));
        }
    }

    @Override
    public void onSuccess() {
        // The session's isOnline result fills the boolean parameter that decides whether
        // sendMoment adds flag 16.
        FeedManager.dispatch(this.feedManager, this.moment, this.status, this.sceneRange, this.ranges, this.listener, FeedManager.sessionOf(this.feedManager).isOnline());
    }
}
