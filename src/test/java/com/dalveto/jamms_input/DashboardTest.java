/*
 * Robolectric tests of the Dashboard. They check that each tile starts its screen with a "data"
 * tag, that a Moderator does not get the pay and employee cards, and that the open and close
 * buttons connect and disconnect a bonded Bluetooth printer. dashboard() stores a signed-in user
 * of the given type before starting the screen. pairPrinter sets up an enabled adapter with one
 * named, bonded device and returns that device's socket, so the test can hold and release its
 * connect call.
 */
package com.dalveto.jamms_input;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;

import com.example.hoinprinterlib.HoinPrinterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static Dashboard dashboard(String type) {
        AppDriver.storeUser(type);
        return AppDriver.start(Dashboard.class, new Intent());
    }

    /**
     * A bonded printer under the name Bluetoothmodel looks for; its socket is the one the app gets.
     */
    static BluetoothSocket pairPrinter() throws Exception {
        // Grants BLUETOOTH_CONNECT so the app's bonded-device and connect calls are not refused
        // for a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("BlueTooth Printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        return printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    static void openedPrinter() throws InterruptedException {
        // Polls until the latest toast reports the opened link, since the connection finishes off
        // the click's own call.
        HoinPrinterTest.await(() -> "Bluetooth Opened".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachTileOpensItsScreenWithItsTag() {
        Dashboard dashboard = dashboard("Admin");
        // Each row holds the tile's view id, the activity it must start and the "data" extra it
        // must pass.
        Object[][] tiles = {
                {R.id.rollIncomeImage, Roll_Incoming.class, "rollincome"}, {R.id.rollcutImage, RollCutting.class, "rollcut"},
                {R.id.penkageImage, MallCutting.class, "mallcut"}, {R.id.boxpackingImage, BoxPacking.class, "boxpack"},
                {R.id.ordersImage, Orders.class, "orders"}, {R.id.deliveryImage, Delivery.class, "delivery"},
                {R.id.employeeImage, EmployeeDetails.class, "employee detail"}, {R.id.paycheckImage, PayCheck.class, "paycheck"},
                {R.id.machinesImage, MachineInfo.class, "machines"}, {R.id.attendanceImage, MachineAttendance.class, "attendance"}};
        for (Object[] tile : tiles) {
            dashboard.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity consumes the intent, so each pass checks only the intent from
            // its own click.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            assertEquals(tile[2], started.getStringExtra("data"));
        }
    }

    @Test
    public void moderatorDoesNotSeePayAndEmployeeCards() {
        Dashboard moderator = dashboard("Moderator");
        // GONE rather than INVISIBLE, so the hidden cards also take no room in the layout.
        assertEquals(View.GONE, moderator.findViewById(R.id.paycheckCardview).getVisibility());
        assertEquals(View.GONE, moderator.findViewById(R.id.employeedetailsCardview).getVisibility());
        Dashboard admin = dashboard("Admin");
        assertEquals(View.VISIBLE, admin.findViewById(R.id.paycheckCardview).getVisibility());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.employeedetailsCardview).getVisibility());
    }

    @Test
    public void openThenCloseDrivesThePrinterSocket() throws Exception {
        BluetoothSocket socket = pairPrinter();
        Dashboard dashboard = dashboard("Admin");
        // connect() on this socket now waits until unblockConnect is called.
        shadowOf(socket).blockConnect();
        // Frees a click that waits for the link on the UI thread, so that it fails here and does not hang.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }
            shadowOf(socket).unblockConnect();
        }).start();
        dashboard.findViewById(R.id.openBtn).performClick();
        // This toast is checked while the socket is still blocked, so it reports finding the
        // bonded printer, not a working link.
        assertEquals("Bluetooth Device Found", ShadowToast.getTextOfLatestToast());
        shadowOf(socket).unblockConnect();
        // Only after the release can the connection finish and the Opened toast appear.
        openedPrinter();
        assertTrue(socket.isConnected());
        dashboard.findViewById(R.id.closeBtn).performClick();
        assertFalse(socket.isConnected());
        assertEquals("Bluetooth Closed", ShadowToast.getTextOfLatestToast());
        // Compared by identity: Bluetoothmodel must hold the application context, not the
        // activity.
        assertTrue(Bluetoothmodel.getContext() == dashboard.getApplicationContext());
    }
}
