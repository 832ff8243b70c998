/*
 * Classifies touch movement relative to one shared start point set by setStartPoint. Because that
 * point is static, only one gesture can be tracked at a time.
 */
package com.daltador.alive.utils;

public abstract class SwipeDetector
{
    private static float startX, startY;

    public static boolean isVertical(float x, float y) {
        float deltaX = Math.abs(x - startX);
        float deltaY = Math.abs(y - startY);

        // Ties count as vertical, so a move of 5 by 5 returns true.
        return deltaY - deltaX >= 0;
    }

    private static double distanceFromStart(float x, float y)
    {
        return Math.sqrt((startX - x) * (startX - x) + (startY - y) * (startY - y));
    }

    public static boolean isTap(float x, float y)
    {
        // Anything closer than 10 units to the start, in straight-line distance, is a tap.
        return distanceFromStart(x, y) < 10;
    }

    public static boolean isSwipeRight(float x, float y)
    {
        // A swipe needs more than 30 units of horizontal travel with under 10 of vertical drift.
        // For example, a move of +35 across and 4 down is a right swipe.
        return Math.abs(y - startY) < 10 && x - startX > 30;
    }

    public static boolean isSwipeLeft(float x, float y)
    {
        return Math.abs(y - startY) < 10 && x - startX < -30;
    }

    public static void setStartPoint(float x, float y)
    {
        startX = x;
        startY = y;
    }
}
