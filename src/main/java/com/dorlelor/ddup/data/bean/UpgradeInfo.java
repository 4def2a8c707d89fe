/*
 * Describes the newest app release the server offers: its version name and code, where to download
 * it, the change notes and how strongly the update is required.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * updateType 2 optional, 3 forced.
 */
public class UpgradeInfo implements Serializable {
    private String appVersion;

    private int versionCode;

    private String downloadUrl;

    private String updateContent;

    private int updateType;

    public String getAppVersion() {
        return appVersion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getUpdateType() {
        return updateType;
    }
}
