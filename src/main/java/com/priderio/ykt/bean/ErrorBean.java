/*
 * Carries an API error's message text and status code, exposed only through getters.
 */
package com.priderio.ykt.bean;

/**
 * 接口错误信息
 */
public class ErrorBean {
    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
