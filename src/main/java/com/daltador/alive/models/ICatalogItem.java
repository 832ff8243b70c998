package com.daltador.alive.models;

/**
 * An item of a catalog (country, language, status) with its picture.
 */
public interface ICatalogItem {

    String getImage(boolean isCountryChina);
}
