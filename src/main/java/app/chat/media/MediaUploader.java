/*
 * Uploads media descriptors on the shared pool executor and signals once every started upload has
 * settled. Each upload records the descriptor in the holder, registers a handler with a
 * CallbackRegistry, and starts an AsyncTask; the task's result reaches that handler on completion.
 * ensureReady restarts incomplete uploads that are not in flight. It then calls the callback at
 * once if none are pending; otherwise it leaves a listener that calls it after the last success,
 * or reports a TaskMomentException on a failure.
 */
package app.chat.media;

import android.os.AsyncTask;

import app.core.BaseEventHandler;
import app.core.ExecutorPools;
import app.model2.BaseTaskListener;
import app.model2.ICallback;
import app.model2.IActionListener;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.moment.tasks.TaskMomentException;
import ixbetia.FileDescriptorImpl;
import remote.files.MediaHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MediaUploader extends MediaHolder {
   /**
    * The in-flight set is static, so it is shared by every uploader across accounts. A descriptor
    * is added before its task starts and removed when the task finishes.
    */
   private static final Set inFlight = Collections.synchronizedSet(new HashSet());
   /**
    * This holds the latest action listener only; each queueUpload overwrites it along with the
    * registry's listener.
    */
   private final AtomicReference pendingTask = new AtomicReference();
   private CallbackRegistry callbacks = new CallbackRegistry();

   MediaUploader(UserSessionContext profileSession) {
      super(profileSession);
   }

   private static void executeTask(final FileDescriptorImpl descriptor, final BaseEventHandler handler, final IProgressListener progressListener, final UserSessionContext session, final int retryCount) {
      inFlight.add(descriptor);
      (new AsyncTask<FileDescriptorImpl, Object, FileDescriptorImpl>() {
         // The upload runs on a pool thread, using the descriptor's own folder and the retry count
         // given to executeTask (0 from prepareUpload).
         protected FileDescriptorImpl process(FileDescriptorImpl... descriptors) {
            FileDescriptorImpl current = descriptors[0];
            remote.files.MediaUploader uploader = new remote.files.MediaUploader(current, current.getFolder());
            return uploader.uploadFile(progressListener, session, retryCount);
         }

         // This runs on the main thread. The descriptor leaves the in-flight set before the
         // handler runs. A non-null result goes to onEvent as a success, and null goes to run as a
         // failure.
         protected void finish(FileDescriptorImpl result) {
            super.onPostExecute(result);
            inFlight.remove(descriptor);
            if (handler != null) {
               if (result != null) {
                  handler.onEvent(result);
               } else {
                  handler.run();
               }
            }

         }

         @Override
         protected FileDescriptorImpl doInBackground(FileDescriptorImpl... descriptors) {
            return this.process(descriptors);
         }

         @Override
         protected void onPostExecute(FileDescriptorImpl result) {
            this.finish(result);
         }
      }).executeOnExecutor(ExecutorPools.poolExecutor, new FileDescriptorImpl[]{descriptor});
   }

   private CallbackRegistry getCallbacks() {
      return this.callbacks;
   }

   private void queueUpload(final ICallback callback, final BaseTaskListener listener) {
      IActionListener actionListener = new IActionListener() {
         public void onSecondary() {
            callback.call();
         }

         public void onPrimary() {
            listener.onFailure(new TaskMomentException());
         }
      };
      // A second ensureReady while uploads are still pending replaces the first listener, so only
      // the latest callback or failure listener is notified.
      this.pendingTask.set(actionListener);
      this.getCallbacks().setListener((IActionListener)this.pendingTask.get());
   }

   private synchronized void startUpload(FileDescriptorImpl descriptor, IProgressListener progressListener) {
      // Recording the descriptor here lets a later ensureReady find it again if it has not
      // completed.
      this.addMedia(descriptor);
      // The handler is registered before the task starts, so hasEntries sees the upload as pending
      // at once.
      BaseEventHandler handler = this.getCallbacks().newCallback();
      prepareUpload(descriptor, handler, progressListener, this.getUser());
   }

   private static void prepareUpload(FileDescriptorImpl descriptor, BaseEventHandler handler, IProgressListener progressListener, UserSessionContext session) {
      // The container is forced to "usermedia" whatever the descriptor held before.
      descriptor.setContainer("usermedia");
      executeTask(descriptor, handler, progressListener, session, 0);
   }

   public synchronized void ensureReady(ICallback callback, BaseTaskListener listener) {
      List media = this.getMedia();
      if (!media.isEmpty()) {
         // The loop walks a copy because upload adds to the same media list while it runs.
         Iterator iterator = (new ArrayList(media)).iterator();

         while(iterator.hasNext()) {
            FileDescriptorImpl descriptor = (FileDescriptorImpl)iterator.next();
            // Complete and in-flight descriptors are skipped, so repeated calls never start a
            // second task for the same descriptor.
            if (!descriptor.isComplete() && !inFlight.contains(descriptor)) {
               this.upload(descriptor);
            }
         }
      }

      // This check comes after the restarts, so restarted uploads count as pending. For example,
      // one incomplete idle descriptor is restarted, the registry then has an entry, and the
      // callback is queued rather than called.
      if (!this.getCallbacks().hasEntries()) {
         callback.call();
      } else {
         this.queueUpload(callback, listener);
      }

   }

   /**
    * This shares the instance lock with ensureReady, so an upload cannot start in the middle of
    * its scan and decision.
    */
   public synchronized void upload(FileDescriptorImpl descriptor) {
      this.startUpload(descriptor, (IProgressListener)null);
   }
}
