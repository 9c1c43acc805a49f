/*
 * init here keeps none of its arguments, where the real SDK keeps the app id and secret for its
 * later requests.
 */
package cn.com.chinatelecom.account.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the China Telecom one-tap sign-in SDK (an operator service, not available here):
 * never signs in. Pre-login and the sign-in page both answer, later on the main thread, with a
 * failure JSON {"result":-1,"msg":"..."} (non-zero result, no data); no page is shown and
 * nothing goes over the network.
 */
public class CtAuth {
    private static final String FAILURE =
            "{\"result\":-1,\"msg\":\"天翼账号一键登录不可用\",\"data\":null}";
    private static final CtAuth INSTANCE = new CtAuth();

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, boolean debug) {
    }

    /** setting: pre-login options (the app passes null). */
    public void requestPreLogin(Object setting, ResultListener listener) {
        answerFailure(listener);
    }

    public void openAuthActivity(Context context, AuthPageConfig config, ResultListener listener) {
        answerFailure(listener);
    }

    /** No sign-in page is ever open, so there is nothing to close. */
    public void finishAuthActivity() {
    }

    private static void answerFailure(final ResultListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(FAILURE));
        }
    }
}
