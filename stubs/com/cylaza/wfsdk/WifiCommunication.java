package com.cylaza.wfsdk;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the printer maker's Wi-Fi SDK: a plain TCP link to a network printer. It posts to
 * the handler what 0 when connected, 1 when closed, 2 when the connection fails and 4 when a
 * write fails.
 */
public class WifiCommunication {
    private final Handler handler;
    private Socket socket;
    private OutputStream out;
    private InputStream in;

    public WifiCommunication(Handler handler) {
        this.handler = handler;
    }

    public void initSocket(final String ip, final int port) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(ip, port), 5000);
                    out = s.getOutputStream();
                    in = s.getInputStream();
                    socket = s;
                    handler.sendEmptyMessage(0);
                } catch (IOException e) {
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    public void sndByte(byte[] data) {
        try {
            out.write(data);
            out.flush();
        } catch (IOException | NullPointerException e) {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * An empty charset means the platform default.
     */
    public void sendMsg(String msg, String charset) {
        try {
            sndByte(charset == null || charset.isEmpty() ? msg.getBytes() : msg.getBytes(charset));
        } catch (IOException e) {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * One byte the printer sent, or -1 when none is waiting.
     */
    public int revByte() {
        try {
            return in != null && in.available() > 0 ? in.read() : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        handler.sendEmptyMessage(1);
    }
}
