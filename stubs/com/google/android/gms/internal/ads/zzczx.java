// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzczx {
    public zzczx(zzfwz listeners) {
    }
}
