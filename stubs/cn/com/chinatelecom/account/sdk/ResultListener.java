package cn.com.chinatelecom.account.sdk;

/** Stand-in for the China Telecom sign-in listener: gets the SDK's JSON answer as text. */
public interface ResultListener {
    void onResult(String jsonResult);
}
