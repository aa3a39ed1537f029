/*
 * Holds a place name, a completion flag and an optional creation time as a small serializable bean
 * with pass-through accessors.
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

public class PlaceBean implements Serializable {
    /**
     * These fields have package access, so other classes in this package can change them directly
     * without going through the setters.
     */
    String palceName;
    boolean isComplete;

    /**
     * Boxed Long, so it is null until setCreatetime is called; unboxing it before then throws a
     * NullPointerException.
     */
    Long createtime;

    public Long getCreatetime() {
        return createtime;
    }

    public String getPalceName() {
        return palceName;
    }

    /**
     * The flag is exposed as isComplete/setComplete, so bean introspection sees a property named
     * complete rather than the field name.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setPalceName(String palceName) {
        this.palceName = palceName;
    }

    @Override
    public String toString() {
        return "PlaceBean{" +
                "palceName='" + palceName + '\'' +
                ", isComplete=" + isComplete +
                ", createtime=" + createtime +
                '}';
    }
}
