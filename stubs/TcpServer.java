/*
 * Stand-in (stubs/) for the TCP server that com.galnovia.nettydemo's client talks to, which can't be
 * had here: run `java stubs/TcpServer.java PORT`; it accepts clients and sends each line typed on its
 * standard input to every connected client.
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TcpServer {
    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
        List<Socket> clients = new CopyOnWriteArrayList<>();
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    clients.add(client);
                    System.out.println("client connected: " + client.getRemoteSocketAddress());
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        System.out.println("tcp server on port " + server.getLocalPort() + "; type lines to send");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            for (Socket client : clients) {
                try {
                    client.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    clients.remove(client);
                    System.out.println("client gone: " + client.getRemoteSocketAddress());
                }
            }
        }
        server.close();
    }
}
