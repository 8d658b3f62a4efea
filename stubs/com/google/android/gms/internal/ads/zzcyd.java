// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcyd extends zzhec {
    public zzcyd(zzcyc a, zzhec b, zzhec c, zzhec d, zzhec e) {
        super(() -> java.util.Arrays.asList(a, b.zzb(), c.zzb(), d.zzb(), e.zzb()));
    }
}
