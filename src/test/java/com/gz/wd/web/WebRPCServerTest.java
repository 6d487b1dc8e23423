/*
 * Tests WebRPCServer end to end over loopback. Class setup starts one server on a free port in a
 * background thread. Each test fills OPCMessageCache or calls procedures through WebRPCClient over
 * TCP or UDP, then checks the replies and the error reasons. All tests share that server, and it
 * is stopped once after them.
 */
package com.gz.wd.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.OncRpcProtocols;
import org.acplt.oncrpc.XdrBoolean;
import org.acplt.oncrpc.XdrString;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gz.wd.dpx.OPCMessageCache;

/**
 * Runs the server the way a host program does; needs rpcbind.
 */
public class WebRPCServerTest {
	private static int port;
	private static WebRPCServer server;
	private static InetAddress host;

	@BeforeClass
	public static void startServer() throws Exception {
		// Binding port 0 gets a free port number from the system, and the socket is closed so the
		// server can bind that number itself.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		host = InetAddress.getByName("127.0.0.1");
		server = WebRPCServer.initialize("127.0.0.1", port);
		// run() keeps serving calls until stopRpcProcessing, so it gets its own thread and setup
		// can return.
		new Thread() {
			public void run() {
				try {
					server.run();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stopRpcProcessing();
	}

	@Test
	public void readCheckMsgAnswersWithTheCachedMap() throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("TEMP", "21.5");
		map.put("LEVEL", Integer.valueOf(3));
		OPCMessageCache.putMap("F01", map);

		// The reply that main gets is checked through what it writes to standard output, so output
		// goes to a buffer and is restored in finally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			WebRPCClient.main(new String[] {"127.0.0.1", String.valueOf(port)});
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains(map.toString()));

		WebRPCClient udp = new WebRPCClient(host, port, OncRpcProtocols.ONCRPC_UDP);
		assertEquals(map.toString(), udp.readCheckMsg_1("F01"));
		udp.close();

		// No port is given here, so the TCP port is looked up through rpcbind by program and
		// version.
		WebRPCClient mapped = new WebRPCClient(host, Web.WEB_RPC_FUNCTION_NUMBER,
				Web.WEB_RPC_FUNCTION_VERSION, OncRpcProtocols.ONCRPC_TCP);
		assertEquals(map.toString(), mapped.readCheckMsg_1("F01"));
		mapped.close();
	}

	@Test
	public void dispatchAnswersWritesAndRefusesUnknownCalls() throws Exception {
		WebRPCClient client = new WebRPCClient(host, port, OncRpcProtocols.ONCRPC_TCP);
		XdrBoolean written = new XdrBoolean(true);
		client.getClient().call(Web.writeCheckMsg_1, new XdrString("F01"), written);
		// written starts as true, so this proves the server sent back false.
		assertFalse(written.booleanValue());
		try {
			client.getClient().call(9, new XdrString("F01"), new XdrString());
			fail("unknown procedure answered");
		} catch (OncRpcException e) {
			assertEquals(OncRpcException.RPC_PROCUNAVAIL, e.getReason());
		}
		try {
			client.getClient().call(Web.readCheckMsg_1, 2, new XdrString("F01"), new XdrString());
			fail("other version answered");
		} catch (OncRpcException e) {
			assertEquals(OncRpcException.RPC_PROGUNAVAIL, e.getReason());
		}
		client.close();
	}

	@Test
	public void initializeGivesNullWhenThePortIsTakenOrTheHostIsUnknown() {
		// The running server already holds port, so a second server there gives null, as does a
		// host that can't be resolved.
		assertNull(WebRPCServer.initialize("127.0.0.1", port));
		assertNull(WebRPCServer.initialize("no-such-host.invalid", 0));
	}
}
// End of WebRPCServerTest.java
