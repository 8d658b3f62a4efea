// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzfhn extends zzhec {
    private zzfhn() {
        super(Object::new);
    }

    public static zzfhn zza() {
        return new zzfhn();
    }
}
