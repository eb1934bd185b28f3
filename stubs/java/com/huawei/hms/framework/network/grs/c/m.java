// Stand-in for the Huawei GRS owner that src/main/java/com/huawei/.../c/l.java calls: looks the
// service's address up in its own table and hands it to the callback; no job of the app uses it.
package com.huawei.hms.framework.network.grs.c;

import com.huawei.hms.framework.network.grs.b_2;

import java.util.HashMap;
import java.util.Map;

class m {

    final Map<String, String> services = new HashMap<>();

    String a(com.huawei.hms.framework.network.grs.c.b.c request, String serviceName) {
        return services.get(serviceName);
    }

    static void access$4100(m owner, String url, b_2 callback) {
        callback.a(url);
    }
}
