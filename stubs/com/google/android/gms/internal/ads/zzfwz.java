// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

@SuppressWarnings("serial")
public final class zzfwz extends java.util.ArrayList<Object> {
    private zzfwz(int size) {
        super(size);
    }

    public static zzfwy zzj(int size) {
        return new zzfwy(new zzfwz(size));
    }
}
