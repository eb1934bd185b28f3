// Stand-in for the Huawei GRS request type that src/main/java/com/huawei/.../c/l.java holds;
// no job of the app uses it.
package com.huawei.hms.framework.network.grs.c.b;

public class c {
}
