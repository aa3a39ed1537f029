// Stand-in for the Baidu location SDK (com.baidu.location): one location result, with its address when asked for.
package com.baidu.location;

public class BDLocation {
    /** Baidu's latitude/longitude when there is no fix */
    public static final double NO_FIX = 4.9E-324;

    double latitude = NO_FIX;
    double longitude = NO_FIX;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
