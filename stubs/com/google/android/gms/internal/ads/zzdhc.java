// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdhc extends zzhec {
    public zzdhc(zzdhb a, zzhec b) {
        super(() -> java.util.Arrays.asList(a, b.zzb()));
    }
}
