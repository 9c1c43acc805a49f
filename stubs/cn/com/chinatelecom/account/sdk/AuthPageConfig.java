package cn.com.chinatelecom.account.sdk;

/**
 * Stand-in for the China Telecom sign-in page setup: holds the layout and view ids the app gives
 * (the stand-in shows no sign-in page, so nothing reads them).
 */
public class AuthPageConfig {
    private final int authLayoutId;
    private final int[] authViewIds;
    private final int privacyDialogLayoutId;
    private final int[] privacyDialogViewIds;
    private final int webviewLayoutId;
    private final int[] webviewViewIds;

    private AuthPageConfig(Builder b) {
        authLayoutId = b.authLayoutId;
        authViewIds = b.authViewIds;
        privacyDialogLayoutId = b.privacyDialogLayoutId;
        privacyDialogViewIds = b.privacyDialogViewIds;
        webviewLayoutId = b.webviewLayoutId;
        webviewViewIds = b.webviewViewIds;
    }

    public static class Builder {
        private int authLayoutId;
        private int[] authViewIds = new int[0];
        private int privacyDialogLayoutId;
        private int[] privacyDialogViewIds = new int[0];
        private int webviewLayoutId;
        private int[] webviewViewIds = new int[0];

        public Builder() {
        }

        public Builder setAuthActivityLayoutId(int layoutId) {
            authLayoutId = layoutId;
            return this;
        }

        public Builder setAuthActivityViewIds(int navGoBackId, int desensPhoneId, int brandViewId,
                                              int loginBtnId, int loginLoadingId, int loginTextId,
                                              int otherLoginWayId, int privacyCheckboxId,
                                              int privacyTextId) {
            authViewIds = new int[]{navGoBackId, desensPhoneId, brandViewId, loginBtnId,
                    loginLoadingId, loginTextId, otherLoginWayId, privacyCheckboxId, privacyTextId};
            return this;
        }

        public Builder setPrivacyDialogLayoutId(int layoutId) {
            privacyDialogLayoutId = layoutId;
            return this;
        }

        public Builder setPrivacyDialogViewIds(int linkId, int cancelId, int confirmId) {
            privacyDialogViewIds = new int[]{linkId, cancelId, confirmId};
            return this;
        }

        public Builder setWebviewActivityLayoutId(int layoutId) {
            webviewLayoutId = layoutId;
            return this;
        }

        public Builder setWebviewActivityViewIds(int goBackId, int progressBarId, int webViewId) {
            webviewViewIds = new int[]{goBackId, progressBarId, webViewId};
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
