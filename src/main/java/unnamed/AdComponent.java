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
 * Graph built around one zzcuh request source and one zzdhb helper. Every provider is created up
 * front in the constructor. The accessors below only read those providers through zzb() or put
 * results together from them.
 */
public final class AdComponent extends zzdgy {
    public final AdComponent self;
    public final AppComponent component;
    public final FeatureModule module;
    public final zzcuh requestSource;
    /**
     * One instance per AdComponent, shared by cwtProvider, cwuProvider and cwmAdapter, so all
     * three see the same object.
     */
    public final zzcwe stateHolder;
    /**
     * Only drfSource receives this buffer.
     */
    public final zzdre eventBuffer;
    public final zzdhb helper;
    /**
     * Only cwdProvider receives this instance.
     */
    public final zzcwc collector;
    /**
     * Only cydProvider receives this instance.
     */
    public final zzcyc tracker;
    /**
     * Most request-dependent factories take this provider, not requestSource. culAdapter,
     * cukAdapter and cujAdapter take requestSource directly, and so does zzg().
     */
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
    public final zzhec eventListeners;
    public final zzhec eventDispatcher;
    public final zzhec clock;
    public final zzhec cwgProvider;
    public final zzhec culAdapter;
    public final zzhec cukAdapter;
    public final zzhec ffbProvider;
    public final zzhec dhsHelper;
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
    public final zzhec dqvProvider;

