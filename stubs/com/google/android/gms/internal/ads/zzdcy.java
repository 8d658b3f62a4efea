// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdcy extends zzhec {
    public zzdcy(zzhec a) {
        super(() -> new zzdcx(a.zzb()));
    }
}
