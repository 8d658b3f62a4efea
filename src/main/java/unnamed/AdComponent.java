/*
 * Assembles an object graph for ad components and hands its parts out through the zza to zzk
 * overrides of zzdgy. The constructor draws inputs from AppComponent and FeatureModule static
 * accessors, from requestSource and from helper, and creates four argument-less state objects. It
 * then builds every provider in dependency order, most of them wrapped in zzhdo.zzc, and gathers
 * them into seventeen sets with zzhea builders. Each set is read by exactly one aggregating
 * factory, for example chain7 by czuProvider. Most accessors return one provider's zzb() value
 * cast to the declared type, while zzg, zzi and zzj build new objects from several providers on
 * every call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzclv;
import com.google.android.gms.internal.ads.zzcpp;
import com.google.android.gms.internal.ads.zzcpr;
import com.google.android.gms.internal.ads.zzcqb;
import com.google.android.gms.internal.ads.zzcqi;
import com.google.android.gms.internal.ads.zzcqm;
import com.google.android.gms.internal.ads.zzcqn;
import com.google.android.gms.internal.ads.zzcqo;
import com.google.android.gms.internal.ads.zzcqp;
import com.google.android.gms.internal.ads.zzcqq;
import com.google.android.gms.internal.ads.zzcqr;
import com.google.android.gms.internal.ads.zzcqs;
import com.google.android.gms.internal.ads.zzcqt;
import com.google.android.gms.internal.ads.zzcqw;
import com.google.android.gms.internal.ads.zzctq;
import com.google.android.gms.internal.ads.zzcuh;
import com.google.android.gms.internal.ads.zzcui;
import com.google.android.gms.internal.ads.zzcuj;
import com.google.android.gms.internal.ads.zzcuk;
import com.google.android.gms.internal.ads.zzcul;
import com.google.android.gms.internal.ads.zzcum;
import com.google.android.gms.internal.ads.zzcun;
import com.google.android.gms.internal.ads.zzcuo;
import com.google.android.gms.internal.ads.zzcvn;
import com.google.android.gms.internal.ads.zzcvo;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzcvr;
import com.google.android.gms.internal.ads.zzcvs;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzcvv;
import com.google.android.gms.internal.ads.zzcwc;
import com.google.android.gms.internal.ads.zzcwd;
import com.google.android.gms.internal.ads.zzcwe;
import com.google.android.gms.internal.ads.zzcwf;
import com.google.android.gms.internal.ads.zzcwg;
import com.google.android.gms.internal.ads.zzcwh;
import com.google.android.gms.internal.ads.zzcwi;
import com.google.android.gms.internal.ads.zzcwj;
import com.google.android.gms.internal.ads.zzcwl;
import com.google.android.gms.internal.ads.zzcwm;
import com.google.android.gms.internal.ads.zzcwn;
import com.google.android.gms.internal.ads.zzcwo;
import com.google.android.gms.internal.ads.zzcwp;
import com.google.android.gms.internal.ads.zzcwq;
import com.google.android.gms.internal.ads.zzcwr;
import com.google.android.gms.internal.ads.zzcws;
import com.google.android.gms.internal.ads.zzcwt;
import com.google.android.gms.internal.ads.zzcwu;
import com.google.android.gms.internal.ads.zzcwz;
import com.google.android.gms.internal.ads.zzcxe;
import com.google.android.gms.internal.ads.zzcxf;
import com.google.android.gms.internal.ads.zzcxi;
import com.google.android.gms.internal.ads.zzcya;
import com.google.android.gms.internal.ads.zzcyc;
import com.google.android.gms.internal.ads.zzcyd;
import com.google.android.gms.internal.ads.zzcyf;
import com.google.android.gms.internal.ads.zzcyg;
import com.google.android.gms.internal.ads.zzcyu;
import com.google.android.gms.internal.ads.zzcyv;
import com.google.android.gms.internal.ads.zzcyw;
import com.google.android.gms.internal.ads.zzcyz;
import com.google.android.gms.internal.ads.zzcza;
import com.google.android.gms.internal.ads.zzczg;
import com.google.android.gms.internal.ads.zzczh;
import com.google.android.gms.internal.ads.zzczo;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzczt;
import com.google.android.gms.internal.ads.zzczu;
import com.google.android.gms.internal.ads.zzczx;
import com.google.android.gms.internal.ads.zzczy;
import com.google.android.gms.internal.ads.zzdan;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdar;
import com.google.android.gms.internal.ads.zzdco;
import com.google.android.gms.internal.ads.zzdcq;
import com.google.android.gms.internal.ads.zzdct;
import com.google.android.gms.internal.ads.zzdcx;
import com.google.android.gms.internal.ads.zzdcy;
import com.google.android.gms.internal.ads.zzddb;
import com.google.android.gms.internal.ads.zzdek;
import com.google.android.gms.internal.ads.zzdfi;
import com.google.android.gms.internal.ads.zzdfr;
import com.google.android.gms.internal.ads.zzdft;
import com.google.android.gms.internal.ads.zzdfu;
import com.google.android.gms.internal.ads.zzdfz;
import com.google.android.gms.internal.ads.zzdgc;
import com.google.android.gms.internal.ads.zzdgd;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdgh;
import com.google.android.gms.internal.ads.zzdgj;
import com.google.android.gms.internal.ads.zzdgu;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzdgx;
import com.google.android.gms.internal.ads.zzdgy;
import com.google.android.gms.internal.ads.zzdhb;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzdhd;
import com.google.android.gms.internal.ads.zzdhe;
import com.google.android.gms.internal.ads.zzdhf;
import com.google.android.gms.internal.ads.zzdhg;
import com.google.android.gms.internal.ads.zzdhh;
import com.google.android.gms.internal.ads.zzdhi;
import com.google.android.gms.internal.ads.zzdhj;
import com.google.android.gms.internal.ads.zzdhk;
import com.google.android.gms.internal.ads.zzdhm;
import com.google.android.gms.internal.ads.zzdhn;
import com.google.android.gms.internal.ads.zzdho;
import com.google.android.gms.internal.ads.zzdhp;
import com.google.android.gms.internal.ads.zzdhq;
import com.google.android.gms.internal.ads.zzdhr;
import com.google.android.gms.internal.ads.zzdhs;
import com.google.android.gms.internal.ads.zzdht;
import com.google.android.gms.internal.ads.zzdhu;
import com.google.android.gms.internal.ads.zzdhv;
import com.google.android.gms.internal.ads.zzdhw;
import com.google.android.gms.internal.ads.zzdib;
import com.google.android.gms.internal.ads.zzdid;
import com.google.android.gms.internal.ads.zzdii;
import com.google.android.gms.internal.ads.zzdik;
import com.google.android.gms.internal.ads.zzdil;
import com.google.android.gms.internal.ads.zzdim;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqv;
import com.google.android.gms.internal.ads.zzdrb;
import com.google.android.gms.internal.ads.zzdrd;
import com.google.android.gms.internal.ads.zzdre;
import com.google.android.gms.internal.ads.zzdrf;
import com.google.android.gms.internal.ads.zzdsz;
import com.google.android.gms.internal.ads.zzecr;
import com.google.android.gms.internal.ads.zzefs;
import com.google.android.gms.internal.ads.zzega;
import com.google.android.gms.internal.ads.zzeld;
import com.google.android.gms.internal.ads.zzelj;
import com.google.android.gms.internal.ads.zzfbi;
import com.google.android.gms.internal.ads.zzfdu;
import com.google.android.gms.internal.ads.zzfdy;
import com.google.android.gms.internal.ads.zzfeh;
import com.google.android.gms.internal.ads.zzffb;
import com.google.android.gms.internal.ads.zzfhn;
import com.google.android.gms.internal.ads.zzfhp;
import com.google.android.gms.internal.ads.zzfjt;
import com.google.android.gms.internal.ads.zzfju;
import com.google.android.gms.internal.ads.zzfoe;
import com.google.android.gms.internal.ads.zzfwy;
import com.google.android.gms.internal.ads.zzfwz;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzhdx;
import com.google.android.gms.internal.ads.zzhdz;
import com.google.android.gms.internal.ads.zzhea;
import com.google.android.gms.internal.ads.zzhec;

import java.util.Set;

/**
 * Every field is final and is assigned once in the constructor. The zzhec fields hold providers,
 * and the accessors read them through zzb(). Several providers are read by many others, so
 * removing or retyping one field touches both the constructor and the accessors.
 */
