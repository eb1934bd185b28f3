package com.huawei.hms.framework.network.grs.c;

/**
 * Captures the request, service name and callback so the owner's query can run later on another
 * thread.
 */
class l implements Runnable {
    final m d;
    final com.huawei.hms.framework.network.grs.c.b.c a;
    final String b;
    final com.huawei.hms.framework.network.grs.b_2 c;

    l(m owner, com.huawei.hms.framework.network.grs.c.b.c request, String serviceName,
            com.huawei.hms.framework.network.grs.b_2 callback) {
        d = owner;
        a = request;
        b = serviceName;
        c = callback;
    }

    @Override
    public void run() {
        m owner = this.d;
        // Runs the query on the owner and hands the result to the callback.
        m.access$4100(owner, owner.a(a, b), c);
    }
}
