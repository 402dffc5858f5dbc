package app.storage;

import android.content.SharedPreferences;

import app.function.p_2;

import ra.l_2;
import ra.m_2;

final class SecurePrefsFactory extends m_2<SharedPreferences> implements p_2<fc.a_2, cc.a_2, SharedPreferences> {
    public static final SecurePrefsFactory INSTANCE = new SecurePrefsFactory();

    SecurePrefsFactory() {
        super(2);
    }

    @Override
    public final SharedPreferences k(fc.a_2 $this$single, cc.a_2 it) {
        l_2.e($this$single, "$this$single");
        l_2.e(it, "it");
        // File name is the package name plus ".secure", separate from the plain-text file.
        // AES256_SIV and AES256_GCM are passed in that order.
        return y0.a_2.a(l_2.l(mb.b_2.b($this$single).getPackageName(), ".secure"), y0.b_2.c(y0.b_2.a), mb.b_2.b($this$single), y0.a_2.d_2.AES256_SIV, y0.a_2.e_2.AES256_GCM);
    }
}
