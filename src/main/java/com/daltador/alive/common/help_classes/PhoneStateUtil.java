/*
 * Returns the device model and the Android release string straight from Build fields, with no
 * caching.
 */
package com.daltador.alive.common.help_classes;

/**
 * 手机相关的信息获取
 */

public class PhoneStateUtil {

    //获得手机型号
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    //获得系统版本号
   public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
