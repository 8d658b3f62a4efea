// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzctq {
    public zzctq(zzfeh feh, zzfdu fdu, zzczg czg, zzczt czt, zzfbi fbi, zzcya cya, zzdco clock, zzczx czx,
            zzdft dft) {
    }
}
