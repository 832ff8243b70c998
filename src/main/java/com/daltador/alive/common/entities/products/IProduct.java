/*
 * Declares the product contract on top of IEntry: mostly read-only accessors for identity, display
 * text, file data, size, ordering, state and version. setId is the only mutator, so the numeric id
 * can be assigned after creation.
 */
package com.daltador.alive.common.entities.products;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.installation.ProductAction;

public interface IProduct extends IEntry {
    public ProductAction getAction();
    public String getData();
    public String getDescription();
    public String getFile();
    public abstract int getId();
    public String getImage();
    String getProductId();
    public long getSize();
    public int getSortKey();
    public int getState();
    public String getTitle();
    public int getType();
    public int getVersion();
    public void setId(int id);
}
