// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class zzhdz {
    private final List<zzhec> singles;
    private final List<zzhec> collections;

    zzhdz(int singles, int collections) {
        this.singles = new ArrayList<>(singles);
        this.collections = new ArrayList<>(collections);
    }

    public void zzb(zzhec provider) {
        singles.add(provider);
    }

    public void zza(zzhec provider) {
        collections.add(provider);
    }

    public zzhec zzc() {
        return new zzhec(() -> {
            Set<Object> set = new LinkedHashSet<>();
            for (zzhec p : singles) {
                set.add(p.zzb());
            }
            for (zzhec p : collections) {
                set.addAll((Collection<?>) p.zzb());
            }
            return set;
        });
    }
}
