/*
 * Calls the remote readCheckMsg_1 procedure of program Web. Each constructor hands host, program
 * number, version, port and protocol to OncRpcClientStub, which sets up the client. readCheckMsg_1
 * then sends one key and returns the reply string.
 */
package com.gz.wd.web;

import java.io.IOException;
import java.net.InetAddress;

import org.acplt.oncrpc.OncRpcClientStub;
import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrString;

/**
 * <p>ClientStub for @interface Web</p>
 */
public class WebClient extends OncRpcClientStub {

	public WebClient(InetAddress host, int port, int protocol)
			throws OncRpcException, IOException {
		super(host, Web.WEB_RPC_FUNCTION_NUMBER, Web.WEB_RPC_FUNCTION_VERSION, port, protocol);
	}

	/**
	 * Port 0 leaves the port to the portmapper.
	 */
	public WebClient(InetAddress host, int program, int version,
			int protocol) throws OncRpcException, IOException {
		super(host, program, version, 0, protocol);
	}

	public WebClient(InetAddress host, int program, int version, int port,
			int protocol) throws OncRpcException, IOException {
		super(host, program, version, port, protocol);
	}

	public String readCheckMsg_1(String key) throws OncRpcException {
		XdrString args = new XdrString(key);
		XdrString result = new XdrString();
		// The call blocks until the reply is decoded into result, and a failed call or an error
		// reply comes back as OncRpcException.
		client.call(Web.readCheckMsg_1, args, result);
		return result.stringValue();
	}
}
// End of WebClient.java
