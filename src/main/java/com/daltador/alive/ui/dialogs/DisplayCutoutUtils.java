/*
 * Writes a display cutout mode into the given window layout parameters. The window only picks up
 * the change once those parameters are applied to it.
 */
package com.daltador.alive.ui.dialogs;

import android.view.WindowManager;

/**
 * 异形屏工具类
 */
public abstract class DisplayCutoutUtils {

    /**
     * 设置异形屏的显示模式
     *
     * @param layoutParams WindowManager.LayoutParams
     * @param innerValue   模式(LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT、LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS、LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER)
     */
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int innerValue) {
        layoutParams.layoutInDisplayCutoutMode = innerValue;
    }

}
