package com.daltador.alive.models;

/**
 * An entry of a wallet list.
 */
public interface IWalletListEntry extends IModelBase {
}
