// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdgh extends zzhec {
    public zzdgh(zzhec a) {
        super(() -> new zzdgg(a.zzb()));
    }
}
