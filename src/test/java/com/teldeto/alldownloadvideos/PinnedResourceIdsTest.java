package com.teldeto.alldownloadvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code reads resources by number literals; res/values/public.xml must keep those numbers. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    private static void assertResource(Resources res, int id, String type, String entry) {
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(entry, res.getResourceEntryName(id));
    }

    @Test
    public void numberLiteralsNameThePinnedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // ids looked up with findChildViewById, a string from getString, an attr of R$styleable,
        // a DialogHelper option icon and an animation AppComponent2 loads
        assertResource(res, 2131361867, "id", "layoutControls");
        assertResource(res, 2131362263, "id", "hide_graphics_layer_in_inspector_tag");
        assertResource(res, 2131951833, "string", "delete");
        assertResource(res, 2130970107, "attr", "roundAsCircle");
        assertResource(res, 2131231426, "drawable", "ic_option_delete");
        assertResource(res, 2130772016, "anim", "shake");
        // media3's own string, read by number in ViewClickListener
        assertEquals("Auto", res.getString(2131951954));
        // type bytes of the types whose entries come with their files: anim 01, drawable 08, layout 0d, xml 16
        assertEquals("anim", res.getResourceTypeName(0x7f010000));
        assertEquals("drawable", res.getResourceTypeName(0x7f080000));
        assertEquals("layout", res.getResourceTypeName(0x7f0d0000));
        assertEquals("xml", res.getResourceTypeName(0x7f160000));
        // the Remote Config defaults the splash loads by number (setDefaultsAsync)
        assertResource(res, 2132148233, "xml", "remote_config_defaults");
        // Retrofit base URLs read by number (AppComponent2) must end with a slash
        for (int baseUrl : new int[] {2131951620, 2131951630, 2131951634}) {
            assertTrue(res.getString(baseUrl).endsWith("/"));
        }
    }
}
