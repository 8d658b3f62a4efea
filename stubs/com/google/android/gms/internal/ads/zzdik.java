// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdik extends zzhec {
    public zzdik(zzhec a) {
        super(() -> java.util.Arrays.asList(a.zzb()));
    }
}
