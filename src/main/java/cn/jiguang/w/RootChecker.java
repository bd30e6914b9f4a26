/*
 * Reports whether the device looks rooted by running three checks in order and stopping at the
 * first that answers yes: the build's tags, a list of file paths, and a probe process whose first
 * output line counts as yes. The public constructor supplies default path and package lists and
 * the process runtime, while the package-private one takes all four as given. The file and probe
 * checks absorb their own errors, and an absorbed error counts as not rooted.
 */
package cn.jiguang.w;

import android.content.Context;
import android.os.Build;

import cn.jiguang.bd.f_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class RootChecker {

    private static final Charset CHARSET = Charset.forName("UTF-8");
    /**
     * Passed through cn.jiguang.bd.b.b to form the first element of the array given to f_2.a in
     * probeCommandAnswers.
     */
    private static final byte[] ENCODED_PROBE_COMMAND = {};

    private final Context context;
    /**
     * Checked in order by rootFileExists, and the first path that exists ends the search.
     */
    private final String[] rootFilePaths;
    private final String[] rootPackages;
    private final Runtime runtime;

    public RootChecker(Context context) {
        this(context,
                new String[] {
                        "/system/app/Superuser.apk",
                        "/sbin/su",
                        "/system/bin/su",
                        "/system/xbin/su",
                        "/data/local/xbin/su",
                        "/data/local/bin/su",
                        "/system/sd/xbin/su",
                        "/system/bin/failsafe/su",
                        "/data/local/su",
                        "/su/bin/su",
                        "/su/bin",
                        "/system/xbin/daemonsu"
                },
                new String[] {
                        "com.devadvance.rootcloak",
                        "com.devadvance.rootcloakplus",
                        "com.koushikdutta.superuser",
                        "com.thirdparty.superuser",
                        "eu.chainfire.supersu",
                        "com.noshufou.android.su"
                },
                Runtime.getRuntime());
    }

    /**
     * The arrays are kept by reference, so a caller that later changes them changes what
     * rootFileExists checks; a null rootFilePaths makes rootFileExists throw NullPointerException,
     * since its loop is outside the try.
     */
    RootChecker(
            Context context,
            String[] rootFilePaths,
            String[] rootPackages,
            Runtime runtime) {
        this.context = context;
        this.rootFilePaths = rootFilePaths;
        this.rootPackages = rootPackages;
        this.runtime = runtime;
    }

    // System built with test keys
    private boolean hasTestKeys() {
        String tags = Build.TAGS;
        // Build.TAGS can be null, which counts as no; for example "release-keys" gives false and
        // "dev-keys,test-keys" gives true.
        return tags != null && tags.contains("test-keys");
    }

    // Any of the known root file paths exists
    private boolean rootFileExists() {
        for (String path : rootFilePaths) {
            // The try wraps each path on its own, so a path whose exists() throws, such as with a
            // SecurityException, is passed to the log call with its name and the loop goes on to
            // the next path.
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (RuntimeException ex) {
                cn.jiguang.ao.a.f("RootChecker", String.format("Error when trying to check if root file %s exists.", path));
            }
        }
        // Reached when no path existed or every check failed; an empty array also gives false.
        return false;
    }

    // Runs the decoded probe command; any output line counts as rooted
    private boolean probeCommandAnswers() {
        // Stays null if f_2.a throws, so the finally block knows there is no process to destroy.
        Process process = null;
        try {
            process = f_2.a(new String[] {cn.jiguang.bd.b.b(ENCODED_PROBE_COMMAND), ""});
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), CHARSET))) {
                // Only the first line is read: readLine returns null at end of stream, so a
                // process that prints nothing counts as not rooted, and the reader and stream
                // close on leaving the block.
                return reader.readLine() != null;
            }
        } catch (IOException ex) {
            cn.jiguang.ao.a.f("RootChecker", "SU isn't found on this Device." + ex.getMessage());
            return false;
        } catch (Exception ex) {
            cn.jiguang.ao.a.f("RootChecker", "Error when trying to check if SU exists." + ex.getMessage());
            return false;
        } finally {
            // Runs on every path, including the early return after the first line, so the process
            // is not left running once its answer is known.
            if (process != null) {
                process.destroy();
            }
        }
    }

    public boolean isRooted() {
        // Short-circuits: the file paths are checked only when the tags say no, and a process is
        // started only when neither earlier check found anything.
        return hasTestKeys() || rootFileExists() || probeCommandAnswers();
    }

}
