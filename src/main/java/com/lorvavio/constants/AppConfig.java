package com.lorvavio.constants;

/**
 * Keys of one app flavour: crypt and sign keys, and the third-party login keys. Each flavour's
 * config (ChannelConfig) supplies the values.
 */
public abstract class AppConfig {

    public abstract String getCryptKey();

    public abstract String getCryptIv();

    public abstract String getSignKey();

    public abstract String getSignIv();

    public abstract String getReverseCryptKey();

    public abstract String getQqAppId();

    public abstract String getQqAppKey();

    public abstract String getAuthAppId();

    public abstract String getAuthAppKey();

    public abstract String getWeChatAppId();

    public abstract String getWeChatAppSecret();

    public abstract String getWeiboAppKey();

    public abstract String getWeiboAppSecret();
}
