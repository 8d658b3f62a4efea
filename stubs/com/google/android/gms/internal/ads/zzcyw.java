// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcyw extends zzhec {
    public zzcyw(zzhec a, zzhec b, zzhec c, zzhec d) {
        super(() -> new zzcyu(a.zzb(), b.zzb(), c.zzb(), d.zzb()));
    }
}
