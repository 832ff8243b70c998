package com.daltador.alive.common.help_classes.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the classes that hold the URLs of a service: initUrls fills every String field whose
 * name ends in "Url" with server/prefix/name, the name being the field's without "Url" (likeUrl
 * under "account/social/v4" on https://host gives https://host/account/social/v4/like).
 */
public abstract class UrlsHolder {

    protected static void initUrls(Object holder, String server, String prefix) {
        String base = join(server, prefix);
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) continue;
                String name = field.getName();
                if (!name.endsWith("Url") || name.length() == 3) continue;
                try {
                    field.setAccessible(true);
                    field.set(holder, join(base, name.substring(0, name.length() - 3)));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /**
     * For a holder that points at one versioned script (say "v4/apis/index.php"): every String
     * field whose name ends in "Url" gets the script's address on server.
     */
    protected static void initVersionedUrls(Object holder, String server, String script) {
        String url = join(server, script);
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) continue;
                if (!field.getName().endsWith("Url")) continue;
                try {
                    field.setAccessible(true);
                    field.set(holder, url);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    private static String join(String left, String right) {
        if (right == null || right.isEmpty()) return left == null ? "" : left;
        if (left == null || left.isEmpty()) return right;
        String l = left.endsWith("/") ? left.substring(0, left.length() - 1) : left;
        String r = right.startsWith("/") ? right.substring(1) : right;
        return l + "/" + r;
    }
}
