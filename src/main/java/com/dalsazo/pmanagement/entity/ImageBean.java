/*
 * Serializable result of an upload; callers read the stored file's URL through getFileurl().
 */
package com.dalsazo.pmanagement.entity;

import java.io.Serializable;

/**
 * Answer to an attachment upload: the URL where the server keeps the file (JSON key "fileurl").
 */
public class ImageBean implements Serializable {
    private String fileurl;

    public String getFileurl() {
        return fileurl;
    }
}
