/*
 * Robolectric tests of RootChecker.isRooted. The checker is built with the app context, a list of
 * su paths to probe, an empty second array and the runtime. Build tags that include test-keys
 * count as rooted, as does one existing file among the paths; release-keys with only missing paths
 * does not.
 */
package cn.jiguang.w;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RootCheckTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private RootChecker checker(String... paths) {
        return new RootChecker(context, paths, new String[0], Runtime.getRuntime());
    }

    @Test
    public void testKeysMeanRooted() {
        ShadowBuild.setTags("release-keys,test-keys");
        assertTrue(checker().isRooted());
    }

    @Test
    public void anExistingSuPathMeansRooted() throws IOException {
        ShadowBuild.setTags("release-keys");
        // The temp file gives the checker one path that really exists, listed after a missing one.
        File su = File.createTempFile("xbin-su", null);
        su.deleteOnExit();
        assertTrue(checker("/no/such/su", su.getPath()).isRooted());
    }

    @Test
    public void neitherMeansNotRooted() {
        ShadowBuild.setTags("release-keys");
        assertFalse(checker("/no/such/su").isRooted());
    }
}
