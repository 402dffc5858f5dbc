/*
 * Supplies a java.util.Random by reading it from ImplStorage; a null stored value throws before
 * the cast.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends RandomBase {
    private final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom()  {
        Object obj = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return  (Random) obj;
    }

}