    // Set builders: zzhea.zza(single count, collection count); zzb adds one provider, zza a collection provider.
    public AdComponent(AppComponent component, FeatureModule module, zzcuh requestSource, zzdhb helper, zzclv builderTag) {
        this.self = this;
        this.component = component;
        this.module = module;
        this.stateHolder = new zzcwe();
        this.eventBuffer = new zzdre();
        this.requestSource = requestSource;
        this.helper = helper;
        this.collector = new zzcwc();
        this.tracker = new zzcyc();
        this.requestProvider = new zzcui(requestSource);

        // Each factory must be built after every field it takes. The fields are final and cannot
        // be read before they are assigned, so moving a line above its inputs stops it compiling.
        // Locals fetched from AppComponent or FeatureModule are looked up again before each use
        // rather than reused.
        zzhec contextDependency = FeatureModule.contextProvider(module);
        zzhec cxiDependency = AppComponent.cxiDependency(component);
        // Feeds both cwtProvider and cwuProvider.
        this.settingsProvider = zzhdo.zzc(new zzcxi(contextDependency, this.requestProvider, cxiDependency));
        this.cwtProvider = zzhdo.zzc(new zzcwt(this.stateHolder, this.settingsProvider));
        zzhec cqqDependency = AppComponent.cqqDependency(component);
        this.qqProvider = zzhdo.zzc(new zzcqq(cqqDependency));
        this.qwProvider = zzhdo.zzc(new zzcqw(this.requestProvider));
        zzhec cqpDependency = AppComponent.cqpDependency(component);
        zzdid didHolder = zzdid.zza();
        this.qpProvider = zzhdo.zzc(new zzcqp(cqpDependency, this.qwProvider, didHolder));
        zzhec cqiDependency = AppComponent.cqiDependency(component);
        this.qiProvider = zzhdo.zzc(new zzcqi(cqiDependency, this.qpProvider));
        zzfhn fhnHolder = zzfhn.zza();
        this.qnProvider = zzhdo.zzc(new zzcqn(this.qpProvider, this.qqProvider, fhnHolder));
        zzhec cwgDependency = AppComponent.cwgDependency(component);
        zzhec cqmDependency = AppComponent.cqmDependency(component);
        // qmProvider and qwProvider are the pair taken by qrProvider, cqoProvider, cqtProvider and
        // cqsProvider. qmProvider also goes to dqvProvider.
        this.qmProvider = zzhdo.zzc(new zzcqm(this.qqProvider, this.qiProvider, cwgDependency, this.qnProvider, cqmDependency));
        zzfhp fhpHolder = zzfhp.zza();
        this.qrProvider = zzhdo.zzc(new zzcqr(this.qmProvider, fhpHolder, this.qwProvider));
        // Built straight from helper and not wrapped in zzhdo.zzc. It is reused by drdSource,
        // cqbProvider and diiProvider.
        this.timeSource = new zzdht(helper);
        this.drdSource = new zzdrd(this.timeSource);
        this.drfSource = new zzdrf(this.eventBuffer, this.drdSource);

        // Counts are 2 single and 3 collection. zzb adds cwtProvider and drfSource. zza adds the
        // two module listener sets and qrProvider. Adding or removing a contribution means
        // changing the matching count.
        zzhdz tagA = zzhea.zza(2, 3);
        tagA.zza(FeatureModule.firstEventListeners(module));
        tagA.zza(FeatureModule.secondEventListeners(module));
        tagA.zzb(this.cwtProvider);
        tagA.zza(this.qrProvider);
        tagA.zzb(this.drfSource);
        this.eventListeners = tagA.zzc();
        // Reads eventListeners, so tagA must be finished with zzc() first. Its output also reaches
        // dikProvider, zzd() and zzg().
        this.eventDispatcher = zzhdo.zzc(new zzczh(this.eventListeners));
        // Shared clock. It is paired with an AppComponent cwgDependency for cwgProvider,
        // cwjProvider, cwnProvider, cwfProvider, cwsProvider, cwlProvider and cwiProvider, and
        // zzg() reads it too.
        this.clock = zzhdo.zzc(zzdcq.zza());
        zzhec cwgDependency2 = AppComponent.cwgDependency(component);
        this.cwgProvider = zzhdo.zzc(new zzcwg(this.clock, cwgDependency2));
        this.culAdapter = new zzcul(requestSource);
        this.cukAdapter = new zzcuk(requestSource);
        zzhec cqiDependency2 = AppComponent.cqiDependency(component);
        this.efsProvider = zzhdo.zzc(new zzefs(cqiDependency2));
        this.drbProvider = zzhdo.zzc(zzdrb.zza());

        zzhec cqiDependency3 = AppComponent.cqiDependency(component);
        zzhec firstCppDependency = AppComponent.firstCppDependency(component);
        zzfhp fhp2 = zzfhp.zza();
        zzhec secondCppDependency = AppComponent.secondCppDependency(component);
        zzhec cywDependency = AppComponent.cywDependency(component);
        // Seven arguments, matched to zzcpp's constructor by position. cppProvider is taken again
        // by ffbProvider and dqvProvider.
        this.cppProvider = zzhdo.zzc(new zzcpp(cqiDependency3, firstCppDependency, this.efsProvider, this.drbProvider, fhp2, secondCppDependency, cywDependency));

        zzhec ffbDependency = AppComponent.ffbDependency(component);
        zzhec dgjDependency = AppComponent.dgjDependency(component);
        zzhec fjuDependency = FeatureModule.fjuDependency(module);
        this.ffbProvider = zzhdo.zzc(new zzffb(ffbDependency, dgjDependency, this.requestProvider, this.cukAdapter, this.cppProvider, fjuDependency));
        this.dhsHelper = new zzdhs(helper);

        zzhec cqiDependency4 = AppComponent.cqiDependency(component);
        zzfhp fhp3 = zzfhp.zza();
        zzhec cwgDependency3 = AppComponent.cwgDependency(component);
        zzhec cywDependency2 = AppComponent.cywDependency(component);
        zzhec firstCqbDependency = FeatureModule.firstCqbDependency(module);
        zzhec sharedCqbDependency = AppComponent.sharedCqbDependency(component);
        zzhec secondCqbDependency = FeatureModule.secondCqbDependency(module);
        zzhec extraCqbDependency = AppComponent.extraCqbDependency(component);
        zzhec fjuDependency2 = FeatureModule.fjuDependency(module);
        zzhec thirdCqbDependency = FeatureModule.thirdCqbDependency(module);
        // Fifteen arguments, most of them typed zzhec, so a swapped pair still compiles but wires
        // the wrong input. Order must follow zzcqb's constructor.
        this.cqbProvider = zzhdo.zzc(new zzcqb(cqiDependency4, fhp3, cwgDependency3, cywDependency2, this.culAdapter, this.requestProvider, firstCqbDependency, this.ffbProvider, this.dhsHelper, this.timeSource, sharedCqbDependency, secondCqbDependency, extraCqbDependency, fjuDependency2, thirdCqbDependency));

        zzfhp fhp4 = zzfhp.zza();
        // cqbProvider feeds six adapters: cvp, cvr, cvo, cvt, cvs and cvq. Each one gets the
        // result of its own zzfhp.zza() call.
        this.cvpAdapter = new zzcvp(this.cqbProvider, fhp4);
        zzhec cprDependency = AppComponent.cprDependency(component);
        this.cprProvider = zzhdo.zzc(new zzcpr(this.requestProvider, cprDependency));
        zzfhp fhp5 = zzfhp.zza();
        this.cwzAdapter = new zzcwz(this.cprProvider, fhp5);

        zzhec cqiDependency5 = AppComponent.cqiDependency(component);
        zzhec firstDszDependency = AppComponent.firstDszDependency(component);
        zzhec secondDszDependency = AppComponent.secondDszDependency(component);
        zzhec ffbDependency2 = AppComponent.ffbDependency(component);
        this.dszProvider = zzhdo.zzc(new zzdsz(cqiDependency5, firstDszDependency, secondDszDependency, this.culAdapter, this.requestProvider, ffbDependency2));

        zzhec cqiDependency6 = AppComponent.cqiDependency(component);
        zzhec firstDszDependency2 = AppComponent.firstDszDependency(component);
        zzhec ffbDependency3 = AppComponent.ffbDependency(component);
        zzhec secondEcrDependency = AppComponent.secondEcrDependency(component);
        zzhec ecrDependency = FeatureModule.ecrDependency(module);
        this.ecrProvider = zzhdo.zzc(new zzecr(cqiDependency6, firstDszDependency2, this.culAdapter, this.requestProvider, ffbDependency3, secondEcrDependency, ecrDependency));

        zzfhp fhp6 = zzfhp.zza();
        // dszProvider and ecrProvider are the pair taken by cwrProvider, cwqProvider, cwpProvider
        // and cwhProvider.
        this.cwrProvider = zzhdo.zzc(new zzcwr(this.dszProvider, fhp6, this.ecrProvider));

        zzhec cwgDependency4 = AppComponent.cwgDependency(component);
        this.cwjProvider = zzhdo.zzc(new zzcwj(this.clock, cwgDependency4));

        zzhec cwgDependency5 = AppComponent.cwgDependency(component);
        this.cwnProvider = zzhdo.zzc(new zzcwn(this.clock, cwgDependency5));

        // Counts 1 and 1: the module's collection plus cwnProvider.
        zzhdz tagB = zzhea.zza(1, 1);
        tagB.zza(FeatureModule.dispatchChainListeners(module));
        tagB.zzb(this.cwnProvider);
        this.dispatchChain = tagB.zzc();
        // slotProvider reads dispatchChain, and cuoAdapter reads slotProvider into the pipeline
        // set. So tagB must be complete before tagC.
        this.slotProvider = zzhdo.zzc(new zzdar(this.dispatchChain, this.requestProvider));

        zzfhp fhp7 = zzfhp.zza();
        this.cuoAdapter = new zzcuo(this.slotProvider, fhp7);

        zzfhp fhp8 = zzfhp.zza();
        this.cvrAdapter = new zzcvr(this.cqbProvider, fhp8);

        zzfhp fhp9 = zzfhp.zza();
        this.cqoProvider = zzhdo.zzc(new zzcqo(this.qmProvider, fhp9, this.qwProvider));

        zzhec cqiDependency7 = AppComponent.cqiDependency(component);
        zzhec cqpDependency2 = AppComponent.cqpDependency(component);
        zzdib dibHolder = zzdib.zza();
        this.diiProvider = zzhdo.zzc(new zzdii(cqiDependency7, this.timeSource, this.requestProvider, cqpDependency2, dibHolder));
        // diiProvider is shared by dhiHelper, dhjHelper and dhkHelper.
        this.dhiHelper = new zzdhi(helper, this.diiProvider);

        // Counts are 7 single and 3 collection. The singles are the two module listeners, cwr,
        // cwj, cuo, cvr and dhi. The collections are the two module listener sets and cqo.
        zzhdz tagC = zzhea.zza(7, 3);
        tagC.zzb(FeatureModule.firstPipelineListener(module));
        tagC.zzb(FeatureModule.secondPipelineListener(module));
        tagC.zza(FeatureModule.firstPipelineListeners(module));
        tagC.zza(FeatureModule.secondPipelineListeners(module));
        tagC.zzb(this.cwrProvider);
        tagC.zzb(this.cwjProvider);
        tagC.zzb(this.cuoAdapter);
        tagC.zzb(this.cvrAdapter);
        tagC.zza(this.cqoProvider);
        tagC.zzb(this.dhiHelper);
        this.pipeline = tagC.zzc();

        // The chain runs pipeline, then czaProvider, then cxfProvider. cxfProvider then feeds
        // dhmHelper, dhgHelper, dhcHelper, dhnHelper and zzg(). This whole order must hold.
        this.czaProvider = zzhdo.zzc(new zzcza(this.pipeline));
        this.cujAdapter = new zzcuj(requestSource);

        zzhec cywDependency3 = AppComponent.cywDependency(component);
        zzfhp fhp10 = zzfhp.zza();
        this.cxfProvider = zzhdo.zzc(new zzcxf(this.czaProvider, this.requestProvider, cywDependency3, fhp10, this.cujAdapter));
        this.dhmHelper = new zzdhm(helper, this.cxfProvider);

        zzhec cqiDependency8 = AppComponent.cqiDependency(component);
        zzhec dhoDependency = FeatureModule.dhoDependency(module);
        this.dhoProvider = new zzdho(helper, cqiDependency8, dhoDependency);

        this.dhfHelper = new zzdhf(helper);

        zzhec cqiDependency9 = AppComponent.cqiDependency(component);
        zzhec dimDependency = AppComponent.dimDependency(component);
        zzdib dibHolder2 = zzdib.zza();
        // dimProvider takes dhoProvider and dhfHelper, so both are built just above. zzg() reads
        // dimProvider as well.
        this.dimProvider = zzhdo.zzc(new zzdim(this.dhoProvider, cqiDependency9, dimDependency, this.dhfHelper, dibHolder2));

        zzfhp fhp11 = zzfhp.zza();
        this.dhpHelper = new zzdhp(helper, this.dimProvider, fhp11);

        // Counts are 6 single and 3 collection. The singles are the two module listeners, cwg,
        // cvp, cwz and dhp. The collections are the two module listener sets and dhmHelper.
        zzhdz tagD = zzhea.zza(6, 3);
        tagD.zzb(FeatureModule.firstChain2Listener(module));
        tagD.zza(FeatureModule.firstChain2Listeners(module));
        tagD.zza(FeatureModule.secondChain2Listeners(module));
        tagD.zzb(FeatureModule.secondChain2Listener(module));
        tagD.zzb(this.cwgProvider);
        tagD.zzb(this.cvpAdapter);
        tagD.zzb(this.cwzAdapter);
        tagD.zza(this.dhmHelper);
        tagD.zzb(this.dhpHelper);
        this.chain2 = tagD.zzc();

        this.czpProvider = zzhdo.zzc(new zzczp(this.chain2));

        zzfhp fhp12 = zzfhp.zza();
        this.cwqProvider = zzhdo.zzc(new zzcwq(this.dszProvider, fhp12, this.ecrProvider));

        zzhec cwgDependency6 = AppComponent.cwgDependency(component);
        this.cwfProvider = zzhdo.zzc(new zzcwf(this.clock, cwgDependency6));

        zzhec cvvDependency = AppComponent.cvvDependency(component);
        zzhec dhoDependency2 = FeatureModule.dhoDependency(module);
        this.cvvProvider = zzhdo.zzc(new zzcvv(cvvDependency, dhoDependency2));

        zzfhp fhp13 = zzfhp.zza();
        this.cwoProvider = zzhdo.zzc(new zzcwo(this.cvvProvider, fhp13));

        zzfhp fhp14 = zzfhp.zza();
        this.cvoAdapter = new zzcvo(this.cqbProvider, fhp14);

        // Counts are 5 single and 3 collection. The singles are the two module listeners, cwq, cwf
        // and cvo. The collections are the two module listener sets and cwoProvider.
        zzhdz tagE = zzhea.zza(5, 3);
        tagE.zzb(FeatureModule.firstChain3Listener(module));
        tagE.zzb(FeatureModule.secondChain3Listener(module));
        tagE.zza(FeatureModule.firstChain3Listeners(module));
        tagE.zza(FeatureModule.secondChain3Listeners(module));
        tagE.zzb(this.cwqProvider);
        tagE.zzb(this.cwfProvider);
        tagE.zza(this.cwoProvider);
        tagE.zzb(this.cvoAdapter);
        this.chain3 = tagE.zzc();

        // cygProvider is read by zzb(), zzi(), zzj() and dqvProvider.
        this.cygProvider = zzhdo.zzc(new zzcyg(this.chain3));

        zzfhp fhp15 = zzfhp.zza();
        this.cvtAdapter = new zzcvt(this.cqbProvider, fhp15);

        // Counts 1 and 1: the module's collection plus cvtAdapter.
        zzhdz tagF = zzhea.zza(1, 1);
        tagF.zza(FeatureModule.chain4Listeners(module));
        tagF.zzb(this.cvtAdapter);
        this.chain4 = tagF.zzc();

        this.dfuProvider = zzhdo.zzc(new zzdfu(this.chain4));

        zzhec dgjDependency2 = AppComponent.dgjDependency(component);
        this.dgjProvider = zzhdo.zzc(new zzdgj(this.requestProvider, dgjDependency2));

        zzfhp fhp16 = zzfhp.zza();
        this.cvnAdapter = new zzcvn(this.dgjProvider, fhp16);

        // Counts 1 and 1: the module's collection plus cvnAdapter.
        zzhdz tagG = zzhea.zza(1, 1);
        tagG.zza(FeatureModule.chain5Listeners(module));
        tagG.zzb(this.cvnAdapter);
        this.chain5 = tagG.zzc();

        this.dghProvider = zzhdo.zzc(new zzdgh(this.chain5));

        zzhec cwgDependency7 = AppComponent.cwgDependency(component);
        this.cwsProvider = zzhdo.zzc(new zzcws(this.clock, cwgDependency7));

        // Counts 1 and 1: the module's collection plus cwsProvider.
        zzhdz tagH = zzhea.zza(1, 1);
        tagH.zza(FeatureModule.chain6Listeners(module));
        tagH.zzb(this.cwsProvider);
        this.chain6 = tagH.zzc();

        this.dgdProvider = zzhdo.zzc(new zzdgd(this.chain6));

        this.cwuProvider = zzhdo.zzc(new zzcwu(this.stateHolder, this.settingsProvider));

        zzfhp fhp17 = zzfhp.zza();
        this.cvsAdapter = new zzcvs(this.cqbProvider, fhp17);

        this.dhjHelper = new zzdhj(helper, this.diiProvider);

        zzhec contextDependency2 = FeatureModule.contextProvider(module);
        zzhec cqpDependency3 = AppComponent.cqpDependency(component);
        zzhec dhoDependency3 = FeatureModule.dhoDependency(module);
        this.dhhHelper = new zzdhh(helper, contextDependency2, cqpDependency3, this.requestProvider, dhoDependency3);

        // Counts are 8 single and 4 collection. The singles are the four module listeners, cwu,
        // cvs, dhj and dhh. The collections are the four module listener sets. Note that module
        // singles and collections are interleaved here.
        zzhdz tagI = zzhea.zza(8, 4);
        tagI.zzb(FeatureModule.firstChain7Listener(module));
        tagI.zza(FeatureModule.firstChain7Listeners(module));
        tagI.zzb(FeatureModule.secondChain7Listener(module));
        tagI.zzb(FeatureModule.thirdChain7Listener(module));
        tagI.zza(FeatureModule.secondChain7Listeners(module));
        tagI.zza(FeatureModule.thirdChain7Listeners(module));
        tagI.zza(FeatureModule.fourthChain7Listeners(module));
        tagI.zzb(FeatureModule.fourthChain7Listener(module));
        tagI.zzb(this.cwuProvider);
        tagI.zzb(this.cvsAdapter);
        tagI.zzb(this.dhjHelper);
        tagI.zzb(this.dhhHelper);
        this.chain7 = tagI.zzc();

        this.czuProvider = zzhdo.zzc(new zzczu(this.chain7));

        // cunProvider reads czpProvider, which reads chain2. cwmAdapter then reads cunProvider
        // into chain8, so chain8 depends on chain2 and has to come after it.
        this.cunProvider = zzhdo.zzc(new zzcun(this.czpProvider));

        this.cwmAdapter = new zzcwm(this.stateHolder, this.cunProvider);

        zzhec cwgDependency8 = AppComponent.cwgDependency(component);
        this.cwlProvider = zzhdo.zzc(new zzcwl(this.clock, cwgDependency8));

        zzfhp fhp18 = zzfhp.zza();
        this.cqtProvider = zzhdo.zzc(new zzcqt(this.qmProvider, fhp18, this.qwProvider));

        this.dhkHelper = new zzdhk(helper, this.diiProvider);

        // Counts are 3 single and 2 collection. The singles are cwm, cwl and dhk. The collections
        // are the module set and cqtProvider.
        zzhdz tagJ = zzhea.zza(3, 2);
        tagJ.zza(FeatureModule.chain8Listeners(module));
        tagJ.zzb(this.cwmAdapter);
        tagJ.zzb(this.cwlProvider);
        tagJ.zza(this.cqtProvider);
        tagJ.zzb(this.dhkHelper);
        this.chain8 = tagJ.zzc();

        this.daoProvider = zzhdo.zzc(new zzdao(this.chain8));

        // Counts 0 and 1: only the module's collection, with no singles.
        zzhdz tagK = zzhea.zza(0, 1);
        tagK.zza(FeatureModule.chain9Listeners(module));
        this.chain9 = tagK.zzc();

        this.dgvProvider = zzhdo.zzc(new zzdgv(this.chain9));

        zzfhp fhp19 = zzfhp.zza();
        this.cwpProvider = zzhdo.zzc(new zzcwp(this.dszProvider, fhp19, this.ecrProvider));

        this.dhgHelper = new zzdhg(helper, this.cxfProvider);

        // Counts 1 and 1: cwpProvider as a single, dhgHelper as a collection.
        zzhdz tagL = zzhea.zza(1, 1);
        tagL.zzb(this.cwpProvider);
        tagL.zza(this.dhgHelper);
        this.chain10 = tagL.zzc();

        this.dcyProvider = zzhdo.zzc(new zzdcy(this.chain10));

        zzhec cwgDependency9 = AppComponent.cwgDependency(component);
        this.cwiProvider = zzhdo.zzc(new zzcwi(this.clock, cwgDependency9));

        zzfhp fhp20 = zzfhp.zza();
        this.cvqAdapter = new zzcvq(this.cqbProvider, fhp20);

        this.dhcHelper = new zzdhc(helper, this.cxfProvider);

        zzhec cqiDependency10 = AppComponent.cqiDependency(component);
        zzhec fjuDependency3 = FeatureModule.fjuDependency(module);
        this.fjuProvider = zzhdo.zzc(new zzfju(cqiDependency10, fjuDependency3));

        this.dhdHelper = new zzdhd(helper, this.fjuProvider);

        // Counts are 3 single and 2 collection. The singles are cwi, cvq and dhd. The collections
        // are the module set and dhcHelper.
        zzhdz tagM = zzhea.zza(3, 2);
        tagM.zza(FeatureModule.chain11Listeners(module));
        tagM.zzb(this.cwiProvider);
        tagM.zzb(this.cvqAdapter);
        tagM.zza(this.dhcHelper);
        tagM.zzb(this.dhdHelper);
        this.chain11 = tagM.zzc();

        // Stored without zzhdo.zzc. It is consumed only by cywProvider, together with chain12.
        this.cyvAdapter = new zzcyv(this.chain11);

        zzfhp fhp21 = zzfhp.zza();
        this.cwhProvider = zzhdo.zzc(new zzcwh(this.dszProvider, fhp21, this.ecrProvider));

        // Counts 1 and 0: only cwhProvider, with no collections.
        zzhdz tagN = zzhea.zza(1, 0);
        tagN.zzb(this.cwhProvider);
        this.chain12 = tagN.zzc();

        zzfhp fhp22 = zzfhp.zza();
        zzhec cywDependency4 = AppComponent.cywDependency(component);
        this.cywProvider = zzhdo.zzc(new zzcyw(this.cyvAdapter, this.chain12, fhp22, cywDependency4));

        // Reads eventDispatcher. Through dhqHelper, chain13, dfrProvider and dhwProvider, zzh()
        // therefore depends on tagA's listeners.
        this.dikProvider = zzhdo.zzc(new zzdik(this.eventDispatcher));

        this.dhqHelper = new zzdhq(this.dikProvider);
        this.dheHelper = new zzdhe(helper, this.fjuProvider);

        // Counts 1 and 1: dheHelper as a single, dhqHelper as a collection.
        zzhdz tagO = zzhea.zza(1, 1);
        tagO.zza(this.dhqHelper);
        tagO.zzb(this.dheHelper);
        this.chain13 = tagO.zzc();

        this.dfrProvider = zzhdo.zzc(new zzdfr(this.chain13));

        // Combines daoProvider (from chain8) and dfrProvider (from chain13), so both chains must
        // exist first.
        this.dhwProvider = zzhdo.zzc(new zzdhw(this.daoProvider, this.dfrProvider));

        zzfhp fhp23 = zzfhp.zza();
        this.cqsProvider = zzhdo.zzc(new zzcqs(this.qmProvider, fhp23, this.qwProvider));

        this.dhnHelper = new zzdhn(helper, this.cxfProvider);

        // Counts 0 and 3: three collections and no singles.
        zzhdz tagP = zzhea.zza(0, 3);
        tagP.zza(FeatureModule.chain14Listeners(module));
        tagP.zza(this.cqsProvider);
        tagP.zza(this.dhnHelper);
        this.chain14 = tagP.zzc();

        zzhec contextDependency3 = FeatureModule.contextProvider(module);
        this.dfzProvider = zzhdo.zzc(new zzdfz(contextDependency3, this.chain14, this.requestProvider));

        zzhec contextDependency4 = FeatureModule.contextProvider(module);
        zzhec cqpDependency4 = AppComponent.cqpDependency(component);
        zzhec cydDependency = AppComponent.cydDependency(component);
        // cwdProvider below takes cydProvider, so this line has to come first.
        this.cydProvider = zzhdo.zzc(new zzcyd(this.tracker, contextDependency4, cqpDependency4, this.requestProvider, cydDependency));

        zzhec contextDependency5 = FeatureModule.contextProvider(module);
        this.cwdProvider = zzhdo.zzc(new zzcwd(this.collector, contextDependency5, this.cydProvider));

        zzhec cwgDependency10 = AppComponent.cwgDependency(component);
        this.dhrHelper = new zzdhr(helper, cwgDependency10);

        // Counts 1 and 1: the module's collection plus dhrHelper.
        zzhdz tagQ = zzhea.zza(1, 1);
        tagQ.zza(FeatureModule.chain15Listeners(module));
        tagQ.zzb(this.dhrHelper);
        this.chain15 = tagQ.zzc();

        this.dctProvider = zzhdo.zzc(new zzdct(this.chain15));

        zzhec dqvDependency = FeatureModule.dqvDependency(module);
        zzhec ddbDependency = FeatureModule.ddbProvider(module);
        zzhec cwgDependency11 = AppComponent.cwgDependency(component);
        zzhec sharedCqbDependency2 = AppComponent.sharedCqbDependency(component);
        zzhec ffbDependency4 = AppComponent.ffbDependency(component);
        zzhec dgjDependency3 = AppComponent.dgjDependency(component);
        zzhec secondDszDependency2 = AppComponent.secondDszDependency(component);
        zzhec secondEcrDependency2 = AppComponent.secondEcrDependency(component);
        // Built last because it reads cyg, czp, dao, dfz, qm, cwd, cyd, dct, dgd, cpp and drb, all
        // assigned above. It has nineteen zzhec arguments, matched only by position.
        this.dqvProvider = zzhdo.zzc(new zzdqv(this.cygProvider, this.czpProvider, dqvDependency, this.daoProvider, ddbDependency, cwgDependency11, this.dfzProvider, this.qmProvider, this.cwdProvider, this.cydProvider, sharedCqbDependency2, this.dctProvider, ffbDependency4, dgjDependency3, secondDszDependency2, secondEcrDependency2, this.dgdProvider, this.cppProvider, this.drbProvider));
    }

