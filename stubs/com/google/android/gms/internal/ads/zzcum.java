// Stand-in ad SDK class: only what unnamed.AdComponent calls.
package com.google.android.gms.internal.ads;

public final class zzcum {
    public zzcum(Object... inputs) {
    }
}
