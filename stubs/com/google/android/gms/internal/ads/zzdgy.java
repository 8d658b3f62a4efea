// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public abstract class zzdgy {
    public abstract zzdan zza();

    public abstract zzcyf zzb();

    public abstract zzcyz zzc();

    public abstract zzczg zzd();

    public abstract zzczo zze();

    public abstract zzdgg zzf();

    public abstract zzdgx zzg();

    public abstract zzdhv zzh();

    public abstract zzeld zzi();

    public abstract zzelj zzj();

    public abstract zzdqt zzk();
}
