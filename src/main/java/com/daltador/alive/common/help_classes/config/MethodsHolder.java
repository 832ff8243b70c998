package com.daltador.alive.common.help_classes.config;

/**
 * Holds the URLs of the methods of one service API (see UrlsHolder.initUrls).
 */
public abstract class MethodsHolder extends UrlsHolder {
}
