/*
 * Carries configuration values as plain strings; HomeActivity reads one from Hawk under
 * "config_info" and passes it on to CommonUtils.setConfigInfo only when a saved copy exists. There
 * is no logic beyond storage and accessors.
 */
package com.priderio.ykt.bean;

/**
 * 获取配置信息数据参数
 */
public class ConfigBean {
    /**
     * The fields are public, so direct field access and the accessors below read and write the
     * same values. Nothing validates or defaults them, and each stays null until it is set.
     */
    public String customerAppBaseUrl;
    public String customerAppAgreementAddress;
    public String customerAppPolicyAddress;
    public String customerAppTerminalAddress;
    public String customerAppBankAddress;
    public String customerCompanyYktPhone;




    /**
     * Each getter returns the stored string as is, and each setter replaces it without checks.
     */
    public String getCustomerAppBaseUrl() {
        return customerAppBaseUrl;
    }

    public void setCustomerAppBaseUrl(String customerAppBaseUrl) {
        this.customerAppBaseUrl = customerAppBaseUrl;
    }
    public String getCustomerAppAgreementAddress() {
        return customerAppAgreementAddress;
    }

    public void setCustomerAppAgreementAddress(String customerAppAgreementAddress) {
        this.customerAppAgreementAddress = customerAppAgreementAddress;
    }
    public String getCustomerAppPolicyAddress() {
        return customerAppPolicyAddress;
    }

    public void setCustomerAppPolicyAddress(String customerAppPolicyAddress) {
        this.customerAppPolicyAddress = customerAppPolicyAddress;
    }
    public String getCustomerAppTerminalAddress() {
        return customerAppTerminalAddress;
    }

    public void setCustomerAppTerminalAddress(String customerAppTerminalAddress) {
        this.customerAppTerminalAddress = customerAppTerminalAddress;
    }
    public String getCustomerAppBankAddress() {
        return customerAppBankAddress;
    }

    public void setCustomerAppBankAddress(String customerAppBankAddress) {
        this.customerAppBankAddress = customerAppBankAddress;
    }
    public String getCustomerCompanyYktPhone() {
        return customerCompanyYktPhone;
    }

    public void setCustomerCompanyYktPhone(String customerCompanyYktPhone) {
        this.customerCompanyYktPhone = customerCompanyYktPhone;
    }
}
