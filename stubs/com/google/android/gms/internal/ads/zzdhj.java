// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzdhj extends zzhec {
    public zzdhj(zzdhb a, zzhec b) {
        super(() -> java.util.Arrays.asList(a, b.zzb()));
    }
}
