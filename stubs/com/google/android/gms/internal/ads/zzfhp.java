// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzfhp extends zzhec {
    private zzfhp() {
        super(Object::new);
    }

    public static zzfhp zza() {
        return new zzfhp();
    }
}
