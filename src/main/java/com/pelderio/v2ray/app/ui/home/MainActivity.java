/*
 * Drives the home screen of a V2Ray VPN client: it shows the connection state, starts and stops
 * the proxy, and places interstitial ads around connect and disconnect. onCreate builds the timer
 * intent and view binding, then wires the views, receivers, event-bus subscriptions and ViewModel,
 * and finally calls restoreConnectionState to rebuild the screen from persisted AppSettings. A
 * connect tap goes through showConnectingState, which either loads an ad or calls connectV2ray;
 * that path passes through VPN consent and ends in startV2Ray. Results come back as broadcasts,
 * some sent by this class itself, which the registered receivers turn into showConnectedState or
 * showDisconnectedState. Shared state lives in AppSettings (a true CONNECTION_STATUS means
 * disconnected, plus SMART_VPN_CONNECTED and SELECTED_LOCATION) and in fields such as
 * loadingDialog and isConnecting.
 */
package com.pelderio.v2ray.app.ui.home;

import app.ui.binding.ExitDialogBinding;
import app.ui.binding.MainActivityBinding;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.v2ray.app.App;
import com.pelderio.v2ray.app.dto.LocationModel;
import com.pelderio.v2ray.app.dto.ServerModel;
import com.pelderio.v2ray.app.services.ConnectionTimerService;
import com.pelderio.v2ray.app.ui.connectionStatus.ConnectionStatusActivity;
import com.pelderio.v2ray.app.ui.cv.ButtonRegular;
import com.pelderio.v2ray.app.ui.cv.TextViewBold;
import com.pelderio.v2ray.app.ui.cv.TextViewExtraBold;
import com.pelderio.v2ray.app.ui.cv.TextViewMedium;
import com.pelderio.v2ray.app.ui.cv.TextViewRegular;
import com.pelderio.v2ray.app.utils.DeviceChecker;
import com.pelderio.v2ray.app.utils.ErrorLogger;
import com.pelderio.v2ray.app.utils.NetworkChangeReceiver;
import com.pelderio.v2ray.app.utils.NetworkStateListener;
import com.pelderio.v2ray.app.v2ray.service.V2RayServiceManager;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.mt0;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.pelderio.v2ray.app.utils.AppUtils;
import com.tencent.mmkv.MMKV;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import base.BaseActivity;

import callbacks.ResultCallback;

import common.DismissClickListener;

import core.V2rayServiceController;

import dialogs.DialogButtonsBinding;

import events.EventBus;
import events.ServerSwitchEvent;
import events.StopProxyServiceEvent;

import app.home.tasks.AdCallback;
import app.home.tasks.InterstitialLoadHandler;
import handlers.AnimationLoadedListener;
import handlers.BusEventHandler;
import app.home.tasks.ConfigMigrator;
import app.home.tasks.DialogActionListener;
import handlers.DisconnectConfirmListener;
import handlers.EventConsumer;
import handlers.ExtrasProducer;
import app.home.tasks.FetchDataCoroutine;
import app.home.tasks.GeoAssetCopier;
import app.home.tasks.HomeBroadcastReceiver;
import app.home.tasks.HomeButtonClickListener;
import app.home.tasks.LazyStoreFactory;
import app.home.tasks.LiveDataObserver;
import handlers.MainActivityCallback;
import app.home.tasks.DrawerLocationAdapter;
import app.home.tasks.MenuCallback;
import app.home.tasks.MenuTouchListener;
import app.home.tasks.GetSettingsTimeoutCoroutine;
import app.home.tasks.OpenSettingsUrlListener;
import handlers.ViewModelProducer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import dialogs.ConnectLoadingBinding;

import model.MenuItem;
import config.SettingsConfig;

import push.TokenCompleteListener;

import service.ServiceMessenger;

import settings.AppSettings;

