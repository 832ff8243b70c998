/*
 * Maps each device type to a single-bit code from 16 to 128 and returns -1 for any other type; a
 * null type throws.
 */
package com.daltador.alive.common.help_classes;

public class DeviceType {

    public static int getDeviceCode(My.EDeviceType appDeviceType) {
        switch (appDeviceType) {
            case PHONE:
                return 16;
            case PHONE_HD:
                return 32;
            case TABLET:
                return 64;
            case TABLET_HD:
                return 128;
        }
        return -1;
    }
}
