/*
 * View state that receives its entries as one whole JSON array.
 */
package app.api;

import org.json.JSONArray;

import app.state.BaseViewState;

public interface ListViewState extends BaseViewState {
    void setEntries(JSONArray jsonArray);
}
