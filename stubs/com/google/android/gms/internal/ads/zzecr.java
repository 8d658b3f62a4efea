// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzecr extends zzhec {
    public zzecr(zzhec a, zzhec b, zzhec c, zzhec d, zzhec e, zzhec f, zzhec g) {
        super(() -> java.util.Arrays.asList(a.zzb(), b.zzb(), c.zzb(), d.zzb(), e.zzb(), f.zzb(), g.zzb()));
    }
}
