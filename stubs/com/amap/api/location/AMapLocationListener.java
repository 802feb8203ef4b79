// Stand-in for AMap's AMapLocationListener (location SDK, not served by any registry): receives
// AMapLocationClient's result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
