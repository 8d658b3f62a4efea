// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcul extends zzhec {
    public zzcul(zzcuh a) {
        super(() -> java.util.Arrays.asList(a));
    }
}
