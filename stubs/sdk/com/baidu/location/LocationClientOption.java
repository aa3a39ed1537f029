// Stand-in for the Baidu location SDK (com.baidu.location): options of LocationClient.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean needNewVersionRgc;

    /** true adds the address (province, city, district, street) to the result */
    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
        needNewVersionRgc = need;
    }
}
