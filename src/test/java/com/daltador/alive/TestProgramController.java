package com.daltador.alive;

import android.content.Context;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;

import java.lang.reflect.Field;

/**
 * The Application the tests run (robolectric.properties): Robolectric makes a new Application for
 * each test in one process, while ContextHelper and SaveGlobalHelper keep the first context they are
 * given, as a process on a device has only one. Each test starts as a fresh process does: they keep
 * its own.
 */
public class TestProgramController extends ProgramController {

    @Override
    protected void attachBaseContext(Context base) {
        forget(ContextHelper.class, "appContext");
        forget(SaveGlobalHelper.class, "instance");
        super.attachBaseContext(base);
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
