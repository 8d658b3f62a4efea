/*
 * Checks that an AdComponent, built from an AppComponent, a FeatureModule whose context wraps
 * null, and fresh zzcuh, zzdhb and zzclv objects, hands out objects of the expected classes. The
 * tests split the accessors into those that must return one shared instance on every call and
 * those that must build a new object on each call. A last test pins zze to ending in a
 * NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;

import com.google.android.gms.internal.ads.zzclv;
import com.google.android.gms.internal.ads.zzcuh;
import com.google.android.gms.internal.ads.zzcyf;
import com.google.android.gms.internal.ads.zzcyz;
import com.google.android.gms.internal.ads.zzczg;
import com.google.android.gms.internal.ads.zzdan;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdgx;
import com.google.android.gms.internal.ads.zzdhb;
import com.google.android.gms.internal.ads.zzdhv;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzeld;
import com.google.android.gms.internal.ads.zzelj;

import org.junit.Test;

public class AdComponentTest {
    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test gets its own
     * AdComponent and no cached object carries over between tests.
     */
    private final AdComponent ad = new AdComponent(new AppComponent(), new FeatureModule(new ContextWrapper(null)),
            new zzcuh(), new zzdhb(), new zzclv());

    /**
     * Compares exact runtime classes with getClass, so a subclass of an expected type would fail
     * here. zze is left out because its test expects it to throw.
     */
    @Test
    public void accessorsReturnTheirTypes() {
        assertEquals(zzdan.class, ad.zza().getClass());
        assertEquals(zzcyf.class, ad.zzb().getClass());
        assertEquals(zzcyz.class, ad.zzc().getClass());
        assertEquals(zzczg.class, ad.zzd().getClass());
        assertEquals(zzdgg.class, ad.zzf().getClass());
        assertEquals(zzdgx.class, ad.zzg().getClass());
        assertEquals(zzdhv.class, ad.zzh().getClass());
        assertEquals(zzeld.class, ad.zzi().getClass());
        assertEquals(zzelj.class, ad.zzj().getClass());
        assertEquals(zzdqt.class, ad.zzk().getClass());
    }

    /**
     * assertSame demands the identical object from two successive calls. zzg, zzi and zzj are
     * absent because the next test requires the opposite of them.
     */
    @Test
    public void scopedAccessorsReturnTheSameObject() {
        assertSame(ad.zza(), ad.zza());
        assertSame(ad.zzb(), ad.zzb());
        assertSame(ad.zzc(), ad.zzc());
        assertSame(ad.zzd(), ad.zzd());
        assertSame(ad.zzf(), ad.zzf());
        assertSame(ad.zzh(), ad.zzh());
        assertSame(ad.zzk(), ad.zzk());
    }

    /**
     * Each pair of calls must yield two distinct objects. If any of these three accessors began
     * caching its result, this test would fail.
     */
    @Test
    public void builtAccessorsReturnNewObjects() {
        assertNotSame(ad.zzg(), ad.zzg());
        assertNotSame(ad.zzi(), ad.zzi());
        assertNotSame(ad.zzj(), ad.zzj());
    }

    /**
     * Passes only if zze ends in a NullPointerException or a subclass of it. Returning normally,
     * or throwing any other exception type, fails the test.
     */
    @Test(expected = NullPointerException.class)
    public void zzeThrowsNullPointerException() {
        // The return value is never used, because the call is only expected to throw.
        ad.zze();
    }
}
