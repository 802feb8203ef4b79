/*
 * Gets a device position from the platform LocationManager and turns it into an address line that
 * is logged and shown in a toast. startLocation chooses GPS or network, checks permission, then
 * uses the last known fix if there is one. Otherwise it registers the static listener, which
 * stores the fix, unregisters itself and geocodes through MyRunnable. All state is static and
 * shared, so startLocation must set mContext before the listener or getAddress can run.
 */
package com.zalrorel.winkchat.geo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

/**
 * All state is static, so the application context of the last context passed to startLocation is
 * kept and used for later geocoding and toasts.
 */
public class MyLocationManager {

    private static final String TAG = "MyLocationManager";

    private static Context mContext;

    /**
     * The latest fix delivered to the listener, which MyRunnable reads.
     */
    private static Location location;
    /**
     * Keeps its value between calls. If neither provider is enabled on a later call, the provider
     * chosen earlier is still used.
     */
    private static String m_provider;

    public static class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Geocodes only if the static location field is set by a location update.
            if (location != null)
                getAddress(location);
        }
    }

    /**
     * There is a single static listener, so removeUpdates(this) removes the same registration that
     * requestLocationUpdates made.
     */
    private static LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // Logs and stores the fix, stops further updates and geocodes it.
            if (location != null) {
                String string = "纬度为：" + location.getLatitude() + ",经度为："
                        + location.getLongitude();
                Log.i(TAG, "string" + string);
                MyLocationManager.location = location;
                ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
                // Geocoding runs right away on the thread that delivered the update; it is not
                // posted elsewhere.
                myRunnable.run();
            }
        }
    };

    private static MyRunnable myRunnable = new MyRunnable();


    /**
     * Every member is static, so this instance holds no state of its own.
     */
    public static MyLocationManager getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static final MyLocationManager instance = new MyLocationManager();
    }

    public static void startLocation(Context context) {
        mContext = context.getApplicationContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only the providers that are enabled now.
        List<String> providers = locationManager.getProviders(true);


        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // GPS is preferred when available.
            m_provider = LocationManager.GPS_PROVIDER;
            Log.i(TAG, "is GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            m_provider = LocationManager.NETWORK_PROVIDER;
            Log.i(TAG, "is network");
        }

        if (m_provider != null) {

            // Returns without doing anything only when neither permission is granted; either one
            // is enough to go on.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location lastKnownLocation = locationManager.getLastKnownLocation(m_provider);
            if (lastKnownLocation != null) {
                Log.i(TAG, "location:Latitude--->" + lastKnownLocation.getLatitude());
                Log.i(TAG, "location:Longitude--->" + lastKnownLocation.getLongitude());
                // getAddress also shows its own toast when it finds an address, so up to three
                // toasts can appear here.
                Log.i(TAG, "province:--->" + getAddress(lastKnownLocation));

                Toast.makeText(mContext, "Latitude：" +lastKnownLocation.getLatitude(), Toast.LENGTH_LONG).show();
                Toast.makeText(mContext, "Longitude：" + lastKnownLocation.getLongitude(), Toast.LENGTH_LONG).show();

            } else {
                // Asks for updates at least 3000 ms and 1 metre apart; the listener is removed
                // after the first fix.
                locationManager.requestLocationUpdates(m_provider, 3 * 1000, 1, locationListener);
            }
        }
    }

    /**
     * Asks for at most one result. It returns an empty string when the location is null, when the
     * geocoder throws, or when no address comes back.
     */
    private static String getAddress(Location location) {
        List<Address> addressList = null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),1);
            } catch (Exception e) {
                // The exception is printed and then treated the same as having no result.
                e.printStackTrace();
            }
        }
        String province = "";
        if (addressList != null && !addressList.isEmpty() && addressList.get(0) != null) {
            // Uses the first address line of the first result, which can be a full address rather
            // than just a province.
            province = addressList.get(0).getAddressLine(0);
            Log.i(TAG, province);

            Toast.makeText(mContext, province, Toast.LENGTH_LONG).show();
        }
        return province;
    }
}
