// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcqb extends zzhec {
    public zzcqb(
            zzhec a, zzhec b, zzhec c, zzhec d, zzhec e, zzhec f, zzhec g, zzhec h, zzhec i, zzhec j, zzhec k,
            zzhec l, zzhec m, zzhec n, zzhec o) {
        super(() -> java.util.Arrays.asList(a.zzb(), b.zzb(), c.zzb(), d.zzb(), e.zzb(), f.zzb(), g.zzb(),
                h.zzb(), i.zzb(), j.zzb(), k.zzb(), l.zzb(), m.zzb(), n.zzb(), o.zzb()));
    }
}
