/*
 * Wraps one call on an m instance as a Runnable, so it can run later or on another thread; the
 * four inputs are fixed at construction and read once in run.
 */
package com.huawei.hms.framework.network.grs.c;

class l implements Runnable {
    final m owner;
    final com.huawei.hms.framework.network.grs.c.b.c request;
    final String serviceName;
    final com.huawei.hms.framework.network.grs.b_2 callback;

    /**
     * All fields are final, so the values used by run are exactly those passed here.
     */
    l(m owner, com.huawei.hms.framework.network.grs.c.b.c request, String serviceName,
            com.huawei.hms.framework.network.grs.b_2 callback) {
        this.owner = owner;
        this.request = request;
        this.serviceName = serviceName;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs the query on the owner and hands the result to the callback.
        m.access$4100(owner, owner.a(request, serviceName), callback);
    }
}
