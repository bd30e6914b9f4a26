// Stand-in for the push SDK's (unserved) text helper: hands back the bytes it is given as UTF-8
// text. It decodes nothing.
package cn.jiguang.bd;

import java.nio.charset.StandardCharsets;

public final class b {

    private b() {
    }

    public static String b(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
