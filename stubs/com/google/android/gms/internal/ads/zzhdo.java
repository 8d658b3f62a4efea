// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzhdo extends zzhec {
    private zzhec provider;
    private Object value;

    private zzhdo(zzhec provider) {
        super(null);
        this.provider = provider;
    }

    public static zzhec zzc(zzhec provider) {
        return new zzhdo(provider);
    }

    @Override
    public synchronized Object zzb() {
        if (provider != null) {
            value = provider.zzb();
            provider = null;
        }
        return value;
    }
}
