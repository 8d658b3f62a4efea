/*
 * Holds fixed providers for one feature, all built when the module is constructed from a Context.
 * Every zzhec wraps a lambda that returns one captured value: the Context, a string, a zzddb, a
 * zzega, a separate plain Object for each single listener or dependency, or an empty immutable Set
 * for each listener set. fbiProvider is instead a zzddy lambda returning one zzfbi, and czyElement
 * is a bare Object with no provider around it. The static accessors take the module and return its
 * field, so each accessor gives the same object for the life of the module.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzddb;
import com.google.android.gms.internal.ads.zzddy;
import com.google.android.gms.internal.ads.zzega;
import com.google.android.gms.internal.ads.zzfbi;
import com.google.android.gms.internal.ads.zzhec;

import java.util.Set;

/**
 * Feature-level providers handed to AdComponent through the static accessors. Single listeners and
 * dependencies give plain objects; listener sets are empty.
 */
public final class FeatureModule {
    /**
     * The only provider set in the constructor; it returns exactly the Context that was passed in,
     * not its application context.
     */
    private final zzhec contextProvider;
    private final zzhec cyaStringProvider = constant("");
    /**
     * Handed out as is by czyElement, not wrapped in a zzhec like the other fields.
     */
    private final Object czyElement = new Object();
    /**
     * The ddb and ega providers each return one instance, built with the module and shared by
     * every caller.
     */
    private final zzhec ddbProvider = constant(new zzddb());
    private final zzhec egaProvider = constant(new zzega());
    /**
     * The zzfbi lives in its own final field so the fbiProvider lambda can return it; every call
     * yields this same instance.
     */
    private final zzfbi fbi = new zzfbi();
    /**
     * A lambda can be assigned here only because zzddy has a single abstract method; this field is
     * not a zzhec, so it cannot take the place of one.
     */
    private final zzddy fbiProvider = () -> fbi;
    /**
     * Each single listener gets its own Object, so even the two halves of a numbered pair, such as
     * the first and second pipeline listener, differ in identity.
     */
    private final zzhec firstPipelineListener = constant(new Object());
    private final zzhec secondPipelineListener = constant(new Object());
    private final zzhec firstChain2Listener = constant(new Object());
    private final zzhec secondChain2Listener = constant(new Object());
    private final zzhec firstChain3Listener = constant(new Object());
    private final zzhec secondChain3Listener = constant(new Object());
    /**
     * The four chain7 single listeners are four separate Objects, matched by the four chain7
     * listener sets further down.
     */
    private final zzhec firstChain7Listener = constant(new Object());
    private final zzhec secondChain7Listener = constant(new Object());
    private final zzhec thirdChain7Listener = constant(new Object());
    private final zzhec fourthChain7Listener = constant(new Object());
    /**
     * Plain dependencies follow the same rule: one new Object per field, fixed for the life of the
     * module.
     */
    private final zzhec dhoDependency = constant(new Object());
    private final zzhec dqvDependency = constant(new Object());
    private final zzhec ecrDependency = constant(new Object());
    private final zzhec fjuDependency = constant(new Object());
    /**
     * The first, second and third Cqb dependencies are three distinct Objects, separate from the
     * Cqb providers of AppComponent.
     */
    private final zzhec firstCqbDependency = constant(new Object());
    private final zzhec secondCqbDependency = constant(new Object());
    private final zzhec thirdCqbDependency = constant(new Object());
    /**
     * Set.of() is immutable and empty: iterating it finds no listener, and adding to it throws
     * UnsupportedOperationException.
     */
    private final zzhec firstEventListeners = constant(Set.of());
    private final zzhec secondEventListeners = constant(Set.of());
    /**
     * The dispatch chain set is empty like the others, so nothing is notified through it.
     */
    private final zzhec dispatchChainListeners = constant(Set.of());
    private final zzhec firstPipelineListeners = constant(Set.of());
    private final zzhec secondPipelineListeners = constant(Set.of());
    private final zzhec firstChain2Listeners = constant(Set.of());
    private final zzhec secondChain2Listeners = constant(Set.of());
    private final zzhec firstChain3Listeners = constant(Set.of());
    private final zzhec secondChain3Listeners = constant(Set.of());
    /**
     * Chains 4, 5 and 6 each have a set but no single listener field.
     */
    private final zzhec chain4Listeners = constant(Set.of());
    private final zzhec chain5Listeners = constant(Set.of());
    private final zzhec chain6Listeners = constant(Set.of());
    private final zzhec firstChain7Listeners = constant(Set.of());
    private final zzhec secondChain7Listeners = constant(Set.of());
    private final zzhec thirdChain7Listeners = constant(Set.of());
    private final zzhec fourthChain7Listeners = constant(Set.of());
    /**
     * Chains 8, 9, 11, 14 and 15 likewise have only an empty set.
     */
    private final zzhec chain8Listeners = constant(Set.of());
    private final zzhec chain9Listeners = constant(Set.of());
    private final zzhec chain11Listeners = constant(Set.of());
    private final zzhec chain14Listeners = constant(Set.of());
    private final zzhec chain15Listeners = constant(Set.of());

    /**
     * Only the Context comes from outside; two modules built with the same Context still hand out
     * different plain Objects and different zzfbi instances.
     */
    public FeatureModule(Context context) {
        this.contextProvider = constant(context);
    }

    /**
     * The lambda captures value and returns it on each call, so the provider never builds anything
     * new.
     */
    private static zzhec constant(Object value) {
        return new zzhec(() -> value);
    }

    /**
     * The accessors take the module explicitly; a null module throws NullPointerException when the
     * field is read.
     */
    public static zzhec contextProvider(FeatureModule module) {
        return module.contextProvider;
    }

