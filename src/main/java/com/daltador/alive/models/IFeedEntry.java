package com.daltador.alive.models;

/**
 * An entry of a feed list: a post, a comment or a notice.
 */
public interface IFeedEntry extends IModelBase {

    long getSortKey();
}
