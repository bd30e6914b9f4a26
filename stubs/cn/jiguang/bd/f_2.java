// Stand-in for the push SDK's (unserved) command helper: runs the command it is given.
package cn.jiguang.bd;

import java.io.IOException;

public final class f_2 {

    private f_2() {
    }

    public static Process a(String[] command) throws IOException {
        return Runtime.getRuntime().exec(command);
    }
}
