/*
 * Builds the client description as JSON. The constructor writes the app version name, fixed "ostp"
 * and "app" values, and a device flag mask.
 */
package app.feed2;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.serialization.JsonEntry;

public class ClientInfo extends JsonEntry {

    ClientInfo(){
        put("v", My.Application.getVersionName());
        put("ostp", 2);
        put("dtp", getDeviceFlags());
        put("app", 0);
    }

    private int getDeviceFlags() {
        My.EDeviceType deviceType = My.Device.getDeviceType();
        // Bits combine as 0x01 for tablet, 0x02 for phone and 0x04 for emulator. A tablet emulator
        // gives 0x01 | 0x04 = 0x05, and any other device type on real hardware gives 0.
        int flags = 0;

        if(deviceType == My.EDeviceType.TABLET || deviceType == My.EDeviceType.TABLET_HD)
            flags |= 0x01;
        if(deviceType == My.EDeviceType.PHONE || deviceType == My.EDeviceType.PHONE_HD)
            flags |= 0x02;
        if(My.Device.isEmulator())
            flags |= 0x04;
        return flags;
    }
}
