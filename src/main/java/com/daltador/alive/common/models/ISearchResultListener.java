/*
 * Callback that receives the raw list of results once a search completes.
 */
package com.daltador.alive.common.models;

import java.util.List;

public interface ISearchResultListener {
	void onSearchCompleted(List result);
}
