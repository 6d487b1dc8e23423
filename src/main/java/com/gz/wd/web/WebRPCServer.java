package com.gz.wd.web;

import com.gz.wd.dpx.OPCMessageCache;
import com.gz.wd.util.JDT;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import org.acplt.oncrpc.OncRpcException;

/**
 * <p>Server for @interface Web</p>
 */
public class WebRPCServer extends WebServerStub{
	
	public WebRPCServer(InetAddress bindAddr, int port) throws OncRpcException,
			IOException {
		super(bindAddr, port);
	}

	public String readDeviceMsg_1(String sql_1) {
		return null;
	}

	/**
	 * The reply is the text form of the cached map found for key, which is passed to the cache
	 * unchanged.
	 */
	public String readCheckMsg_1(String key) {
		JDT.INFOTRACE(key + " from web client");
		Map<String, Object> map=OPCMessageCache.findMap(key);
		JDT.INFOTRACE("finished query for web client");
		return map.toString();
	}
	
	public String readProdMsg_1(String sql_1) {
		return null;
	}

	public boolean writeCheckMsg_1(String sql_1) {
		return false;
	}

	public boolean writeProdMsg_1(String sql_1) {
		return false;
	}

	/**
	 * Creates the Web RPC server listening on the given address (IP or domain name) and port.
	 * An empty address means the local host.
	 */
	public static WebRPCServer initialize(String remoteIP, int remotePort) {
		JDT.INFOTRACE("Initialize Web RPC server to provide remote API server...");

		JDT.INFOTRACE("RPC server IP=" + remoteIP + "; server port =" + remotePort);
		InetAddress address = null;
		try {
			try {
				// If remoteIP is null, isEmpty throws, and the outer catch turns that into a null
				// return.
				if (remoteIP.isEmpty()) {
					address = InetAddress.getLocalHost();
					JDT.INFOTRACE("Load address from local host");
				} else {
					address = InetAddress.getByName(remoteIP);
					JDT.INFOTRACE("Load address from config:"+remoteIP);
				}
			} catch (UnknownHostException e) {
				// When the lookup fails, no server is built and the method returns null.
				e.printStackTrace();
				return null;
			}
			// Any failure while creating the transports is logged and the method returns null, so
			// callers must check for null.
			return new WebRPCServer(address, remotePort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

    public static void main(String[] args) {
        try {
            System.out.println("Web Server starting...");
            InetAddress address = null;
            try {
                address = InetAddress.getLocalHost();
                System.out.println(address.toString());
            } catch (UnknownHostException e) {
                System.out.println("-------");
                e.printStackTrace();
            }
            
            // The server listens on port 7978 over both UDP and TCP.
            WebRPCServer server=new WebRPCServer(address, 7978);
            System.out.println("Is server null? " + (server == null));
            // run blocks here, dispatching calls until the server is shut down.
            server.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
// End of WebRPCServer.java
