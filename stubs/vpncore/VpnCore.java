// Stand-in for the V2Ray core (a Go library on phones, a device-level part that can't run here): it "runs"
// a server config (V2Ray JSON: the first outbound's first vnext address and port), keeps the traffic
// counters the app reads (it carries no traffic itself, so they count none) and measures the server's
// delay by a real TCP connect.
package vpncore;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONObject;

public final class VpnCore {
    private final String host;
    private final int port;
    private volatile boolean running;
    private long uplink;
    private long downlink;

    public VpnCore(String config) throws Exception {
        // Missing keys throw JSONException.
        JSONObject server = new JSONObject(config).getJSONArray("outbounds").getJSONObject(0)
                .getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        host = server.getString("address");
        port = server.getInt("port");
    }

    public void start() {
        // Only flips the flag; unlike V2Ray, nothing is listened on or routed.
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Milliseconds to open a TCP connection to the server, or -1 when it can't be opened. */
    public long measureDelay() {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            // Sub-millisecond connects read as 1, so only failures give -1.
            return Math.max(1, (System.nanoTime() - start) / 1_000_000);
        } catch (IOException e) {
            return -1;
        }
    }

    /** Bytes moved in one direction ("uplink" or "downlink") since the last query. */
    public synchronized long queryStats(String direction) {
        long bytes = "uplink".equals(direction) ? uplink : downlink;
        if ("uplink".equals(direction)) {
            uplink = 0;
        } else {
            downlink = 0;
        }
        return bytes;
    }
}
