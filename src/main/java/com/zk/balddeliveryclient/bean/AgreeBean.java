/*
 * Carries three texts on top of CommonBean's fields. Each is null when the answer leaves it out,
 * and no setter checks its value.
 */
package com.zk.balddeliveryclient.bean;

/**
 * User agreement (data), privacy policy and platform qualification texts.
 */
public class AgreeBean extends CommonBean {
    private String data;
    private String privacyAgreement;
    private String platformQualification;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public String getPlatformQualification() {
        return platformQualification;
    }

    public void setPlatformQualification(String platformQualification) {
        this.platformQualification = platformQualification;
    }
}
