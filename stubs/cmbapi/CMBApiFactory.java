/** Stand-in for the CMB pay SDK's factory (see {@link CMBApi}). */
package cmbapi;

import android.content.Context;

public class CMBApiFactory {
    /**
     * Context and appId are ignored here, where the SDK's API keeps them for its requests.
     */
    public static CMBApi createCMBAPI(Context context, String appId) {
        return new CMBApi();
    }
}
