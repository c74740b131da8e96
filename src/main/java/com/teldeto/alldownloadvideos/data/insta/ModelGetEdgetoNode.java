package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import json.JsonKey;

/**
 * Holds the edges array, and each edge wraps one child ModelNode.
 */
@Keep
public class ModelGetEdgetoNode implements Serializable {
    @JsonKey("edges")
    public List<ModelEdNode> modelEdNodes;
}
