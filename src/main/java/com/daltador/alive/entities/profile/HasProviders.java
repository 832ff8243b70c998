package com.daltador.alive.entities.profile;

import java.util.List;

/**
 * Implemented by ProvidersEntity, whose providers come from a JSON array.
 */
public interface HasProviders {
    List getProviders();
}
