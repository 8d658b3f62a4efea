// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzhea {
    public static zzhdz zza(int singles, int collections) {
        return new zzhdz(singles, collections);
    }
}
