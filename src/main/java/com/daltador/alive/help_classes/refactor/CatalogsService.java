/*
 * Keeps one lazily created instance of each BaseService subclass in a process-wide registry and
 * can start loading four catalogs ahead of use. getService goes through a singleton whose map is
 * guarded by its own lock. It builds a service with its no-argument constructor on the first
 * request and returns the cached instance afterwards.
 */
package com.daltador.alive.help_classes.refactor;

import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;

import java.util.HashMap;
import java.util.Map;

public class CatalogsService {

    /**
     * Each value is an instance of its key class; the cast in createService relies on this.
     */
    private final Map<Class<? extends BaseService>, Object> cacheMap;
    private static CatalogsService INSTANCE;

    public CatalogsService() {
        cacheMap = new HashMap<>();
    }

    private <T extends BaseService> T createService(Class<T> type) {
        // Interfaces cannot be instantiated. An abstract class instead fails in newInstance with
        // InstantiationException.
        if (type.isInterface()) {
            throw new IllegalArgumentException("interface not accepted: " + type);
        }

        T value;

        // Holding the lock across lookup and creation makes concurrent callers receive the same
        // instance.
        synchronized (cacheMap) {
            value = (T) cacheMap.get(type);

            if (value == null) {
                try {
                    value = type.newInstance();

                    cacheMap.put(type, value);

                } catch (IllegalAccessException e) {
                    // If construction fails, nothing is cached and null is returned. The next
                    // request for that type tries again.
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

        return value;
    }

    private static CatalogsService getInstance() {
        if (INSTANCE == null)
            INSTANCE = new CatalogsService();

        return INSTANCE;
    }

    public static <T extends BaseService> T getService(Class<T> type) {
        return CatalogsService.getInstance().createService(type);
    }

    /**
     * Each catalog starts loading only if it has no model yet. It is given a null callback, so
     * every getReserve implementation must accept null.
     */
    public static void initCatalogs() {
        // precache catalogs

        if (CatalogsService.getService(CountryService.class).getModel() == null)
            CatalogsService.getService(CountryService.class).getReserve(null);

        if (CatalogsService.getService(InterestsService.class).getModel() == null)
            CatalogsService.getService(InterestsService.class).getReserve(null);

        if (CatalogsService.getService(LanguageService.class).getModel() == null)
            CatalogsService.getService(LanguageService.class).getReserve(null);

        if (CatalogsService.getService(PhoneService.class).getModel() == null)
            CatalogsService.getService(PhoneService.class).getReserve(null);
    }
}
