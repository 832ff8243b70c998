package com.daltador.alive.entities.profile;

import java.util.List;

/**
 * Exposes an untyped list of providers from an implementer.
 */
public interface HasProviderList {
    List getProviderList();
}
