// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcza extends zzhec {
    public zzcza(zzhec a) {
        super(() -> new zzcyz(a.zzb()));
    }
}
