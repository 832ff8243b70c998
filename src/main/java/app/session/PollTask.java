package app.session;

import android.os.Process;

import app.chat.ValueHolder;
import app.chat3.ChatFilter;
import app.chat3.CommandProcessor;
import app.chat4.ChatSyncController;
import app.chat4.ChatSyncItem;
import app.core2.AppConfig;
import app.entries.EntryView;
import app.response3.ChatPostResponse;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.SyncRequest;
import com.daltador.alive.servers.api_client.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One sync round trip: sends the pending tag, push token, selected users and queued commands, then
 * applies the reply.
 */
abstract class PollTask extends OwnedTask {

  private final AtomicReference pendingValue = new AtomicReference<>("");
  private String lastId;
  private String sentTag;
  private String sentPushToken;

  PollTask(SessionManager owner) {
    super("poll", owner);
  }

  private void sendPendingTag(SyncRequest request) {
    final String tag = (String) pendingValue.get();
    sentTag = tag;
    if (!StringHelper.isEmpty(tag)) {
      request.setAppLang(tag);
    }
  }

  private List attachPostList(SyncRequest request) {
    List list = getPostStore().drainCommands();
    request.setCommands(list);
    return list;
  }

  /**
   * Returns the server ids sent as obsolete, or an empty list when nothing is selected; an empty
   * reply later deletes exactly these.
   */
  private List attachUserIds(SyncRequest request) {
    request.setPieces(getUserStore().getPending());
    List<EntryView> selected = getUserStore().getSelected();
    List userIds = new ArrayList(0);

    if (selected != null && selected.size() > 0) {
      userIds = new ArrayList<Long>(selected.size());
      for (EntryView v : selected) {
        userIds.add(v.getServerId());
      }
      request.setObsolete(userIds);
    }

    return userIds;
  }

  private void syncUserName(SyncRequest request) {
    final AppConfig config = AppConfig.getInstance();
    final String pushToken = config.getPushToken();
    final String value = ValueHolder.getInstance().getOrLoadValue();

    // The token is sent only when both values are known and differ; storing it once the server
    // has it stops later polls from sending it again.
    sentPushToken = null;
    if (!StringHelper.isEmpty(value) && !StringHelper.isEmpty(pushToken)) {
      if (!value.equals(pushToken)) {
        sentPushToken = value;
        request.setPlatform(value);
      }
    }
  }

  private CommandProcessor getPostStore() {
    return getProfile().getCommandProcessor();
  }

  private ChatSyncController getUserStore() {
    return getProfile().getSettings().getStore();
  }

  private void applyPosts(ChatPostResponse response) {
    List items = response.getCommands();
    if (items != null && items.size() > 0) {
      getPostStore().submit(items, false, null);
    }
  }

  /**
   * Non-empty pieces are applied; an empty but present list means the ids sent as obsolete can be
   * deleted. Null pieces change nothing.
   */
  private void applyFollowUpdates(ChatPostResponse response, List obsoleteUserIds) {
    List pieces = response.getPieces();
    if (pieces != null) {
      if (pieces.size() > 0) {
        final ChatFilter filter = new ChatFilter().setItems(pieces);
        getUserStore().submit(new ChatSyncItem(filter));
      } else if (obsoleteUserIds.size() > 0) {
        getUserStore().scheduleDelete(obsoleteUserIds);
      }
    }
  }

  @Override
  protected Object process(Object input) throws ApiException {
    return doPoll((Void) input);
  }

  protected PollResult doPoll(Void ignore) throws ApiException {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    String curTag = getOwner().getPendingTag();
    // Without a tag there is no session to poll.
    if (StringHelper.isEmpty(curTag)) {
      throw ApiException.notFound();
    }

    final UserSessionContext profile = getProfile();

    if (profile.getPreferences() != null
        && !profile.getPreferences().getAuthSession().isUsable()) {
      throw ApiException.notAuthorized();
    }
    // compareAndSet consumes the flag, so one raised flag causes exactly one error.
    if (getContext().getServerErrorFlag().compareAndSet(1, 0)) {
      throw ApiException.serverError();
    }

    if (profile.getPreferences() != null) {
      lastId = profile.getPreferences().getSessionToken().getMetaMarker();
    }
    SyncRequest request = new SyncRequest(profile.getApi());
    request.setToken(curTag);
    request.setMode(lastId);
    request.setOperator("");
    request.setOs(1);

    sendPendingTag(request);
    syncUserName(request);
    List userIds = attachUserIds(request);
    // Commands are drained last; every failure path below enqueues them again so none are lost.
    List list = attachPostList(request);
    ChatPostResponse response;
    try {
      response = (ChatPostResponse) request.execute();
    } catch (Exception ex) {
      LogHelper.error(ex);
      // unsent commands are queued again for the next poll
      getPostStore().enqueue(list);
      throw ApiException.networkError();
    }

    if (response == null) {
      getPostStore().enqueue(list);
      throw ApiException.networkError();
    } else if (response.withError()) {
      IMaintenanceRule rule = response.getMaintenance();
      if (rule != null) {
        getPostStore().enqueue(list);
        throw ApiException.maintenance(rule);
      }
    }

    final int errorCode = response.getErrorCode();
    if (errorCode != 0) {
      getPostStore().enqueue(list);
      throw ApiException.withCode(errorCode)
          .withTimestamp(response.getTime())
          .withDetails(response.getHpDevId());
    }
    if (sentPushToken != null) {
      AppConfig.getInstance().setPushToken(sentPushToken);
    }
    // compareAndSet keeps a tag set while this request was in flight, so that newer tag goes out
    // on the next poll instead of being lost.
    pendingValue.compareAndSet(sentTag, "");
    applyFollowUpdates(response, userIds);
    applyPosts(response);

    // A result is returned only when the marker changed; a null lastId, which happens when no
    // preferences exist, also gives null.
    if (lastId != null
        && !StringHelper.isEmpty(response.getMessageMarker())
        && !lastId.equals(response.getMessageMarker())) {
      return new PollResult()
          .setUserId(curTag)
          .setTag(response.getMessageMarker())
          .setTimestamp(response.getTime());
    }
    return null;
  }

  void setPendingTag(String value) {
    // The value must not be null.
    if (!value.equals((String) pendingValue.get())) {
      pendingValue.set(value);
    }
  }
}
