/*
 * Builds string identifiers that combine caller ids with a random UUID. Channel and session keys
 * also carry a corrected millisecond time and the fixed number 2. generateKey picks the kind of
 * key from an int type and falls back to a session key for unknown types.
 */
package com.daltador.alive.help_classes;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import app.common.AppDateFormatter;

public class IdGenerator {

    public static IdGenerator INSTANCE = new IdGenerator();

    public static boolean matches(String key, String regex) {

    	return key.matches(regex);
    }

    public String generateUserKey(final String id) {

        String unique = UUID.randomUUID().toString();
        return String.format(Locale.US, "%s", "u" + id + "_" + unique);
    }

    public String generateChannelKey(final String myId, final String partnerId, int usedForAttachments) {
        // Example: myId 7, partnerId 9 and usedForAttachments 1 give ch7_u9_2_1_ followed by the
        // millis and a UUID.
        return String.format(Locale.US, "ch%s_u%s_%d_%d_%d_%s", myId, partnerId, 2, usedForAttachments, AppDateFormatter.correctedMillis(), UUID.randomUUID());
    }

    public String generateSessionKey(final String myId, final int usedForAttachments) {
        return String.format(Locale.US, "u%s_%d_%d_%d_%s", myId, 2, usedForAttachments, AppDateFormatter.correctedMillis(), UUID.randomUUID());
    }

    public String generateKey(final String channelId, final String myId, final int type) {
        switch (type) {
            case 0:

                return generateSessionKey(myId, 1);

            case 2:

                return generateUserKey(myId);

            case 1:

                // Passes channelId as the first id and myId as the partner, with type, which is
                // always 1 here, as the attachment flag.
                return generateChannelKey(channelId, myId, type);

            default:

                return generateSessionKey(myId, 1);
        }
    }

    public String userMediaPath(final String name) {

    	return "usermedia" + File.separator + name;
    }

    public String formatKey(final String uid, final int type, final String key) {
        return String.format(Locale.US, "u%s_%s_%d", uid, key, type);
    }
}
