/** Stand-in for the CMB pay SDK's pay request (see {@link CMBApi}): the order data and where to open it. */
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBJumpAppUrl;
    public String CMBH5Url;
    public String method;
}
