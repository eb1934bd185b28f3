// Stand-in for the Huawei GRS callback type that src/main/java/com/huawei/.../c/l.java calls;
// no job of the app uses it.
package com.huawei.hms.framework.network.grs;

public interface b_2 {

    void a(String url);
}
