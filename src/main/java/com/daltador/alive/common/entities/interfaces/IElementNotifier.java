package com.daltador.alive.common.entities.interfaces;

/**
 * A notifier of elements that keep media files: it also tells where the files are.
 */
public interface IElementNotifier extends INotifier {
    String getMediaLocation();
}
