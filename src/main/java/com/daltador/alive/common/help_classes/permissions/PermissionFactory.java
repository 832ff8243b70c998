/*
 * Builds and caches one Permission object per type through abstract methods that a concrete
 * factory fills in. get() creates an object on first use and returns the stored one afterwards, so
 * each type keeps its dialog and listener state across calls. ACCOUNTS, SMS and INSTALL have no
 * case below, so create() returns null for them and get() throws IllegalArgumentException.
 */
package com.daltador.alive.common.help_classes.permissions;

import java.util.HashMap;
import java.util.Map;

public abstract class PermissionFactory {
    /**
     * Keyed by type; once both have been asked for, READ_MEDIA_OLD and STORAGE map to the same
     * object.
     */
    private final Map<EPermission, Permission> cache;

    protected PermissionFactory() {
        cache = new HashMap<>();
    }

    /**
     * Unlike its siblings, this returns a plain Permission, so nothing here ties PHONE to
     * PermissionPhone.
     */
    protected abstract Permission createPhone();

    protected abstract PermissionCamera createCamera();

    protected abstract PermissionReadContacts createReadContacts();

    protected abstract PermissionStorage createStorage();

    protected abstract PermissionRecordAudio createRecordAudio();

    protected abstract PermissionReadMedia createReadMedia();

    protected abstract PermissionLocation createLocation();

    protected abstract PermissionBluetoothConnect createBluetoothConnect();

    protected abstract PermissionNotle createNotifications();

    private Permission create(EPermission permissionEnum) {
        Permission result = null;
        switch (permissionEnum) {
            case PHONE:
                result = createPhone();
                break;
            case CAMERA:
                result = createCamera();
                break;
            case READ_CONTACTS:
                result = createReadContacts();
                break;
            case RECORD_AUDIO:
                result = createRecordAudio();
                break;
            case STORAGE:
                result = createStorage();
                break;
            // Shares STORAGE's instance: both ask with code 1001, whose answer the executor
            // routes to STORAGE.
            case READ_MEDIA_OLD:
                // The nested get() caches STORAGE first, and the outer get() then stores the same
                // object under READ_MEDIA_OLD.
                result = get(EPermission.STORAGE);
                break;
            case READ_MEDIA:
                result = createReadMedia();
                break;
            case BLUETOOTH_CONNECT:
                result = createBluetoothConnect();
                break;
            case LOCATION:
                result = createLocation();
                break;
            case POST_NOTIFICATIONS:
                result = createNotifications();
                break;
        }
        return result;
    }

    public Permission get(EPermission permissionEnum) {
        if (cache.containsKey(permissionEnum) == false) {
            Permission p = create(permissionEnum);
            // Nothing is cached on failure, so every later get() for that type throws again.
            if (p == null) {
                throw new IllegalArgumentException(String.format("[%s] is not implemented", permissionEnum.toString()));
            }else{
                cache.put(permissionEnum, p);
            }
        }
        return cache.get(permissionEnum);
    }
}
