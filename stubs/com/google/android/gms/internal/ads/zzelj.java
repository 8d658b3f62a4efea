// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzelj {
    public zzelj(zzcyf cyf, zzdgc dgc, zzcyz cyz, zzczo czo, zzczt czt, zzddb ddb, zzdan dan, zzdgu dgu,
            zzdcx dcx, zzcyu cyu) {
    }
}
