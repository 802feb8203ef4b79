package com.zalrorel.winkchat.model.beans;

/**
 * Device description sent as JSON in the sign-in calls' device field.
 */
public class InputDevice {
    private String platform;
    private String lang_code;
    private String model;
    private String app_version;
    private String system_version;
    private String channel;
    private String udid;
    private String device_token;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
