// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzfju extends zzhec {
    public zzfju(zzhec a, zzhec b) {
        super(() -> new zzfjt(a.zzb(), b.zzb()));
    }
}
