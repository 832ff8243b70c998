/*
 * Loads recent searches on a background thread through the repository's findByPlace, using the
 * limit given at construction. It then hands the list to the listener on the main thread through
 * onPostExecute.
 */
package app.search2;

import android.os.AsyncTask;

import com.daltador.alive.common.models.ISearchResultListener;

import alive.dao.LastSearchesDao;

import java.util.List;

public class SearchTask extends AsyncTask {

    private int limit;
    private LastSearchesDao repository;
    private ISearchResultListener listener;

    public SearchTask(final ISearchResultListener listener, LastSearchesDao repository, int limit) {
        this.listener = listener;
        this.repository = repository;
        this.limit = limit;
    }

    protected List search(Void... voids) {
        return repository.findByPlace(limit);
    }

    protected final void deliverResults(List result) {
        // The base onPostExecute does nothing. The listener must be non-null, or delivery throws.
        super.onPostExecute(result);
        listener.onSearchCompleted(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The raw AsyncTask passes an Object[], which is no Void[]; search reads no arguments.
        return search();
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResults((List) o);
    }
}
