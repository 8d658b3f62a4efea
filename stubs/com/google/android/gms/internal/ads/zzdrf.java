// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdrf extends zzhec {
    public zzdrf(zzdre a, zzhec b) {
        super(() -> java.util.Arrays.asList(a, b.zzb()));
    }
}
