/*
 * Server side of the Web ONC/RPC program. The constructor registers the program number and version
 * and opens a UDP and a TCP transport on the same address and port. dispatchOncRpcCall then
 * decodes each incoming call's single XDR string argument and passes it to one of five abstract
 * handlers that a subclass supplies. It replies with an XDR string for the three read procedures
 * and an XDR boolean for the two write procedures.
 */
package com.gz.wd.web;

import java.io.IOException;
import java.net.InetAddress;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrBoolean;
import org.acplt.oncrpc.XdrString;
import org.acplt.oncrpc.server.OncRpcCallInformation;
import org.acplt.oncrpc.server.OncRpcDispatchable;
import org.acplt.oncrpc.server.OncRpcServerStub;
import org.acplt.oncrpc.server.OncRpcServerTransport;
import org.acplt.oncrpc.server.OncRpcServerTransportRegistrationInfo;
import org.acplt.oncrpc.server.OncRpcTcpServerTransport;
import org.acplt.oncrpc.server.OncRpcUdpServerTransport;

/**
 * <p>ServerStub for @interface Web</p>
 */
public abstract class WebServerStub extends OncRpcServerStub implements OncRpcDispatchable {

    public WebServerStub() throws OncRpcException, IOException {
        this(0);
    }

    public WebServerStub(int port) throws OncRpcException, IOException {
        this(null, port);
    }

    public WebServerStub(InetAddress bindAddr, int port) throws OncRpcException, IOException {
        // Both transports get this one program/version pair, so both serve the same registration.
        info = new OncRpcServerTransportRegistrationInfo[] {
            new OncRpcServerTransportRegistrationInfo(Web.WEB_RPC_FUNCTION_NUMBER, Web.WEB_RPC_FUNCTION_VERSION)
        };
        // Both transports dispatch to this object and share the bind address, port and a buffer
        // size of 32768 bytes.
        transports = new OncRpcServerTransport[] {
            new OncRpcUdpServerTransport(this, bindAddr, port, info, 32768),
            new OncRpcTcpServerTransport(this, bindAddr, port, info, 32768)
        };
    }

    public void dispatchOncRpcCall(OncRpcCallInformation call, int program, int version, int procedure) throws OncRpcException, IOException {
        // Only WEB_RPC_FUNCTION_VERSION (1) is served; a call with any other version gets a
        // program-unavailable reply.
        if (version == Web.WEB_RPC_FUNCTION_VERSION) {
            switch (procedure) {
                case Web.readDeviceMsg_1:
                    {
                        XdrString args = new XdrString();
                        // Each case decodes the argument with retrieveCall before replying, since
                        // every procedure takes exactly one XDR string.
                        call.retrieveCall(args);
                        
                        XdrString result = new XdrString(readDeviceMsg_1(args.stringValue()));
                    	call.reply(result);
                    }
                    break;
                    
                case Web.readCheckMsg_1:
                    {
                        XdrString args = new XdrString();
                        call.retrieveCall(args);
                        
                        XdrString result = new XdrString(readCheckMsg_1(args.stringValue()));
                        call.reply(result);
                    }
                    break;
                    
                case Web.readProdMsg_1:
                    {
                        XdrString args = new XdrString();
                        call.retrieveCall(args);
                        
                        XdrString result = new XdrString(readProdMsg_1(args.stringValue()));
                        call.reply(result);
                    }
                    break;
                    
                case Web.writeCheckMsg_1:
                    {
                        XdrString args = new XdrString();
                        call.retrieveCall(args);
                        
                        // The write procedures answer with an XDR boolean rather than a string, so
                        // the client must decode the reply as a boolean.
                        XdrBoolean result = new XdrBoolean(writeCheckMsg_1(args.stringValue()));
                        call.reply(result);
                    }
                    break;
                    
                case Web.writeProdMsg_1:
                    {
                        XdrString args = new XdrString();
                        call.retrieveCall(args);
                        
                        XdrBoolean result = new XdrBoolean(writeProdMsg_1(args.stringValue()));
                        call.reply(result);
                    }
                    break;
                    
                default:
                    // Procedure numbers outside 1 to 5, for example 0 or 6, are answered with
                    // procedure-unavailable.
                    call.failProcedureUnavailable();
            }
        } else {
            call.failProgramUnavailable();
        }
    }

    /**
     * Subclasses implement these handlers; dispatchOncRpcCall calls each one with the decoded
     * string and encodes its return value as the reply.
     */
    public abstract String readDeviceMsg_1(String sql);
    public abstract String readCheckMsg_1(String key);
    public abstract String readProdMsg_1(String json);
    public abstract boolean writeCheckMsg_1(String json);
    public abstract boolean writeProdMsg_1(String json);
    
}
// End of WebServerStub.java
