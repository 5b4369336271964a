/*
 * Routes callbacks from several ad SDK and app interfaces to one untyped delegate object. Where a
 * method serves more than one role, the int adType chooses which delegate type to cast to. Most ad
 * events (native loading, interstitial, full-screen, reward and item video playback, dialog
 * buttons) become SparseArray messages keyed by numeric codes, which go to the delegate's listener
 * when that listener is set. The same class also gates splash ads, removes routes from a set, maps
 * title bar clicks, writes to a PrintWriter, scans and uploads saved crash logs, and converts
 * pay-switch and weather results before passing them on. The delegate's runtime type must match
 * the callback invoked, or the cast fails.
 */
package app.idiom.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.pl;
import com.kwad.components.ad.c_2;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.stark.more.CommonMoreInfoActivity;

import crash.CrashFiles;
import crashdb.CrashDbManager;
import crashlog.CrashLog;
import crashrecord.UploadRecord;
import crashtable.UploadedTable;
import debug.DebugLog;
import events.EventCallback;
import gdtads.AdErrorInfo;
import gdtads.FullScreenVideoAd;
import gdtads.InterstitialVideoAd;
import gdtads.NativeAdItem;
import gdtads.NativeAdLoader;
import gdtads.RewardVideoAd;
import gdtmediation.GdtAdapterInit;
import gdtmediation.GdtExpressAd;
import gdtmediation.GdtNativeAd;
import sdk.SdkUtils;
import splashad.SplashAdLoader;
import splashcallback.SplashAdCallback;
import titlebar.TitleBarClickListener;
import weatherapi.WeatherCallback;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Route;

import org.json.JSONObject;

import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.adaptermutil.StkLoadDataCallback;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

public final class AdCallbackAdapter implements IReqRetCallback, SplashAdLoader, NativeADEventListener, NativeADMediaListener, GDTAppDialogClickListener, ADRewardListener, NativeADUnifiedListener, TitleBarClickListener, IRetCallback, EventCallback, WeatherCallback {

    /**
     * Selects the branch in the video callbacks and in onResult(boolean, String, Object). In the
     * video callbacks, 4 only logs under the GdtNativeAd tag, 6 and 7 notify an interstitial or
     * full-screen video ad, and any other value treats the delegate as a NativeAdItem. In
     * onResult, 1 handles the pay switch and every other value the weather result. The no-arg
     * constructor uses 12, and onADLoaded builds item adapters with 9.
     */
    public final int adType;
    /**
     * Untyped target of every callback, whose runtime class must suit the method called:
     * SplashAdLoader for isReady and show, NativeAdLoader for onADLoaded and onNoAD, a
     * LinkedHashSet for removeRoute, a Context for clearOldCrashLogs, and so on.
     */
    public Object delegate;

    /**
     * Leaves delegate null, so the caller has to assign it before any callback that dereferences
     * it runs, or that callback throws NullPointerException.
     */
    public AdCallbackAdapter(int adType) {
        this.adType = adType;
    }

    @Override
    public boolean isReady() {
        // Readiness is whatever the wrapped SplashAdLoader reports; nothing is added here.
        return ((SplashAdLoader) delegate).isReady();
    }

    @Override
    public void show(ADBaseSplashActivity activity, FrameLayout container, String placementId, SplashAdCallback callback) {
        // Three gates are checked in order, and any one that fails ends with callback.onSkip() and
        // no ad: ads hidden for this activity, splash ads disabled in the app config, and a device
        // that fails the real-user check. The request is forwarded unchanged to the wrapped loader
        // only when all three pass.
        AppConfigManager app = AppConfigManager.getInstance();
        if (app.isAdHidden(activity)) {
            callback.onSkip();
            return;
        }
        if (!app.isSplashAdEnabled()) {
            callback.onSkip();
            return;
        }
        if (!DeviceCheckUtil.isRealUserDevice()) {
            callback.onSkip();
        } else {
            ((SplashAdLoader) delegate).show(activity, container, placementId, callback);
        }
    }

