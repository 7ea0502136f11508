/*
 * Exercises HoinPrinter in the three modes chosen by the second getInstance argument: 0 connects
 * to a network address, 1 to a paired Bluetooth device and 2 to a USB device. Each test collects
 * the unit's state, error and event callbacks in a Reports and polls them with await. It then
 * compares the bytes reaching a local server socket, a shadow Bluetooth socket or a shadow USB
 * connection with the expected command bytes. Other tests check the error codes for sending before
 * connecting, for a missing USB device and for an unreadable image, and that destroy reports its
 * state and drops queued text without crashing the send thread.
 */
package com.example.hoinprinterlib;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoinPrinterTest {
    /**
     * These are the expected bytes for printText("Hi", false, false, true, true). The Wi-Fi, USB
     * and Bluetooth tests all compare against them, so every mode must send the same bytes.
     */
    static final byte[] CENTRED_BOLD_HI = {0x1B, 0x61, 0x01, 0x1B, 0x21, 0x08, 'H', 'i', '\r', '\n'};

    /**
     * Keeps what the printer unit reports.
     */
    static class Reports implements PrinterCallback {
        /**
         * Synchronized lists, because callbacks may arrive on the unit's own threads while await
         * reads them on the test thread.
         */
        final List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> errors = Collections.synchronizedList(new ArrayList<>());
        final List<PrinterEvent> events = Collections.synchronizedList(new ArrayList<>());

        public void onState(int state) {
            states.add(state);
        }

        public void onError(int errorCode) {
            errors.add(errorCode);
        }

        public void onEvent(PrinterEvent event) {
            events.add(event);
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all. Each round idles the
        // main looper so callbacks posted there get delivered. The final assertTrue fails the test
        // if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static byte[] read(InputStream in, int count) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Blocks on each single-byte read until count bytes have arrived, which suits a live
        // socket whose bytes come later.
        while (bytes.size() < count) {
            bytes.write(in.read());
        }
        return bytes.toByteArray();
    }

    static byte[] available(InputStream in) throws Exception {
        // Takes only the bytes already buffered, without waiting. The Bluetooth tests call it
        // straight after each command, so each read sees that command's bytes alone.
        byte[] bytes = new byte[in.available()];
        in.read(bytes);
        return bytes;
    }

    /**
     * A shadow-paired printer, connected in Bluetooth mode; gives its socket.
     */
    static BluetoothSocket connectBluetooth(HoinPrinter[] printer, Reports reports) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The connect permission is granted and the device marked bonded so that getPairedDevice
        // returns it. The array hands the connected printer back alongside the returned socket.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        printer[0] = HoinPrinter.getInstance(app, 1, reports);
        printer[0].connect(printer[0].getPairedDevice().iterator().next());
        await(() -> reports.states.contains(2));
        // The tests read what the printer wrote through this socket's shadow output sink.
        return device.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    @Test
    public void wifiPrintsTextWithAlignmentAndFontAndReadsReplies() throws Exception {
        Reports reports = new Reports();
        try (ServerSocket printerPort = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.2"))) {
            HoinPrinter printer = HoinPrinter.getInstance(RuntimeEnvironment.getApplication(), 0, reports);
            printer.connect("127.0.0.2");
            // accept blocks until the unit opens its connection, after which state 4 is awaited.
            Socket client = printerPort.accept();
            await(() -> reports.states.contains(4));
            printer.printText("Hi", false, false, true, true);
            assertArrayEquals(CENTRED_BOLD_HI, read(client.getInputStream(), CENTRED_BOLD_HI.length));
            // A byte written from the server side must come out as one event of type 4 carrying
            // that byte.
            client.getOutputStream().write(0x12);
            await(() -> !reports.events.isEmpty());
            assertEquals(4, reports.events.get(0).getType());
            assertArrayEquals(new byte[]{0x12}, reports.events.get(0).getData());
            // Text still queued for the send thread when the unit is destroyed is dropped there.
            Object unit = ReflectionHelpers.getField(printer, "mPrinterModule");
            HandlerThread sendThread = ReflectionHelpers.getField(unit, "mSendThread");
            List<Throwable> crashes = new ArrayList<>();
            sendThread.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
            // The latch holds the send thread busy, so the next printText is still queued when
            // destroy runs. The handler set above records any crash once the queue moves on.
            CountDownLatch busy = new CountDownLatch(1);
            ReflectionHelpers.<Handler>getField(unit, "mSendHandler").post(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
            printer.printText("Hi", false, false, true, true);
            printer.destroy();
            busy.countDown();
            // Waits up to five seconds for the send thread to end after destroy.
            sendThread.join(5000);
            assertEquals(Collections.emptyList(), crashes);
            await(() -> reports.states.contains(5));
        }
    }

    @Test
    public void wifiSendBeforeConnectingReportsError1009() {
        Reports reports = new Reports();
        HoinPrinter.getInstance(RuntimeEnvironment.getApplication(), 0, reports).printText("Hi", false, false, false, false);
        // A single printText before connect yields three 1009 reports.
        assertEquals(Arrays.asList(1009, 1009, 1009), reports.errors);
    }

    @Test
    public void usbPrinterWithPermissionConnectsAndPrints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsbInterface usbInterface = new UsbInterface(0, 0, "printer", 7, 1, 2);
        // Gives the device one configuration with one interface holding a single bulk OUT
        // endpoint.
        usbInterface.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(UsbConstants.USB_DIR_OUT | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 50);
        configuration.setInterfaces(new UsbInterface[]{usbInterface});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x483, 0x5740, 0, 0, 0, "maker", "printer", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        // Adding the device with permission granted lets connect succeed with no permission
        // request.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        Reports reports = new Reports();
        HoinPrinter printer = HoinPrinter.getInstance(app, 2, reports);
        // USB mode takes no address; connect finds the device through UsbManager.
        printer.connect(null);
        await(() -> reports.states.contains(6));
        printer.printText("Hi", false, false, true, true);
        // The bytes are read from the shadow of the connection the unit's USB controller holds,
        // which is reached by reflection.
        Object controller = ReflectionHelpers.getField(ReflectionHelpers.getField(printer, "mPrinterModule"), "mUsbCtrl");
        UsbDeviceConnection connection = ReflectionHelpers.getField(controller, "connection");
        assertArrayEquals(CENTRED_BOLD_HI, read(shadowOf(connection).getOutgoingDataStream(), CENTRED_BOLD_HI.length));
        printer.destroy();
        // There is no await here, so state 7 must already be reported when destroy returns.
        assertTrue(reports.states.contains(7));
    }

    @Test
    public void usbWithoutAKnownDeviceReportsError1006() {
        Reports reports = new Reports();
        HoinPrinter.getInstance(RuntimeEnvironment.getApplication(), 2, reports).connect(null);
        assertEquals(Collections.singletonList(1006), reports.errors);
    }

    @Test
    public void usbUnitWithoutACallbackIsDestroyedQuietly() {
        // Passes only if destroy completes without throwing when the callback is null.
        HoinPrinter.getInstance(RuntimeEnvironment.getApplication(), 2, null).destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageThatCannotBeDecodedReportsError1010() {
        Reports reports = new Reports();
        // A path with no file must give exactly one 1010 report.
        HoinPrinter.getInstance(RuntimeEnvironment.getApplication(), 0, reports).printImage("/no/such/label.png", false);
        assertEquals(Collections.singletonList(1010), reports.errors);
    }

    @Test
    public void bluetoothPrintsTextCommandsAndQrCode() throws Exception {
        Reports reports = new Reports();
        HoinPrinter[] printer = new HoinPrinter[1];
        BluetoothSocket socket = connectBluetooth(printer, reports);
        printer[0].printText("Hi", false, false, true, true);
        assertArrayEquals(CENTRED_BOLD_HI, available(shadowOf(socket).getOutputStreamSink()));
        printer[0].openBox();
        // Each command is checked right after its call, so the sink holds only that command's
        // bytes.
        assertArrayEquals(new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA}, available(shadowOf(socket).getOutputStreamSink()));
        printer[0].testCutting();
        assertArrayEquals(new byte[]{0x1D, 0x56, 0x42, 0x00}, available(shadowOf(socket).getOutputStreamSink()));
        printer[0].printQRCode("abc");
        assertArrayEquals(new byte[]{0x1B, 0x5A, 0x00, 0x4C, 0x06, 3, 0, 'a', 'b', 'c'}, available(shadowOf(socket).getOutputStreamSink()));
        printer[0].destroy();
        // Destroy in Bluetooth mode reports state 3.
        await(() -> reports.states.contains(3));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageWiderThanPaperIsScaledToRasterData() throws Exception {
        // An all-black 600 by 20 image. Scaled to 384 dots wide, its height becomes 20 × 384 / 600
        // = 12.8, kept as 12 rows, and each row takes 384 / 8 = 48 bytes.
        Bitmap image = Bitmap.createBitmap(600, 20, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawColor(Color.BLACK);
        File file = File.createTempFile("label", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Reports reports = new Reports();
        HoinPrinter[] printer = new HoinPrinter[1];
        BluetoothSocket socket = connectBluetooth(printer, reports);
        printer[0].printImage(file.getPath(), false);
        byte[] sent = available(shadowOf(socket).getOutputStreamSink());
        // GS v 0: 48 bytes (384 dots) a row, 12 rows (20 scaled as 600 to 384).
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00, 48, 0, 12, 0}, Arrays.copyOf(sent, 8));
        // sent[8] is the first raster byte and sent[8 + 48 × 12 - 1] the last; both are 0xFF
        // because every dot is black.
        assertEquals((byte) 0xFF, sent[8]);
        assertEquals((byte) 0xFF, sent[8 + 48 * 12 - 1]);
        printer[0].destroy();
    }
}
