/*
 * Holds a single double, richPoint, with a plain getter and setter and no status fields.
 */
package com.daltador.alive.common.retrofit.module;

public class RichPointModule {

    private double richPoint;


    public double getRichPoint() {
        return richPoint;
    }

    public void setRichPoint(double richPoint) {
        this.richPoint = richPoint;
    }
}
