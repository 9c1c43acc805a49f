package com.lorvavio.constants;

/**
 * UpYun form-upload settings.
 */
public final class UpyunConfig {

    /**
     * How long an upload policy holds, in seconds: 50000 s (about 14 h) from the time it is made.
     * UpYun wants the policy's expiry as absolute Unix time, so the caller adds the current time.
     */
    public static final long UPYUN_EXPIRE_TIME = 1000 * 5 * 10;

    private UpyunConfig() {
    }
}
