// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdid extends zzhec {
    private zzdid() {
        super(Object::new);
    }

    public static zzdid zza() {
        return new zzdid();
    }
}
