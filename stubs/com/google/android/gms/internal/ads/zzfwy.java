// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzfwy {
    private final zzfwz list;

    zzfwy(zzfwz list) {
        this.list = list;
    }

    public void zzf(Object element) {
        list.add(element);
    }

    public void zzg(java.util.Collection<?> elements) {
        list.addAll(elements);
    }

    public zzfwz zzh() {
        return list;
    }
}