public final class AdComponent extends zzdgy {
    public final AdComponent self;
    public final AppComponent component;
    public final FeatureModule module;
    /**
     * Read in two ways: through requestProvider and the culAdapter, cukAdapter and cujAdapter
     * wrappers inside the graph, and directly in zzg, which calls its zza, zzb, zzc and zzd
     * methods.
     */
    public final zzcuh requestSource;
    /**
     * One instance per component, shared by cwtProvider, cwuProvider and cwmAdapter. All three
     * therefore observe the same state.
     */
    public final zzcwe stateHolder;
    /**
     * Read only by drfSource, which puts it into the eventListeners set.
     */
    public final zzdre eventBuffer;
    /**
     * Passed into every zzdh* helper built here. zzg also calls its zzc, zze and zzg methods
     * directly.
     */
    public final zzdhb helper;
    /**
     * Read only by cwdProvider, which in turn feeds dqvProvider.
     */
    public final zzcwc collector;
    /**
     * Read only by cydProvider. Both cwdProvider and dqvProvider take that provider.
     */
    public final zzcyc tracker;
    public final zzhec requestProvider;
    public final zzhec settingsProvider;
    public final zzhec cwtProvider;
    public final zzhec timeSource;
    public final zzhec efsProvider;
    public final zzhec drbProvider;
    public final zzhec cppProvider;
    public final zzhec qqProvider;
    public final zzhec qwProvider;
    public final zzhec qpProvider;
    public final zzhec qiProvider;
    public final zzhec qnProvider;
    public final zzhec qmProvider;
    public final zzhec qrProvider;
    public final zzhec drdSource;
    public final zzhec drfSource;
    /**
     * The only input of eventDispatcher. Through dikProvider it also reaches chain13, dhwProvider
     * and zzh.
     */
    public final zzhec eventListeners;
    public final zzhec eventDispatcher;
    /**
     * Seven providers pair this clock with AppComponent.cwgDependency: cwg, cwj, cwn, cwf, cws,
     * cwl and cwi. Each lands in a different set: chain2, pipeline, dispatchChain, chain3, chain6,
     * chain8 and chain11. zzg reads the clock directly as a zzdco.
     */
    public final zzhec clock;
    public final zzhec cwgProvider;
    public final zzhec culAdapter;
    public final zzhec cukAdapter;
    public final zzhec ffbProvider;
    public final zzhec dhsHelper;
    /**
     * Wrapped by six adapters, cvp, cvr, cvo, cvt, cvs and cvq. Each pairs it with zzfhp.zza() and
     * enters a different set, so changing its construction affects six sets at once.
     */
    public final zzhec cqbProvider;
    public final zzhec cvpAdapter;
    public final zzhec cprProvider;
    public final zzhec cwzAdapter;
    public final zzhec dszProvider;
    public final zzhec ecrProvider;
    public final zzhec cwrProvider;
    public final zzhec cwjProvider;
    public final zzhec cwnProvider;
    public final zzhec dispatchChain;
    public final zzhec slotProvider;
    public final zzhec cuoAdapter;
    public final zzhec cvrAdapter;
    public final zzhec cqoProvider;
    public final zzhec diiProvider;
    public final zzhec dhiHelper;
    public final zzhec pipeline;
    public final zzhec czaProvider;
    public final zzhec cujAdapter;
    public final zzhec cxfProvider;
    public final zzhec dhmHelper;
    public final zzhec dhoProvider;
    public final zzhec dhfHelper;
    public final zzhec dimProvider;
    public final zzhec dhpHelper;
    public final zzhec chain2;
    public final zzhec czpProvider;
    public final zzhec cwqProvider;
    public final zzhec cwfProvider;
    public final zzhec cvvProvider;
    public final zzhec cwoProvider;
    public final zzhec cvoAdapter;
    public final zzhec chain3;
    public final zzhec cygProvider;
    public final zzhec cvtAdapter;
    public final zzhec chain4;
    public final zzhec dfuProvider;
    public final zzhec dgjProvider;
    public final zzhec cvnAdapter;
    public final zzhec chain5;
    public final zzhec dghProvider;
    public final zzhec cwsProvider;
    public final zzhec chain6;
    public final zzhec dgdProvider;
    public final zzhec cwuProvider;
    public final zzhec cvsAdapter;
    public final zzhec dhjHelper;
    public final zzhec dhhHelper;
    public final zzhec chain7;
    public final zzhec czuProvider;
    public final zzhec cunProvider;
    public final zzhec cwmAdapter;
    public final zzhec cwlProvider;
    public final zzhec cqtProvider;
    public final zzhec dhkHelper;
    public final zzhec chain8;
    public final zzhec daoProvider;
    public final zzhec chain9;
    public final zzhec dgvProvider;
    public final zzhec cwpProvider;
    public final zzhec dhgHelper;
    public final zzhec chain10;
    public final zzhec dcyProvider;
    public final zzhec cwiProvider;
    public final zzhec cvqAdapter;
    public final zzhec dhcHelper;
    public final zzhec fjuProvider;
    public final zzhec dhdHelper;
    public final zzhec chain11;
    public final zzhec cyvAdapter;
    public final zzhec cwhProvider;
    public final zzhec chain12;
    public final zzhec cywProvider;
    public final zzhec dikProvider;
    public final zzhec dhqHelper;
    public final zzhec dheHelper;
    public final zzhec chain13;
    public final zzhec dfrProvider;
    public final zzhec dhwProvider;
    public final zzhec cqsProvider;
    public final zzhec dhnHelper;
    public final zzhec chain14;
    public final zzhec dfzProvider;
    public final zzhec cydProvider;
    public final zzhec cwdProvider;
    public final zzhec dhrHelper;
    public final zzhec chain15;
    public final zzhec dctProvider;
    /**
     * Built last because its nineteen inputs span most of the graph. It is read only by zzk.
     */
    public final zzhec dqvProvider;

