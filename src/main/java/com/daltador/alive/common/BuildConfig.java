package com.daltador.alive.common;

public final class BuildConfig {
}
