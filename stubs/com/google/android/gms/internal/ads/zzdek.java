// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdek {
    public static java.util.Set<zzfbi> zza(zzddy provider) {
        return java.util.Collections.singleton(provider.zzb());
    }
}