    // Set builders: zzhea.zza(single count, collection count); zzb adds one provider, zza a collection provider.
    public AdComponent(AppComponent component, FeatureModule module, zzcuh requestSource, zzdhb helper, zzclv builderTag) {
        this.self = this;
        this.component = component;
        this.module = module;
        // Created with new rather than taken from a provider, so each AdComponent has its own
        // instance.
        this.stateHolder = new zzcwe();
        this.eventBuffer = new zzdre();
        this.requestSource = requestSource;
        this.helper = helper;
        this.collector = new zzcwc();
        this.tracker = new zzcyc();
        // Most factories below take this wrapper rather than requestSource itself. The zzcul,
        // zzcuk and zzcuj adapters are separate wrappers over the same requestSource.
        this.requestProvider = new zzcui(requestSource);

        // Each factory must be built after every field it takes. The fields are final and cannot
        // be read before they are assigned, so moving a line above its inputs stops it compiling.
        // Values fetched from AppComponent or FeatureModule are looked up again at each use
        // rather than reused.
        // Feeds both cwtProvider and cwuProvider.
        this.settingsProvider = zzhdo.zzc(new zzcxi(FeatureModule.contextProvider(module), this.requestProvider,
                AppComponent.cxiDependency(component)));
        // cwuProvider later pairs the same stateHolder with the same settingsProvider. The two
        // differ only in the factory class and in their set: this one goes into eventListeners,
        // cwuProvider into chain7.
        this.cwtProvider = zzhdo.zzc(new zzcwt(this.stateHolder, this.settingsProvider));
        // The q-chain must stay in this order. qwProvider feeds qpProvider; qpProvider feeds
        // qiProvider and qnProvider; all of these feed qmProvider. qmProvider then feeds
        // qrProvider, cqoProvider, cqtProvider, cqsProvider and dqvProvider.
        this.qqProvider = zzhdo.zzc(new zzcqq(AppComponent.cqqDependency(component)));
        this.qwProvider = zzhdo.zzc(new zzcqw(this.requestProvider));
        this.qpProvider = zzhdo.zzc(new zzcqp(AppComponent.cqpDependency(component), this.qwProvider, zzdid.zza()));
        this.qiProvider = zzhdo.zzc(new zzcqi(AppComponent.cqiDependency(component), this.qpProvider));
        this.qnProvider = zzhdo.zzc(new zzcqn(this.qpProvider, this.qqProvider, zzfhn.zza()));
        this.qmProvider = zzhdo.zzc(new zzcqm(this.qqProvider, this.qiProvider, AppComponent.cwgDependency(component),
                this.qnProvider, AppComponent.cqmDependency(component)));
        // Four providers share this argument pattern of qmProvider, zzfhp.zza() and qwProvider:
        // qr, cqo, cqt and cqs. Each is added with zza, the collection form, into eventListeners,
        // pipeline, chain8 and chain14 respectively.
        this.qrProvider = zzhdo.zzc(new zzcqr(this.qmProvider, zzfhp.zza(), this.qwProvider));
        // Unlike most providers, timeSource, drdSource and drfSource are not passed through
        // zzhdo.zzc. The instances built here are handed on directly. timeSource is also read by
        // cqbProvider and diiProvider.
        this.timeSource = new zzdht(helper);
        this.drdSource = new zzdrd(this.timeSource);
        this.drfSource = new zzdrf(this.eventBuffer, this.drdSource);

        // Counts are 2 and 3: two zzb calls (cwtProvider, drfSource) and three zza calls (the two
        // FeatureModule collections and qrProvider). Every builder in this constructor passes
        // counts equal to its zzb and zza calls, so adding an entry means raising the matching
        // count.
        zzhdz eventListenersBuilder = zzhea.zza(2, 3);
        eventListenersBuilder.zza(FeatureModule.firstEventListeners(module));
        eventListenersBuilder.zza(FeatureModule.secondEventListeners(module));
        eventListenersBuilder.zzb(this.cwtProvider);
        eventListenersBuilder.zza(this.qrProvider);
        eventListenersBuilder.zzb(this.drfSource);
        this.eventListeners = eventListenersBuilder.zzc();
        // Reads eventListeners, so eventListenersBuilder must be finished with zzc() first. Its
        // output also reaches dikProvider, zzd() and zzg().
        this.eventDispatcher = zzhdo.zzc(new zzczh(this.eventListeners));
        // Built from zzdcq.zza() alone, with no inputs, so it can be created before anything that
        // reads it.
        this.clock = zzhdo.zzc(zzdcq.zza());
        this.cwgProvider = zzhdo.zzc(new zzcwg(this.clock, AppComponent.cwgDependency(component)));
        // culAdapter feeds cqbProvider, dszProvider and ecrProvider. cukAdapter feeds only
        // ffbProvider.
        this.culAdapter = new zzcul(requestSource);
        this.cukAdapter = new zzcuk(requestSource);
        this.efsProvider = zzhdo.zzc(new zzefs(AppComponent.cqiDependency(component)));
        this.drbProvider = zzhdo.zzc(zzdrb.zza());

        // efsProvider feeds only this provider. drbProvider is read here and again by dqvProvider,
        // as is cppProvider itself.
        this.cppProvider = zzhdo.zzc(new zzcpp(AppComponent.cqiDependency(component),
                AppComponent.firstCppDependency(component), this.efsProvider, this.drbProvider, zzfhp.zza(),
                AppComponent.secondCppDependency(component), AppComponent.cywDependency(component)));

        // Read only by cqbProvider, so it must be built after cppProvider and before cqbProvider.
        this.ffbProvider = zzhdo.zzc(new zzffb(AppComponent.ffbDependency(component),
                AppComponent.dgjDependency(component), this.requestProvider, this.cukAdapter, this.cppProvider,
                FeatureModule.fjuDependency(module)));
        this.dhsHelper = new zzdhs(helper);

        // Takes fifteen inputs, including ffbProvider, dhsHelper and timeSource. All of them must
        // already be assigned.
        this.cqbProvider = zzhdo.zzc(new zzcqb(AppComponent.cqiDependency(component), zzfhp.zza(),
                AppComponent.cwgDependency(component), AppComponent.cywDependency(component), this.culAdapter,
                this.requestProvider, FeatureModule.firstCqbDependency(module), this.ffbProvider, this.dhsHelper,
                this.timeSource, AppComponent.sharedCqbDependency(component), FeatureModule.secondCqbDependency(module),
                AppComponent.extraCqbDependency(component), FeatureModule.fjuDependency(module),
                FeatureModule.thirdCqbDependency(module)));

        // cvpAdapter and cwzAdapter are unwrapped adapters that both end up in chain2 via zzb.
        this.cvpAdapter = new zzcvp(this.cqbProvider, zzfhp.zza());
        this.cprProvider = zzhdo.zzc(new zzcpr(this.requestProvider, AppComponent.cprDependency(component)));
        this.cwzAdapter = new zzcwz(this.cprProvider, zzfhp.zza());

        // dszProvider and ecrProvider are always read as a pair, with zzfhp.zza() between them, by
        // cwr, cwq, cwp and cwh. These land in pipeline, chain3, chain10 and chain12.
        this.dszProvider = zzhdo.zzc(new zzdsz(AppComponent.cqiDependency(component),
                AppComponent.firstDszDependency(component), AppComponent.secondDszDependency(component),
                this.culAdapter, this.requestProvider, AppComponent.ffbDependency(component)));

        this.ecrProvider = zzhdo.zzc(new zzecr(AppComponent.cqiDependency(component),
                AppComponent.firstDszDependency(component), this.culAdapter, this.requestProvider,
                AppComponent.ffbDependency(component), AppComponent.secondEcrDependency(component),
                FeatureModule.ecrDependency(module)));

        this.cwrProvider = zzhdo.zzc(new zzcwr(this.dszProvider, zzfhp.zza(), this.ecrProvider));

        this.cwjProvider = zzhdo.zzc(new zzcwj(this.clock, AppComponent.cwgDependency(component)));

        this.cwnProvider = zzhdo.zzc(new zzcwn(this.clock, AppComponent.cwgDependency(component)));

        // Counts 1 and 1: cwnProvider as the single, and the FeatureModule collection.
        zzhdz dispatchChainBuilder = zzhea.zza(1, 1);
        dispatchChainBuilder.zza(FeatureModule.dispatchChainListeners(module));
        dispatchChainBuilder.zzb(this.cwnProvider);
        this.dispatchChain = dispatchChainBuilder.zzc();
        // slotProvider reads dispatchChain, and cuoAdapter reads slotProvider into the pipeline
        // set. So dispatchChainBuilder must be complete before pipelineBuilder.
        this.slotProvider = zzhdo.zzc(new zzdar(this.dispatchChain, this.requestProvider));

        // slotProvider reaches the rest of the graph only through this adapter.
        this.cuoAdapter = new zzcuo(this.slotProvider, zzfhp.zza());

        this.cvrAdapter = new zzcvr(this.cqbProvider, zzfhp.zza());

        this.cqoProvider = zzhdo.zzc(new zzcqo(this.qmProvider, zzfhp.zza(), this.qwProvider));

        // Read by three helpers, dhiHelper, dhjHelper and dhkHelper, which go into pipeline,
        // chain7 and chain8.
        this.diiProvider = zzhdo.zzc(new zzdii(AppComponent.cqiDependency(component), this.timeSource,
                this.requestProvider, AppComponent.cqpDependency(component), zzdib.zza()));
        this.dhiHelper = new zzdhi(helper, this.diiProvider);

        // Counts 7 and 3. The seven singles are the two FeatureModule listeners plus cwr, cwj,
        // cuo, cvr and dhi. The three collections are the two FeatureModule collections plus
        // cqoProvider.
        zzhdz pipelineBuilder = zzhea.zza(7, 3);
        pipelineBuilder.zzb(FeatureModule.firstPipelineListener(module));
        pipelineBuilder.zzb(FeatureModule.secondPipelineListener(module));
        pipelineBuilder.zza(FeatureModule.firstPipelineListeners(module));
        pipelineBuilder.zza(FeatureModule.secondPipelineListeners(module));
        pipelineBuilder.zzb(this.cwrProvider);
        pipelineBuilder.zzb(this.cwjProvider);
        pipelineBuilder.zzb(this.cuoAdapter);
        pipelineBuilder.zzb(this.cvrAdapter);
        pipelineBuilder.zza(this.cqoProvider);
        pipelineBuilder.zzb(this.dhiHelper);
        this.pipeline = pipelineBuilder.zzc();

        // Read by cxfProvider, zzc, zzi and zzj. Anything changed in pipeline therefore reaches
        // all of them.
        this.czaProvider = zzhdo.zzc(new zzcza(this.pipeline));
        this.cujAdapter = new zzcuj(requestSource);

        // Read by dhmHelper, dhgHelper, dhcHelper and dhnHelper, each of which is added with zza
        // into chain2, chain10, chain11 and chain14. zzg also reads this provider to pass it to
        // helper.zzg.
        this.cxfProvider = zzhdo.zzc(new zzcxf(this.czaProvider, this.requestProvider,
                AppComponent.cywDependency(component), zzfhp.zza(), this.cujAdapter));
        this.dhmHelper = new zzdhm(helper, this.cxfProvider);

        // Not wrapped in zzhdo.zzc. Its only reader is dimProvider, which is also read by
        // dhpHelper and zzg.
        this.dhoProvider = new zzdho(helper, AppComponent.cqiDependency(component),
                FeatureModule.dhoDependency(module));

        this.dhfHelper = new zzdhf(helper);

        this.dimProvider = zzhdo.zzc(new zzdim(this.dhoProvider, AppComponent.cqiDependency(component),
                AppComponent.dimDependency(component), this.dhfHelper, zzdib.zza()));

        this.dhpHelper = new zzdhp(helper, this.dimProvider, zzfhp.zza());

        // Counts 6 and 3. The six singles are the two FeatureModule listeners plus cwg, cvp, cwz
        // and dhp. The three collections are the two FeatureModule collections plus dhmHelper.
        zzhdz chain2Builder = zzhea.zza(6, 3);
        chain2Builder.zzb(FeatureModule.firstChain2Listener(module));
        chain2Builder.zza(FeatureModule.firstChain2Listeners(module));
        chain2Builder.zza(FeatureModule.secondChain2Listeners(module));
        chain2Builder.zzb(FeatureModule.secondChain2Listener(module));
        chain2Builder.zzb(this.cwgProvider);
        chain2Builder.zzb(this.cvpAdapter);
        chain2Builder.zzb(this.cwzAdapter);
        chain2Builder.zza(this.dhmHelper);
        chain2Builder.zzb(this.dhpHelper);
        this.chain2 = chain2Builder.zzc();

        // Read by cunProvider, dqvProvider, zzi and zzj. Through cunProvider and cwmAdapter,
        // chain2 also feeds chain8 and so daoProvider.
        this.czpProvider = zzhdo.zzc(new zzczp(this.chain2));

        this.cwqProvider = zzhdo.zzc(new zzcwq(this.dszProvider, zzfhp.zza(), this.ecrProvider));

        this.cwfProvider = zzhdo.zzc(new zzcwf(this.clock, AppComponent.cwgDependency(component)));

        // Shares FeatureModule.dhoDependency with dhoProvider and dhhHelper. It is read only by
        // cwoProvider, which enters chain3 as a collection.
        this.cvvProvider = zzhdo.zzc(new zzcvv(AppComponent.cvvDependency(component),
                FeatureModule.dhoDependency(module)));

        this.cwoProvider = zzhdo.zzc(new zzcwo(this.cvvProvider, zzfhp.zza()));

        this.cvoAdapter = new zzcvo(this.cqbProvider, zzfhp.zza());

        // Counts 5 and 3. The five singles are the two FeatureModule listeners plus cwq, cwf and
        // cvo. The three collections are the two FeatureModule collections plus cwoProvider.
        zzhdz chain3Builder = zzhea.zza(5, 3);
        chain3Builder.zzb(FeatureModule.firstChain3Listener(module));
        chain3Builder.zzb(FeatureModule.secondChain3Listener(module));
        chain3Builder.zza(FeatureModule.firstChain3Listeners(module));
        chain3Builder.zza(FeatureModule.secondChain3Listeners(module));
        chain3Builder.zzb(this.cwqProvider);
        chain3Builder.zzb(this.cwfProvider);
        chain3Builder.zza(this.cwoProvider);
        chain3Builder.zzb(this.cvoAdapter);
        this.chain3 = chain3Builder.zzc();

        // Read by dqvProvider, zzb, zzi and zzj.
        this.cygProvider = zzhdo.zzc(new zzcyg(this.chain3));

        this.cvtAdapter = new zzcvt(this.cqbProvider, zzfhp.zza());

        // chain4 holds cvtAdapter plus one FeatureModule collection. Its aggregate dfuProvider is
        // read only in zzg.
        zzhdz chain4Builder = zzhea.zza(1, 1);
        chain4Builder.zza(FeatureModule.chain4Listeners(module));
        chain4Builder.zzb(this.cvtAdapter);
        this.chain4 = chain4Builder.zzc();

        this.dfuProvider = zzhdo.zzc(new zzdfu(this.chain4));

        // Read only through cvnAdapter into chain5, whose aggregate dghProvider is returned by
        // zzf.
        this.dgjProvider = zzhdo.zzc(new zzdgj(this.requestProvider, AppComponent.dgjDependency(component)));

        this.cvnAdapter = new zzcvn(this.dgjProvider, zzfhp.zza());

        zzhdz chain5Builder = zzhea.zza(1, 1);
        chain5Builder.zza(FeatureModule.chain5Listeners(module));
        chain5Builder.zzb(this.cvnAdapter);
        this.chain5 = chain5Builder.zzc();

        this.dghProvider = zzhdo.zzc(new zzdgh(this.chain5));

        this.cwsProvider = zzhdo.zzc(new zzcws(this.clock, AppComponent.cwgDependency(component)));

        // chain6's aggregate dgdProvider is read by dqvProvider, zzi and zzj.
        zzhdz chain6Builder = zzhea.zza(1, 1);
        chain6Builder.zza(FeatureModule.chain6Listeners(module));
        chain6Builder.zzb(this.cwsProvider);
        this.chain6 = chain6Builder.zzc();

        this.dgdProvider = zzhdo.zzc(new zzdgd(this.chain6));

        this.cwuProvider = zzhdo.zzc(new zzcwu(this.stateHolder, this.settingsProvider));

        this.cvsAdapter = new zzcvs(this.cqbProvider, zzfhp.zza());

        this.dhjHelper = new zzdhj(helper, this.diiProvider);

        this.dhhHelper = new zzdhh(helper, FeatureModule.contextProvider(module), AppComponent.cqpDependency(component),
                this.requestProvider, FeatureModule.dhoDependency(module));

        // Counts 8 and 4. The eight singles are the four FeatureModule listeners plus cwu, cvs,
        // dhj and dhh. The four collections all come from FeatureModule.
        zzhdz chain7Builder = zzhea.zza(8, 4);
        chain7Builder.zzb(FeatureModule.firstChain7Listener(module));
        chain7Builder.zza(FeatureModule.firstChain7Listeners(module));
        chain7Builder.zzb(FeatureModule.secondChain7Listener(module));
        chain7Builder.zzb(FeatureModule.thirdChain7Listener(module));
        chain7Builder.zza(FeatureModule.secondChain7Listeners(module));
        chain7Builder.zza(FeatureModule.thirdChain7Listeners(module));
        chain7Builder.zza(FeatureModule.fourthChain7Listeners(module));
        chain7Builder.zzb(FeatureModule.fourthChain7Listener(module));
        chain7Builder.zzb(this.cwuProvider);
        chain7Builder.zzb(this.cvsAdapter);
        chain7Builder.zzb(this.dhjHelper);
        chain7Builder.zzb(this.dhhHelper);
        this.chain7 = chain7Builder.zzc();

        // Read by zzg, zzi and zzj.
        this.czuProvider = zzhdo.zzc(new zzczu(this.chain7));

        // Read by cwmAdapter and by zzg, which passes its value to zzdhu.zza.
        this.cunProvider = zzhdo.zzc(new zzcun(this.czpProvider));

        this.cwmAdapter = new zzcwm(this.stateHolder, this.cunProvider);

        this.cwlProvider = zzhdo.zzc(new zzcwl(this.clock, AppComponent.cwgDependency(component)));

        this.cqtProvider = zzhdo.zzc(new zzcqt(this.qmProvider, zzfhp.zza(), this.qwProvider));

        this.dhkHelper = new zzdhk(helper, this.diiProvider);

        // Counts 3 and 2. The three singles are cwm, cwl and dhk. The two collections are
        // FeatureModule's and cqtProvider.
        zzhdz chain8Builder = zzhea.zza(3, 2);
        chain8Builder.zza(FeatureModule.chain8Listeners(module));
        chain8Builder.zzb(this.cwmAdapter);
        chain8Builder.zzb(this.cwlProvider);
        chain8Builder.zza(this.cqtProvider);
        chain8Builder.zzb(this.dhkHelper);
        this.chain8 = chain8Builder.zzc();

        // Read by dhwProvider, dqvProvider, zza, zzi and zzj.
        this.daoProvider = zzhdo.zzc(new zzdao(this.chain8));

        // Holds only FeatureModule's collection, with zero singles. Its aggregate dgvProvider is
        // read only by zzi and zzj.
        zzhdz chain9Builder = zzhea.zza(0, 1);
        chain9Builder.zza(FeatureModule.chain9Listeners(module));
        this.chain9 = chain9Builder.zzc();

        this.dgvProvider = zzhdo.zzc(new zzdgv(this.chain9));

        this.cwpProvider = zzhdo.zzc(new zzcwp(this.dszProvider, zzfhp.zza(), this.ecrProvider));

        this.dhgHelper = new zzdhg(helper, this.cxfProvider);

        // One single (cwpProvider) and one collection (dhgHelper). The aggregate dcyProvider is
        // read only by zzi and zzj.
        zzhdz chain10Builder = zzhea.zza(1, 1);
        chain10Builder.zzb(this.cwpProvider);
        chain10Builder.zza(this.dhgHelper);
        this.chain10 = chain10Builder.zzc();

        this.dcyProvider = zzhdo.zzc(new zzdcy(this.chain10));

        this.cwiProvider = zzhdo.zzc(new zzcwi(this.clock, AppComponent.cwgDependency(component)));

        this.cvqAdapter = new zzcvq(this.cqbProvider, zzfhp.zza());

        this.dhcHelper = new zzdhc(helper, this.cxfProvider);

        // Read by dhdHelper, dheHelper and zzg. The last passes its value through zzdhb.zzh.
        this.fjuProvider = zzhdo.zzc(new zzfju(AppComponent.cqiDependency(component),
                FeatureModule.fjuDependency(module)));

        this.dhdHelper = new zzdhd(helper, this.fjuProvider);

        // Counts 3 and 2. The three singles are cwi, cvq and dhd. The two collections are
        // FeatureModule's and dhcHelper.
        zzhdz chain11Builder = zzhea.zza(3, 2);
        chain11Builder.zza(FeatureModule.chain11Listeners(module));
        chain11Builder.zzb(this.cwiProvider);
        chain11Builder.zzb(this.cvqAdapter);
        chain11Builder.zza(this.dhcHelper);
        chain11Builder.zzb(this.dhdHelper);
        this.chain11 = chain11Builder.zzc();

        // Left unwrapped because its only reader is cywProvider, which is wrapped.
        this.cyvAdapter = new zzcyv(this.chain11);

        this.cwhProvider = zzhdo.zzc(new zzcwh(this.dszProvider, zzfhp.zza(), this.ecrProvider));

        // Counts 1 and 0: cwhProvider is the only entry.
        zzhdz chain12Builder = zzhea.zza(1, 0);
        chain12Builder.zzb(this.cwhProvider);
        this.chain12 = chain12Builder.zzc();

        // Read by zzg, zzi and zzj.
        this.cywProvider = zzhdo.zzc(new zzcyw(this.cyvAdapter, this.chain12, zzfhp.zza(),
                AppComponent.cywDependency(component)));

        // Reads eventDispatcher. Through dhqHelper, chain13, dfrProvider and dhwProvider, zzh()
        // therefore depends on eventListenersBuilder's listeners.
        this.dikProvider = zzhdo.zzc(new zzdik(this.eventDispatcher));

        this.dhqHelper = new zzdhq(this.dikProvider);
        this.dheHelper = new zzdhe(helper, this.fjuProvider);

        // Must follow dikProvider and fjuProvider. dhqHelper enters as a collection and dheHelper
        // as a single.
        zzhdz chain13Builder = zzhea.zza(1, 1);
        chain13Builder.zza(this.dhqHelper);
        chain13Builder.zzb(this.dheHelper);
        this.chain13 = chain13Builder.zzc();

        this.dfrProvider = zzhdo.zzc(new zzdfr(this.chain13));

        // Combines chain8's aggregate with chain13's. zzh therefore depends on both sets.
        this.dhwProvider = zzhdo.zzc(new zzdhw(this.daoProvider, this.dfrProvider));

        this.cqsProvider = zzhdo.zzc(new zzcqs(this.qmProvider, zzfhp.zza(), this.qwProvider));

        this.dhnHelper = new zzdhn(helper, this.cxfProvider);

        // Zero singles and three collections: FeatureModule's, cqsProvider and dhnHelper.
        zzhdz chain14Builder = zzhea.zza(0, 3);
        chain14Builder.zza(FeatureModule.chain14Listeners(module));
        chain14Builder.zza(this.cqsProvider);
        chain14Builder.zza(this.dhnHelper);
        this.chain14 = chain14Builder.zzc();

        this.dfzProvider = zzhdo.zzc(new zzdfz(FeatureModule.contextProvider(module), this.chain14,
                this.requestProvider));

        // Read by cwdProvider and dqvProvider, so it must be built before both.
        this.cydProvider = zzhdo.zzc(new zzcyd(this.tracker, FeatureModule.contextProvider(module),
                AppComponent.cqpDependency(component), this.requestProvider, AppComponent.cydDependency(component)));

        this.cwdProvider = zzhdo.zzc(new zzcwd(this.collector, FeatureModule.contextProvider(module),
                this.cydProvider));

        this.dhrHelper = new zzdhr(helper, AppComponent.cwgDependency(component));

        // chain15 holds dhrHelper plus one FeatureModule collection. Its aggregate dctProvider is
        // read only by dqvProvider.
        zzhdz chain15Builder = zzhea.zza(1, 1);
        chain15Builder.zza(FeatureModule.chain15Listeners(module));
        chain15Builder.zzb(this.dhrHelper);
        this.chain15 = chain15Builder.zzc();

        this.dctProvider = zzhdo.zzc(new zzdct(this.chain15));

        this.dqvProvider = zzhdo.zzc(new zzdqv(this.cygProvider, this.czpProvider, FeatureModule.dqvDependency(module),
                this.daoProvider, FeatureModule.ddbProvider(module), AppComponent.cwgDependency(component),
                this.dfzProvider, this.qmProvider, this.cwdProvider, this.cydProvider,
                AppComponent.sharedCqbDependency(component), this.dctProvider, AppComponent.ffbDependency(component),
                AppComponent.dgjDependency(component), AppComponent.secondDszDependency(component),
                AppComponent.secondEcrDependency(component), this.dgdProvider, this.cppProvider, this.drbProvider));
    }

