/**
 * Stand-in for the CMB (China Merchants Bank) pay SDK's API object, package cmbapi (vendor aar, not
 * served here; names as the vendor's Android integration guide gives them, the app's copy had them
 * obfuscated). No CMB app is installed here and nothing is paid: isCMBAppInstalled answers false,
 * and a sent request comes back cancelled to the handler last given to handleIntent.
 */
package cmbapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class CMBApi {
    /** The stand-in's response code for a payment the user left without paying. */
    static final int RESP_CANCELLED = -1;

    private CMBEventHandler handler;

    CMBApi() {
    }

    public boolean isCMBAppInstalled() {
        return false;
    }

    /**
     * Never opens the bank's app or its web page, as the SDK does; with no handler kept yet, the
     * request is dropped unanswered.
     */
    public void sendReq(CMBRequest request) {
        final CMBEventHandler target = handler;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            CMBResponse response = new CMBResponse();
            response.respCode = RESP_CANCELLED;
            response.respMsg = "用户取消支付";
            target.onResp(response);
        });
    }

    /** Keeps the handler; an intent here never carries a CMB response, so none is reported. */
    public void handleIntent(Intent intent, CMBEventHandler handler) {
        this.handler = handler;
    }
}
