// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzeld {
    public zzeld(zzcyf cyf, zzdgc dgc, zzcyz cyz, zzczo czo, zzczt czt, zzddb ddb, zzdan dan, zzdgu dgu,
            zzdcx dcx, zzcyu cyu) {
    }
}
