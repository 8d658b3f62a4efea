// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdho extends zzhec {
    public zzdho(zzdhb a, zzhec b, zzhec c) {
        super(() -> java.util.Arrays.asList(a, b.zzb(), c.zzb()));
    }
}
