// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzczu extends zzhec {
    public zzczu(zzhec a) {
        super(() -> new zzczt(a.zzb()));
    }
}
