/*
 * Runs the mention suggestion list. search starts a SearchTask on a pool executor. Its background
 * step keeps the source group's pinned, inactive rows whose name or id matches the query. The
 * result is posted through the session handler to showSuggestions, which fills the adapter and
 * shows or hides the panel. A clicked row hides the panel and is passed to the SuggestionListener.
 * Until setSource is called, every search yields an empty list and hides the panel.
 */
package mention;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.daltador.alive.help_classes.LogHelper;

import app.chatlist.ChatItem;
import app.chatlist.ChatRow;
import app.chatlist.ItemGroup;

import app.core.ExecutorPools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SuggestionController implements SuggestionViewHolder.OnItemClickListener {

    private UserSessionContext profile;
    private View view;
    private SuggestionAdapter adapter;
    private ItemGroup source;
    private RecyclerView suggestionList;
    private SuggestionListener listener;


    SuggestionController(UserSessionContext profile, View view, SuggestionListener listener){
        this.profile = profile;
        this.view = view;
        this.listener = listener;

        initViews(view);
        setupList();
    }

    /**
     * A vertical list divider (orientation 1) drawn with the divider_fans drawable.
     */
    private RecyclerView.ItemDecoration createDivider(){
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getView().getContext(),
                1);
        Drawable drawable = ContextHelper.getDrawable(R.drawable.divider_fans);
        itemDecoration.setDrawable(drawable);

        return itemDecoration;
    }

    private UserSessionContext getProfile() {
        return profile;
    }

    public interface SuggestionListener{
        void onSuggestionPicked(SuggestionItem item);
    }

    /**
     * Returns null without a source; otherwise the profiles of pinned rows that are not active, in
     * group order.
     */
    private List collectCandidates() {
        if (source == null)
            return null;
        List list = new ArrayList();
        for (ChatItem item : (List<ChatItem>) source.getItems()){
            if (item.isPinned()){
                // Pinned items must be ChatRow instances; any other pinned type throws a
                // ClassCastException here.
                ChatRow row = (ChatRow) item;
                if (!row.isActive())
                    list.add(row.getProfile());
            }

        }

        return list;
    }

    private View getView() {
        return view;
    }

    private void initViews(View view) {
        this.suggestionList = view.findViewById(com.daltador.alive.R.id.listSuggestions);
        SuggestionCellFactory uiFactory = new SuggestionCellFactory(getProfile(), this);
        adapter = new SuggestionAdapter(uiFactory);
    }

    private void setupList() {
        suggestionList.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        suggestionList.addItemDecoration(createDivider());
        suggestionList.setAdapter(adapter);
    }

    static void deliverList(SuggestionController self, List profileSuggestions) {
        self.showSuggestions(profileSuggestions);
    }

    /**
     * Null or empty results hide the panel instead of showing an empty list.
     */
    private void showSuggestions(List list) {
        if (list == null || list.size() <= 0) {
            setVisible(false);
            return;
        }

        adapter.updateItems(list);
        adapter.notifyDataSetChanged();
        LogHelper.fatal("Profiles ="+list.size());
        setVisible(true);

    }

    @Override
    public void onItemClick(SuggestionItem model) {
        if (listener==null)
            return;

        // The panel is hidden before the listener runs, so the listener sees it closed.
        setVisible(false);
        this.listener.onSuggestionPicked(model);
    }

    /**
     * Each call starts an independent task whose result is delivered later through the session
     * handler.
     */
    public void search(String query) {
        new SearchTask(this).executeOnExecutor(ExecutorPools.poolExecutor, new String[]{query});
    }

    /**
     * Keeps a profile if its name contains the query ignoring case, or its id2 contains it
     * exactly; an empty query keeps every candidate. Example: "an" keeps "Anna" by name, and "42"
     * keeps id "1428".
     */
    public List filterProfiles(String query) {
        List suggestionList = new ArrayList();
        List<ProfileDetails> list = this.collectCandidates();
        ProfileSuggestionItem item;
        if (list != null){
            for (ProfileDetails p : list){
                String name = p.getName();
                String id = p.getId2();
                if (name.toLowerCase().contains(query.toLowerCase()) || id.contains(query)){
                    item = new ProfileSuggestionItem(p);
                    suggestionList.add(item);
                }
            }
        }

        return suggestionList;
    }

    /**
     * Holds the controller weakly, so a running search does not keep it alive. If the controller
     * is collected, the search returns null and nothing is delivered.
     */
    private static class SearchTask extends AsyncTask{
        private WeakReference ownerRef;

        SearchTask(SuggestionController self) {
            this.ownerRef = new WeakReference(self);
        }

        private static void deliverResults(SuggestionController self, List profileSuggestions) {
            deliverList(self, profileSuggestions);
        }

        @Override
        protected List doInBackground(Object[] params) {
            return searchInBackground((String[]) params);
        }

        protected List searchInBackground(String... params) {
            String query;
            List suggestionList = null;
            query = params[0];
            if (this.ownerRef != null) {
                SuggestionController controller = (SuggestionController) this.ownerRef.get();
                if (controller != null) {
                    suggestionList = controller.filterProfiles(query);
                }
            }

            return suggestionList;
        }

        @Override
        protected void onPostExecute(Object o) {
            onResultsReady((List)o);
        }

        /**
         * Hands the list to showSuggestions by posting to the session profile's handler rather
         * than calling it directly.
         */
        protected void onResultsReady(List profileSuggestions) {
            super.onPostExecute(profileSuggestions);
            if (this.ownerRef != null){
                final SuggestionController controller = (SuggestionController)this.ownerRef.get();
                if (controller != null) {
                    profileOf(controller).getHandler().post(() -> deliverResults(controller, profileSuggestions));
                }
            }
        }


    }

    static UserSessionContext profileOf(SuggestionController controller) {
        return controller.getProfile();
    }

    /**
     * Reports whether the root view given to the constructor is shown.
     */
    public boolean isVisible(){
        return view.isShown();
    }

    public void setSource(ItemGroup source) {
        this.source = source;
    }

    /**
     * Toggles only the pnlSuggestions panel; GONE also frees its layout space.
     */
    public void setVisible(boolean visible) {
        getView().findViewById(com.daltador.alive.R.id.pnlSuggestions).setVisibility(visible? View.VISIBLE : View.GONE);
    }

}
