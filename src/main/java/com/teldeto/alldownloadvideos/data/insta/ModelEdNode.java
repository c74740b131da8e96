/*
 * Gson wrapper for one element of an edges list, holding the object under node.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelEdNode implements Serializable {
    @SerializedName("node")
    public ModelNode modelNode;
}
