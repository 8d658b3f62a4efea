// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdhr extends zzhec {
    public zzdhr(zzdhb a, zzhec b) {
        super(() -> java.util.Arrays.asList(a, b.zzb()));
    }
}
