/*
 * Pairs a color string with a float location; lists of these make up the color fields of the
 * guardian and chat-background entities.
 */
package com.daltador.alive.common.retrofit.entities;

public class GradientInfo {
    private String color;
    private float  location;

    public String getColor() {
        return color;
    }

    public float getLocation() {
        return location;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLocation(float location) {
        this.location = location;
    }
}
