package cn.jiguang.w;

import android.content.Context;
import android.os.Build;

import cn.jiguang.bd.f_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class c_2 {

    private static final Charset a_5 = Charset.forName("UTF-8");
    private static final byte[] b_3 = {};

    private final Context c;
    private final String[] d;
    private final String[] e;
    private final Runtime f;

    public c_2(Context context) {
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

    c_2(
            Context context,
            String[] rootFilePaths,
            String[] rootPackages,
            Runtime runtime) {
        this.c = context;
        this.d = rootFilePaths;
        this.e = rootPackages;
        this.f = runtime;
    }

    // System built with test keys
    private boolean b() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    // Any of the known root file paths exists
    private boolean c() {
        for (String path : d) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (RuntimeException ex) {
                cn.jiguang.ao.a.f("RootChecker", String.format("Error when trying to check if root file %s exists.", path));
            }
        }
        return false;
    }

    // Runs the decoded probe command; any output line counts as rooted
    private boolean d() {
        Process process = null;
        try {
            process = f_2.a(new String[] {cn.jiguang.bd.b.b(b_3), ""});
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), a_5))) {
                return reader.readLine() != null;
            }
        } catch (IOException ex) {
            cn.jiguang.ao.a.f("RootChecker", "SU isn't found on this Device." + ex.getMessage());
            return false;
        } catch (Exception ex) {
            cn.jiguang.ao.a.f("RootChecker", "Error when trying to check if SU exists." + ex.getMessage());
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public boolean a() {
        return b() || c() || d();
    }

}
