/*
 * Gives the main screen two separate ways to fill the same Object fields. inflate looks up every
 * required child of the main layout and hands the views to the long constructor. The two-argument
 * constructor fills those fields with provider objects wired from a bz component and an lp0
 * module. buildInfo and buildConfig cast root to lp0, so they work only on an instance made by the
 * component constructor; on an inflated instance root is a DrawerLayout and the cast throws
 * ClassCastException. Whoever reads a field must cast it back to the type that was actually
 * stored.
 */
package app.ui.binding;

import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.v2ray.app.ui.cv.TextViewBold;
import com.pelderio.v2ray.app.ui.cv.TextViewExtraBold;
import com.pelderio.v2ray.app.ui.cv.TextViewMedium;
import com.pelderio.v2ray.app.ui.cv.TextViewRegular;
import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.bn0;
import com.google.android.gms.internal.ads.bz;
import com.google.android.gms.internal.ads.ch1;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.dg0;
import com.google.android.gms.internal.ads.eh1;
import com.google.android.gms.internal.ads.en0;
import com.google.android.gms.internal.ads.f80;
import com.google.android.gms.internal.ads.ii1;
import com.google.android.gms.internal.ads.j_2;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.kq0;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.n90;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.td0;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.up0;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.vt0;
import com.google.android.gms.internal.ads.wg1;
import com.google.android.gms.internal.ads.wp0;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.x00;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.xu;
import com.google.android.gms.internal.ads.zg1;
import com.google.android.gms.internal.ads.zt0;
import com.limmooovpn.mehdi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import viewutil.ViewFinder;
import widget.ActionBarBinding;

/**
 * Holds either the views of the main screen or, when built from an ads
 * component, that component's providers in the same fields.
 */
public final class MainActivityBinding {
    public Object tag;
    public Object state;
    public Object payload;
    /**
     * Every field from here down is typed Object because the two constructors store different
     * things in it: views from inflate, and providers, the module, the component or this binding
     * itself from the component constructor.
     */
    public final Object root;
    public final Object actionBar;
    public final Object adFrame;
    public final Object btnInstagram;
    public final Object btnTelegram;
    public final Object btnYoutube;
    public final Object containerDownload;
    public final Object containerUpload;
    public final Object divider;
    public final Object drawerLayout;
    public final Object groupDownloadUpload;
    public final Object imgDefaultAnimation;
    public final Object imgHeader;
    public final Object imgHeaderTitle;
    public final Object ivBannerPersonalAd;
    public final Object lottieConnectionStatus;
    public final Object navigationHeaderContainer;
    public final Object navigationRv;
    public final Object tvConnectionStatus;
    public final Object tvConnectionTimer;
    public final Object tvCountryName;
    public final Object tvDownloadSpeed;
    public final Object tvUploadSpeed;
    public final Object txtAppVersion;
    public final Object txtServerPing;