    public synchronized void removeRoute(Route route) {
        // A null route makes the Kotlin parameter check throw before the set is touched. The
        // removal runs under this adapter's lock because the LinkedHashSet itself has no locking.
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) this.delegate).remove(route);
    }

    /**
     * Express ad clicks and exposures are forwarded to the GdtExpressAd's notify methods. Errors
     * and status changes reported through this listener reach no delegate.
     */
    @Override
    public void onADClicked() {
        ((GdtExpressAd) delegate).notifyOnClickAd();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        ((GdtExpressAd) delegate).notifyOnShowAd();
    }

    /**
     * Wraps each NativeUnifiedADData in a new NativeAdItem marked not expired. Its media listener
     * is a new adapter with adType 9 around that item, so the item's video callbacks take the
     * default branches below. The items go into the array under 50015, with 60000 under -99999987
     * and null under -99999985, and the array reaches the loader's listener in one call. Nothing
     * is sent when the listener or the list is null; an empty list still sends an empty item list.
     */
    @Override
    public void onADLoaded(List list) {
        // A null list is logged with size 0, so the log call itself cannot throw.
        SdkUtils.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeAdLoader loader = (NativeAdLoader) delegate;
        if (loader.listener != null && list != null) {
            SparseArray array = new SparseArray<>();
            // Pre-sized to the incoming list, so adding each item never grows the backing array.
            ArrayList arrayList = new ArrayList<>(list.size());
            for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                NativeAdItem item = new NativeAdItem();
                item.expired = false;
                item.mediaListener = new AdCallbackAdapter(item, 9);
                item.adData = data;
                arrayList.add(item);
            }
            array.put(50015, arrayList);
            array.put(-99999987, 60000);
            array.put(-99999985, null);
            loader.listener.apply(array);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onButtonClick(int button) {
        // Passes the dialog button to the mediation init callback. The array is first given to
        // c_2.l with 8212, the keys -99999987 and -99999985 and Void.class, then the button value
        // is stored under 8095. Without an init config or init callback, the click is dropped.
        GdtAdapterInit adapterInit = (GdtAdapterInit) delegate;
        MediationInitConfig initConfig = adapterInit.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> array = new SparseArray<>();
            c_2.l(8212, array, -99999987, -99999985, Void.class);
            array.put(8095, button);
            adapterInit.initConfig.getInitCallback().apply(array);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button acts as Back on the delegate activity; right and title
        // clicks do nothing.
        CommonMoreInfoActivity moreInfoActivity = (CommonMoreInfoActivity) delegate;
        moreInfoActivity.onBackPressed();
    }

    @Override
    public void onNoAD(AdError adError) {
        // Load failures are passed to NativeAdLoader's static onLoadError together with the loader
        // held as delegate.
        SdkUtils.log("onNoAD adError = " + adError);
        NativeAdLoader.onLoadError((NativeAdLoader) delegate, adError);
    }

    @Override
    public void onResult(Object result) {
        // Every result is reported to the StkLoadDataCallback as a successful load. A non-list
        // result throws ClassCastException, while null passes through as a null list.
        List list = (List) result;
        ((StkLoadDataCallback) delegate).onLoadedData(true, list);
    }

    @Override
    public void onReward(Map map) {
        // The reward map is sent unchanged under 50010, after the array has been given to c_2.l
        // with 60007. Without a listener on the RewardVideoAd, the reward is only logged.
        DebugLog.log("onReward map = ", map);
        RewardVideoAd rewardAd = (RewardVideoAd) delegate;
        if (rewardAd.listener != null) {
            SparseArray array = new SparseArray<>();
            c_2.l(60007, array, -99999987, -99999985, Void.class);
            array.put(50010, map);
            rewardAd.listener.apply(array);
        }
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onVideoClicked() {
        // Type 4 only logs under the GdtNativeAd tag, and 6 and 7 forward the click to the
        // interstitial or full-screen ad. Any other value, such as the 9 set for items built in
        // onADLoaded, goes to the NativeAdItem, with no listener check in any branch.
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoClicked");
                return;
            case 6:
                SdkUtils.log("onVideoCompleted");
                ((InterstitialVideoAd) delegate).notifyClicked();
                return;
            case 7:
                SdkUtils.log("onVideoCompleted");
                ((FullScreenVideoAd) delegate).notifyClicked();
                return;
            default:
                SdkUtils.log("onVideoCompleted");
                ((NativeAdItem) delegate).notifyClicked();
                return;
        }
    }

    @Override
    public void onVideoCompleted() {
        // Each branch except type 4 builds a new array through c_2.l with 60005 and passes it to
        // the listener of the ad held as delegate. The send is skipped when that listener is null;
        // type 4 does nothing here.
        switch (adType) {
            case 4:
                break;
            case 6: {
                SdkUtils.log("onVideoCompleted");
                InterstitialVideoAd videoAd = (InterstitialVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60005, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                break;
            }
            case 7: {
                SdkUtils.log("onVideoCompleted");
                FullScreenVideoAd videoAd = (FullScreenVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60005, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                return;
            }
            default: {
                SdkUtils.log("onVideoCompleted");
                NativeAdItem item = (NativeAdItem) delegate;
                if (item.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60005, array, -99999987, -99999985, Void.class);
                    item.listener.apply(array);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        // Unlike the other video events, this array is filled directly: 60010 under -99999987,
        // Void.class under -99999985, and the SDK error wrapped in AdErrorInfo under 50006. The
        // same three entries go to whichever listener matches adType; type 4 reports nothing.
        switch (adType) {
            case 4:
                break;
            case 6: {
                SdkUtils.log("onVideoError adError = " + adError);
                InterstitialVideoAd videoAd = (InterstitialVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    array.put(-99999987, 60010);
                    array.put(-99999985, Void.class);
                    array.put(50006, new AdErrorInfo(adError));
                    videoAd.listener.apply(array);
                }
                break;
            }
            case 7: {
                SdkUtils.log("onVideoError adError = " + adError);
                FullScreenVideoAd videoAd = (FullScreenVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    array.put(-99999987, 60010);
                    array.put(-99999985, Void.class);
                    array.put(50006, new AdErrorInfo(adError));
                    videoAd.listener.apply(array);
                }
                return;
            }
            default: {
                SdkUtils.log("onVideoError adError = " + adError);
                NativeAdItem item = (NativeAdItem) delegate;
                if (item.listener != null) {
                    SparseArray array = new SparseArray<>();
                    array.put(-99999987, 60010);
                    array.put(-99999985, Void.class);
                    array.put(50006, new AdErrorInfo(adError));
                    item.listener.apply(array);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoInit() {
        // Only adType 4 reacts, by logging under the GdtNativeAd tag; every other type ignores
        // this event.
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoInit: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoLoaded(int duration) {
        // Follows onVideoInit: only type 4 logs, and the duration is not used.
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoLoaded: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoLoading() {
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoLoading: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoPause() {
        // Works like onVideoCompleted, differing only in the code given to c_2.l: 60019 marks a
        // pause.
        switch (adType) {
            case 4:
                break;
            case 6: {
                SdkUtils.log("onVideoPause");
                InterstitialVideoAd videoAd = (InterstitialVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60019, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                break;
            }
            case 7: {
                SdkUtils.log("onVideoPause");
                FullScreenVideoAd videoAd = (FullScreenVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60019, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                return;
            }
            default: {
                SdkUtils.log("onVideoPause");
                NativeAdItem item = (NativeAdItem) delegate;
                if (item.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60019, array, -99999987, -99999985, Void.class);
                    item.listener.apply(array);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoReady() {
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoReady");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoResume() {
        // 60020 marks a resume; as with pause, type 4 reports nothing.
        switch (adType) {
            case 4:
                break;
            case 6: {
                SdkUtils.log("onVideoResume");
                InterstitialVideoAd videoAd = (InterstitialVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60020, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                break;
            }
            case 7: {
                SdkUtils.log("onVideoResume");
                FullScreenVideoAd videoAd = (FullScreenVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60020, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                return;
            }
            default: {
                SdkUtils.log("onVideoResume");
                NativeAdItem item = (NativeAdItem) delegate;
                if (item.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60020, array, -99999987, -99999985, Void.class);
                    item.listener.apply(array);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoStart() {
        // The one event where type 4 logs and the other types also notify their listeners, using
        // code 60018.
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoStart");
                return;
            case 6: {
                SdkUtils.log("onVideoStart");
                InterstitialVideoAd videoAd = (InterstitialVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60018, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                return;
            }
            case 7: {
                SdkUtils.log("onVideoStart");
                FullScreenVideoAd videoAd = (FullScreenVideoAd) delegate;
                if (videoAd.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60018, array, -99999987, -99999985, Void.class);
                    videoAd.listener.apply(array);
                }
                return;
            }
            default: {
                SdkUtils.log("onVideoStart");
                NativeAdItem item = (NativeAdItem) delegate;
                if (item.listener != null) {
                    SparseArray array = new SparseArray<>();
                    c_2.l(60018, array, -99999987, -99999985, Void.class);
                    item.listener.apply(array);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoStop() {
        // Only type 4 logs a stop; the other types send no stop message.
        switch (adType) {
            case 4:
                MediationApiLog.i(((GdtNativeAd) delegate).tag, "onVideoStop");
                return;
            default:
                return;
        }
    }

    /**
     * Writes String.valueOf of the value and a line separator to the PrintWriter held as delegate,
     * so null prints as "null".
     */
    public void printSerializable(Serializable serializable) {
        ((PrintWriter) this.delegate).println(serializable);
    }

    /**
     * Runs two phases against the Context held as delegate. The first decides, from the
     * "history_time" stamp in the private "npth" preferences, whether crash_history is due for
     * removal. The second, only when upload is true, scans saved crash logs and sends them.
     */
    public void clearOldCrashLogs(boolean upload) {
        Context context = (Context) this.delegate;
        try {
            SharedPreferences preferences = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
            // A missing stamp reads as -1, so the first run only records the current time and
            // deletes nothing. Later runs delete crash_history once more than
            // DateUtils.DAY_IN_MILLIS (86,400,000 ms) has passed, then restart the count. For
            // example, a stamp 25 hours old triggers deletion and one 23 hours old does not.
            long first = preferences.getLong("history_time", -1L);
            if (first < 0L) {
                preferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
            } else if (System.currentTimeMillis() - first > DateUtils.DAY_IN_MILLIS) {
                // crash history is reset once a day
                File crashHistoryFile = new File(CrashFiles.getCrashDir(context), "crash_history");
                if (crashHistoryFile.exists()) {
                    crashHistoryFile.delete();
                }
                preferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            // A failure in the preferences or file step is handed to pl.xj and does not stop the
            // upload phase.
            pl.xj(e);
        }

        if (upload) {
            // Only files in the CrashLogJava folder whose names end in ".npth" are taken. A
            // missing folder, or a listing that returns null, leaves files null and ends the
            // phase.
            File logDir = new File(CrashFiles.getCrashDir(context), "CrashLogJava");
            File[] files;
            if (!logDir.exists()) {
                files = null;
            } else if (TextUtils.isEmpty(".npth")) {
                files = logDir.listFiles();
            } else {
                files = logDir.listFiles((dir, name) -> name.endsWith(".npth"));
            }
            if (files != null) {
                // Sorted by File's natural order, which compares path names, in descending order.
                // Of 80 logs, for example, the 50 with the highest names are handled in this call
                // and the rest wait for a later one.
                Arrays.sort(files, Collections.reverseOrder());
                // at most 50 logs per scan
                for (int i = 0; i < files.length && i < 50; i++) {
                    File crashFile = files[i];
                    // Each file has its own try, so an exception on one file (a read, JSON,
                    // database or upload failure) is swallowed and the loop moves to the next.
                    try {
                        CrashDbManager manager = CrashDbManager.getInstance();
                        String absolutePath = crashFile.getAbsolutePath();
                        boolean recorded;
                        // The uploaded-table lookup holds the manager's lock; when no table
                        // exists, every file counts as not yet uploaded.
                        synchronized (manager) {
                            UploadedTable table = (UploadedTable) manager.table;
                            if (table != null) {
                                recorded = table.contains((SQLiteDatabase) manager.database, absolutePath);
                            } else {
                                recorded = false;
                            }
                        }

                        // already uploaded earlier: only the file is left to remove
                        if (recorded) {
                            if (crashFile.exists()) {
                                crashFile.delete();
                            }
                        } else {
                            // A file that cannot be read into a CrashLog, or whose log has no
                            // JSON, stays on disk and is tried again on the next scan.
                            CrashLog logDataBlock = CrashLogReader.read(crashFile.getAbsolutePath());
                            if (logDataBlock != null) {
                                JSONObject jsonLog = logDataBlock.json;
                                if (jsonLog != null) {
                                    String fileName = crashFile.getName();
                                    if (!fileName.startsWith("launch_") && !fileName.startsWith("anr_")
                                            && (fileName.startsWith("java_") && jsonLog.optInt("is_dart") != 1)) {
                                        jsonLog.optInt("isJava");
                                    }
                                    // Every log sent from this scan carries upload_scene
                                    // "launch_scan" in its JSON.
                                    logDataBlock.json.put("upload_scene", "launch_scan");

                                    // Success means the upload returned code 0. Any other code
                                    // leaves the file in place and unrecorded, so a later scan
                                    // sends it again.
                                    boolean uploaded = SdkUtils.upload(logDataBlock.url, jsonLog.toString(), logDataBlock.extra).code == 0;

                                    // uploaded but the file could not be deleted: remember it as uploaded
                                    if (uploaded && !(crashFile.exists() && crashFile.delete())) {
                                        // With the path recorded, a later scan takes the recorded
                                        // branch above and only retries the delete instead of
                                        // sending again.
                                        CrashDbManager recordManager = CrashDbManager.getInstance();
                                        UploadRecord record = new UploadRecord();
                                        record.path = absolutePath;
                                        record.time = System.currentTimeMillis();
                                        synchronized (recordManager) {
                                            UploadedTable table = (UploadedTable) recordManager.table;
                                            if (table != null) {
                                                table.insert((SQLiteDatabase) recordManager.database, record);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Pairs a delegate with the adType that decides how callbacks treat it; onADLoaded uses this
     * to build the media listener for each item.
     */
    public AdCallbackAdapter(Object delegate, int adType) {
        this.adType = adType;
        this.delegate = delegate;
    }

    /**
     * Builds a route holder: delegate is an empty, insertion-ordered LinkedHashSet that
     * removeRoute works on, and adType 12 falls into every default branch.
     */
    public AdCallbackAdapter() {
        this.adType = 12;
        this.delegate = new LinkedHashSet<>();
    }

    @Override
    public void onResult(boolean success, String message, Object result) {
        // adType 1 turns an AppSwitchBean into a pay-switch boolean, and any other adType converts
        // a StkWeather into a Weather. In both cases the success flag and message are passed
        // through unchanged, and a null delegate means the result is dropped.
        switch (adType) {
            case 1: {
                AppSwitchBean appSwitchBean = (AppSwitchBean) result;
                // The switch starts as on. A fresh bean is cached as JSON under the key for
                // "getPaySwitch" and decides the value. With no bean, a non-empty cached copy
                // decides it, and with neither it stays on. Any nonzero value means on: 0 gives
                // false, 2 gives true.
                boolean paySwitch = true;
                String paySwitchKey = AppSwitchApi.getCacheKey("getPaySwitch");
                if (appSwitchBean != null) {
                    SPStaticUtils.put(paySwitchKey, GsonUtils.toJson(appSwitchBean));
                    paySwitch = appSwitchBean.value != 0;
                } else {
                    String cached = SPStaticUtils.getString(paySwitchKey);
                    if (!TextUtils.isEmpty(cached)) {
                        AppSwitchBean bean = GsonUtils.fromJson(cached, AppSwitchBean.class);
                        paySwitch = bean.value != 0;
                    }
                }
                IReqRetCallback callback = (IReqRetCallback) this.delegate;
                if (callback != null) {
                    callback.onResult(success, message, paySwitch);
                }
                return;
            }
            default: {
                StkWeather stkWeather = (StkWeather) result;
                Weather weatherBean = null;
                if (stkWeather != null) {
                    // The bean is copied across types by writing it to JSON with Gson and parsing
                    // it back, so only fields whose JSON names match in Weather are filled. A null
                    // StkWeather is reported as null.
                    String jsonStr = GsonUtils.toJson(stkWeather);
                    weatherBean = GsonUtils.fromJson(jsonStr, Weather.class);
                }
                IReqRetCallback callback = (WeatherCallback) this.delegate;
                if (callback != null) {
                    callback.onResult(success, message, weatherBean);
                }
                return;
            }
        }
    }
}
