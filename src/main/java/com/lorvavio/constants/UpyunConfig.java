package com.lorvavio.constants;

/**
 * UpYun form-upload settings.
 */
public final class UpyunConfig {

    /**
     * Expiry of an upload policy, as UpYun wants it: absolute Unix time in seconds, here fixed when
     * the class loads to 50000 s (about 14 h) ahead.
     */
    public static final long UPYUN_EXPIRE_TIME = System.currentTimeMillis() / 1000 + 1000 * 5 * 10;

    private UpyunConfig() {
    }
}