    /**
     * Builds each provider after the fields it reads, so a statement can move only if the fields
     * it uses are still assigned earlier. Values kept in Object fields are cast back to eh1
     * wherever they are passed on, so each one must be an eh1 at run time or a ClassCastException
     * follows.
     */
    public MainActivityBinding(bz component, lp0 module) {
        // actionBar points at this binding itself, while drawerLayout and root keep the component
        // and the module exactly as passed in.
        this.actionBar = this;
        drawerLayout = component;
        this.root = module;
        // The component's r, d, f and J fields are copied into locals so that the same instances
        // reach every provider built below; adFrame is the only field that uses component.r.
        eh1 contextProvider = component.r;
        this.adFrame = wg1.b(new kq0(contextProvider, 4));
        // moduleProvider wraps the module but is never stored in a field; only the first two k30
        // instances receive it.
        up0 moduleProvider = new up0(module);
        this.btnInstagram = new vp0(module);
        btnTelegram = new xp0(module);
        py sharedProvider = component.d;
        eh1 configProvider = component.f;
        td0 executorProvider = mt0.b;
        // k30 is built three times, with 9, 10 and 11 as the last argument and a different
        // provider list in a different order each time. The arguments are positional, so swapping
        // two eh1 providers would still compile, and the order must be kept exactly as written.
        btnYoutube = new k30(ii1.B, sharedProvider, configProvider, executorProvider, moduleProvider,
                (eh1) this.btnInstagram, (eh1) btnTelegram, 9);
        // imgDefaultAnimation is passed to five later providers (imgHeader, imgHeaderTitle,
        // containerDownload, lottieConnectionStatus and navigationHeaderContainer), so it must be
        // assigned before all of them.
        imgDefaultAnimation = new tp0(module);
        imgHeader = new df_2(ii1.s, sharedProvider, (eh1) imgDefaultAnimation, executorProvider, 27);
        eh1 clockProvider = component.J;
        this.imgHeaderTitle = new k30(ii1.B, moduleProvider, sharedProvider, clockProvider, configProvider,
                executorProvider, (eh1) imgDefaultAnimation, 10);
        // Each dg0 here pairs one ii1 constant with two upstream values. The first two take the
        // executor plus sharedProvider or imgDefaultAnimation; the third leaves out the executor
        // and takes configProvider and sharedProvider instead.
        ivBannerPersonalAd = new dg0(ii1.y, executorProvider, sharedProvider, 12);
        containerDownload = new dg0(ii1.z, executorProvider, (eh1) imgDefaultAnimation, 13);
        containerUpload = new dg0(ii1.A, configProvider, sharedProvider, 14);
        // divider is built from the executor provider alone and is not read by any later provider.
        divider = new f80(executorProvider, 29);
        // groupDownloadUpload is assigned just before lottieConnectionStatus, which reads it
        // together with btnTelegram, clockProvider, configProvider, the executor and
        // imgDefaultAnimation.
        groupDownloadUpload = new wp0(module);
        lottieConnectionStatus = new k30(clockProvider, (eh1) groupDownloadUpload, (eh1) btnTelegram, ii1.C,
                executorProvider, (eh1) imgDefaultAnimation, configProvider, 11);
        // navigationHeaderContainer takes ii1.x with imgDefaultAnimation, clockProvider,
        // configProvider and the executor. It is the last provider built from the module-wrapping
        // objects above.
        this.navigationHeaderContainer = new x00((eh1) imgDefaultAnimation, ii1.x, clockProvider, configProvider,
                executorProvider, 12);
        // moduleSource stays local; only the df_2 stored in tvUploadSpeed receives it.
        a00 moduleSource = new a00(4, module);
        // These four wg1.b results become the values of the map built next, each under its own vt0
        // key.
        this.navigationRv = wg1.b(n90.h);
        tvConnectionStatus = wg1.b(n90.g);
        txtServerPing = wg1.b(n90.i);
        tvConnectionTimer = wg1.b(n90.j);
        int ignoredMapValue = zg1.b;
        // t70 is created with 4 and then given exactly four s0 entries, GMS_SIGNALS, BUILD_URL,
        // HTTP and PRE_PROCESS, each mapped to one of the fields just set. I0 then yields the
        // value stored in tvDownloadSpeed, which is passed on to the provider in tvUploadSpeed.
        t70 mapBuilder = new t70(4);
        mapBuilder.s0(vt0.GMS_SIGNALS, (eh1) this.navigationRv);
        mapBuilder.s0(vt0.BUILD_URL, (eh1) tvConnectionStatus);
        mapBuilder.s0(vt0.HTTP, (eh1) txtServerPing);
        mapBuilder.s0(vt0.PRE_PROCESS, (eh1) tvConnectionTimer);
        this.tvDownloadSpeed = mapBuilder.I0();
        // This reads component.d a second time, the same field already held in sharedProvider, so
        // both locals refer to one object unless the component reassigns d in between.
        py sharedProviderAgain = component.d;
        this.tvUploadSpeed = wg1.b(new df_2(moduleSource, sharedProviderAgain, executorProvider,
                (eh1) this.tvDownloadSpeed, 13));
        int ignoredSetValue = ch1.c;
        // ch1 receives tvUploadSpeed as its only provider: individualProviders is empty and
        // collectionProviders holds exactly one element.
        List individualProviders = Collections.emptyList();
        ArrayList collectionProviders = new ArrayList<>(1);
        ((List) collectionProviders).add(this.tvUploadSpeed);
        this.tvCountryName = new ch1((List) individualProviders, (List) collectionProviders);
        zt0 setProvider = new zt0((eh1) this.tvCountryName);
        // txtAppVersion ends the chain. It takes the executor, component.f (the same field as
        // configProvider) and setProvider, so through its arguments it depends on everything from
        // navigationRv down to tvCountryName.
        txtAppVersion = wg1.b(new dg0(executorProvider, component.f, setProvider, 16));
    }

