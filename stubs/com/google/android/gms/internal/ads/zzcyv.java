// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcyv extends zzhec {
    public zzcyv(zzhec a) {
        super(() -> java.util.Arrays.asList(a.zzb()));
    }
}
