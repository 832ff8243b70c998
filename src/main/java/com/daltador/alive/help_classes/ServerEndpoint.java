/*
 * Picks the server region from app state and maps each region to a localized display name.
 * getStaticEndpoint checks for an active session first, which gives CHINA, then the special-user
 * flag, which gives ASIA_DEV. Otherwise, or when either check throws, it returns OUTSIDE_CHINA.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.core.AppContainer;

public abstract class ServerEndpoint {

    public static EndpointRegion getStaticEndpoint() {
    	EndpointRegion region = EndpointRegion.OUTSIDE_CHINA;
    	try {
			if (AppContainer.isSessionActive()) {
				region = EndpointRegion.CHINA;
			} else if (AppContainer.isSpecialUser()) {
    			region = EndpointRegion.ASIA_DEV;
    		}
		} catch (Exception e) {
			ErrorLogger.error(e);
		}
    	return region;
    }

    public enum EndpointRegion {
        OUTSIDE_CHINA(1), CHINA(2),
        ASIA_DEV(4);

        public final int code;
        EndpointRegion(int code) {
            this.code = code;
        }
    }

    public static String getEndpointName(EndpointRegion region) {
        switch (region) {
            case CHINA:
                return ContextHelper.getString(R.string.china);

            case OUTSIDE_CHINA:
                return ContextHelper.getString(R.string.outside_china);

            case ASIA_DEV:
                return ContextHelper.getString(R.string.asia_dev);

            default:
                // Unreachable for the current enum constants; a null region throws before the
                // switch is entered.
                return "";
        }
    }
}
