/*
 * Gathers the separate view-state objects behind one getter each and creates the request for
 * syncing users. Getter names do not follow the returned types; for example, getSearchState
 * returns a CounterViewState and getHistoryState returns a ResultCallback2.
 */
package app.api;

import app.network.SyncUsersRequest;
import app.request5.ProgressCallback;
import app.request5.ResultCallback2;

public interface AppState {
     ArrayViewState getFeedState();
     CounterViewState getSearchState();
     ResultCallback2 getHistoryState();
     ViewState getFilterState();
     ListViewState getSortState();
     ProfileViewState getProfile();
     UnfollowActionSpec getNotificationState();
     SettingsViewState getPrivacyState();
        ProgressCallback getDraftState();
     IndexViewState getSelectionState();
     LayoutViewState getLayoutState();
     HistoryCountState getMediaState();
     SyncUsersRequest createSyncUsersRequest();
}
