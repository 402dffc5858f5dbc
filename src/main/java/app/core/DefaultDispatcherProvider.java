package app.core;

import bb.a1_2;
import bb.g0_2;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    public g0_2 getDispatcher() {
        return a1_2.b();
    }
}
