/*
 * Gson holder for one display resource: its height and width from config_height and config_width,
 * and its source from src. Absent keys leave 0 or null. @Keep stops code shrinking from renaming
 * the fields that Gson reads by reflection.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelDispRes implements Serializable {
    @SerializedName("config_height")
    private int config_height;
    @SerializedName("config_width")
    private int config_width;
    @SerializedName("src")
    private String src;

    public int getConfig_height() {
        return this.config_height;
    }

    public int getConfig_width() {
        return this.config_width;
    }

    public String getSrc() {
        return this.src;
    }

    public void setConfig_height(int i) {
        this.config_height = i;
    }

    public void setConfig_width(int i) {
        this.config_width = i;
    }

    public void setSrc(String str) {
        this.src = str;
    }
}
