// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdib extends zzhec {
    private zzdib() {
        super(Object::new);
    }

    public static zzdib zza() {
        return new zzdib();
    }
}
