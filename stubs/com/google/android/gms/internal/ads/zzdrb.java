// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdrb extends zzhec {
    private zzdrb() {
        super(Object::new);
    }

    public static zzdrb zza() {
        return new zzdrb();
    }
}
