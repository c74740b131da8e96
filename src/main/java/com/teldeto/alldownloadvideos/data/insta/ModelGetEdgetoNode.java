/*
 * Gson holder for the edges array of child items; the list is null when the key is absent.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelGetEdgetoNode implements Serializable {
    @SerializedName("edges")
    public List<ModelEdNode> modelEdNodes;
}
