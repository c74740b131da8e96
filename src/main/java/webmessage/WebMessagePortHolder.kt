/*
 * Holds a nullable web message port boundary object in a public mutable field, initially null.
 */
package webmessage

import androidx.privacysandbox.ads.adservices.topics.m_2
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class WebMessagePortHolder : m_2(0) {
    @JvmField
    var port: WebMessagePortBoundaryInterface? = null
}