    /**
     * Returns chain8's aggregate.
     */
    @Override
    public final zzdan zza() {
        return (zzdan) this.daoProvider.zzb();
    }

    /**
     * Returns chain3's aggregate.
     */
    @Override
    public final zzcyf zzb() {
        return (zzcyf) this.cygProvider.zzb();
    }

    /**
     * Returns the pipeline aggregate.
     */
    @Override
    public final zzcyz zzc() {
        return (zzcyz) this.czaProvider.zzb();
    }

    /**
     * Returns the provider that aggregates eventListeners. zzg reads the same provider.
     */
    @Override
    public final zzczg zzd() {
        return (zzczg) this.eventDispatcher.zzb();
    }

    @Override
    public final zzczo zze() {
        throw null;
    }

    /**
     * Returns chain5's aggregate, whose only non-FeatureModule entry is cvnAdapter.
     */
    @Override
    public final zzdgg zzf() {
        return (zzdgg) this.dghProvider.zzb();
    }

    /**
     * Builds a fresh result on each call from three parts: a zzctq, the context and helper values,
     * and a zzdfi of helper-derived entries. All of these go to zzdhu.zza with cunProvider,
     * cywProvider and two AppComponent values.
     */
    @Override
    public final zzdgx zzg() {
        zzfeh fehValue = this.requestSource.zzc();
        zzhdx.zzb(fehValue);
        zzfdu fduValue = this.requestSource.zza();
        zzhdx.zzb(fduValue);
        zzczg dispatcherValue = (zzczg) this.eventDispatcher.zzb();
        zzczt czuValue = (zzczt) this.czuProvider.zzb();
        zzfbi fbiValue = FeatureModule.fbiProvider(this.module).zzb();
        // A second zza() call on requestSource. fduValue goes into zzctq directly, while fduValue2
        // goes into zzcya, so the two uses stay separate values.
        zzfdu fduValue2 = this.requestSource.zza();
        zzhdx.zzb(fduValue2);
        String requestString = this.requestSource.zzd();
        zzega egaValue = (zzega) FeatureModule.egaProvider(this.module).zzb();
        zzfdy fdyValue = this.requestSource.zzb();
        String moduleString = (String) FeatureModule.cyaStringProvider(this.module).zzb();
        // Built anew on every zzg call from requestSource values and two FeatureModule providers.
        zzcya cyaValue = new zzcya(fduValue2, requestString, egaValue, fdyValue, moduleString);
        zzdco clockValue = (zzdco) this.clock.zzb();
        // Receives a collection from zzdek.zza over the fbi provider via zzg, then one
        // FeatureModule element via zzf. The result is converted by zzczy.zzc.
        zzfwy listenerBuilder = zzfwz.zzj(2);
        listenerBuilder.zzg(zzdek.zza(FeatureModule.fbiProvider(this.module)));
        listenerBuilder.zzf(FeatureModule.czyElement(this.module));
        zzczx czxValue = zzczy.zzc(listenerBuilder.zzh());
        zzdft dftValue = (zzdft) this.dfuProvider.zzb();
        // Argument order matters, since several inputs share no visible type distinction at this
        // call. dispatcherValue comes from eventDispatcher, czuValue from chain7, and dftValue
        // from chain4.
        zzctq ctqValue = new zzctq(fehValue, fduValue, dispatcherValue, czuValue, fbiValue, cyaValue, clockValue, czxValue, dftValue);
        Context context = (Context) FeatureModule.contextProvider(this.module).zzb();
        zzcgv cgvValue = this.helper.zzc();
        // Receives the set from helper.zzg(cxeValue) first, then single entries derived from
        // dimProvider and fjuProvider.
        zzfwy helperBuilder = zzfwz.zzj(3);
        zzcxe cxeValue = (zzcxe) this.cxfProvider.zzb();
        Set set = this.helper.zzg(cxeValue);
        zzhdx.zzb(set);
        helperBuilder.zzg(set);
        helperBuilder.zzf(zzdhb.zzi((zzdil) this.dimProvider.zzb()));
        helperBuilder.zzf(zzdhb.zzh((zzfjt) this.fjuProvider.zzb()));
        zzfwz helpers = helperBuilder.zzh();
        zzdfi dfiValue = new zzdfi(helpers);
        return zzdhu.zza(ctqValue, context, cgvValue, dfiValue, this.helper.zze(), (zzcum) this.cunProvider.zzb(),
                (zzfoe) AppComponent.foeProvider(this.component).zzb(), (zzcyu) this.cywProvider.zzb(),
                AppComponent.dhuDependency(this.component));
    }

