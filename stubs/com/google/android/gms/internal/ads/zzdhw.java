// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdhw extends zzhec {
    public zzdhw(zzhec a, zzhec b) {
        super(() -> new zzdhv(a.zzb(), b.zzb()));
    }
}