    public static zzhec cyaStringProvider(FeatureModule module) {
        return module.cyaStringProvider;
    }

    /**
     * Returns the Object itself rather than a provider, so nothing is deferred.
     */
    public static Object czyElement(FeatureModule module) {
        return module.czyElement;
    }

    public static zzhec ddbProvider(FeatureModule module) {
        return module.ddbProvider;
    }

    public static zzhec egaProvider(FeatureModule module) {
        return module.egaProvider;
    }

    /**
     * Returns a zzddy, not a zzhec, so callers of this accessor deal with a different type from
     * every other accessor here.
     */
    public static zzddy fbiProvider(FeatureModule module) {
        return module.fbiProvider;
    }

    /**
     * Pipeline listeners come as singles and as sets: this accessor yields one Object, while
     * firstPipelineListeners yields an empty set.
     */
    public static zzhec firstPipelineListener(FeatureModule module) {
        return module.firstPipelineListener;
    }

    public static zzhec secondPipelineListener(FeatureModule module) {
        return module.secondPipelineListener;
    }

    public static zzhec firstChain2Listener(FeatureModule module) {
        return module.firstChain2Listener;
    }

    public static zzhec secondChain2Listener(FeatureModule module) {
        return module.secondChain2Listener;
    }

    public static zzhec firstChain3Listener(FeatureModule module) {
        return module.firstChain3Listener;
    }

    public static zzhec secondChain3Listener(FeatureModule module) {
        return module.secondChain3Listener;
    }

    /**
     * The four chain7 single-listener accessors below map one to one onto the four Object fields.
     */
    public static zzhec firstChain7Listener(FeatureModule module) {
        return module.firstChain7Listener;
    }

    public static zzhec secondChain7Listener(FeatureModule module) {
        return module.secondChain7Listener;
    }

    public static zzhec thirdChain7Listener(FeatureModule module) {
        return module.thirdChain7Listener;
    }

    public static zzhec fourthChain7Listener(FeatureModule module) {
        return module.fourthChain7Listener;
    }

    /**
     * The dependency accessors return providers of plain Objects, each distinct from the listener
     * Objects.
     */
    public static zzhec dhoDependency(FeatureModule module) {
        return module.dhoDependency;
    }

    public static zzhec dqvDependency(FeatureModule module) {
        return module.dqvDependency;
    }

    public static zzhec ecrDependency(FeatureModule module) {
        return module.ecrDependency;
    }

    public static zzhec fjuDependency(FeatureModule module) {
        return module.fjuDependency;
    }

    /**
     * The three Cqb accessors follow; their Objects differ from one another.
     */
    public static zzhec firstCqbDependency(FeatureModule module) {
        return module.firstCqbDependency;
    }

    public static zzhec secondCqbDependency(FeatureModule module) {
        return module.secondCqbDependency;
    }

    public static zzhec thirdCqbDependency(FeatureModule module) {
        return module.thirdCqbDependency;
    }

    /**
     * From here on, every accessor returns a provider of an empty immutable set.
     */
    public static zzhec firstEventListeners(FeatureModule module) {
        return module.firstEventListeners;
    }

    public static zzhec secondEventListeners(FeatureModule module) {
        return module.secondEventListeners;
    }

    public static zzhec dispatchChainListeners(FeatureModule module) {
        return module.dispatchChainListeners;
    }

    public static zzhec firstPipelineListeners(FeatureModule module) {
        return module.firstPipelineListeners;
    }

    public static zzhec secondPipelineListeners(FeatureModule module) {
        return module.secondPipelineListeners;
    }

    public static zzhec firstChain2Listeners(FeatureModule module) {
        return module.firstChain2Listeners;
    }

    public static zzhec secondChain2Listeners(FeatureModule module) {
        return module.secondChain2Listeners;
    }

    public static zzhec firstChain3Listeners(FeatureModule module) {
        return module.firstChain3Listeners;
    }

    public static zzhec secondChain3Listeners(FeatureModule module) {
        return module.secondChain3Listeners;
    }

    /**
     * Chain4 through chain6 have only set accessors, matching their fields.
     */
    public static zzhec chain4Listeners(FeatureModule module) {
        return module.chain4Listeners;
    }

    public static zzhec chain5Listeners(FeatureModule module) {
        return module.chain5Listeners;
    }

    public static zzhec chain6Listeners(FeatureModule module) {
        return module.chain6Listeners;
    }

    public static zzhec firstChain7Listeners(FeatureModule module) {
        return module.firstChain7Listeners;
    }

    public static zzhec secondChain7Listeners(FeatureModule module) {
        return module.secondChain7Listeners;
    }

    public static zzhec thirdChain7Listeners(FeatureModule module) {
        return module.thirdChain7Listeners;
    }

    public static zzhec fourthChain7Listeners(FeatureModule module) {
        return module.fourthChain7Listeners;
    }

    /**
     * The remaining chain accessors, 8 through 15, work the same way; each returns the set
     * provider of the same name.
     */
    public static zzhec chain8Listeners(FeatureModule module) {
        return module.chain8Listeners;
    }

    public static zzhec chain9Listeners(FeatureModule module) {
        return module.chain9Listeners;
    }

    public static zzhec chain11Listeners(FeatureModule module) {
        return module.chain11Listeners;
    }

    public static zzhec chain14Listeners(FeatureModule module) {
        return module.chain14Listeners;
    }

    /**
     * Last accessor; each field declared above has exactly one accessor.
     */
    public static zzhec chain15Listeners(FeatureModule module) {
        return module.chain15Listeners;
    }
}
