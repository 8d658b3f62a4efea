// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzczh extends zzhec {
    public zzczh(zzhec a) {
        super(() -> new zzczg(a.zzb()));
    }
}
