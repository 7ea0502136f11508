import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for a network receipt printer (a device): listens on 127.0.0.1, port 9100 unless one is
 * given, and prints each byte it receives as hex, with printable ASCII beside it.
 * Run: java stubs/TcpPrinterStub.java [PORT]
 */
public class TcpPrinterStub {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("printer stand-in listening on 127.0.0.1:" + port);
            while (true) {
                try (Socket client = server.accept(); InputStream in = client.getInputStream()) {
                    System.out.println("connected: " + client.getRemoteSocketAddress());
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        StringBuilder hex = new StringBuilder(), text = new StringBuilder();
                        for (int i = 0; i < n; i++) {
                            hex.append(String.format("%02X ", buffer[i]));
                            text.append(buffer[i] >= 32 && buffer[i] < 127 ? (char) buffer[i] : '.');
                        }
                        System.out.println(hex + "| " + text);
                    }
                    System.out.println("disconnected");
                }
            }
        }
    }
}
