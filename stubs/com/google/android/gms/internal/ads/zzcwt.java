// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcwt extends zzhec {
    public zzcwt(zzcwe a, zzhec b) {
        super(() -> java.util.Arrays.asList(a, b.zzb()));
    }
}
