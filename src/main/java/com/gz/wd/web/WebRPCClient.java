package com.gz.wd.web;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.OncRpcProtocols;

/**
 * <p>Client for @interface Web</p>
 */
public class WebRPCClient extends WebClient{
	
	public WebRPCClient(InetAddress host, int port, int protocol)
			throws OncRpcException, IOException {
		super(host, port, protocol);
	}

	public WebRPCClient(InetAddress host, int program, int version,
			int protocol) throws OncRpcException, IOException {
		super(host, program, version, protocol);
	}

	public WebRPCClient(InetAddress host, int program, int version, int port,
			int protocol) throws OncRpcException, IOException {
		super(host, program, version, port, protocol);
	}
	
	/**
	 * Arguments: [host [port]] of the server, 10.0.24.3 and 6789 when not given.
	 * This starts a single read-check request and prints the reply together with how long it took.
	 */
	public static void main(String[] args) {
		System.out.println("Web RPC Client request start...");
		
		InetAddress host = null;
		try {
			host = InetAddress.getByName(args.length > 0 ? args[0] : "10.0.24.3");
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		try {
			WebRPCClient webclient=new WebRPCClient(host, args.length > 1 ? Integer.parseInt(args[1]) : 6789, OncRpcProtocols.ONCRPC_TCP);
			// The timeout is in milliseconds, so 300000 gives the server up to five minutes to
			// answer.
			webclient.getClient().setTimeout(300000);
			
			System.out.println(new Date());
			// The Date lines before and after this call bracket the round trip.
			String msg=webclient.readCheckMsg_1("F01");
			System.out.println(new Date());
			
			System.out.println(msg);
			// Close the client once the reply has been read, so its connection is released.
			webclient.close();
		} catch (OncRpcException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
// End of WebRPCClient.java
