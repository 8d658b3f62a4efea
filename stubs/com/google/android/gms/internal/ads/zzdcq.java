// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdcq extends zzhec {
    private zzdcq() {
        super(zzdco::new);
    }

    public static zzdcq zza() {
        return new zzdcq();
    }
}
