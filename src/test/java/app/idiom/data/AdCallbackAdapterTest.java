/*
 * Tests AdCallbackAdapter, a single class that takes a delegate and an integer type and forwards
 * calls from many callback interfaces to that delegate. The calls cover pay-switch and weather
 * results, splash showing, native, reward and video ad events, express ad clicks, a dialog button,
 * a title-bar click, route removal and printing. Whatever reaches a listener is captured in order
 * in events, and what reaches a plain callback goes into results. Preferences are cleared first
 * because the pay switch and the splash checks read stored values.
 */
package app.idiom.data;

import android.util.SparseArray;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.stark.more.CommonMoreInfoActivity;

import gdtads.AdErrorInfo;
import gdtads.FullScreenVideoAd;
import gdtads.InterstitialVideoAd;
import gdtads.NativeAdItem;
import gdtads.NativeAdLoader;
import gdtads.RewardVideoAd;
import gdtmediation.GdtAdapterInit;
import gdtmediation.GdtExpressAd;
import gdtmediation.GdtNativeAd;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;
import splashad.SplashAdLoader;
import splashcallback.SplashAdCallback;
import weatherapi.WeatherCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.net.SocketFactory;

import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackAdapterTest {

    /** What a listener was handed, in order. */
    private final List<SparseArray> events = new ArrayList<>();
    /**
     * Appends each SparseArray a listener receives to events, so tests can count calls and read
     * their keys.
     */
    private final Function<SparseArray, Object> listener = events::add;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPStaticUtils.clear();
    }

    @Test
    public void paySwitchIsCachedAndReportedAndANullResultReadsTheCache() {
        IReqRetCallback<Boolean> callback = (success, message, result) -> results.add(result);
        // Type 1 turns the switch result into a Boolean. The first null result, with nothing
        // cached, gives true. A default AppSwitchBean is cached under the getPaySwitch key with
        // value 0 and gives false. The last null result reads that cache and also gives false.
        AdCallbackAdapter adapter = new AdCallbackAdapter(callback, 1);
        adapter.onResult(false, "none", null);
        AppSwitchBean off = new AppSwitchBean();
        adapter.onResult(true, "ok", off);
        assertTrue(SPStaticUtils.getString(AppSwitchApi.getCacheKey("getPaySwitch")).contains("\"value\":0"));
        adapter.onResult(false, "none", null);
        assertEquals(Arrays.asList(true, false, false), results);
    }

    @Test
    public void weatherIsHandedOnWithItsFields() {
        WeatherCallback callback = (success, message, result) -> results.add(result);
        // Type 2 copies city and weather from StkWeather into a Weather for the callback, and
        // passes a failed null result on as null.
        AdCallbackAdapter adapter = new AdCallbackAdapter(callback, 2);
        StkWeather stkWeather = new StkWeather();
        stkWeather.city = "Hangzhou";
        stkWeather.weather = "rain";
        adapter.onResult(true, "ok", stkWeather);
        adapter.onResult(false, "none", null);
        Weather weather = (Weather) results.get(0);
        assertEquals("Hangzhou", weather.city);
        assertEquals("rain", weather.weather);
        assertNull(results.get(1));
    }

    @Test
    public void splashIsShownOnlyWhenAdsAreAllowedOnARealDevice() {
        // The loader always reports ready and records the placement id of every show that gets
        // through, so results shows which calls reached it.
        SplashAdLoader loader = new SplashAdLoader() {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void show(ADBaseSplashActivity activity, FrameLayout container, String placementId, SplashAdCallback callback) {
                results.add(placementId);
            }
        };
        AdCallbackAdapter adapter = new AdCallbackAdapter(loader, 3);
        assertTrue(adapter.isReady());
        ADBaseSplashActivity activity = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
        // The skip callback records skip each time the adapter declines to show the ad.
        SplashAdCallback skip = () -> results.add("skip");
        // The test host is no real device.
        adapter.show(activity, null, "hostless", skip);
        // These build fields make the host pass as a real device, so the next show reaches the
        // loader.
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A/1:user/release-keys");
        ShadowBuild.setModel("Pixel 6");
        ShadowBuild.setHardware("oriole");
        ShadowBuild.setProduct("oriole");
        adapter.show(activity, null, "shown", skip);
        // Each later call turns off one stored switch, first disabling splash ads and then hiding
        // ads. Either one alone sends the call to skip, which gives skip, shown, skip, skip in
        // order.
        SPStaticUtils.put(AppConfigManager.KEY_SPLASH_AD_ENABLED, false);
        adapter.show(activity, null, "disabled", skip);
        SPStaticUtils.put(AppConfigManager.KEY_SPLASH_AD_ENABLED, true);
        SPStaticUtils.put(AppConfigManager.KEY_AD_HIDDEN, true);
        adapter.show(activity, null, "hidden", skip);
        assertEquals(Arrays.asList("skip", "shown", "skip", "skip"), results);
    }

    @Test
    public void nativeAdsAreWrappedWithTheirOwnMediaListenerAndNoAdIsReported() {
        NativeAdLoader loader = new NativeAdLoader();
        AdCallbackAdapter adapter = new AdCallbackAdapter(loader, 5);
        // Type 5. This empty list arrives before any listener is attached, and the null list after
        // the listener is attached sends nothing either, so only the two-ad list becomes an event.
        adapter.onADLoaded(Collections.emptyList());
        loader.listener = listener;
        adapter.onADLoaded(null);
        NativeUnifiedADData first = new NativeUnifiedADData() {
        };
        NativeUnifiedADData second = new NativeUnifiedADData() {
        };
        adapter.onADLoaded(Arrays.asList(first, second));
        assertEquals(1, events.size());
        List<NativeAdItem> items = (List<NativeAdItem>) events.get(0).get(50015);
        assertEquals(60000, events.get(0).get(-99999987));
        assertSame(second, items.get(1).adData);
        assertFalse(items.get(1).expired);
        // Each loaded ad is wrapped in a NativeAdItem that holds it and is marked not expired. The
        // item gets its own adapter of type 9 whose delegate is that item, so the ad's video
        // events reach the item.
        AdCallbackAdapter mediaListener = (AdCallbackAdapter) items.get(1).mediaListener;
        assertSame(items.get(1), mediaListener.delegate);
        assertEquals(9, mediaListener.adType);
        AdError error = new AdError();
        // A no-ad error is passed on wrapped in AdErrorInfo, as the second event.
        adapter.onNoAD(error);
        assertSame(error, ((AdErrorInfo) events.get(1).get(50006)).error);
    }

    @Test
    public void rewardMapReachesTheListener() {
        RewardVideoAd rewardAd = new RewardVideoAd();
        AdCallbackAdapter adapter = new AdCallbackAdapter(rewardAd, 8);
        // Type 8. A reward that arrives before a listener is attached is dropped; the next one
        // reaches the listener as the same map instance.
        adapter.onReward(Collections.singletonMap("coins", 1));
        rewardAd.listener = listener;
        Map<String, Object> reward = Collections.singletonMap("coins", 10);
        adapter.onReward(reward);
        assertEquals(1, events.size());
        assertSame(reward, events.get(0).get(50010));
        assertEquals(60007, events.get(0).get(-99999987));
    }

    /** Fires the video events that reach a listener and returns their event codes. */
    private List<Object> fireVideoEvents(AdCallbackAdapter adapter, AdError error) {
        // Clearing first lets the helper run once per ad on the shared events list.
        events.clear();
        adapter.onVideoStart();
        adapter.onVideoPause();
        adapter.onVideoResume();
        adapter.onVideoCompleted();
        adapter.onVideoError(error);
        adapter.onVideoClicked();
        // Six calls yield five codes, with the error at index 4, because onVideoClicked sends no
        // event and is instead counted in the ad's clicks field.
        List<Object> codes = new ArrayList<>();
        for (SparseArray array : events) {
            codes.add(array.get(-99999987));
        }
        assertSame(error, ((AdErrorInfo) events.get(4).get(50006)).error);
        return codes;
    }

    @Test
    public void videoEventsReachTheAdOfTheirTypeAndType4OnlyLogs() {
        List<Object> codes = Arrays.asList(60018, 60019, 60020, 60005, 60010);
        InterstitialVideoAd interstitial = new InterstitialVideoAd();
        interstitial.listener = listener;
        // Types 6, 7 and 9 send the same five codes in the same order, and each counts exactly one
        // click.
        assertEquals(codes, fireVideoEvents(new AdCallbackAdapter(interstitial, 6), new AdError()));
        assertEquals(1, interstitial.clicks);
        FullScreenVideoAd fullScreen = new FullScreenVideoAd();
        fullScreen.listener = listener;
        assertEquals(codes, fireVideoEvents(new AdCallbackAdapter(fullScreen, 7), new AdError()));
        assertEquals(1, fullScreen.clicks);
        NativeAdItem item = new NativeAdItem();
        item.listener = listener;
        assertEquals(codes, fireVideoEvents(new AdCallbackAdapter(item, 9), new AdError()));
        assertEquals(1, item.clicks);

        GdtNativeAd nativeAd = new GdtNativeAd();
        nativeAd.tag = "GdtNativeAd";
        // Type 4 only logs under the ad's tag. Of its seven calls only init, start and clicked log
        // anything, and the init message keeps its trailing colon and space.
        AdCallbackAdapter type4 = new AdCallbackAdapter(nativeAd, 4);
        type4.onVideoCompleted();
        type4.onVideoError(new AdError());
        type4.onVideoPause();
        type4.onVideoResume();
        type4.onVideoInit();
        type4.onVideoStart();
        type4.onVideoClicked();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("GdtNativeAd")) {
            logged.add(log.msg);
        }
        assertEquals(Arrays.asList("onVideoInit: ", "onVideoStart", "onVideoClicked"), logged);
    }

    @Test
    public void expressAdClickAndExposureAreNotified() {
        GdtExpressAd expressAd = new GdtExpressAd();
        // Type 10 adds one to clicks or shows per call, so two exposures give 2.
        AdCallbackAdapter adapter = new AdCallbackAdapter(expressAd, 10);
        adapter.onADClicked();
        adapter.onADExposed();
        adapter.onADExposed();
        assertEquals(1, expressAd.clicks);
        assertEquals(2, expressAd.shows);
    }

    @Test
    public void dialogButtonReachesTheInitCallbackOnlyWhenThereIsOne() {
        GdtAdapterInit adapterInit = new GdtAdapterInit();
        // Type 11. The button click reaches nothing when there is no init config, or when the
        // config's listener is null. With a listener it sends one event that carries the button
        // index, here 2.
        AdCallbackAdapter adapter = new AdCallbackAdapter(adapterInit, 11);
        adapter.onButtonClick(1);
        adapterInit.initConfig = new MediationInitConfig(null);
        adapter.onButtonClick(1);
        adapterInit.initConfig = new MediationInitConfig(listener);
        adapter.onButtonClick(2);
        assertEquals(1, events.size());
        assertEquals(2, events.get(0).get(8095));
        assertEquals(8212, events.get(0).get(-99999987));
    }

    @Test
    public void leftTitleBarClickGoesBack() {
        CommonMoreInfoActivity activity = Robolectric.buildActivity(CommonMoreInfoActivity.class).setup().get();
        // With an activity as delegate, a left title-bar click finishes that activity; the view
        // argument may be null.
        new AdCallbackAdapter(activity, 0).onLeftClick(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeRouteRemovesItAndRefusesNull() {
        // The no-argument constructor makes the delegate a LinkedHashSet of routes, which
        // removeRoute acts on.
        AdCallbackAdapter adapter = new AdCallbackAdapter();
        Address address = new Address("example.org", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, Collections.singletonList(Protocol.HTTP_1_1),
                Collections.singletonList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.org", 80));
        LinkedHashSet<Route> routes = (LinkedHashSet<Route>) adapter.delegate;
        routes.add(route);
        adapter.removeRoute(route);
        assertTrue(routes.isEmpty());
        // A null route throws NullPointerException whose message ends with the parameter name,
        // route.
        try {
            adapter.removeRoute(null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("route"));
        }
    }

    @Test
    public void printSerializablePrintsALine() {
        StringWriter out = new StringWriter();
        // The PrintWriter flushes on println, so out already holds 42 plus the platform line
        // separator.
        new AdCallbackAdapter(new PrintWriter(out, true), 0).printSerializable(42L);
        assertEquals("42" + System.lineSeparator(), out.toString());
    }
}
