// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

import java.util.function.Supplier;

public class zzhec {
    private final Supplier<?> value;

    public zzhec(Supplier<?> value) {
        this.value = value;
    }

    public Object zzb() {
        return value.get();
    }
}
