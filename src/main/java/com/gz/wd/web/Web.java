package com.gz.wd.web;

/**
 * Program, version and procedure numbers of the Web RPC interface.
 */
public interface Web {
	/**
	 * The program number and version are what the server registers and what every client call must
	 * carry.
	 */
	public final static int WEB_RPC_FUNCTION_NUMBER      = 0x20000001;
	public final static int WEB_RPC_FUNCTION_VERSION     = 1;
    /**
     * The dispatch switch in WebServerStub matches these exact values, so client and server must
     * agree on them.
     */
    public final static int readDeviceMsg_1 = 1;
    public final static int readCheckMsg_1 = 2;
    public final static int readProdMsg_1 = 3;
    public final static int writeCheckMsg_1 = 4;
    public final static int writeProdMsg_1 = 5;
}
// End of Web.java
