/*
 * Stand-in for the OPC data source (an OPC server and its devices), which this project can't have.
 * It fills OPCMessageCache from a properties file of KEY.ITEM=VALUE lines, one map of ITEM to
 * VALUE for each KEY, the way the OPC side would, then starts the server as the host program does.
 *
 * java -cp "target/classes:target/lib/*" stubs/OPCDeviceStandIn.java MESSAGES_FILE IP PORT
 */
import com.gz.wd.dpx.OPCMessageCache;
import com.gz.wd.web.WebRPCServer;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Properties;

public class OPCDeviceStandIn {
	public static void main(String[] args) throws Exception {
		Properties messages = new Properties();
		FileReader reader = new FileReader(args[0]);
		messages.load(reader);
		reader.close();
		for (String name : messages.stringPropertyNames()) {
			int dot = name.indexOf('.');
			String key = name.substring(0, dot);
			if (OPCMessageCache.findMap(key) == null) {
				OPCMessageCache.putMap(key, new HashMap<String, Object>());
			}
			OPCMessageCache.findMap(key).put(name.substring(dot + 1), messages.getProperty(name));
		}

		WebRPCServer server = WebRPCServer.initialize(args[1], Integer.parseInt(args[2]));
		if (server == null) {
			System.err.println("The Web RPC server could not be started on " + args[1] + ":" + args[2]);
			System.exit(1);
		}
		server.run();
	}
}
// End of OPCDeviceStandIn.java
