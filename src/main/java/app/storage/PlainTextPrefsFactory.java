package app.storage;

import android.content.SharedPreferences;

import app.function.p_2;

import ra.l_2;
import ra.m_2;

final class PlainTextPrefsFactory extends m_2<SharedPreferences> implements p_2<fc.a_2, cc.a_2, SharedPreferences> {
    public static final PlainTextPrefsFactory INSTANCE = new PlainTextPrefsFactory();

    PlainTextPrefsFactory() {
        super(2);
    }

    @Override
    public final SharedPreferences k(fc.a_2 $this$single, cc.a_2 it) {
        l_2.e($this$single, "$this$single");
        l_2.e(it, "it");
        // Mode 0 opens the package name plus ".plain_text" privately, a different file from the
        // ".secure" one.
        return mb.b_2.b($this$single).getSharedPreferences(l_2.l(mb.b_2.b($this$single).getPackageName(), ".plain_text"), 0);
    }
}
