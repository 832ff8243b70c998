/*
 * Wraps one Random instance, seeded from System.nanoTime when the helper is built, and hands that
 * same instance out.
 */
package com.daltador.alive.common.help_classes;

import java.util.Random;

/**
 * 生成随机包装类
 */
public class RandomHelper {
    private final Random random = new Random(System.nanoTime() * 17L / 397L);

    public Random getRandom() {
        return this.random;
    }
}
