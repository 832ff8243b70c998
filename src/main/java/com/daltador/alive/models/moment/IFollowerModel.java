package com.daltador.alive.models.moment;

import com.daltador.alive.models.IModelBase;

/**
 * An entry of a followers list.
 */
public interface IFollowerModel extends IModelBase {

    boolean areContentsTheSame(IFollowerModel other);
}