    /**
     * Accessors add no state. Each call reads a provider built in the constructor.
     */
    @Override
    public final zzdan zza() {
        return (zzdan) this.daoProvider.zzb();
    }

    @Override
    public final zzcyf zzb() {
        return (zzcyf) this.cygProvider.zzb();
    }

    @Override
    public final zzcyz zzc() {
        return (zzcyz) this.czaProvider.zzb();
    }

    @Override
    public final zzczg zzd() {
        return (zzczg) this.eventDispatcher.zzb();
    }

    @Override
    public final zzczo zze() {
        throw null;
    }

    @Override
    public final zzdgg zzf() {
        return (zzdgg) this.dghProvider.zzb();
    }

    /**
     * Builds a new zzctq, zzcya, zzdfi and two lists on every call, then passes them with the
     * other inputs to zzdhu.zza.
     */
    @Override
    public final zzdgx zzg() {
        // requestSource.zza() is read twice. fduValue goes straight to zzctq and fduValue2 goes
        // into zzcya. Each is passed to zzhdx.zzb on its own.
        zzfeh fehValue = this.requestSource.zzc();
        zzhdx.zzb(fehValue);
        zzfdu fduValue = this.requestSource.zza();
        zzhdx.zzb(fduValue);
        zzczg dispatcherValue = (zzczg) this.eventDispatcher.zzb();
        zzczt czuValue = (zzczt) this.czuProvider.zzb();
        zzfbi fbiValue = FeatureModule.fbiProvider(this.module).zzb();
        zzfdu fduValue2 = this.requestSource.zza();
        zzhdx.zzb(fduValue2);
        String requestString = this.requestSource.zzd();
        zzega egaValue = (zzega) FeatureModule.egaProvider(this.module).zzb();
        zzfdy fdyValue = this.requestSource.zzb();
        String moduleString = (String) FeatureModule.cyaStringProvider(this.module).zzb();
        zzcya cyaValue = new zzcya(fduValue2, requestString, egaValue, fdyValue, moduleString);
        zzdco clockValue = (zzdco) this.clock.zzb();
        // The argument to zzfwz.zzj matches the number of zzf/zzg calls that follow: 2 here and 3
        // for helperBuilder.
        zzfwy listenerBuilder = zzfwz.zzj(2);
        listenerBuilder.zzg(zzdek.zza(FeatureModule.fbiProvider(this.module)));
        listenerBuilder.zzf(FeatureModule.czyElement(this.module));
        zzczx czxValue = zzczy.zzc(listenerBuilder.zzh());
        zzdft dftValue = (zzdft) this.dfuProvider.zzb();
        zzctq ctqValue = new zzctq(fehValue, fduValue, dispatcherValue, czuValue, fbiValue, cyaValue, clockValue, czxValue, dftValue);
        Context context = (Context) FeatureModule.contextProvider(this.module).zzb();
        zzcgv cgvValue = this.helper.zzc();
        zzfwy helperBuilder = zzfwz.zzj(3);
        // cxeValue must be fetched before helper.zzg, which takes it. The resulting set is added
        // first, ahead of the two single entries.
        zzcxe cxeValue = (zzcxe) this.cxfProvider.zzb();
        Set set = this.helper.zzg(cxeValue);
        zzhdx.zzb(set);
        helperBuilder.zzg(set);
        helperBuilder.zzf(zzdhb.zzi((zzdil) this.dimProvider.zzb()));
        helperBuilder.zzf(zzdhb.zzh((zzfjt) this.fjuProvider.zzb()));
        zzfwz helpers = helperBuilder.zzh();
        zzdfi dfiValue = new zzdfi(helpers);
        // Nine arguments in positional order. The zzcyu here comes from the same cywProvider that
        // zzi() and zzj() read.
        return zzdhu.zza(ctqValue, context, cgvValue, dfiValue, this.helper.zze(), (zzcum) this.cunProvider.zzb(),
                (zzfoe) AppComponent.foeProvider(this.component).zzb(), (zzcyu) this.cywProvider.zzb(),
                AppComponent.dhuDependency(this.component));
    }

