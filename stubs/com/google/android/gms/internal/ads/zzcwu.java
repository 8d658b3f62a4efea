// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcwu extends zzhec {
    public zzcwu(zzcwe a, zzhec b) {
        super(() -> java.util.Arrays.asList(a, b.zzb()));
    }
}
