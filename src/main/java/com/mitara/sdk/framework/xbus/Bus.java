package com.mitara.sdk.framework.xbus;

import com.google.common.eventbus.EventBus;

/**
 * The SDK's event bus; a game registers its subscribers on getDefault().
 */
public class Bus extends EventBus {
    private static final Bus DEFAULT = new Bus();

    public static Bus getDefault() {
        return DEFAULT;
    }
}
