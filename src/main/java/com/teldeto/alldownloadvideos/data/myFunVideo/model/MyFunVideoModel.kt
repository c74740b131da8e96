/*
 * Gson model of one video entry; makeModifiedUrl must be called after parsing to fill modifiedUrl,
 * which otherwise stays empty.
 */
package com.teldeto.alldownloadvideos.data.myFunVideo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MyFunVideoModel{
    @SerializedName("filename")
    var filename: String = ""

    @SerializedName("id")
    val id: Int = 0

    @SerializedName("url")
    var url: String = ""

    var modifiedUrl: String = ""

    fun makeModifiedUrl(){
        // An empty filename leaves modifiedUrl unchanged; a filename of a.mp4 gives the fixed CDN
        // videos path followed by a.mp4.
        if(filename.isNotEmpty()){
            modifiedUrl = "https://cdn.myvideo.fun/videos/" + filename
        }
    }

    override fun toString(): String {
        return "MyFunVideoModel(filename=$filename, id=$id, url=$url, modifiedUrl=$modifiedUrl)\n"
    }


}
