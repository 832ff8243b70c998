/*
 * View state that receives its items as one whole JSON array.
 */
package app.api;

import org.json.JSONArray;

import app.state.BaseViewState;

public interface ArrayViewState extends BaseViewState {
    void setItems(JSONArray jsonArray);
}
