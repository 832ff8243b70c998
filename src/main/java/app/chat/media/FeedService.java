/*
 * Offers static entry points for feed, comment, history, profile and media operations on a given
 * account session. Each fetch method returns without calling its listener when the session is
 * null; otherwise it forwards to the session's chat storage with a fixed page size of 20 or 10.
 * Media uploads go through one MediaImporter per user id, created on first use and kept in a
 * shared map. A shared scheduled pool of three threads runs a delayed comments fetch.
 */
package app.chat.media;

import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.moment.ModelFeedCell;

import app.dorbeno.ProfileDorbenoController;

import app.model2.BaseTaskListener;

import app.feed.FeedType;
import app.feed.HistoryType;

import app.feed2.AudioClip;

import app.api.AnnotationView;

import media.TimedText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FeedService {
   /**
    * All state lives in this single instance, which the static methods reach directly; the
    * constructor is private.
    */
   private static final FeedService INSTANCE = new FeedService();
   private ScheduledExecutorService scheduler = createScheduler();
   /**
    * The map is keyed by user id and holds MediaImporter values. Entries are added once per user
    * and never removed here.
    */
   private Map managers = new HashMap();

   private FeedService() {
   }

   private static ScheduledExecutorService createScheduler() {
      return Executors.newScheduledThreadPool(3);
   }

   /**
    * Comments are fetched by the cell's post id, 20 per page, starting from the cursor.
    */
   public static void fetchPostComments(UserSessionContext session, ModelFeedCell cell, String cursor, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      session.getChatSession().getStorage().replyComment(cell.getPostId(), 20, cursor, listener);
   }

   public static void fetchFeedItem(UserSessionContext session, FeedType feedType, String cursor, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      // A null cursor asks for the first page through fetchFeed, which takes no page size. Any
      // other cursor pages on with fetchFeedPage at 20 items.
      if (cursor == null) {
         session.getChatSession().getStorage().fetchFeed(feedType, listener);
      } else {
         session.getChatSession().getStorage().fetchFeedPage(feedType, 20, cursor, listener);
      }

   }

   public static void fetchByTag(UserSessionContext session, String tag, String cursor, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      // Tag results come 10 per page.
      session.getChatSession().getStorage().fetchReplies(tag, 10, cursor, listener);
   }

   public static void fetchByCategory(UserSessionContext session, String category, String cursor, String filter, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      // The arguments reach likeMoment in the order category, listener, 10, cursor, filter.
      // fetchByLocation passes the same order to unlikeMoment.
      session.getChatSession().getStorage().likeMoment(category, listener, 10, cursor, filter);
   }

   public static void fetchByLocation(UserSessionContext session, String location, String cursor, String filter, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      session.getChatSession().getStorage().unlikeMoment(location, listener, 10, cursor, filter);
   }

   public static ProfileDorbenoController getAudioStore(UserSessionContext session) {
      if (session == null) {
         return null;
      } else {
         // Asking for the audio store creates the user's importer if it does not yet exist, then
         // returns that importer's controller.
         MediaImporter importer = getOrCreateManager(session);
         return importer != null ? importer.getSession() : null;
      }
   }

   public static void fetchRecent(UserSessionContext session, String cursor, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      // The boolean is true exactly when the cursor is null. A first request passes true, and a
      // paged request with cursor "abc" passes false.
      session.getChatSession().getStorage().fetchHistory(HistoryType.ALL, 20, cursor, cursor == null, listener);
   }

   public static void fetchFollowing(UserSessionContext session, String userId, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      session.getChatSession().getStorage().fetchProfile(userId, listener);
   }

   public static void fetchTrending(UserSessionContext session, String userId, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      session.getChatSession().getStorage().fetchUser(userId, listener);
   }

   /**
    * The first lookup runs without a lock. On a miss, the method locks the instance and looks
    * again. So two callers that both miss take the lock in turn, and the second finds the importer
    * the first stored.
    */
   private static MediaImporter getOrCreateManager(UserSessionContext session) {
      if (session == null) {
         return null;
      } else {
         MediaImporter importer = (MediaImporter)INSTANCE.managers.get(session.getUserId());
         if (importer == null) {
            synchronized(INSTANCE) {
               importer = (MediaImporter)INSTANCE.managers.get(session.getUserId());
               if (importer == null) {
                  importer = new MediaImporter(session);
                  INSTANCE.managers.put(session.getUserId(), importer);
               }
            }
         }

         return importer;
      }
   }

   /**
    * This method has no null check of its own; its only caller, the scheduled task, runs after
    * scheduleFeedRefresh has already returned early for a null session.
    */
   private static void fetchPostCommentsNow(UserSessionContext session, ModelFeedCell cell, String cursor, BaseTaskListener listener) {
      session.getChatSession().getStorage().replyComment(cell.getPostId(), 20, cursor, listener);
   }

   /**
    * The image id is first rewritten by resolveCdnUrl with true, and the request is built from
    * that rewritten value.
    */
   public static void downloadRemoteImage(UserSessionContext session, String imageId, FileListener listener) {
      imageId = session.getUrlProvider().resolveCdnUrl(imageId, true);
      session.getRemoteCache().getImageRequests().request(new RemoteImageArgs(session.getRequestFactory().createUrlRequest(imageId)), listener);
   }

   public static void scheduleFeedRefresh(final UserSessionContext session, final ModelFeedCell cell, final String mediaId, final BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      // The task runs 5 seconds later on a scheduler thread, and mediaId becomes the comments
      // cursor.
      INSTANCE.scheduler.schedule(new Runnable() {
         @Override
         public void run() {
            FeedService.fetchPostCommentsNow(session, cell, mediaId, listener);
         }
      }, 5L, TimeUnit.SECONDS);
   }

   public static void sendReport(UserSessionContext session, AudioClip clip, AnnotationView annotation, String text, BaseTaskListener listener) {
      if (session == null) {
         return;
      }

      // The report is sent through publishMoment with the clip, annotation and text unchanged.
      session.getChatSession().getStorage().publishMoment(clip, annotation, text, listener);
   }

   public static void uploadAudio(UserSessionContext session, TimedText recording, MediaCallback callback) {
      // Uploads for one user share a single importer, and so share its AudioFileStore and
      // controller.
      MediaImporter importer = getOrCreateManager(session);
      importer.sendAudio(recording, callback);
   }

   public static void uploadMediaList(UserSessionContext session, List files, MediaCallback callback) {
      MediaImporter importer = getOrCreateManager(session);
      importer.importImages(files, callback);
   }

   public static void uploadVideoList(UserSessionContext session, List files, MediaCallback callback) {
      MediaImporter importer = getOrCreateManager(session);
      importer.importVideos(files, callback);
   }
}
