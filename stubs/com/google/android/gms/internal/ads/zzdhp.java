// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdhp extends zzhec {
    public zzdhp(zzdhb a, zzhec b, zzhec c) {
        super(() -> java.util.Arrays.asList(a, b.zzb(), c.zzb()));
    }
}
