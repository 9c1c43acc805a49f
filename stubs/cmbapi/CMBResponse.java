/** Stand-in for the CMB pay SDK's pay response (see {@link CMBApi}): respCode 0 is paid. */
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;
}
