package com.daltador.alive.common.retrofit.module;

/**
 * A response that carries nothing beyond its code and message.
 */
public class EmptyModule extends ErrorModule {
}
