/*
 * Holds mutable static settings. HttpRequest reads API_BASE_URL only when it first builds its
 * service, so changing the field afterwards does not move an existing service.
 */
package com.priderio.ykt.config;

public final class Constants {

    /**
     * YKT API 服务地址（HttpRequest 读取）；测试与启动命令指向本机的替身服务器
     */
    public static String API_BASE_URL = "http://localhost:8080/";

    private Constants() {
    }

    /**
     * H5 页面地址与客服电话，由 CommonUtils.setConfigInfo 按服务器配置写入
     */
    public static final class HtmlAddress {
        public static String HTML_HOME_URL = "";
        public static String SERVICE_AGREEMENT_URL = "";
        public static String PRIVACY_POLICY_URL = "";
        public static String WRITE_TERMINAL_URL = "";
        public static String CHINA_BANK_URL = "";
        public static String MOBILE_NUM = "";

        private HtmlAddress() {
        }
    }
}
