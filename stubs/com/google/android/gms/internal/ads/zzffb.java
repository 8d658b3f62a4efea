// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzffb extends zzhec {
    public zzffb(zzhec a, zzhec b, zzhec c, zzhec d, zzhec e, zzhec f) {
        super(() -> java.util.Arrays.asList(a.zzb(), b.zzb(), c.zzb(), d.zzb(), e.zzb(), f.zzb()));
    }
}
