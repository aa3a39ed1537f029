/*
 * Holds three geocoding result strings, business, formatted_address and sematic_description; there
 * are no setters, so in plain Java they can be filled only through serialization or reflection.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class GeocodingBean implements Serializable{

    private String business;
    private String formatted_address;
    private String sematic_description;

    public String getBusiness() {
        return business;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public String getSematic_description() {
        return sematic_description;
    }

}
