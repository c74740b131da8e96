/*
 * Top of this Gson model tree: the root JSON object, whose graphql key holds the post.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelInstagramResponse implements Serializable {
    @SerializedName("graphql")
    public ModelGraphShortcode modelGraphshortcode;
}
