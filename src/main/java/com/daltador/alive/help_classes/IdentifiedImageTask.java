/*
 * Image load target without a view, whose identity for the image loader is a caller-chosen int
 * rather than the URI.
 */
package com.daltador.alive.help_classes;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public class IdentifiedImageTask extends NonViewAware {

    private final int imageId;

    public IdentifiedImageTask(int id, String uri, ImageSize sizeForLoading, com.nostra13.universalimageloader.core.assist.ViewScaleType targetScale) {
        super(uri, sizeForLoading, targetScale);
        this.imageId = id;
    }

    /**
     * The loader keys its pending tasks by this id, so tasks with equal ids count as one target.
     */
    @Override
    public int getId() {
        return imageId;
    }
}
