/*
 * Holds a single string value behind the getdata and setdata accessors.
 */
package com.priderio.ykt.bean;

public class BaseBean {
    private String data;

    public String getdata() {
        return this.data;
    }

    public void setdata(String data) {
        this.data = data;
    }
}
