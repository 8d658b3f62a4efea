// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcuk extends zzhec {
    public zzcuk(zzcuh a) {
        super(() -> java.util.Arrays.asList(a));
    }
}