    /**
     * Returns the provider that combines chain8 and chain13 aggregates.
     */
    @Override
    public final zzdhv zzh() {
        return (zzdhv) this.dhwProvider.zzb();
    }

    /**
     * Builds a new zzeld each call from ten values. The argument list matches zzj's exactly.
     */
    @Override
    public final zzeld zzi() {
        return new zzeld((zzcyf) this.cygProvider.zzb(), (zzdgc) this.dgdProvider.zzb(), (zzcyz) this.czaProvider.zzb(),
                (zzczo) this.czpProvider.zzb(), (zzczt) this.czuProvider.zzb(),
                (zzddb) FeatureModule.ddbProvider(this.module).zzb(), (zzdan) this.daoProvider.zzb(),
                (zzdgu) this.dgvProvider.zzb(), (zzdcx) this.dcyProvider.zzb(), (zzcyu) this.cywProvider.zzb());
    }

    /**
     * Builds a new zzelj from the same ten values, in the same order as zzi.
     */
    @Override
    public final zzelj zzj() {
        return new zzelj((zzcyf) this.cygProvider.zzb(), (zzdgc) this.dgdProvider.zzb(), (zzcyz) this.czaProvider.zzb(),
                (zzczo) this.czpProvider.zzb(), (zzczt) this.czuProvider.zzb(),
                (zzddb) FeatureModule.ddbProvider(this.module).zzb(), (zzdan) this.daoProvider.zzb(),
                (zzdgu) this.dgvProvider.zzb(), (zzdcx) this.dcyProvider.zzb(), (zzcyu) this.cywProvider.zzb());
    }

    /**
     * Returns the last provider built in the constructor.
     */
    @Override
    public final zzdqt zzk() {
        return (zzdqt) this.dqvProvider.zzb();
    }
}
