// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcya {
    public zzcya(zzfdu fdu, String request, zzega ega, zzfdy fdy, String module) {
    }
}
