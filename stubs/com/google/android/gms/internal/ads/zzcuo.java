// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcuo extends zzhec {
    public zzcuo(zzhec a, zzhec b) {
        super(() -> java.util.Arrays.asList(a.zzb(), b.zzb()));
    }
}
