// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdct extends zzhec {
    public zzdct(zzhec a) {
        super(() -> java.util.Arrays.asList(a.zzb()));
    }
}
