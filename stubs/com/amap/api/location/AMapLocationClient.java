// Stand-in for AMap's AMapLocationClient (location SDK, not served by any registry), over the
// platform's LocationManager: startLocation() reports, on the main thread, the newest last known
// location of any provider, or an AMapLocation with a non-zero error code when there is none
// (ERROR_NO_PERMISSION without location permission, ERROR_NO_LOCATION otherwise). It does not
// keep tracking.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final int ERROR_NO_LOCATION = 4;
    static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocation result = lastKnown();
        main.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    private AMapLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(ERROR_NO_LOCATION);
        }
        Location best = null;
        boolean denied = false;
        for (String provider : manager.getAllProviders()) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                denied = true;
                continue;
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (location == null || (isMock(location) && !option.isMockEnable())) {
                continue;
            }
            if (best == null || location.getTime() > best.getTime()) {
                best = location;
            }
        }
        if (best != null) {
            return new AMapLocation(best);
        }
        return new AMapLocation(denied ? ERROR_NO_PERMISSION : ERROR_NO_LOCATION);
    }

    private static boolean isMock(Location location) {
        if (Build.VERSION.SDK_INT >= 31) {
            return location.isMock();
        }
        return Build.VERSION.SDK_INT >= 18 && location.isFromMockProvider();
    }
}
