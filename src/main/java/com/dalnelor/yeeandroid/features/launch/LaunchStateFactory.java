/*
 * Dagger factory for LaunchEventMapper, which has no dependencies: create returns the one shared
 * INSTANCE, and get builds a new mapper through newInstance on every call.
 */
package com.dalnelor.yeeandroid.features.launch;

import dagger.internal.Factory;

public final class LaunchStateFactory implements Factory<LaunchEventMapper> {
    private static final LaunchStateFactory INSTANCE = new LaunchStateFactory();

    public static LaunchStateFactory create() { return INSTANCE; }

    public static LaunchEventMapper newInstance() {
        return new LaunchEventMapper();
    }

    @Override
    public LaunchEventMapper get() {
        return newInstance();
    }
}
