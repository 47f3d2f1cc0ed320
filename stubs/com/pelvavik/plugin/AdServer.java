// Stand-in: the plug-in's server (not available). On a free loopback port it answers the ad-list
// request with the ad list it was given, and records the query of each report it receives.
package com.pelvavik.plugin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
    public final String adList;
    public final List<String> reports = new CopyOnWriteArrayList<>();
    public HttpServer server;

    public AdServer(String adList) {
        this.adList = adList;
    }

    /**
     * Returns the server's address.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(StringConstants.AD_LIST_PATH, exchange -> answer(exchange, adList));
        server.createContext(StringConstants.REPORT_PATH, exchange -> {
            reports.add(exchange.getRequestURI().getQuery());
            answer(exchange, "");
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
