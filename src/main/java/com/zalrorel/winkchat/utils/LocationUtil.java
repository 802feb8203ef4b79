/*
 * Process-wide singleton around the AMap location client that tracks the device's longitude and
 * latitude. start() applies high-accuracy options (a 30-minute interval, no address, mock
 * locations off, cache on) and begins locating, only on its first call. The listener keeps the
 * latest successful fix in memory and writes the first one per process to SPUtil under "location".
 * The getters fall back to those saved strings while the in-memory value is still 0, so a value
 * from an earlier run can be returned before a fresh fix arrives.
 */
package com.zalrorel.winkchat.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zalrorel.winkchat.view.BaseApplication;

/**
 * 高德地图定位，获取当前的经纬度
 */
public final class LocationUtil {

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * 0 means no value yet; the getters treat it as the cue to read the saved copy.
     */
    private double longitude = 0.00;
    private double latitude = 0.00;

    /**
     * Keeps the first successful fix of each process as the only one written to storage; later
     * fixes update memory only.
     */
    private boolean isSaved = false;

    /**
     * Static guard that makes start() take effect once; nothing here resets it.
     */
    private static boolean isStart = false;

    private LocationUtil() {
        // Built on the application context from BaseApplication.getApp, so the client is not tied
        // to any Activity.
        mLocationClient = new AMapLocationClient(BaseApplication.getApp());

        mLocationClient.setLocationListener(aMapLocation -> {
            // A null location or a nonzero error code is ignored, leaving the previous coordinates
            // in place.
            if (null != aMapLocation) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    double lon = aMapLocation.getLongitude();//获取经度
                    double lat = aMapLocation.getLatitude();//获取纬度
                    if (!isSaved){
                        isSaved = true;
                        // Stored as decimal strings so the getters can read them back with
                        // Double.parseDouble.
                        SPUtil.write("location", "longitude", lon + "");
                        SPUtil.write("location", "latitude", lat + "");
                    }
                    longitude = lon;
                    latitude = lat;
                }
            }
        });

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(1800000);
        //根据需求启动是否需要地址信息，默认是true
        mLocationOption.setNeedAddress(false);
        /**
         * 当设置mockEnable为true的时候，需要ACCESS_MOCK_LOCATION权限
         * 为true的时应用就类似于被加入了allow mock locations，为false的时候就类似于remove（disallow）了allow mock locations
         */
        mLocationOption.setMockEnable(false);
        //设置网络连接的过期时间
        mLocationOption.setHttpTimeOut(2*60*1000);
        //设置是否开启定位缓存机制，默认开启，
        //当开启定位缓存功能，在高精度模式和低功耗模式下进行的网络定位结果均会生成本地缓存，不区分单次定位还是连续定位。GPS定位结果不会被缓存。
        mLocationOption.setLocationCacheEnable(true);
    }
    
    // 单例
    private static class LocationUtilInstance {
        /**
         * The holder class is initialized on the first getInstance call, and JVM class
         * initialization runs once, so one instance is built lazily without explicit locking.
         */
        private static final LocationUtil mLocationUtil = new LocationUtil();
    }

    public static LocationUtil getInstance(){
        return LocationUtilInstance.mLocationUtil;
    }

    public void start(){
        // Later calls return at once, so options are set and location started only once per
        // process.
        if (isStart) return;
        isStart = true;
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    public double getLongitude(){
        // Any 0 value, including before a fix arrives, re-reads storage on each call; with nothing
        // saved the result stays 0.0.
        if (longitude == 0 ){
            longitude = TextUtils.isEmpty(SPUtil.readString("location","longitude")) ? 0.0 : Double.parseDouble(SPUtil.readString("location","longitude"));
        }
        return longitude;
    }


    public double getLatitude() {
        if (latitude == 0 ){
            // Same fallback as getLongitude, reading the saved "latitude" string while the
            // in-memory value is 0.
            latitude = TextUtils.isEmpty(SPUtil.readString("location","latitude")) ? 0.0 : Double.parseDouble(SPUtil.readString("location","latitude"));
        }
        return latitude;
    }

}
