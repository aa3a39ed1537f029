/*
 * Describes one door-access entry: community name, device name, guard number, whether the door can
 * be opened, and an int state. Values are only stored and returned.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class KeyBean implements Serializable {

    /**
     * communityName : kk小区
     * name : kk电梯
     * guardNumber : 25
     * canOpenDoor : true
     * state : -1
     */

    private String communityName;
    private String name;
    /**
     * Kept as a String, so leading zeros and non-digit text are preserved as they are.
     */
    private String guardNumber;
    /**
     * Defaults to false. Its getter is named isCanOpenDoor, so JavaBeans introspection reports a
     * boolean property called canOpenDoor.
     */
    private boolean canOpenDoor;
    /**
     * No range is enforced; negative values are accepted and stored unchanged.
     */
    private int state;

    public String getCommunityName() {
        return communityName;
    }

    public String getGuardNumber() {
        return guardNumber;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public boolean isCanOpenDoor() {
        return canOpenDoor;
    }

    public void setCanOpenDoor(boolean canOpenDoor) {
        this.canOpenDoor = canOpenDoor;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setGuardNumber(String guardNumber) {
        this.guardNumber = guardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "KeyBean{" +
                "communityName='" + communityName + '\'' +
                ", name='" + name + '\'' +
                ", guardNumber='" + guardNumber + '\'' +
                ", canOpenDoor=" + canOpenDoor +
                ", state=" + state +
                '}';
    }
}
