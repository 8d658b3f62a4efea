// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcun extends zzhec {
    public zzcun(zzhec a) {
        super(() -> new zzcum(a.zzb()));
    }
}
