// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdfz extends zzhec {
    public zzdfz(zzhec a, zzhec b, zzhec c) {
        super(() -> java.util.Arrays.asList(a.zzb(), b.zzb(), c.zzb()));
    }
}
