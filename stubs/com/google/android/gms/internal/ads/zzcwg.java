// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcwg extends zzhec {
    public zzcwg(zzhec a, zzhec b) {
        super(() -> java.util.Arrays.asList(a.zzb(), b.zzb()));
    }
}
