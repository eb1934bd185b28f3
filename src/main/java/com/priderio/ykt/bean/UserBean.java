/*
 * Signed-in user data in plain fields with getters only: authorization token, mobile number,
 * company and menu entries. Gson fills it from JSON, and it is cached under the user_data key.
 */
package com.priderio.ykt.bean;

import java.util.List;

/**
 * 登录用户信息
 */
public class UserBean {
    private String authorization;
    private String mobile;
    private SysCompany sysCompany;
    private List<SysMenuVos> sysMenuVos;

    public String getAuthorization() {
        return authorization;
    }

    public String getMobile() {
        return mobile;
    }

    public SysCompany getSysCompany() {
        return sysCompany;
    }

    public List<SysMenuVos> getSysMenuVos() {
        return sysMenuVos;
    }

    public static class SysCompany {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SysMenuVos {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
