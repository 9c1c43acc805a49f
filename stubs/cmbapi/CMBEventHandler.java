/** Stand-in for the CMB pay SDK's result callback (see {@link CMBApi}). */
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
