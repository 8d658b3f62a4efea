// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdhu {
    public static zzdgx zza(zzctq ctq, android.content.Context context, zzcgv cgv, zzdfi dfi,
            Object helperValue, zzcum cum, zzfoe foe, zzcyu cyu, zzhec dependency) {
        return new zzdgx(ctq, context, cgv, dfi, helperValue, cum, foe, cyu, dependency.zzb());
    }
}
