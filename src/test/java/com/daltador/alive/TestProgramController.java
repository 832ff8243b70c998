package com.daltador.alive;

import android.content.Context;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;

import java.lang.reflect.Field;
import java.util.Map;

import app.chat.media.FeedService;

/**
 * The Application the tests run (robolectric.properties): Robolectric makes a new Application for
 * each test in one process, while ContextHelper and SaveGlobalHelper keep the first context they are
 * given, as a process on a device has only one, and FeedService keeps one media importer per user id,
 * bound to the session that first asked. Each test starts as a fresh process does: they keep its own.
 */
public class TestProgramController extends ProgramController {

    @Override
    protected void attachBaseContext(Context base) {
        forget(ContextHelper.class, "appContext");
        forget(SaveGlobalHelper.class, "instance");
        forgetImporters();
        super.attachBaseContext(base);
    }

    private static void forgetImporters() {
        try {
            Field instance = FeedService.class.getDeclaredField("INSTANCE");
            Field managers = FeedService.class.getDeclaredField("managers");
            instance.setAccessible(true);
            managers.setAccessible(true);
            ((Map<?, ?>) managers.get(instance.get(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> owner, String field) {
        try {
            Field kept = owner.getDeclaredField(field);
            kept.setAccessible(true);
            kept.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
