/*
 * Serves as the session's AppState factory for network request objects. Every getter builds and
 * returns a new request bound to this holder's environment, with nothing cached or shared between
 * calls. The type a getter declares and the request class it builds are paired only here, so
 * callers choose a request by which getter they call.
 */
package app.chat.media;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.rest.request.FollowsListRequest;
import com.daltador.alive.rest.request.PostsOrCommentsRequest;
import com.daltador.alive.rest.request.PostsRequest;
import com.daltador.alive.rest.request.ProfilesRequest;
import com.daltador.alive.rest.request.ReportRequest;
import com.daltador.alive.rest.request.UnfollowRequest;
import com.daltador.alive.rest.request.UserListRequest;

import app.network.SyncUsersRequest;
import app.request2.CommentsRequest;
import app.request2.FollowsRequest;
import app.request2.HistoryCountRequest;
import app.request2.HistoryRequest;
import app.request2.LikesRequest;

import app.api.AppState;
import app.api.ArrayViewState;
import app.api.CounterViewState;
import app.api.HistoryCountState;
import app.api.IndexViewState;
import app.api.ListViewState;
import app.api.LayoutViewState;
import app.api.ProfileViewState;
import app.api.SettingsViewState;
import app.api.UnfollowActionSpec;
import app.api.ViewState;

import app.request5.ProgressCallback;
import app.request5.ResultCallback2;

class RequestFactory extends BaseServiceHolder implements AppState {
   /**
    * The environment comes from BaseServiceHolder, and every request built below receives that
    * same one.
    */
   RequestFactory(UserSessionContext profileSession) {
      super(profileSession);
   }

   @Override
   public ArrayViewState getFeedState() {
      // Callers that need to keep state across uses must hold on to the returned object, since the
      // next call builds another.
      return new UserListRequest(this.getEnvironment());
   }

   @Override
   public CounterViewState getSearchState() {
      // Despite the getter's name, this builds a HistoryRequest, exposed as a CounterViewState.
      return new HistoryRequest(this.getEnvironment());
   }

   @Override
   public ResultCallback2 getHistoryState() {
      return new CommentsRequest(this.getEnvironment());
   }

   @Override
   public ViewState getFilterState() {
      return new FollowsListRequest(this.getEnvironment());
   }

   @Override
   public ListViewState getSortState() {
      return new LikesRequest(this.getEnvironment());
   }

   @Override
   public ProfileViewState getProfile() {
      return new ProfilesRequest(this.getEnvironment());
   }

   @Override
   public UnfollowActionSpec getNotificationState() {
      return new UnfollowRequest(this.getEnvironment());
   }

   @Override
   public SettingsViewState getPrivacyState() {
      return new ReportRequest(this.getEnvironment());
   }

   @Override
   public ProgressCallback getDraftState() {
      return new FollowsRequest(this.getEnvironment());
   }

   @Override
   public IndexViewState getSelectionState() {
      return new PostsOrCommentsRequest(this.getEnvironment());
   }

   @Override
   public LayoutViewState getLayoutState() {
      return new PostsRequest(this.getEnvironment());
   }

   @Override
   public HistoryCountState getMediaState() {
      return new HistoryCountRequest(this.getEnvironment());
   }

   /**
    * The sync request follows the same pattern: a new SyncUsersRequest for every call.
    */
   @Override
   public SyncUsersRequest createSyncUsersRequest() {
      return new SyncUsersRequest(this.getEnvironment());
   }
}