    @Override
    public final zzdhv zzh() {
        return (zzdhv) this.dhwProvider.zzb();
    }

    /**
     * Passes the same ten values in the same order as zzj(); only the constructed type differs. A
     * change to one argument list belongs in the other as well.
     */
    @Override
    public final zzeld zzi() {
        return new zzeld((zzcyf) this.cygProvider.zzb(), (zzdgc) this.dgdProvider.zzb(), (zzcyz) this.czaProvider.zzb(),
                (zzczo) this.czpProvider.zzb(), (zzczt) this.czuProvider.zzb(),
                (zzddb) FeatureModule.ddbProvider(this.module).zzb(), (zzdan) this.daoProvider.zzb(),
                (zzdgu) this.dgvProvider.zzb(), (zzdcx) this.dcyProvider.zzb(), (zzcyu) this.cywProvider.zzb());
    }

    @Override
    public final zzelj zzj() {
        return new zzelj((zzcyf) this.cygProvider.zzb(), (zzdgc) this.dgdProvider.zzb(), (zzcyz) this.czaProvider.zzb(),
                (zzczo) this.czpProvider.zzb(), (zzczt) this.czuProvider.zzb(),
                (zzddb) FeatureModule.ddbProvider(this.module).zzb(), (zzdan) this.daoProvider.zzb(),
                (zzdgu) this.dgvProvider.zzb(), (zzdcx) this.dcyProvider.zzb(), (zzcyu) this.cywProvider.zzb());
    }

    @Override
    public final zzdqt zzk() {
        return (zzdqt) this.dqvProvider.zzb();
    }
}
