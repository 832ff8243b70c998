/*
 * View interface that adds nothing beyond the inherited IProgressListener callbacks.
 */
package com.daltador.alive.common.models;

import com.daltador.alive.common.media.IProgressListener;

public interface IViewProduct extends IProgressListener {
}
