// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcyg extends zzhec {
    public zzcyg(zzhec a) {
        super(() -> new zzcyf(a.zzb()));
    }
}
