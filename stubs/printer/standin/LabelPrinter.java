// Stand-in for the network label printer (a device), not part of the app; see README.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the label printer (a device): listens on a local port like a network label
 * printer and keeps each label (^XA ... ^XZ) it receives.
 */
public class LabelPrinter {

    private final ServerSocket server;
    private final List<String> labels = new ArrayList<>();
    private final Thread thread;

    public LabelPrinter(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        receive(socket.getInputStream());
                    } catch (IOException ignored) {
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void receive(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        for (String label : bytes.toString("UTF-8").split("\\^XZ")) {
            if (label.contains("^XA")) {
                synchronized (labels) {
                    labels.add(label.trim() + "^XZ");
                }
            }
        }
    }

    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public List<String> labels() {
        synchronized (labels) {
            return new ArrayList<>(labels);
        }
    }

    /** Returns once the port no longer takes connections: a thread blocked in accept keeps it open till it leaves. */
    public void stop() throws IOException, InterruptedException {
        server.close();
        thread.join();
    }

    public static void main(String[] args) throws Exception {
        LabelPrinter printer = new LabelPrinter(Integer.parseInt(args[0]));
        System.out.println("Label printer stand-in at " + printer.address());
        int seen = 0;
        while (true) {
            Thread.sleep(500);
            List<String> now = printer.labels();
            for (; seen < now.size(); seen++) {
                System.out.println(now.get(seen));
            }
        }
    }
}