public final class MainActivity extends BaseActivity implements NetworkStateListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Created in onCreate; until then startTimer does nothing and resetTimer only logs its stop
     * failure.
     */
    public Intent timerServiceIntent;
    /**
     * Always set to 0 by resetTimer before the label is redrawn, so the label drawn from it starts
     * at 00:00:00.
     */
    public int timerSeconds;
    public androidx.core.app.NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public InterstitialAd connectInterstitialAd;
    public InterstitialAd disconnectInterstitialAd;
    public InterstitialAd smartInterstitialAd;
    public Disposable passServerDataDisposable;
    public Disposable stopProxyServiceDisposable;
    /**
     * The location currently shown as connected; restored from SELECTED_LOCATION JSON and cleared
     * by showDisconnectedState.
     */
    public LocationModel selectedLocation;
    /**
     * Index into selectedLocation's server list, used by startConnectionStatusActivity;
     * showDisconnectedState resets it to 0.
     */
    public int selectedServerIndex;
    /**
     * Shared by both loading-dialog builders and dismissLoadingDialog; it holds at most one
     * reference, the dialog shown last.
     */
    public Dialog loadingDialog;
    /**
     * True between showConnectingState and the next connected or disconnected UI update; onStop
     * reads it to stop a connect the user walked away from.
     */
    public boolean isConnecting;
    /**
     * Set before a connect interstitial loads; onStop combines it with shouldShowDisconnectAd.
     */
    public boolean isWaitingConnectAd;
    /**
     * Read by onStop; while true, leaving the app only closes the loading dialog instead of
     * stopping the connection.
     */
    public boolean isAdLoading;
    public boolean isAdDisplayed;
    /**
     * Set by onStop and cleared by onResume, so it is true exactly while the activity is stopped.
     */
    public boolean isInBackground;
    public LocationModel pendingLocation;
    /**
     * Created in onCreate and set to null in onDestroy; every UI method checks it with
     * requireNonNull and logs the exception if it is missing.
     */
    public MainActivityBinding binding;
    public f7.j0_2 consentInformation;
    public f7.h_2 consentForm;
    public boolean isPaused;
    /**
     * Server speed shown on the ping label when positive; persisted by broadcastConnectedState and
     * restored by restoreConnectionState.
     */
    public long selectedServerSpeed;
    public Job settingsLoader;
    public DrawerLocationAdapter menuAdapter;
    /**
     * First argument of every ErrorLogger.log call here; the second argument names the step that
     * failed.
     */
    public final String logTag;
    public final ViewModelLazy mainViewModelLazy;
    /**
     * Starts at -1, which is below every valid list index.
     */
    public int lastServerIndex;
    /**
     * Receives CONNECTIVITY_CHANGE; the static NetworkChangeReceiver.listener is pointed at this
     * activity in onResume.
     */
    public final NetworkChangeReceiver networkReceiver;
    /**
     * The eight receivers share one class and differ only by their integer. Each is bound to
     * exactly one action in registerReceivers and unregistered in onDestroy, so adding a receiver
     * means changing both methods.
     */
    public final HomeBroadcastReceiver activityReceiver;
    public String downloadSpeedText;
    public String uploadSpeedText;
    public final HomeBroadcastReceiver speedReceiver;
    public final HomeBroadcastReceiver stopReceiver;
    public final HomeBroadcastReceiver startReceiver;
    public final HomeBroadcastReceiver connectedStateReceiver;
    public final HomeBroadcastReceiver connectReceiver;
    public final HomeBroadcastReceiver timerReceiver;
    public final String adsLogTag;
    public final int activityRequestCode;
    /**
     * Both MMKV stores are created lazily on their first getValue. selectedServerStore is read by
     * startV2Ray for SELECTED_SERVER, and prefStore by connectV2ray for pref_mode.
     */
    public final Lazy selectedServerStore;
    public final Lazy prefStore;
    /**
     * The VPN consent screen's result is delivered to MainActivityCallback. connectV2ray launches
     * it only when VpnService.prepare returns an intent.
     */
    public final ActivityResultLauncher vpnPermissionLauncher;
    /**
     * Launched from onCreate on API 33 and above for POST_NOTIFICATIONS; ResultCallback(3)
     * receives the grant result.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;
    /**
     * One callback per interstitial slot; the integer separates the disconnect, connect and smart
     * instances named by the fields.
     */
    public final AdCallback disconnectAdCallback;
    public final AdCallback connectAdCallback;
    public final AdCallback smartAdCallback;

    /**
     * All registrations are done in the constructor because registerForActivityResult must be
     * called before the activity reaches STARTED; registering the two launchers later, for example
     * in a click handler, would throw. The ViewModel itself is not built until getMainViewModel
     * first reads mainViewModelLazy.
     */
    public MainActivity() {
        super(1);
        logTag = "MainActivity";
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // producer, in that order. Here the ViewModelProducer with 1 supplies the store and the
        // one with 0 supplies the factory.
        mainViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelProducer(this, 1),
                factoryProducer, new ExtrasProducer(null, 0, this));
        lastServerIndex = -1;
        networkReceiver = new NetworkChangeReceiver();
        activityReceiver = new HomeBroadcastReceiver(this, 2);
        downloadSpeedText = "";
        uploadSpeedText = "";
        speedReceiver = new HomeBroadcastReceiver(this, 5);
        stopReceiver = new HomeBroadcastReceiver(this, 4);
        startReceiver = new HomeBroadcastReceiver(this, 3);
        connectedStateReceiver = new HomeBroadcastReceiver(this, 0);
        connectReceiver = new HomeBroadcastReceiver(this, 1);
        timerReceiver = new HomeBroadcastReceiver(this, 6);
        adsLogTag = "GoogleAdsLog";
        activityRequestCode = 1;
        // LazyKt.lazy defers creating each MMKV instance until first use, so building the activity
        // opens neither store.
        selectedServerStore = LazyKt.lazy(LazyStoreFactory.mainKv);
        prefStore = LazyKt.lazy(LazyStoreFactory.settingsKv);

        ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();
        vpnPermissionLauncher = registerForActivityResult(startForResult, new MainActivityCallback(this));

        ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();
        notificationPermissionLauncher = registerForActivityResult(requestPermission, new ResultCallback(3));

        disconnectAdCallback = new AdCallback(this, 0);
        connectAdCallback = new AdCallback(this, 1);
        smartAdCallback = new AdCallback(this, 2);
    }

    /**
     * Opens the status screen with the current location and server as extras. Each value falls
     * back to an empty string when the location, its server list, the entry or the field is null,
     * so the receiving activity always gets non-null strings. selectedServerIndex must be a valid
     * position in the server list, because List.get throws otherwise: index 2 on a two-server list
     * raises IndexOutOfBoundsException.
     */
    public static final void startConnectionStatusActivity(MainActivity activity, boolean isConnected) {
        LocationModel selectedLocation = activity.selectedLocation;
        String countryName;
        if (selectedLocation == null || (countryName = selectedLocation.getName()) == null) {
            countryName = "";
        }

        LocationModel selectedLocation1 = activity.selectedLocation;
        String iconPath;
        if (selectedLocation1 == null || (iconPath = selectedLocation1.getFlagUrl()) == null) {
            iconPath = "";
        }

        LocationModel selectedLocation2 = activity.selectedLocation;
        List<ServerModel> servers;
        ServerModel server;
        String serverPing;
        if (selectedLocation2 == null || (servers = selectedLocation2.getServers()) == null
                || (server = servers.get(activity.selectedServerIndex)) == null
                || (serverPing = server.getPing()) == null) {
            serverPing = "";
        }

        LocationModel selectedLocation3 = activity.selectedLocation;
        List<ServerModel> servers1;
        ServerModel server1;
        String serverName;
        if (selectedLocation3 == null || (servers1 = selectedLocation3.getServers()) == null
                || (server1 = servers1.get(activity.selectedServerIndex)) == null
                || (serverName = server1.getName()) == null) {
            serverName = "";
        }

        // The operator extra is always sent empty.
        String operatorName = "";

        Intent intent = new Intent(activity, ConnectionStatusActivity.class);

        intent.putExtra("serverName", serverName);
        intent.putExtra("countryName", countryName);
        intent.putExtra("isConnected", isConnected);
        intent.putExtra("serverPing", serverPing);
        intent.putExtra("serverLogo", iconPath);
        intent.putExtra("operatorName", operatorName);

        activity.startActivity(intent);
    }

    /**
     * Records the ad time first, so the timestamp is set even when the load fails. A null ad unit
     * makes requireNonNull throw, which leads to the catch block; there the connected-state
     * broadcast is sent so the UI still advances without an ad. On the normal path,
     * isWaitingConnectAd is already true and the mode-1 connecting dialog is showing when the
     * result reaches InterstitialLoadHandler index 0.
     */
    public static final void loadConnectInterstitial(MainActivity mainActivity) {
        try {
            AppSettings.LAST_CONNECT_ADS_TIME.setLong(System.currentTimeMillis());
            String string = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString();
            Objects.requireNonNull(string);
            AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
            mainActivity.isWaitingConnectAd = true;
            mainActivity.showConnectionLoadingDialog(1);
            InterstitialAd.load(mainActivity, string, build, new InterstitialLoadHandler(mainActivity, 0));
        } catch (Exception e2) {
            ErrorLogger.log(
                    mainActivity.logTag, "loadInterstitialConnectByVPN", e2, ""
            );
            mainActivity.broadcastConnectedState();
        }
    }

    /**
     * Builds the two-button exit dialog at 90% of screen width, for example 972 px on a 1080 px
     * display. setCancelable(false) means back presses and outside taps don't close it, so the
     * choice is left to the DialogActionListener buttons with indices 1 and 2. Any failure, such
     * as inflation, is logged and no dialog appears.
     */
    public static final void showExitDialog(MainActivity mainActivity) {
        try {
            Dialog dialog = new Dialog(mainActivity);
            DialogButtonsBinding binding = DialogButtonsBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
            ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) binding.dialogContainer).getLayoutParams();
            layoutParams.width = width;
            ((ConstraintLayout) binding.dialogContainer).setLayoutParams(layoutParams);

            Window window = dialog.getWindow();
            if (window != null) {
                // 0.4 dims the activity behind the dialog to 40% black. The transparent
                // ColorDrawable(0) removes the window's own background, so only the layout's
                // background is visible.
                window.setDimAmount(0.4f);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
            ((ButtonRegular) binding.secondaryButton).setOnClickListener(new DialogActionListener(dialog, mainActivity, 1));
            ((ButtonRegular) binding.primaryButton).setOnClickListener(new DialogActionListener(dialog, mainActivity, 2));
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e2) {
            ErrorLogger.log(
                    mainActivity.logTag,
                    "showExitDialog",
                    e2, ""
            );
        }
    }

    /**
     * Reads pref_mode from prefStore and uses "VPN" when the store or the key is missing. In VPN
     * mode, VpnService.prepare returns null once the user has already granted VPN consent, and
     * startV2Ray runs at once; otherwise the consent intent is launched and the result arrives in
     * MainActivityCallback. Any other mode string skips the VPN permission step.
     */
    public final void connectV2ray() {
        try {
            MMKV mmkv = (MMKV) prefStore.getValue();
            String mode;
            if (mmkv == null || (mode = mmkv.decodeString("pref_mode")) == null) {
                mode = "VPN";
            }
            if (mode.equals("VPN")) {
                Intent vpnIntent = VpnService.prepare(this);
                if (vpnIntent == null) {
                    startV2Ray();
                } else {
                    vpnPermissionLauncher.launch(vpnIntent);
                }
            } else {
                startV2Ray();
            }
        } catch (Exception e) {
            ErrorLogger.log(logTag, "connectV2ray", e, "");
        }
    }

    /**
     * Clears the smart-VPN flag, then runs the normal disconnect.
     */
    public final void resetSmartVpnState() {
        AppSettings.SMART_VPN_CONNECTED.setBoolean(false);
        disconnectV2ray();
    }

    /**
     * restoreConnectionState and shouldShowDisconnectAd both read a true CONNECTION_STATUS as
     * disconnected, so that flag and a zero timer are written before the service is stopped. With
     * CONNECTION_TIMER at 0, the next startTimer hands the service a count of zero.
     */
    public final void disconnectV2ray() {
        try {
            AppSettings.CONNECTION_TIMER.setInt(0);
            AppSettings.CONNECTION_STATUS.setBoolean(Boolean.TRUE);
            AppSettings.SMART_VPN_CONNECTED.setBoolean(Boolean.FALSE);
            V2rayServiceController.stopV2Ray(this);
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "disConnectV2ray", ex, "");
        }
    }

    /**
     * Setting the field to null after dismissing makes a second call do nothing.
     */
    public final void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
    }

    /**
     * Launches two coroutines on the IO dispatcher in the lifecycle scope: GeoAssetCopier with the
     * path from getAssetPath, and ConfigMigrator. The two run with no ordering between them. Each
     * launch has its own try block, so if the first fails to start, the second is still launched.
     */
    public final void prepareAssets() {
        String TAG = logTag;

        try {
            String filesPath = V2rayServiceController.getAssetPath(this);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GeoAssetCopier(this, filesPath, null));
        } catch (Exception ex) {
            ErrorLogger.log(TAG, "copyAssets", ex, "");
        }
        try {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConfigMigrator(this, null));
        } catch (Exception ex) {
            ErrorLogger.log(TAG, "migrateLegacy", ex, "");
        }
    }

    /**
     * Starts FetchDataCoroutine on the lifecycle scope only when AppUtils reports a network;
     * offline, it shows a long toast instead (duration 1 is LENGTH_LONG). If the launch throws,
     * the status animation is rewound to frame 0 through setConnectingProgress(false) before the
     * error is logged.
     */
    public final void fetchData() {
        try {
            if (AppUtils.isNetworkAvailable(this)) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataCoroutine(this, null));
            } else {
                Toast.makeText(this, getString(com.limmooovpn.mehdi.R.string.toast_check_internet_connection), 1).show();
            }
        } catch (Exception ex) {
            setConnectingProgress(false);
            ErrorLogger.log(logTag, "fetchData", ex, "");
        }
    }

    /**
     * The first call constructs the ViewModel through mainViewModelLazy; later calls return the
     * same instance for this activity.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelLazy.getValue();
    }

    /**
     * FirebaseAnalytics.getInstance is called only for its initialising side effect, and its
     * return value is discarded. onCreate calls this method only when a network is available.
     */
    public final void initFirebase() {
        try {
            FirebaseAnalytics.getInstance(this);
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();

            // Request the messaging token and report it when ready
            messaging.getToken().addOnCompleteListener(new TokenCompleteListener(0, this));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "initFireBase", ex, "FirebaseMessaging.getInstance()");
        }
    }

    /**
     * Wires the home screen: the version label, the toolbar icons, the social buttons and the
     * animated status view. HomeButtonClickListener indices 2 to 5 are used here, 0 and 1 in
     * setupMenuRecyclerview and 6 in showConnectionLoadingDialog, and each index is used by
     * exactly one button in this class. All failures are caught and logged, so a problem leaves
     * the screen partly wired instead of aborting onCreate.
     */
    public final void initViews() {
        try {
            MainActivityBinding binding = this.binding;
            Objects.requireNonNull(binding);
            // The version number is fixed in code and appended after a space to the localized
            // label: a label of X becomes "X 1.8".
            String txtVersion = this.getResources().getString(com.limmooovpn.mehdi.R.string.txt_version);
            ((TextView) binding.txtAppVersion).setText(txtVersion + " 1.8");

            MainActivityBinding b2 = this.binding;
            Objects.requireNonNull(b2);
            ((widget.ActionBarBinding) b2.actionBar).ivMenu.setVisibility(View.VISIBLE);

            MainActivityBinding b3 = this.binding;
            Objects.requireNonNull(b3);
            ((widget.ActionBarBinding) b3.actionBar).ivShare.setVisibility(View.VISIBLE);

            MainActivityBinding b4 = this.binding;
            Objects.requireNonNull(b4);
            ((ImageView) b4.btnInstagram).setOnClickListener(new HomeButtonClickListener(this, 2));

            MainActivityBinding b5 = this.binding;
            Objects.requireNonNull(b5);
            ((ImageView) b5.btnYoutube).setOnClickListener(new HomeButtonClickListener(this, 3));

            MainActivityBinding b6 = this.binding;
            Objects.requireNonNull(b6);
            ((ImageView) b6.btnTelegram).setOnClickListener(new HomeButtonClickListener(this, 4));

            MainActivityBinding b7 = this.binding;
            Objects.requireNonNull(b7);
            ((LottieAnimationView) b7.lottieConnectionStatus).setOnClickListener(new HomeButtonClickListener(this, 5));

            // The animation is loaded from the app assets by file name, so renaming the asset
            // means changing this string.
            MainActivityBinding b8 = this.binding;
            Objects.requireNonNull(b8);
            ((LottieAnimationView) b8.lottieConnectionStatus).setAnimation("connecting_1.json");

            MainActivityBinding b9 = this.binding;
            Objects.requireNonNull(b9);
            LottieAnimationView lot = (LottieAnimationView) b9.lottieConnectionStatus;

            AnimationLoadedListener listener = new AnimationLoadedListener(this);

            // Notify right away when the composition is already loaded
            lot.addLottieOnCompositionLoadedListener(listener);
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "initViews", ex, "");
        }
    }

    /**
     * Returns true only when CONNECTION_STATUS is not the disconnected value and the ViewModel's
     * running state is anything other than Boolean.FALSE. A null running state counts as running:
     * with CONNECTION_STATUS false and no value posted yet, the result is true. onStop uses this
     * together with isWaitingConnectAd.
     */
    public final boolean shouldShowDisconnectAd() {
        if (AppSettings.CONNECTION_STATUS.getBoolean()) {
            return false;
        }

        Object value = getMainViewModel().getRunningState().getValue();

        return !Boolean.FALSE.equals(value);
    }

    /**
     * Any exception here is only logged, so a consent failure never stops the activity.
     */
    public final void loadConsentForm() {
        try {
            mt0.K(this, new MainActivityCallback(this), new ResultCallback(4));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "loadForm", ex, "");
        }
    }

    /**
     * Same ad-first sequence as loadConnectInterstitial, but the result goes to
     * InterstitialLoadHandler index 1. On failure it falls back to connectV2ray, so the user is
     * still connected without an ad. showConnectingState chooses this method when LOAD_ADS_BY_VPN
     * is false.
     */
    public final void loadVpnConnectInterstitial() {
        try {
            AppSettings.LAST_CONNECT_ADS_TIME.setLong(System.currentTimeMillis());

            String adUnit = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString();

            Objects.requireNonNull(adUnit);

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            isWaitingConnectAd = true;

            showConnectionLoadingDialog(1);

            InterstitialAd.load(this, adUnit, adRequest, new InterstitialLoadHandler(this, 1));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "loadInterstitialConnectByVPN", ex, "");
            connectV2ray();
        }
    }

    /**
     * Shows the full-screen loading dialog, then loads the disconnect interstitial with handler
     * index 4. A null DIS_CONNECTED_SMART_INT_ID throws before the dialog is created, so that
     * failure leaves no dialog open. A failure after the dialog is shown leaves it in
     * loadingDialog, where dismissLoadingDialog can close it.
     */
    public final void loadDisconnectInterstitial() {
        try {
            String string = AppSettings.DIS_CONNECTED_SMART_INT_ID.getString();
            Objects.requireNonNull(string);
            AdManagerAdRequest addisconect = new AdManagerAdRequest.Builder().build();

            showFullscreenLoadingDialog();
            InterstitialAd.load(this, string, addisconect, new InterstitialLoadHandler(this, 4));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "loadInterstitialConnectByVPN", ex, "");
        }
    }

    /**
     * Registers all eight activity-level receivers. On API 33 and above, registration goes through
     * AppUtils.registerReceiver; below that, through the platform method. Every receiver
     * registered here is unregistered in onDestroy, though in a different order.
     */
    public final void registerReceivers() {
        int i = Build.VERSION.SDK_INT;

        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    activityReceiver,
                    new IntentFilter("com.example.vpnclient.action.activity")
            );
        } else {
            registerReceiver(
                    activityReceiver,
                    new IntentFilter("com.example.vpnclient.action.activity")
            );
        }

        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    timerReceiver,
                    new IntentFilter("com.example.vpnclient.timerUpdated")
            );
        } else {
            registerReceiver(
                    timerReceiver,
                    new IntentFilter("com.example.vpnclient.timerUpdated")
            );
        }

        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    speedReceiver,
                    new IntentFilter("PublishDownloadUploadSpeedIntentFilter")
            );
        } else {
            registerReceiver(
                    speedReceiver,
                    new IntentFilter("PublishDownloadUploadSpeedIntentFilter")
            );
        }

        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    stopReceiver,
                    new IntentFilter("StopV2rayServiceAndDisconnectIntentFilter")
            );
        } else {
            registerReceiver(
                    stopReceiver,
                    new IntentFilter("StopV2rayServiceAndDisconnectIntentFilter")
            );
        }

        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    startReceiver,
                    new IntentFilter("StartV2rayServiceAndShowNotificationIntentFilter")
            );
        } else {
            registerReceiver(
                    startReceiver,
                    new IntentFilter("StartV2rayServiceAndShowNotificationIntentFilter")
            );
        }

        // The static NetworkChangeReceiver.listener is set to this activity in onResume and
        // cleared in onDestroy.
        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    networkReceiver,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            );
        } else {
            registerReceiver(
                    networkReceiver,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            );
        }

        // connectedStateReceiver receives the broadcast sent by broadcastConnectedState, and
        // stopReceiver receives the one sent by sendStopBroadcast. UI changes this class triggers
        // therefore pass through these receivers.
        if (i >= 33) {
            AppUtils.registerReceiver(
                    this,
                    connectedStateReceiver,
                    new IntentFilter("changeUiStateToConnectedBroadCastIntentFilter")
            );
        } else {
            registerReceiver(connectedStateReceiver, new IntentFilter("changeUiStateToConnectedBroadCastIntentFilter"));
        }

        if (i >= 33) {
            AppUtils.registerReceiver(
                    this, connectReceiver,
                    new IntentFilter("connectV2rayBroadCastIntentFilter")
            );
        } else {
            registerReceiver(connectReceiver, new IntentFilter("connectV2rayBroadCastIntentFilter"));
        }
    }

    /**
     * Stops the timer service and redraws the label from timerSeconds, which is always 0 at that
     * point, so the label reads 00:00:00. The inner try block means a failure to stop the service
     * does not skip resetting the label.
     */
    public final void resetTimer() {
        String TAG = logTag;
        try {
            try {
                stopService(this.timerServiceIntent);
            } catch (Exception ex) {
                ErrorLogger.log(TAG, "stopTimer", ex, "");
            }

            timerSeconds = 0;

            MainActivityBinding binding = this.binding;

            Objects.requireNonNull(binding);

            TextView previewText = (TextViewBold) binding.tvConnectionTimer;

            // Whole days are dropped and the remainder is split into hours, minutes and seconds.
            // For 90061 seconds: 90061 % 86400 = 3661, which is 1 hour, then 61 seconds, giving 1
            // minute and 1 second, formatted as 01:01:01.
            int i = timerSeconds;

            int k = i % 86400;
            int hour = k / 3600;
            k = k % 3600;
            int minute = k / 60;
            int seconds = k % 60;

            Object[] args = {
                    hour, minute, seconds
            };
            // String.format uses the default Locale that attachBaseContext installed.
            String format = String.format(
                    "%02d:%02d:%02d", Arrays.copyOf(args, args.length)
            );

            previewText.setText(format);
        } catch (Exception e) {
            ErrorLogger.log(
                    TAG,
                    "resetTimer",
                    e,
                    ""
            );
        }
    }

    /**
     * Switches the UI to connecting: it hides the traffic group and timer, sets the status text
     * and colour, starts looping the animation, then begins the connect. isConnecting stays true
     * until showConnectedState or showDisconnectedState clears it. When LOAD_ADS_BY_VPN is false,
     * an interstitial is loaded first, and this method calls connectV2ray only if that load
     * throws; otherwise connectV2ray runs directly.
     */
    public final void showConnectingState() {
        try {
            isConnecting = true;
            MainActivityBinding binding = this.binding;

            Objects.requireNonNull(binding);
            ((Group) binding.groupDownloadUpload).setVisibility(View.GONE);

            MainActivityBinding binding2 = this.binding;

            Objects.requireNonNull(binding2);
            ((TextViewMedium) binding2.tvConnectionStatus).setText(this.getString(com.limmooovpn.mehdi.R.string.connecting));

            MainActivityBinding binding3 = this.binding;

            Objects.requireNonNull(binding3);
            TextView connected = (TextViewExtraBold) binding3.tvCountryName;

            int connectingColor = ContextCompat.getColor(this, com.limmooovpn.mehdi.R.color.gradiant_1);
            connected.setTextColor(connectingColor);

            MainActivityBinding binding4 = this.binding;

            Objects.requireNonNull(binding4);
            ((TextViewBold) binding4.tvConnectionTimer).setVisibility(View.INVISIBLE);

            MainActivityBinding binding5 = this.binding;

            Objects.requireNonNull(binding5);
            ((TextViewMedium) binding5.txtServerPing).setVisibility(View.INVISIBLE);

            this.playConnectingAnimation();
            boolean isLoad = AppSettings.LOAD_ADS_BY_VPN.getBoolean();

            if (!isLoad) {
                this.loadVpnConnectInterstitial();

                return;
            }
            boolean showAdmob = AppSettings.SHOW_ADMOB_ADS.getBoolean();

            if (!showAdmob) {
                this.connectV2ray();
            } else {
                this.connectV2ray();
            }
        } catch (Exception e) {
            ErrorLogger.log(logTag, "changeUiStateToConnecting", e, "");
        }
    }

    /**
     * Persists the server speed before broadcasting, so anything that reads SELECTED_SERVER_SPEED
     * after the broadcast sees the current value. The UI change is not made here;
     * connectedStateReceiver, registered for this action, receives it.
     */
    public final void broadcastConnectedState() {
        AppSettings.SELECTED_SERVER_SPEED.setLong(this.selectedServerSpeed);
        sendBroadcast(new Intent("changeUiStateToConnectedBroadCastIntentFilter"));
    }

    /**
     * stopReceiver is registered for this action, so a stop sent from here follows the same path
     * as one sent from elsewhere.
     */
    public final void sendStopBroadcast() {
        sendBroadcast(new Intent("StopV2rayServiceAndDisconnectIntentFilter"));
    }

    /**
     * Sets up the drawer list in order: layout manager, fixed size, a touch listener that forwards
     * to MenuCallback, then the adapter via populateMenu. Finally it wires the toolbar menu and
     * share buttons with listener indices 0 and 1.
     */
    public final void setupMenuRecyclerview() {
        try {
            MainActivityBinding binding = this.binding;

            Objects.requireNonNull(binding);
            ((RecyclerView) binding.navigationRv).setLayoutManager(new LinearLayoutManager(this));

            MainActivityBinding binding2 = this.binding;
            Objects.requireNonNull(binding2);
            ((RecyclerView) binding2.navigationRv).setHasFixedSize(true);

            MainActivityBinding binding3 = this.binding;
            Objects.requireNonNull(binding3);
            RecyclerView menu = (RecyclerView) binding3.navigationRv;
            MenuTouchListener touchListener = new MenuTouchListener(this, new MenuCallback(this));

            menu.addOnItemTouchListener(touchListener);

            this.populateMenu();

            MainActivityBinding binding4 = this.binding;
            Objects.requireNonNull(binding4);
            ((widget.ActionBarBinding) binding4.actionBar).ivMenu.setOnClickListener(new HomeButtonClickListener(this, 0));

            MainActivityBinding binding5 = this.binding;
            Objects.requireNonNull(binding5);
            ((widget.ActionBarBinding) binding5.actionBar).ivShare.setOnClickListener(new HomeButtonClickListener(this, 1));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "setupMenuRecyclerview", ex, "");
        }
    }

    /**
     * Sets the running state to FALSE before anything reads it. It then registers the ViewModel's
     * serviceReceiver on the Application, not on the activity, so the unregister calls in
     * onDestroy do not cover it, and sends code 1 through ServiceMessenger. Observing comes last;
     * because LiveData hands an active observer the current value, LiveDataObserver first sees
     * FALSE.
     */
    public final void setupViewModelObservers() {
        MainViewModel vm = getMainViewModel();

        vm.getRunningState().setValue(Boolean.FALSE);

        int sdkInt = Build.VERSION.SDK_INT;

        android.content.BroadcastReceiver receiver = vm.serviceReceiver;

        if (sdkInt >= 33) {
            AppUtils.registerReceiver(
                    (App) vm.getApplication(),
                    receiver,
                    new IntentFilter("com.example.vpnclient.action.activity")
            );
        } else {
            App application = (App) vm.getApplication();
            application.registerReceiver(receiver, new IntentFilter("com.example.vpnclient.action.activity"));
        }

        ServiceMessenger.send(vm.getApplication(), 1);

        LiveDataObserver observer = new LiveDataObserver();

        getMainViewModel().getRunningState().observe(this, observer);
    }

    /**
     * Uses the GOOGLE_PLAY_LINK setting when it is non-empty, otherwise a fixed store link, and
     * opens the system chooser with the text. Null and "" are both treated as missing.
     */
    public final void shareApp() {
        try {
            AppSettings appSettings = AppSettings.GOOGLE_PLAY_LINK;
            String googlePlayLink = appSettings.getString();

            if (googlePlayLink == null || googlePlayLink.length() == 0) {
                googlePlayLink = "https://play.google.com/store/apps/details?id=com.example.vpnclient";
            } else {
                googlePlayLink = appSettings.getString();
                Objects.requireNonNull(googlePlayLink);
            }

            String message = "Let me recommend you this application\n" + googlePlayLink;

            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", message);
            intent.setType("text/plain");

            startActivity(Intent.createChooser(intent, null));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "setupMenuRecyclerview", ex, "googlePlayLink");
        }
    }

    /**
     * Inflates the disconnect dialog and checks four views in turn. id always holds the last one
     * looked up, so a null result ends in a NullPointerException naming that view; if the header
     * image is null, img_dialog_header is the name reported. Only the confirm button is used
     * afterwards, and the other lookups only verify the layout. The dialog can be cancelled, and
     * DisconnectConfirmListener receives isConnected.
     */
    public final void showDisconnectDialog(boolean isConnected) {
        // Create dialog
        Dialog dialog = new Dialog(this);

        // Inflate layout
        View content = dialog.getLayoutInflater().inflate(com.limmooovpn.mehdi.R.layout.dialog_disconnecting, null, false);

        // Id of the view being looked up, reported if it is missing
        int id = com.limmooovpn.mehdi.R.id.btn_disconnect_confirm;

        View confirmBtn = (ButtonRegular) xb.z_2.B(content, com.limmooovpn.mehdi.R.id.btn_disconnect_confirm);

        if (confirmBtn != null) {
            ConstraintLayout rootView = (ConstraintLayout) content;

            id = com.limmooovpn.mehdi.R.id.img_dialog_header;
            if ((AppCompatImageView) xb.z_2.B(content, com.limmooovpn.mehdi.R.id.img_dialog_header) != null) {
                id = com.limmooovpn.mehdi.R.id.txt_disconnect_description;
                TextViewRegular txtDisconnectDescription = (TextViewRegular) xb.z_2.B(content,
                        com.limmooovpn.mehdi.R.id.txt_disconnect_description);

                if (txtDisconnectDescription != null) {
                    id = com.limmooovpn.mehdi.R.id.txt_disconnect_title;
                    TextViewBold txtDisconnectTitle = (TextViewBold) xb.z_2.B(content,
                            com.limmooovpn.mehdi.R.id.txt_disconnect_title);

                    if (txtDisconnectTitle != null) {
                        // Calculate dialog width
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);

                        // Set content view
                        dialog.setContentView(rootView);

                        // A root inflated with a null parent has no layout params until it is
                        // attached, so setContentView has to come before the width change.
                        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                        layoutParams.width = width;
                        rootView.setLayoutParams(layoutParams);

                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setDimAmount(0.4f);
                        }
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        confirmBtn.setOnClickListener(new DisconnectConfirmListener(dialog, isConnected, this));
                        dialog.setCancelable(true);
                        dialog.show();
                        return;
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName turns the int id into its
        // package:type/name string for the message.
        String missingId = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A full-screen loading dialog: feature 1 (no title) must be requested before the content is
     * set, and setLayout(-1, -1) makes the window MATCH_PARENT in both directions. It is stored in
     * loadingDialog before being shown. Back presses and outside taps don't close it, so
     * dismissLoadingDialog has to.
     */
    public final void showFullscreenLoadingDialog() {
        Dialog dialog = new Dialog(this, com.limmooovpn.mehdi.R.style.myFullscreenAlertDialogStyle);

        this.loadingDialog = dialog;

        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.4f);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }

        View view = dialog.getLayoutInflater().inflate(com.limmooovpn.mehdi.R.layout.dialog_loading_fullscreen, null, false);

        if (view != null) {
            ConstraintLayout rootView = (ConstraintLayout) view;

            dialog.setContentView(rootView);
            dialog.show();
            return;

        }
        throw new NullPointerException("rootView");
    }

    /**
     * Uses the same full-screen window as showFullscreenLoadingDialog, with texts that depend on
     * mode: 0 shows the disconnecting texts, 1 the connecting texts, and 2 replaces the spinner
     * with a connect button; any other value keeps the layout defaults. Six views are checked as
     * in showDisconnectDialog, and missingViewId names the first one that is null. The connect
     * button always gets HomeButtonClickListener index 6, though only mode 2 makes it visible
     * here.
     */
    public final void showConnectionLoadingDialog(int mode) {
        Dialog dialog = new Dialog(this, com.limmooovpn.mehdi.R.style.myFullscreenAlertDialogStyle);

        this.loadingDialog = dialog;

        dialog.requestWindowFeature(1);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.4f);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }

        View view = dialog.getLayoutInflater().inflate(
                com.limmooovpn.mehdi.R.layout.dialog_loading_fullscreen_connect_disconnect,
                null,
                false
        );

        // Id of the view being looked up, reported if it is missing
        int missingViewId = com.limmooovpn.mehdi.R.id.btnConnect;

        Button btnConnect = (Button) xb.z_2.B(view, com.limmooovpn.mehdi.R.id.btnConnect);

        if (btnConnect != null) {
            missingViewId = com.limmooovpn.mehdi.R.id.progressBar3;
            ProgressBar progressBar = (ProgressBar) xb.z_2.B(view, com.limmooovpn.mehdi.R.id.progressBar3);

            if (progressBar != null) {
                missingViewId = com.limmooovpn.mehdi.R.id.txt_update_label;
                TextViewBold lbl1 = (TextViewBold) xb.z_2.B(view, com.limmooovpn.mehdi.R.id.txt_update_label);

                if (lbl1 != null) {
                    missingViewId = com.limmooovpn.mehdi.R.id.txt_update_label2;
                    TextViewBold lbl2 = (TextViewBold) xb.z_2.B(view, com.limmooovpn.mehdi.R.id.txt_update_label2);

                    if (lbl2 != null) {
                        missingViewId = com.limmooovpn.mehdi.R.id.txt_update_label4;
                        TextViewBold lbl4 = (TextViewBold) xb.z_2.B(view, com.limmooovpn.mehdi.R.id.txt_update_label4);

                        if (lbl4 != null) {
                            missingViewId = com.limmooovpn.mehdi.R.id.update_app_container;
                            LinearLayoutCompat container = (LinearLayoutCompat) xb.z_2.B(view,
                                    com.limmooovpn.mehdi.R.id.update_app_container);

                            if (container != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;

                                // The binding is filled by hand from the checked views, and the
                                // mode branches below read them back from its fields.
                                ConnectLoadingBinding dialog3 = new ConnectLoadingBinding();

                                dialog3.a = rootView;
                                dialog3.d = btnConnect;
                                dialog3.e = progressBar;
                                dialog3.f = lbl1;
                                dialog3.g = lbl2;
                                dialog3.o = lbl4;
                                dialog3.r = container;
                                dialog.setContentView(rootView);

                                if (mode != 0) {
                                    if (mode != 1) {
                                        // In mode 2, 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE,
                                        // so the labels collapse while the hidden spinner keeps
                                        // its space for the button.
                                        if (mode == 2) {
                                            TextViewBold titleTxt = (TextViewBold) dialog3.f;
                                            titleTxt.setText("Click To Connect VPN");

                                            TextViewBold desc2 = (TextViewBold) dialog3.o;
                                            desc2.setVisibility(8);

                                            TextViewBold desc = (TextViewBold) dialog3.g;
                                            desc.setVisibility(8);

                                            ProgressBar progress2 = (ProgressBar) dialog3.e;
                                            progress2.setVisibility(4);

                                            Button connect2 = (Button) dialog3.d;
                                            connect2.setVisibility(0);
                                        }
                                    } else {
                                        TextViewBold label3 = (TextViewBold) dialog3.f;
                                        label3.setText("Please wait for Connecting ... ");

                                        TextViewBold desc3 = (TextViewBold) dialog3.o;
                                        desc3.setText("Don't leave application while Connecting");
                                    }
                                } else {
                                    TextViewBold titleTxt2 = (TextViewBold) dialog3.f;
                                    titleTxt2.setText("Please wait for Disconnecting ... ");

                                    TextViewBold desc4 = (TextViewBold) dialog3.o;
                                    desc4.setText("Don't leave application while Disconnecting");
                                }

                                Button connectBtn = (Button) dialog3.d;
                                connectBtn.setOnClickListener(new HomeButtonClickListener(this, 6));
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String idName = view.getResources().getResourceName(missingViewId);

        String msg = "Missing required view with ID: " + idName;
        throw new NullPointerException(msg);
    }

    /**
     * Records the offered version and the current time first, so both are saved even if a required
     * view is missing and the method throws. Views are checked as in the other dialogs. A forced
     * update hides the secondary button and blocks cancelling, leaving only the update action;
     * otherwise back dismisses the dialog but an outside tap does not. The primary button goes to
     * OpenSettingsUrlListener, and the secondary one only dismisses.
     */
    public final void showUpdateDialog(SettingsConfig settings) {
        AppSettings apsp = AppSettings.SHOWED_APP_VERSION_UPDATE;

        // settings.appUpdateConfig must not be null; it is dereferenced here and again when
        // isForceUpdate is read.
        apsp.setFloat(settings.appUpdateConfig.appVersion);

        long currentMillis = System.currentTimeMillis();

        AppSettings.LAST_UPDATE_TIME.setLong(currentMillis);

        Dialog dialog = new Dialog(this);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.4f);
        }

        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }

        View inflatedView = dialog.getLayoutInflater().inflate(com.limmooovpn.mehdi.R.layout.dialog_update_app, null, false);

        // Id of the view being looked up, reported if it is missing
        int missingViewId = com.limmooovpn.mehdi.R.id.btn_next_time;
        ButtonRegular btnNextTime = (ButtonRegular) xb.z_2.B(inflatedView, com.limmooovpn.mehdi.R.id.btn_next_time);

        if (btnNextTime != null) {
            missingViewId = com.limmooovpn.mehdi.R.id.btn_update;
            ButtonRegular btnUpdate = (ButtonRegular) xb.z_2.B(inflatedView, com.limmooovpn.mehdi.R.id.btn_update);

            if (btnUpdate != null) {
                missingViewId = com.limmooovpn.mehdi.R.id.img_header;
                ImageView imgHeader = (ImageView) xb.z_2.B(inflatedView, com.limmooovpn.mehdi.R.id.img_header);

                if (imgHeader != null) {
                    missingViewId = com.limmooovpn.mehdi.R.id.txt_update_label;
                    TextViewBold txtUpdateLabel = (TextViewBold) xb.z_2.B(inflatedView,
                            com.limmooovpn.mehdi.R.id.txt_update_label);

                    if (txtUpdateLabel != null) {
                        ConstraintLayout rootView = (ConstraintLayout) inflatedView;

                        DialogButtonsBinding b = new DialogButtonsBinding(rootView, btnNextTime, btnUpdate, imgHeader,
                                txtUpdateLabel, rootView, 5);

                        if (settings.appUpdateConfig.isForceUpdate) {
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);

                            ((ButtonRegular) b.secondaryButton).setVisibility(8);
                        } else {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(false);
                        }

                        ((ButtonRegular) b.primaryButton).setOnClickListener(new OpenSettingsUrlListener(dialog, settings, this));

                        ((ButtonRegular) b.secondaryButton).setOnClickListener(new DismissClickListener(1, dialog));

                        // Width is 90% of the screen, applied to the container after
                        // setContentView has given it layout params.
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);

                        dialog.setContentView(b.getRoot());

                        ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) b.dialogContainer).getLayoutParams();

                        layoutParams.width = width;

                        ((ConstraintLayout) b.dialogContainer).setLayoutParams(layoutParams);
                        dialog.show();
                        return;
                    }
                }
            }
        }
        String resName = inflatedView.getResources().getResourceName(missingViewId);

        String errorMsg = "Missing required view with ID: " + resName;
        throw new NullPointerException(errorMsg);
    }

    /**
     * Rewinds to frame 0 and loops forever (-1 is Lottie's infinite repeat count);
     * setConnectingProgress later pauses the loop.
     */
    public final void playConnectingAnimation() {
        MainActivityBinding binding = this.binding;

        Objects.requireNonNull(binding);
        ((LottieAnimationView) binding.lottieConnectionStatus).setProgress(0.0F);

        MainActivityBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        ((LottieAnimationView) binding2.lottieConnectionStatus).setRepeatCount(-1);

        MainActivityBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        LottieAnimationView lottieView3 = (LottieAnimationView) binding3.lottieConnectionStatus;

        lottieView3.playAnimation();
    }

    /**
     * Passes the persisted CONNECTION_TIMER value as the extra the service starts with;
     * disconnectV2ray sets that value back to 0. Before onCreate has created timerServiceIntent,
     * this does nothing.
     */
    public final void startTimer() {
        try {
            Intent timerService = this.timerServiceIntent;
            if (timerService != null) {
                timerService.putExtra("com.example.vpnclient.timeExtra", AppSettings.CONNECTION_TIMER.getInt());

                startService(this.timerServiceIntent);
            }
        } catch (Exception e) {
            ErrorLogger.log(logTag, "startTimer", e, "");
        }
    }

    /**
     * Runs before onCreate, so every resource lookup in this activity uses App.languageCode.
     * Locale.setDefault also changes the process-wide default, which affects String.format in
     * resetTimer. When the base context or its configuration is missing, the context is attached
     * unchanged.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Apply the app language to the base context
        String lang = App.languageCode;
        Locale locale = new Locale(lang);

        Locale.setDefault(locale);

        Resources resources = null;
        if (newBase != null) {
            resources = newBase.getResources();
        }

        Configuration configuration = null;
        if (resources != null) {
            configuration = resources.getConfiguration();
        }

        if (configuration == null) {
            super.attachBaseContext(newBase);

            return;
        }
        // The base resources' configuration is given the locale, and a new context is built from
        // it; a null result from createConfigurationContext keeps the original base context.
        configuration.setLocale(locale);

        Context newContext = newBase.createConfigurationContext(configuration);

        if (newContext != null) {
            newBase = newContext;
        }

        super.attachBaseContext(newBase);
    }

    /**
     * Starts the proxy only when SELECTED_SERVER holds a non-empty string. With no selection it
     * returns silently, so callers get no error and the UI stays as they left it.
     */
    public final void startV2Ray() {
        String serverName;
        try {
            MMKV mmkv = (MMKV) selectedServerStore.getValue();
            serverName = null;
            if (mmkv != null) {
                serverName = mmkv.decodeString("SELECTED_SERVER");
            }

            if (serverName == null || serverName.length() == 0) {
                return;
            }

            V2RayServiceManager manager = V2RayServiceManager.INSTANCE;

            manager.startV2Ray(this);
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "startV2Ray", ex, "");
        }
    }

    /**
     * true jumps the animation to 0.99, just before its end; false rewinds it to 0. Either way it
     * is then paused, which stops the infinite loop started by playConnectingAnimation.
     */
    public final void setConnectingProgress(boolean state) {
        if (state) {
            MainActivityBinding binding = this.binding;
            Objects.requireNonNull(binding);
            ((LottieAnimationView) binding.lottieConnectionStatus).setProgress(0.99F);
        } else {
            MainActivityBinding binding = this.binding;
            Objects.requireNonNull(binding);
            ((LottieAnimationView) binding.lottieConnectionStatus).setProgress(0.0F);
        }

        MainActivityBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        LottieAnimationView anim3 = (LottieAnimationView) binding3.lottieConnectionStatus;

        anim3.pauseAnimation();
    }

    /**
     * The two Disposables are kept so onDestroy can dispose them. If the first subscription
     * throws, the second is never made and its field stays unset.
     */
    public final void subscribeBus() {
        try {
            Observable event1 = EventBus.listen(ServerSwitchEvent.class);
            BusEventHandler func = new BusEventHandler(this, 0);
            passServerDataDisposable = event1.subscribe(new EventConsumer(0, func));

            Observable event2 = EventBus.listen(StopProxyServiceEvent.class);
            BusEventHandler func2 = new BusEventHandler(this, 1);
            stopProxyServiceDisposable = event2.subscribe(new EventConsumer(1, func2));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "subscribeBus", ex, "");
        }
    }

    /**
     * Five fixed entries in on-screen order: home, servers, privacy policy, share, about, each
     * with a localized label.
     */
    public final void populateMenu() {
        String str5 = getResources().getString(com.limmooovpn.mehdi.R.string.menu_home);
        MenuItem menuHome = new MenuItem(com.limmooovpn.mehdi.R.drawable.ic_home, str5);

        str5 = getResources().getString(com.limmooovpn.mehdi.R.string.menu_servers);
        MenuItem menuServers = new MenuItem(com.limmooovpn.mehdi.R.drawable.ic_servers, str5);

        str5 = getResources().getString(com.limmooovpn.mehdi.R.string.menu_privacy_policy);
        MenuItem menuPrivacy = new MenuItem(com.limmooovpn.mehdi.R.drawable.ic_privacy, str5);

        str5 = getResources().getString(com.limmooovpn.mehdi.R.string.menu_share_to_friends);
        MenuItem menuShare = new MenuItem(com.limmooovpn.mehdi.R.drawable.ic_share, str5);

        str5 = getResources().getString(com.limmooovpn.mehdi.R.string.menu_about_us);
        MenuItem menuAbout = new MenuItem(com.limmooovpn.mehdi.R.drawable.ic_about, str5);

        MenuItem[] menuItems = {
                menuHome,
                menuServers,
                menuPrivacy,
                menuShare,
                menuAbout
        };

        ArrayList menuList = CollectionsKt.arrayListOf(menuItems);

        this.menuAdapter = new DrawerLocationAdapter(menuList);

        MainActivityBinding b = this.binding;
        Objects.requireNonNull(b);

        RecyclerView menuRecycler = (RecyclerView) b.navigationRv;

        menuRecycler.setAdapter(this.menuAdapter);

        // The adapter is kept in menuAdapter, and notifyDataSetChanged makes the list draw the
        // items it was just given.
        this.menuAdapter.notifyDataSetChanged();
    }

    /**
     * Shows an exit confirmation instead of calling super, so back never finishes the activity by
     * itself. The confirm button uses DialogActionListener index 0, and the dialog is 90% of
     * screen width and can be cancelled.
     */
    @Override
    public final void onBackPressed() {
        String logTag = this.logTag;
        String errorLabel = "showExitDialog";

        try {
            Dialog dialog = new Dialog(this);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.4f);
            }

            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
            ExitDialogBinding binding = ExitDialogBinding.inflate(dialog.getLayoutInflater());

            View root = binding.rootView;

            binding.exitConfirmButton.setOnClickListener(new DialogActionListener(dialog, this, 0));

            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            // The container is set as the content, while the width is applied to rootView's layout
            // params.
            dialog.setContentView(binding.dialogContainer);
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.width = width;

            root.setLayoutParams(layoutParams);
            dialog.setCancelable(true);

            dialog.show();
        } catch (Exception ex) {
            ErrorLogger.log(logTag, errorLabel, ex, "");
        }
    }

    /**
     * Order matters here. timerServiceIntent and binding are created before any method that
     * touches the timer or the views. restoreConnectionState runs after the receivers, bus and
     * observers are in place, and the GDPR check runs last, only when IS_GDPR_ACTIVE is set. Any
     * exception in the outer chain is logged, and the remaining setup steps are skipped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String logTag = this.logTag;
        super.onCreate(savedInstanceState);
        // Night mode is forced off for the whole app, not only for this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        try {
            timerServiceIntent = new Intent(getApplicationContext(), ConnectionTimerService.class);

            binding = MainActivityBinding.inflate(getLayoutInflater());
            setContentView((DrawerLayout) binding.root);

            try {
                // API 26 gets an unspecified orientation (-1); every other level is locked to
                // portrait (1).
                if (Build.VERSION.SDK_INT == 26) {
                    setRequestedOrientation(-1);
                } else {
                    setRequestedOrientation(1);
                }
            } catch (Exception e) {
                ErrorLogger.log(
                        logTag,
                        "OnCreate",
                        e,
                        ""
                );
            }

            // A rooted device finishes the activity and shows a long toast. finish() does not
            // return from this method, so the setup below still runs.
            if (ErrorLogger.isDeviceRooted() || (Boolean) DeviceChecker.hasRootAccess.getValue()) {
                finish();
                Toast.makeText(
                        getApplicationContext(),
                        this.getString(com.limmooovpn.mehdi.R.string.toast_root_device_warning),
                        1
                ).show();
            }

            initViews();
            try {
                // Asked only on API 33 and above, only when the permission is not yet granted, and
                // only when no rationale should be shown; if the system wants a rationale, nothing
                // is requested.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                        && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            } catch (Exception ex) {
                ErrorLogger.log(logTag, "askNotificationPermission", ex, "");
            }
            if (AppUtils.isNetworkAvailable(this)) {
                initFirebase();
            }
            prepareAssets();
            subscribeBus();
            registerReceivers();
            setupMenuRecyclerview();
            setupViewModelObservers();
            restoreConnectionState();
            if (AppSettings.IS_GDPR_ACTIVE.getBoolean()) {
                checkGdprConsent();
            }
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "onCreate", ex, "");
        }
    }

    /**
     * Disposes both bus subscriptions, drops the binding and the connect ad, and unregisters the
     * eight receivers from registerReceivers. It relies on subscribeBus having set both
     * disposables. The static listener is cleared only while it still points to this instance, so
     * a newer MainActivity that set itself in onResume keeps its registration.
     */
    @Override
    public final void onDestroy() {
        Disposable passServerData = this.passServerDataDisposable;

        if (!passServerData.isDisposed()) {
            this.passServerDataDisposable.dispose();
        }

        Disposable stopProxy = this.stopProxyServiceDisposable;

        if (!stopProxy.isDisposed()) {
            this.stopProxyServiceDisposable.dispose();
        }
        binding = null;
        connectInterstitialAd = null;

        unregisterReceiver(timerReceiver);
        unregisterReceiver(speedReceiver);
        unregisterReceiver(stopReceiver);
        unregisterReceiver(networkReceiver);
        if (NetworkChangeReceiver.listener == this) {
            NetworkChangeReceiver.listener = null;
        }
        unregisterReceiver(startReceiver);
        unregisterReceiver(connectedStateReceiver);
        unregisterReceiver(connectReceiver);
        unregisterReceiver(activityReceiver);

        super.onDestroy();
    }

    /**
     * isPaused is set back to false in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();

        this.isPaused = true;
    }

    /**
     * Clears both background flags, refreshes the ViewModel and makes this activity the network
     * listener. When online, it launches GetSettingsTimeoutCoroutine. This runs on every return to
     * the foreground, so the settings fetch repeats each time.
     */
    @Override
    public final void onResume() {
        super.onResume();

        isPaused = false;
        isInBackground = false;

        getMainViewModel().refresh();

        NetworkChangeReceiver.listener = this;

        if (AppUtils.isNetworkAvailable(this)) {
            try {
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(this),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new GetSettingsTimeoutCoroutine(this, null)
                );
            } catch (Exception ex) {
                ErrorLogger.log(logTag, "getSettingsConfigAndSetup", ex, "");
            }
        }
    }

    /**
     * Runs when the activity leaves the foreground, and only matters when ads are enabled. A
     * pending ad load just closes the loading dialog. Otherwise, a connect in progress, or a live
     * connection still waiting on its connect ad, is stopped by broadcast. If the user taps
     * connect and switches apps before it finishes, isConnecting is true and the stop broadcast is
     * sent.
     */
    @Override
    public final void onStop() {
        boolean isAdmob;

        super.onStop();

        this.isInBackground = true;

        isAdmob = AppSettings.SHOW_ADMOB_ADS.getBoolean();

        if (isAdmob) {
            if (isAdLoading) {
                dismissLoadingDialog();
            } else if (isConnecting || (shouldShowDisconnectAd() && isWaitingConnectAd)) {
                sendStopBroadcast();
            }
        }
    }

    /**
     * Resets, then restarts the timer, so the label shows 00:00:00 while the service starts from
     * CONNECTION_TIMER. The ping label shows selectedServerSpeed when it is positive: a speed of
     * 120 fills ping_speed_label_value with "120", while zero shows the plain label. It ends with
     * the animation paused at 0.99.
     */
    public final void showConnectedState() {
        try {
            isConnecting = false;
            resetTimer();
            startTimer();
            MainActivityBinding binding = this.binding;
            Objects.requireNonNull(binding);
            ((TextViewBold) binding.tvConnectionTimer).setVisibility(View.VISIBLE);

            if (selectedServerSpeed > 0L) {
                MainActivityBinding binding2 = this.binding;
                Objects.requireNonNull(binding2);
                String speedText = getString(com.limmooovpn.mehdi.R.string.ping_speed_label_value, String.valueOf(selectedServerSpeed));

                ((TextViewMedium) binding2.txtServerPing).setText(speedText);
            } else {
                MainActivityBinding binding3 = this.binding;
                Objects.requireNonNull(binding3);

                ((TextViewMedium) binding3.txtServerPing).setText(this.getText(com.limmooovpn.mehdi.R.string.ping_speed_label));
            }
            MainActivityBinding binding4 = this.binding;
            Objects.requireNonNull(binding4);
            ((TextViewMedium) binding4.txtServerPing).setVisibility(View.VISIBLE);

            MainActivityBinding binding5 = this.binding;
            Objects.requireNonNull(binding5);
            ((Group) binding5.groupDownloadUpload).setVisibility(View.VISIBLE);

            MainActivityBinding binding6 = this.binding;
            Objects.requireNonNull(binding6);
            TextView connected = (TextViewExtraBold) binding6.tvCountryName;

            int statusColor = ContextCompat.getColor(this, com.limmooovpn.mehdi.R.color.gradiant_1);
            connected.setTextColor(statusColor);

            MainActivityBinding binding7 = this.binding;
            Objects.requireNonNull(binding7);
            ((TextViewMedium) binding7.tvConnectionStatus).setText(this.getString(com.limmooovpn.mehdi.R.string.connected));
            setConnectingProgress(true);
        } catch (Exception e) {
            ErrorLogger.log(logTag, "changeUiStateToConnected", e, "");
        }
    }

    /**
     * Clears the in-memory and persisted selection and speed, resets the index to 0 and writes the
     * disconnected texts. disconnectV2ray then marks CONNECTION_STATUS true and stops the service.
     * The timer, ping and traffic views remain visible with their reset values, and any loading
     * dialog is closed last.
     */
    public final void showDisconnectedState() {
        try {
            isConnecting = false;

            resetTimer();

            selectedLocation = null;

            // Writing null clears the saved location, so the next restoreConnectionState finds
            // nothing to restore.
            AppSettings.SELECTED_LOCATION.setString(null);
            AppSettings.SELECTED_SERVER_SPEED.setLong(0L);

            this.selectedServerIndex = 0;
            MainActivityBinding binding = this.binding;

            Objects.requireNonNull(binding);

            String notConnected = this.getString(com.limmooovpn.mehdi.R.string.connection_not_connected);

            ((TextViewExtraBold) binding.tvCountryName).setText(notConnected);
            MainActivityBinding binding2 = this.binding;
            Objects.requireNonNull(binding2);

            TextView connectedText = (TextViewExtraBold) binding2.tvCountryName;

            int gradientColor = ContextCompat.getColor(this, com.limmooovpn.mehdi.R.color.text_gradiant_1);
            connectedText.setTextColor(gradientColor);

            // disconnectV2ray catches its own failures, so the UI steps after it still run.
            disconnectV2ray();
            setConnectingProgress(false);
            MainActivityBinding binding3 = this.binding;
            Objects.requireNonNull(binding3);

            String notConnected2 = this.getString(com.limmooovpn.mehdi.R.string.connection_not_connected);

            ((TextViewMedium) binding3.tvConnectionStatus).setText(notConnected2);
            MainActivityBinding binding4 = this.binding;
            Objects.requireNonNull(binding4);

            ((TextViewBold) binding4.tvConnectionTimer).setVisibility(View.VISIBLE);
            MainActivityBinding binding5 = this.binding;

            Objects.requireNonNull(binding5);

            ((TextViewMedium) binding5.txtServerPing).setVisibility(View.VISIBLE);
            MainActivityBinding binding6 = this.binding;
            Objects.requireNonNull(binding6);

            CharSequence pingDefault = this.getText(com.limmooovpn.mehdi.R.string.ping_speed_label);

            ((TextViewMedium) binding6.txtServerPing).setText(pingDefault);
            MainActivityBinding binding7 = this.binding;
            Objects.requireNonNull(binding7);

            ((Group) binding7.groupDownloadUpload).setVisibility(View.VISIBLE);
            dismissLoadingDialog();
        } catch (Exception e) {
            ErrorLogger.log(logTag, "changeUiStateToDisConnected", e, "");
        }
    }

    /**
     * Rebuilds the screen from persisted settings. When smart-VPN is connected, its disconnect ad
     * is enabled and an ad unit is set, the UI is left untouched. Otherwise a true
     * CONNECTION_STATUS shows disconnected; a saved SELECTED_LOCATION JSON restores the location
     * and speed and shows connected. With no location, the disconnected state is shown unless
     * smart-VPN is connected. For example, status false, no location and smart false lead to
     * showDisconnectedState.
     */
    public final void restoreConnectionState() {
        if (AppSettings.SMART_VPN_CONNECTED.getBoolean(false)
                && AppSettings.IS_DIS_CONNECTED_SMART_AD_ENABLED.getBoolean(false)
                && AppSettings.DIS_CONNECTED_SMART_INT_ID.getString() != null) {
            return;
        }

        if (AppSettings.CONNECTION_STATUS.getBoolean()) {
            showDisconnectedState();
            return;
        }

        AppSettings appSettings = AppSettings.SELECTED_LOCATION;
        Unit result;

        if (appSettings.getString() != null) {
            LocationModel location = new Gson().fromJson(appSettings.getString(), LocationModel.class);

            selectedLocation = location;
            selectedServerSpeed = AppSettings.SELECTED_SERVER_SPEED.getLong();

            MainActivityBinding binding = this.binding;
            Objects.requireNonNull(binding);

            ((TextViewExtraBold) binding.tvCountryName).setText(location.getName());
            showConnectedState();

            // result only records whether the saved-location branch ran; null means no location
            // was stored.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // A smart-VPN session with no saved location keeps the current UI instead of switching to
        // disconnected.
        if (result == null && !AppSettings.SMART_VPN_CONNECTED.getBoolean(false)) {
            showDisconnectedState();
        }
    }

    /** A connectivity change refreshes the screen, on the main dispatcher. */
    @Override
    public final void onNetworkStateChanged() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new app.home.tasks.MainRefreshTask(this, null));
    }

    /**
     * Reapplies the persisted state through restoreConnectionState, with no network check of its
     * own.
     */
    public final void refreshOnNetworkChange() {
        restoreConnectionState();
    }

    /**
     * Builds the request parameters, fetches the consent object and keeps it in
     * consentInformation. It then runs the request on the Executor held in h1.e, passing this
     * activity's MainActivityCallback and ResultCallback(2). Any exception is only logged.
     */
    public final void checkGdprConsent() {
        try {
            p8.a_2 consentRequestParameters = new p8.a_2();

            consentRequestParameters.a = false;
            consentRequestParameters.b = null;
            consentRequestParameters.c = null;

            f7.j0_2 manager = (f7.j0_2) f7.c_2.a(this).h.zzb();

            consentInformation = manager;

            MainActivityCallback consentListener = new MainActivityCallback(this);
            ResultCallback form = new ResultCallback(2);

            l2.l_2 h1 = manager.b;

            ((Executor) h1.e).execute(new r0.q1_2(
                    h1,
                    this,
                    consentRequestParameters,
                    consentListener,
                    form
            ));
        } catch (Exception ex) {
            ErrorLogger.log(logTag, "checkGDPR", ex, "");
        }
    }
}
