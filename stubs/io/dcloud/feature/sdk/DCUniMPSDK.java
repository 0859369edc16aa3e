// Stand-in for the uni mini-program host SDK. It cannot run a mini-program: startApp only records
// which app is open and closeCurrentApp forgets it. Events reach the registered callback only when
// something (a test, or a future runtime) sends them through sendUniMPEvent.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private IOnUniMPEventCallBack eventCallBack;
    private String runningAppid;

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(true));
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void startApp(Context context, String appid) {
        runningAppid = appid;
    }

    public void closeCurrentApp() {
        runningAppid = null;
    }

    /** The app opened by startApp and not closed since, or null. */
    public String getRunningAppid() {
        return runningAppid;
    }

    /**
     * Delivers an event from the running mini-program {@code appid} to the registered callback, on
     * the main thread. Returns false (and delivers nothing) if that app is not open or no callback
     * is registered.
     */
    public boolean sendUniMPEvent(String appid, String event, Object data, DCUniMPJSCallback callback) {
        IOnUniMPEventCallBack target = eventCallBack;
        if (target == null || appid == null || !appid.equals(runningAppid)) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onUniMPEventReceive(event, data, callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> target.onUniMPEventReceive(event, data, callback));
        }
        return true;
    }

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean success);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }
}
