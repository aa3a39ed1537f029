// Stand-in for the Baidu location SDK (com.baidu.location): a device stand-in. start() locates once, as
// Baidu does with the default option: it takes the newest last-known fix of Android's LocationManager, or
// else waits for the next fix of an enabled provider (a Robolectric run gives either through
// ShadowLocationManager.simulateLocation), adds the address from Android's Geocoder when the option asks for
// it, and reports the result to every registered listener on the main thread. When no provider can be
// asked (none enabled, no permission) the result has no coordinates and no address.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Geocoder geocoder;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context);
    }

    /** Stand-in only: the Geocoder that gives the address (a Robolectric run sets its answer with ShadowGeocoder.setFromLocation). */
    public Geocoder getGeocoder() {
        return geocoder;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        Location fix = lastKnownFix();
        if (fix != null || !waitForFix()) {
            new Handler(Looper.getMainLooper()).post(() -> report(fix));
        }
    }

    private void report(Location fix) {
        BDLocation result = locate(fix);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(result);
        }
    }

    /** Asks every enabled provider for its next fix and reports the first; false when none could be asked. */
    private boolean waitForFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lm.removeUpdates(this);
                report(location);
            }
        };
        boolean asked = false;
        for (String provider : lm.getProviders(true)) {
            try {
                lm.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
                asked = true;
            } catch (SecurityException e) {
                // location permission not granted: this provider can't be asked
            }
        }
        return asked;
    }

    private BDLocation locate(Location fix) {
        BDLocation result = new BDLocation();
        if (fix == null) {
            return result;
        }
        // Coordinates are passed on exactly as Android reports them, whereas Baidu's SDK gives
        // them in its own coordinate system (gcj02 unless another type is set).
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    result.province = a.getAdminArea();
                    result.city = a.getLocality();
                    result.district = a.getSubLocality();
                    result.street = a.getThoroughfare();
                    result.streetNumber = a.getSubThoroughfare();
                }
            } catch (IOException e) {
                // no address service: the result keeps its coordinates only
            }
        }
        return result;
    }

    private Location lastKnownFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // location permission not granted: no fix from this provider
            }
        }
        return best;
    }
}
