// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdim extends zzhec {
    public zzdim(zzhec a, zzhec b, zzhec c, zzhec d, zzhec e) {
        super(() -> new zzdil(a.zzb(), b.zzb(), c.zzb(), d.zzb(), e.zzb()));
    }
}
