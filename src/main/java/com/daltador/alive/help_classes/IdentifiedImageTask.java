package com.daltador.alive.help_classes;

import image.loader.e_2;

import rh.c_2;

/**
 * getId returns the id fixed at construction, not one computed by the base class.
 */
public class IdentifiedImageTask extends c_2 {

    private final int imageId;

    public IdentifiedImageTask(int id, String uri, e_2 sizeForLoading, mh.h_2 targetScale) {
        super(uri, sizeForLoading, targetScale);
        this.imageId = id;
    }

    @Override
    public int getId() {
        return imageId;
    }
}
