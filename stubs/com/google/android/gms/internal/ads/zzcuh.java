// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public class zzcuh {
    public zzfdu zza() {
        return new zzfdu();
    }

    public zzfdy zzb() {
        return new zzfdy();
    }

    public zzfeh zzc() {
        return new zzfeh();
    }

    public String zzd() {
        return "";
    }
}
