// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcwd extends zzhec {
    public zzcwd(zzcwc a, zzhec b, zzhec c) {
        super(() -> java.util.Arrays.asList(a, b.zzb(), c.zzb()));
    }
}
