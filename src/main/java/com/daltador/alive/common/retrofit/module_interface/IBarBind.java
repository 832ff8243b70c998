/*
 * Declares getters for six properties and setters for four; name and show_level are read-only
 * through it.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IBarBind {
    int getId();

    String getName();

    String getImage();

    String getParameters();

    int getShowRed();

    int getShow_level();

    void setId(int id);

    void setImage(String image);

    void setParameters(String parameters);

    void setShowRed(int showRed);

}
