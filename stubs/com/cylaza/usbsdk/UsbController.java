package com.cylaza.usbsdk;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the printer maker's USB SDK, on Android's UsbManager: finds the printer by vendor
 * and product id, asks for access (posting what 0 to the handler when granted), and moves bytes by
 * bulk transfer on the printer's OUT and IN endpoints.
 */
public class UsbController {
    private static final String ACTION_USB_PERMISSION = "com.cylaza.usbsdk.USB_PERMISSION";
    private final Context context;
    private final Handler handler;
    private final UsbManager manager;
    private UsbDeviceConnection connection;
    private UsbEndpoint outEndpoint, inEndpoint;

    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                handler.sendEmptyMessage(0);
            }
        }
    };

    public UsbController(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(permissionReceiver, filter);
        }
    }

    public UsbDevice getDev(int vendorId, int productId) {
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getVendorId() == vendorId && device.getProductId() == productId) {
                return device;
            }
        }
        return null;
    }

    public boolean isHasPermission(UsbDevice device) {
        return manager.hasPermission(device);
    }

    public void getPermission(UsbDevice device) {
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void sendByte(byte[] data, UsbDevice device) {
        if (open(device) && outEndpoint != null) {
            connection.bulkTransfer(outEndpoint, data, data.length, 2000);
        }
    }

    public void sendMsg(String msg, String charset, UsbDevice device) {
        try {
            sendByte(charset == null || charset.isEmpty() ? msg.getBytes() : msg.getBytes(charset), device);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * One byte the printer sent, or -1 when none came.
     */
    public int revByte(UsbDevice device) {
        byte[] buffer = new byte[1];
        if (open(device) && inEndpoint != null && connection.bulkTransfer(inEndpoint, buffer, 1, 50) > 0) {
            return buffer[0] & 0xFF;
        }
        return -1;
    }

    public void close() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
        try {
            context.unregisterReceiver(permissionReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Opens the device once and claims the first interface with bulk endpoints.
     */
    private synchronized boolean open(UsbDevice device) {
        if (connection != null) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        outEndpoint = endpoint;
                    } else {
                        inEndpoint = endpoint;
                    }
                }
            }
            if (outEndpoint != null) {
                connection = manager.openDevice(device);
                if (connection != null) {
                    connection.claimInterface(usbInterface, true);
                }
                return connection != null;
            }
        }
        return false;
    }
}
