/*
 * List model that carries one URL. The one-argument createInstance builds a new instance of the
 * same type and sets the URL through the private chained setter; the no-argument form copies only
 * the type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelBrowser extends AdvancedModel {
    private String _url;

    //region Constructors
    public AdvancedModelBrowser(int type) {
        super(type);
    }
    //endregion

    //region Getters and Setters
    private AdvancedModelBrowser setData(String url) {
        _url = url;

        return this;
    }

    public String getUrl() {
        return _url;
    }
    //endregion

    //region Cloneable
    public AdvancedModelBrowser createInstance(String url) {
        return new AdvancedModelBrowser(getType()).setData(url);
    }
    @Override
    public AdvancedModelBrowser createInstance() {
        return new AdvancedModelBrowser(getType());
    }
    //endregion
}
