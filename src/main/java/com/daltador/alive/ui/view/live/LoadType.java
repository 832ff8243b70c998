/*
 * Picks how BannerController merges data: refresh and none replace the list, while load appends to
 * it.
 */
package com.daltador.alive.ui.view.live;

public enum LoadType {
    TYPE_REFRESH,
    TYPE_LOAD,
    TYPE_NONE
}
