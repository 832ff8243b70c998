/*
 * Abstract holder for the nested Callback2 interface, which declares no methods.
 */
package com.daltador.alive.servers.translation;

public abstract class TranslationContracts {

    public interface Callback2 {

    }

}