    /**
     * Inflates activity_main without a parent, so the root's layout_ attributes are not applied
     * until the caller attaches the view. Lookups run in a fixed order, and each one stores its ID
     * in i first. The first null ends the chain, and no later view is examined. For example, a
     * layout that has action_bar but no ad_frame throws with the resource name of ad_frame.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        int i = R.id.action_bar;
        View actionBarView = ViewFinder.findChildViewById(view, R.id.action_bar);
        if (actionBarView != null) {
            // The action bar view is bound through its own binding before any other lookup, so
            // anything thrown inside bind comes ahead of the missing-view checks.
            ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBarView);
            i = R.id.ad_frame;
            FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.ad_frame);
            if (adFrame != null) {
                // barrier_animation, navigation_layout and tv_download_title must exist in the
                // layout for inflate to succeed, even though only their presence is checked and no
                // field keeps them.
                i = R.id.barrier_animation;
                Barrier barrier = (Barrier) ViewFinder.findChildViewById(view, R.id.barrier_animation);
                if (barrier != null) {
                    i = R.id.btn_instagram;
                    ImageView btnInstagram = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_instagram);
                    if (btnInstagram != null) {
                        i = R.id.btn_telegram;
                        ImageView btnTelegram = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_telegram);
                        if (btnTelegram != null) {
                            i = R.id.btn_youtube;
                            ImageView btnYoutube = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_youtube);
                            if (btnYoutube != null) {
                                i = R.id.container_download;
                                LinearLayoutCompat containerDownload = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                                        R.id.container_download);
                                if (containerDownload != null) {
                                    i = R.id.container_upload;
                                    LinearLayoutCompat containerUpload = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                                            R.id.container_upload);
                                    if (containerUpload != null) {
                                        i = R.id.divider;
                                        View divider = ViewFinder.findChildViewById(view, R.id.divider);
                                        if (divider != null) {
                                            // The root is cast to DrawerLayout only here, after
                                            // divider is found. A root of another type throws
                                            // ClassCastException rather than the missing-view
                                            // exception.
                                            DrawerLayout drawerLayout = (DrawerLayout) view;
                                            i = R.id.group_download_upload;
                                            Group groupDownloadUpload = (Group) ViewFinder.findChildViewById(view,
                                                    R.id.group_download_upload);
                                            if (groupDownloadUpload != null) {
                                                i = R.id.img_default_animation;
                                                ImageView imgDefaultAnimation = (ImageView) ViewFinder.findChildViewById(view,
                                                        R.id.img_default_animation);
                                                if (imgDefaultAnimation != null) {
                                                    i = R.id.img_header;
                                                    ImageView imgHeader = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.img_header);
                                                    if (imgHeader != null) {
                                                        i = R.id.img_header_title;
                                                        ImageView imgHeaderTitle = (ImageView) ViewFinder.findChildViewById(view,
                                                                R.id.img_header_title);
                                                        if (imgHeaderTitle != null) {
                                                            i = R.id.iv_banner_personal_ad;
                                                            ImageView ivBannerPersonalAd = (ImageView) ViewFinder.findChildViewById(view,
                                                                    R.id.iv_banner_personal_ad);
                                                            if (ivBannerPersonalAd != null) {
                                                                i = R.id.lottie_connection_status;
                                                                LottieAnimationView lottieConnectionStatus = (LottieAnimationView) ViewFinder.findChildViewById(view,
                                                                        R.id.lottie_connection_status);
                                                                if (lottieConnectionStatus != null) {
                                                                    i = R.id.navigation_header_container;
                                                                    LinearLayout navigationHeaderContainer = (LinearLayout) ViewFinder.findChildViewById(view,
                                                                            R.id.navigation_header_container);
                                                                    if (navigationHeaderContainer != null) {
                                                                        i = R.id.navigation_layout;
                                                                        ConstraintLayout navigationLayout = (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                                                R.id.navigation_layout);
                                                                        if (navigationLayout != null) {
                                                                            i = R.id.navigation_rv;
                                                                            RecyclerView navigationRv = (RecyclerView) ViewFinder.findChildViewById(view,
                                                                                    R.id.navigation_rv);
                                                                            if (navigationRv != null) {
                                                                                i = R.id.tv_connection_status;
                                                                                TextViewMedium tvConnectionStatus = (TextViewMedium) ViewFinder.findChildViewById(view,
                                                                                        R.id.tv_connection_status);
                                                                                if (tvConnectionStatus != null) {
                                                                                    i = R.id.tv_connection_timer;
                                                                                    TextViewBold tvConnectionTimer = (TextViewBold) ViewFinder.findChildViewById(view,
                                                                                            R.id.tv_connection_timer);
                                                                                    if (tvConnectionTimer != null) {
                                                                                        i = R.id.tv_country_name;
                                                                                        TextViewExtraBold tvCountryName = (TextViewExtraBold) ViewFinder.findChildViewById(view,
                                                                                                R.id.tv_country_name);
                                                                                        if (tvCountryName != null) {
                                                                                            i = R.id.tv_download_speed;
                                                                                            TextViewBold tvDownloadSpeed = (TextViewBold) ViewFinder.findChildViewById(view,
                                                                                                    R.id.tv_download_speed);
                                                                                            if (tvDownloadSpeed != null) {
                                                                                                i = R.id.tv_download_title;
                                                                                                TextViewRegular tvDownloadTitle = (TextViewRegular) ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_download_title);
                                                                                                if (tvDownloadTitle != null) {
                                                                                                    i = R.id.tv_upload_speed;
                                                                                                    TextViewBold tvUploadSpeed = (TextViewBold) ViewFinder.findChildViewById(view,
                                                                                                            R.id.tv_upload_speed);
                                                                                                    if (tvUploadSpeed != null) {
                                                                                                        i = R.id.txt_app_version;
                                                                                                        TextView txtAppVersion = (TextView) ViewFinder.findChildViewById(view,
                                                                                                                R.id.txt_app_version);
                                                                                                        if (txtAppVersion != null) {
                                                                                                            i = R.id.txt_server_ping;
                                                                                                            TextViewMedium txtServerPing = (TextViewMedium) ViewFinder.findChildViewById(view,
                                                                                                                    R.id.txt_server_ping);
                                                                                                            if (txtServerPing != null) {
                                                                                                                // The drawer is passed twice, as rootView and as
                                                                                                                // drawerLayout, so on an inflated binding root and
                                                                                                                // drawerLayout hold the same object.
                                                                                                                return new MainActivityBinding(drawerLayout, actionBarBinding, adFrame, barrier,
                                                                                                                        btnInstagram, btnTelegram, btnYoutube, containerDownload, containerUpload,
                                                                                                                        divider, drawerLayout, groupDownloadUpload, imgDefaultAnimation, imgHeader,
                                                                                                                        imgHeaderTitle, ivBannerPersonalAd, lottieConnectionStatus,
                                                                                                                        navigationHeaderContainer, navigationLayout, navigationRv,
                                                                                                                        tvConnectionStatus, tvConnectionTimer, tvCountryName, tvDownloadSpeed,
                                                                                                                        tvDownloadTitle, tvUploadSpeed, txtAppVersion, txtServerPing);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form of the ID left in i, so the message
        // points straight at the layout entry that failed.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads a signal string and a PackageInfo from module.e, which is treated as an mq when
     * module.a is 0 and as an ar for any other value; the wrong type in e throws
     * ClassCastException. With a = 0 the string is mq.f; otherwise it is the "ms" entry of ar.a
     * passed through mt0.f2. module.zza() runs after both reads and before en0 is built with a new
     * wt and the static xu.a executor.
     */
    public final en0 buildInfo() {
        wt clock = new wt();
        wu executor = xu.a;
        mt0.U1(executor);
        lp0 module = (lp0) this.root;
        String signalValue;
        // module.a is read separately by each switch, and both switches must agree on which type e
        // holds, or the second cast fails after the first has succeeded.
        switch (module.a) {
            case 0:
                signalValue = ((mq) module.e).f;
                break;
            default:
                signalValue = mt0.f2(((ar) module.e).a.getString("ms"));
                break;
        }
        PackageInfo packageInfo;
        switch (module.a) {
            case 0:
                packageInfo = ((mq) module.e).e;
                break;
            default:
                packageInfo = ((ar) module.e).o;
                break;
        }
        module.zza();
        return new en0(clock, executor, signalValue, packageInfo);
    }

