// Stand-in for AMap's AMapLocation (location SDK, not served by any registry): a platform Location
// with an error code, 0 when the location is valid.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;

    AMapLocation(Location location) {
        super(location);
        this.errorCode = 0;
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
