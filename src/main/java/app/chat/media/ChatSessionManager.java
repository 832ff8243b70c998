/*
 * Groups one account's chat services behind the Session interface. The constructor builds the
 * executor, request factory, translation, feed, cache and upload helpers, then loads the user
 * records from the owner store, then registers a local broadcast receiver. The receiver runs the
 * feed manager's pending tasks once both a connected ChatConnection broadcast and a BlockedUsers
 * broadcast have arrived. Member queries scan the loaded records, matching on user id and on flag
 * 1 or 2 of each record's order. Call unregisterReceiver when the session ends, since the
 * constructor's registration is never undone anywhere else.
 */
package app.chat.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.Annotation2;
import app.api.AppState;
import app.api.ColorScheme;
import app.api.ItemsListener;
import app.api.Session;
import app.api.TaskExecutor;
import app.api.TranslationSettings;
import app.blocklist.BaseListener;
import app.core2.AppConfig;
import app.feed.ContextualManager;
import app.feed.DateUtils2;
import app.feed.FeedManager;
import app.feed.FeedType;
import app.feed2.UserProfile;
import app.model2.BaseTaskListener;
import app.model2.ICallback;
import app.model3.PostDraft;
import app.request5.RequestSender;
import app.ui.views.UserBlockHelper;
import feed.CacheManager;
import session.ChatSessionListener;
import chat.message.DraftRecord;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SearchFilter;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.utils.NetworkUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChatSessionManager extends BaseServiceHolder implements ChatSessionListener, Session {
   /**
    * Each load from the owner store replaces the list reference; fetchUsers instead clears and
    * refills the current list in place. The lookups below read whichever list is current.
    */
   private volatile List<DraftRecord> users;
   /**
    * This field and blockedUsersLoaded are set to true only and are never reset inside this class,
    * so once both have been seen they stay latched.
    */
   private boolean connected;
   private boolean blockedUsersLoaded;
   private final BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         if ("ChatConnection".equals(action)) {
            // State 1 is the only value that sets connected; any other state, including a missing
            // extra (which reads as 0), leaves the latch as it is.
            int state = intent.getIntExtra("State", 0);
            if (state == 1) {
               ChatSessionManager.this.connected = true;
            }
         }

         if ("BlockedUsers".equals(action)) {
            ChatSessionManager.this.blockedUsersLoaded = true;
         }

         // The check runs after every matching broadcast. Once both latches are set, each later
         // ChatConnection or BlockedUsers broadcast calls runPendingTasks again. For example,
         // BlockedUsers arriving first does nothing; a later ChatConnection with State 1 then runs
         // the tasks.
         if (ChatSessionManager.this.connected && ChatSessionManager.this.blockedUsersLoaded) {
            ChatSessionManager.this.userManager.runPendingTasks();
         }
      }
   };
   private final TaskExecutor executor;
   private final AppState requestFactory;
   private final TranslationSettings translation;
   private final FeedManager userManager;
   private final ContextualManager sessionService;
   private final CacheManager storage;
   private final MediaUploader mediaUploader;
   private final ProxyProfileCache profileCache;

   public ChatSessionManager(UserSessionContext profileSession) {
      super(profileSession);
      this.executor = new ThreadingProvider(profileSession);
      this.requestFactory = new RequestFactory(profileSession);
      this.translation = new TranslationController(profileSession);
      // userManager is assigned before the receiver is registered below, so onReceive never finds
      // it unset.
      this.userManager = new FeedManager(this);
      this.sessionService = new ContextualManager(ContextHelper.getContext(), this);
      this.storage = new CacheManager(this);
      this.mediaUploader = new MediaUploader(profileSession);
      this.profileCache = profileSession.getDataStore().getProxyProfileCache();
      // The users are loaded before registration, so the list exists before any broadcast can lead
      // to work that reads it.
      this.loadUsers();
      IntentFilter filter = new IntentFilter();
      filter.addAction("ChatConnection");
      filter.addAction("BlockedUsers");
      LocalBroadcastManager.getInstance(ProgramControllerHelper.getController()).registerReceiver(this.receiver, filter);
   }

   /**
    * Each matcher needs both an equal user id and a flag test on the record's order. matchesBanned
    * accepts flag 1 or flag 2. So a record with only flag 2 counts for isBlocked and isModerator,
    * but not for isMuted.
    */
   private static Boolean matchesMuted(String userId, DraftRecord record) {
      return record.getUserId().equals(userId) && DateUtils2.hasFlag(record.getOrder(), 1);
   }

   private static Boolean matchesBanned(String userId, DraftRecord record) {
      return record.getUserId().equals(userId) && (DateUtils2.hasFlag(record.getOrder(), 2) || DateUtils2.hasFlag(record.getOrder(), 1));
   }

   private static Boolean matchesModerator(String userId, DraftRecord record) {
      return record.getUserId().equals(userId) && DateUtils2.hasFlag(record.getOrder(), 2);
   }

   /**
    * This matcher uses the same test as matchesMuted: equal user id and flag 1.
    */
   private static Boolean matchesOwner(String userId, DraftRecord record) {
      return record.getUserId().equals(userId) && DateUtils2.hasFlag(record.getOrder(), 1);
   }

   /**
    * This is the mapping function for loadUsers, so the new list holds the very records the owner
    * store returned.
    */
   private static DraftRecord identity(DraftRecord record) {
      return record;
   }

   @Override
   public long getLastSyncTime() {
      // The interval is a fixed constant that does not depend on any state.
      return 300000L;
   }

   @Override
   public UserProfile createRequest(FeedType feedType) {
      // The feed type's toString value is the key into the config cache. An unknown key yields
      // null rather than a request.
      SearchFilter filter = this.getEnvironment().getConfigCache().getDetails(feedType.toString());
      return filter != null ? filter.getFilter() : null;
   }

   @Override
   public DraftRecord removeUser(String userId) {
      // Only the first record with this user id and flag 1 is removed. It is taken out of the
      // in-memory list, then passed alone to updateAll on the owner store. An exception from
      // either step is logged, and the record is still returned. If no record matches, null is
      // returned and nothing changes.
      DraftRecord record = Functions.find(this.users, item -> matchesOwner(userId, item));
      if (record != null) {
         try {
            this.users.remove(record);
            this.getEnvironment().getDataStore().getOwnerStore().updateAll(Collections.<DraftRecord>singletonList(record));
         } catch (Exception e) {
            LogHelper.fatal2(e);
         }
      }

      return record;
   }

   @Override
   public TranslationSettings getSettings() {
      return this.translation;
   }

   @Override
   public Annotation2 getConfig() {
      return new PostDraft();
   }

   /**
    * The argument is ignored; each call starts a new RequestSender for this session.
    */
   @Override
   public void refresh(int value) {
      (new RequestSender(this)).start();
   }

   @Override
   public String translate(String text) {
      // The result is the media path that IdGenerator builds from the given text; no language
      // handling happens here.
      return IdGenerator.INSTANCE.userMediaPath(text);
   }

   @Override
   public FeedManager getStorage() {
      return this.userManager;
   }

   @Override
   public void fetchUsers(String query) {
      // The query goes to UserBlockHelper.loadMessages. Only a successful result replaces the list
      // contents, so a failed load keeps the previous records.
      UserBlockHelper.loadMessages(this.getEnvironment(), query, new BaseListener() {
         @Override
         public void onResult(boolean success, List items) {
            if (success) {
               ChatSessionManager.this.users.clear();
               ChatSessionManager.this.users.addAll(items);
            }
         }
      });
   }

   @Override
   public List getItems() {
      // A new DetailsPanel is built on each call. Uri.getHost gives null for an address with no
      // host part, so the single element can be null.
      DetailsPanel manager = new DetailsPanel(ContextHelper.getContext());
      String host = Uri.parse(manager.getServerUrl()).getHost();
      // One-element list holding the host of the server address the links were last updated from.
      return Arrays.asList(host);
   }

   @Override
   public void setLanguage(String language) {
      this.getEnvironment().getPreferences().setLanguage(language);
   }

   @Override
   public String getUserId() {
      return this.getEnvironment().getUserId();
   }

   @Override
   public ItemsListener getState() {
      return this.getEnvironment().getSettings().getStore();
   }

   @Override
   public boolean isLoggedIn() {
      return this.getEnvironment().isActive();
   }

   @Override
   public boolean isOnline() {
      return NetworkUtils.isNetworkAvailable(ContextHelper.getContext());
   }

   @Override
   public CacheManager getTransport() {
      return this.storage;
   }

   @Override
   public TaskExecutor getHost() {
      return this.executor;
   }

   @Override
   public void setToken(String token) {
      this.getEnvironment().getPreferences().setAuthToken(token);
   }

   @Override
   public boolean hasFlag(int value) {
      // Only the value 1 answers true.
      return value == 1;
   }

   @Override
   public void loadInto(ICallback iCallback, BaseTaskListener baseTaskListener) {
      // The uploader calls the callback at once if no uploads are pending. Otherwise it calls it
      // after the last pending upload succeeds, or calls the listener's onFailure if one fails.
      this.mediaUploader.ensureReady(iCallback, baseTaskListener);
   }

   @Override
   public boolean isBlocked(String userId) {
      return Functions.find(this.users, item -> matchesBanned(userId, item)) != null;
   }

   @Override
   public ColorScheme getAccount() {
      return this.getEnvironment().getAccount();
   }

   @Override
   public String getLanguage() {
      return LanguageUtils.getUserLanguage(this.getEnvironment());
   }

   @Override
   public String getToken() {
      return this.getEnvironment().getSessionToken();
   }

   public boolean isMuted(String userId) {
      return Functions.find(this.users, item -> matchesMuted(userId, item)) != null;
   }

   /**
    * Any exception from unregistering is logged and not rethrown, so callers need no handling of
    * their own.
    */
   public void unregisterReceiver() {
      try {
         LocalBroadcastManager.getInstance(ProgramControllerHelper.getController()).unregisterReceiver(this.receiver);
      } catch (Exception e) {
         LogHelper.error(e);
      }

   }

   @Override
   public AppState request() {
      return this.requestFactory;
   }

   public int getConfigValue() {
      // The value comes from the shared remote config service, not from this account's
      // environment.
      return BaseServiceHolder.getRemoteConfigService().getPlanCode();
   }

   MediaUploader getMediaUploader() {
      return this.mediaUploader;
   }

   public boolean isModerator(String userId) {
      return Functions.find(this.users, item -> matchesModerator(userId, item)) != null;
   }

   @Override
   public ProxyProfileCache getCache() {
      return this.profileCache;
   }

   public void loadUsers() {
      // The whole list is rebuilt from the owner store's values and the reference is swapped.
      // Records added through fetchUsers but not stored are dropped.
      this.users = Functions.map(this.getEnvironment().getDataStore().getOwnerStore().loadAll().values(), item -> identity(item));
   }
}