    /**
     * Uses the same module.a split as buildInfo to pick the entries list, mq.r for 0 and ar.g
     * otherwise. Like the executor, the list goes through mt0.U1 before bn0 is built with a new
     * j_2(18), xu.a and 7. Unlike buildInfo, it does not call module.zza().
     */
    public final bn0 buildConfig() {
        j_2 helper = new j_2(18);
        wu executor = xu.a;
        mt0.U1(executor);
        lp0 module = (lp0) this.root;
        List entries;
        switch (module.a) {
            case 0:
                entries = ((mq) module.e).r;
                break;
            default:
                entries = ((ar) module.e).g;
                break;
        }
        mt0.U1(entries);
        return new bn0(helper, executor, entries, 7);
    }

    /**
     * When this constructor is called from inflate, every view argument has already been checked
     * non-null, so none of that binding's view fields is null; tag, state and payload are left
     * unset.
     */
    public MainActivityBinding(DrawerLayout rootView, ActionBarBinding actionBar, FrameLayout adFrame,
            Barrier barrierAnimation, ImageView btnInstagram, ImageView btnTelegram, ImageView btnYoutube,
            LinearLayoutCompat containerDownload, LinearLayoutCompat containerUpload, View divider,
            DrawerLayout drawerLayout, Group groupDownloadUpload, ImageView imgDefaultAnimation, ImageView imgHeader,
            ImageView imgHeaderTitle, ImageView ivBannerPersonalAd, LottieAnimationView lottieConnectionStatus,
            LinearLayout navigationHeaderContainer, ConstraintLayout navigationLayout, RecyclerView navigationRv,
            TextViewMedium tvConnectionStatus, TextViewBold tvConnectionTimer, TextViewExtraBold tvCountryName,
            TextViewBold tvDownloadSpeed, TextViewRegular tvDownloadTitle, TextViewBold tvUploadSpeed,
            TextView txtAppVersion, TextViewMedium txtServerPing) {
        this.root = rootView;
        this.actionBar = actionBar;
        this.adFrame = adFrame;
        this.btnInstagram = btnInstagram;
        this.btnTelegram = btnTelegram;
        this.btnYoutube = btnYoutube;
        this.containerDownload = containerDownload;
        this.containerUpload = containerUpload;
        this.divider = divider;
        this.drawerLayout = drawerLayout;
        this.groupDownloadUpload = groupDownloadUpload;
        this.imgDefaultAnimation = imgDefaultAnimation;
        this.imgHeader = imgHeader;
        this.imgHeaderTitle = imgHeaderTitle;
        this.ivBannerPersonalAd = ivBannerPersonalAd;
        this.lottieConnectionStatus = lottieConnectionStatus;
        this.navigationHeaderContainer = navigationHeaderContainer;
        this.navigationRv = navigationRv;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvConnectionTimer = tvConnectionTimer;
        this.tvCountryName = tvCountryName;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvUploadSpeed = tvUploadSpeed;
        this.txtAppVersion = txtAppVersion;
        this.txtServerPing = txtServerPing;
    }
}
