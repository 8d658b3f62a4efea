// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzczy {
    public static zzczx zzc(zzfwz listeners) {
        return new zzczx(listeners);
    }
}
