// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public class zzdhb {
    public zzcgv zzc() {
        return new zzcgv();
    }

    public Object zze() {
        return new Object();
    }

    public Set<zzcxe> zzg(zzcxe value) {
        return Collections.singleton(value);
    }

    public static Object zzh(zzfjt value) {
        return value;
    }

    public static Object zzi(zzdil value) {
        return value;
    }
}
