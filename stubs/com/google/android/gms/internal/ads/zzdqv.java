// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdqv extends zzhec {
    public zzdqv(
            zzhec a, zzhec b, zzhec c, zzhec d, zzhec e, zzhec f, zzhec g, zzhec h, zzhec i, zzhec j, zzhec k,
            zzhec l, zzhec m, zzhec n, zzhec o, zzhec p, zzhec q, zzhec r, zzhec s) {
        super(() -> new zzdqt(a.zzb(), b.zzb(), c.zzb(), d.zzb(), e.zzb(), f.zzb(), g.zzb(), h.zzb(),
                i.zzb(), j.zzb(), k.zzb(), l.zzb(), m.zzb(), n.zzb(), o.zzb(), p.zzb(), q.zzb(), r.zzb(),
                s.zzb()));
    }
}
