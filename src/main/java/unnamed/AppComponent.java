/*
 * Holds one fixed provider per dependency, each created when the component is built. Every zzhec
 * wraps a lambda that returns one captured value: a zzfoe for foeProvider, and a separate plain
 * Object for every other field. The static accessors take the component as an argument and return
 * its field unchanged. Each accessor therefore gives the same provider, and that provider the same
 * value, for the life of the component.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfoe;
import com.google.android.gms.internal.ads.zzhec;

/** App-wide providers of plain objects, handed to AdComponent through the static accessors. */
public final class AppComponent {
    /**
     * The only field with a value of a specific type; the lambda it wraps returns this one zzfoe
     * every time.
     */
    private final zzhec foeProvider = constant(new zzfoe());
    /**
     * Each field gets its own new Object, so no two dependencies share a value, and identity
     * comparison tells them apart.
     */
    private final zzhec cprDependency = constant(new Object());
    private final zzhec cqiDependency = constant(new Object());
    private final zzhec cqmDependency = constant(new Object());
    private final zzhec cqpDependency = constant(new Object());
    private final zzhec cqqDependency = constant(new Object());
    private final zzhec cvvDependency = constant(new Object());
    private final zzhec cwgDependency = constant(new Object());
    private final zzhec cxiDependency = constant(new Object());
    private final zzhec cydDependency = constant(new Object());
    private final zzhec cywDependency = constant(new Object());
    private final zzhec dgjDependency = constant(new Object());
    private final zzhec dhuDependency = constant(new Object());
    private final zzhec dimDependency = constant(new Object());
    /**
     * extraCqb and sharedCqb are separate providers holding separate Objects, and are separate
     * again from the cqb providers of FeatureModule.
     */
    private final zzhec extraCqbDependency = constant(new Object());
    private final zzhec ffbDependency = constant(new Object());
    /**
     * firstCpp and secondCpp are distinct; because every field has the type zzhec, wiring one
     * accessor in place of the other compiles without complaint and hands over the wrong Object.
     */
    private final zzhec firstCppDependency = constant(new Object());
    private final zzhec firstDszDependency = constant(new Object());
    /**
     * The first/second pairs for Dsz and Cpp follow the same rule: the pair shares a name but not
     * a value.
     */
    private final zzhec secondCppDependency = constant(new Object());
    private final zzhec secondDszDependency = constant(new Object());
    private final zzhec secondEcrDependency = constant(new Object());
    private final zzhec sharedCqbDependency = constant(new Object());

    /**
     * The lambda captures value and returns it on every call, so the provider never builds a new
     * object.
     */
    private static zzhec constant(Object value) {
        return new zzhec(() -> value);
    }

    /**
     * A null component throws NullPointerException when the field is read.
     */
    public static zzhec foeProvider(AppComponent component) {
        return component.foeProvider;
    }

    /**
     * The accessors below follow the same pattern: one static method per field, named after the
     * field, returning it unchanged.
     */
    public static zzhec cprDependency(AppComponent component) {
        return component.cprDependency;
    }

    public static zzhec cqiDependency(AppComponent component) {
        return component.cqiDependency;
    }

    public static zzhec cqmDependency(AppComponent component) {
        return component.cqmDependency;
    }

    public static zzhec cqpDependency(AppComponent component) {
        return component.cqpDependency;
    }

    public static zzhec cqqDependency(AppComponent component) {
        return component.cqqDependency;
    }

    public static zzhec cvvDependency(AppComponent component) {
        return component.cvvDependency;
    }

    public static zzhec cwgDependency(AppComponent component) {
        return component.cwgDependency;
    }

    public static zzhec cxiDependency(AppComponent component) {
        return component.cxiDependency;
    }

    public static zzhec cydDependency(AppComponent component) {
        return component.cydDependency;
    }

    public static zzhec cywDependency(AppComponent component) {
        return component.cywDependency;
    }

    public static zzhec dgjDependency(AppComponent component) {
        return component.dgjDependency;
    }

    public static zzhec dhuDependency(AppComponent component) {
        return component.dhuDependency;
    }

    public static zzhec dimDependency(AppComponent component) {
        return component.dimDependency;
    }

    public static zzhec extraCqbDependency(AppComponent component) {
        return component.extraCqbDependency;
    }

    public static zzhec ffbDependency(AppComponent component) {
        return component.ffbDependency;
    }

    public static zzhec firstCppDependency(AppComponent component) {
        return component.firstCppDependency;
    }

    public static zzhec firstDszDependency(AppComponent component) {
        return component.firstDszDependency;
    }

    public static zzhec secondCppDependency(AppComponent component) {
        return component.secondCppDependency;
    }

    public static zzhec secondDszDependency(AppComponent component) {
        return component.secondDszDependency;
    }

    /**
     * secondEcr belongs to this component; FeatureModule's ecrDependency is a different provider
     * with a different Object.
     */
    public static zzhec secondEcrDependency(AppComponent component) {
        return component.secondEcrDependency;
    }

    /**
     * sharedCqb is the last field and has its matching accessor, so fields and accessors
     * correspond one to one.
     */
    public static zzhec sharedCqbDependency(AppComponent component) {
        return component.sharedCqbDependency;
    }
}
