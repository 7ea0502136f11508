/*
 * Holds one Bluetooth RFCOMM link to a bonded device on the app's Application object, so
 * activities that fetch it through getApplicationContext share the same link. Calls go findBT,
 * then openBT, then sendData and closeBT. findBT picks the device, openBT connects and starts a
 * reader thread, and closeBT stops that thread and closes the streams. Every method catches its
 * own exceptions and only prints them, so callers never see a failure thrown.
 */
package com.dalveto.jamms_input;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class Bluetoothmodel extends Application {

  private BluetoothSocket mmSocket;
  private BluetoothDevice mmDevice;
  private OutputStream mmOutputStream;
  private InputStream mmInputStream;
  /**
   * Holds the bytes of the line being read, up to 1024. readBufferPosition counts how many are
   * filled.
   */
  private byte[] readBuffer;
  private int readBufferPosition;
  /**
   * Written by closeBT and by the reader's error path and read by the reader loop, so volatile
   * makes a stop visible across threads.
   */
  private volatile boolean stopWorker;
  /**
   * Set in onCreate, so getContext returns null until the Application has been created.
   */
  private static Bluetoothmodel context;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
  }

  public static Bluetoothmodel getContext() {
    return context;
  }

  /**
   * Searches bonded devices only, matching the name exactly. When none matches, mmDevice keeps
   * whatever value it had. The enable request below casts mcontext, so it must be an
   * AppCompatActivity.
   */
  void findBT(Context mcontext) {
    try {
      BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      if(mBluetoothAdapter == null) {
        Toast.makeText(mcontext,"No bluetooth adapter available",Toast.LENGTH_LONG).show();
        return;
      }

      // The enable request is only started. The bonded-device lookup below runs at once, without
      // waiting for the user's answer.
      if(!mBluetoothAdapter.isEnabled()) {
        Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ((AppCompatActivity) mcontext).startActivityForResult(enableBluetooth, 0);
      }

      Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
      if(pairedDevices.size() > 0) {
        for (BluetoothDevice device : pairedDevices) {
          if(device.getName().equals("BlueTooth Printer")) {
            mmDevice = device;
            break;
          }
        }
      }
      Toast.makeText(mcontext, "Bluetooth Device Found", Toast.LENGTH_SHORT).show();
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * connect blocks until the link is up or fails, so this belongs off the UI thread. It needs
   * findBT to have set mmDevice first, or the null device throws and the error is only printed.
   */
  void openBT(Context mcontext) throws IOException {
    try {

      // Standard SerialPortService ID
      UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
      mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
      mmSocket.connect();
      mmOutputStream = mmSocket.getOutputStream();
      mmInputStream = mmSocket.getInputStream();

      beginListenForData();
      // Callers may run this off the UI thread, so the toast is shown from the main looper.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        public void run() {
          Toast.makeText(mcontext, "Bluetooth Opened", Toast.LENGTH_SHORT).show();
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  private void beginListenForData() {
    try {
      // Bound to the main looper, since openBT may run on a thread that has none.
      final Handler handler = new Handler(Looper.getMainLooper());

      final byte delimiter = 10; //This is the ASCII code for a newline character

      stopWorker = false;
      readBufferPosition = 0;
      readBuffer = new byte[1024];
      // Polls available() instead of blocking in read and splits the input into lines at each
      // newline. For input "OK\n", 'O' and 'K' fill positions 0 and 1, then the newline copies
      // those 2 bytes out and resets the position to 0.
      Thread workerThread = new Thread(new Runnable() {
        public void run() {
          while (!Thread.currentThread().isInterrupted() && !stopWorker) {
            try {
              int bytesAvailable = mmInputStream.available();
              if (bytesAvailable > 0) {
                byte[] packetBytes = new byte[bytesAvailable];
                mmInputStream.read(packetBytes);
                for (int i = 0; i < bytesAvailable; i++) {
                  byte b = packetBytes[i];
                  if (b == delimiter) {
                    byte[] encodedBytes = new byte[readBufferPosition];
                    System.arraycopy(readBuffer, 0, encodedBytes, 0, encodedBytes.length);
                    new String(encodedBytes, "US-ASCII");
                    readBufferPosition = 0;

                    handler.post(new Runnable() {
                      public void run() {
                      }
                    });
                  } else if (readBufferPosition < readBuffer.length) {
                    // Bytes past the 1024th in one line are dropped until the next newline resets
                    // the position.
                    readBuffer[readBufferPosition++] = b;
                  }
                }
              }

            } catch (IOException ex) {
              // A read error ends this reader for good. Only a new openBT starts another one.
              stopWorker = true;
            }
          }
        }
      });
      workerThread.start();
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  void sendData(Context mcontext,String msg) throws IOException {
    try {
        // Encodes with the platform default charset and appends no newline. Before openBT
        // succeeds, the output stream is null and the resulting exception is only printed.
        mmOutputStream.write(msg.getBytes());
      Toast.makeText(mcontext, "Data Sent", Toast.LENGTH_SHORT).show();

    }catch (Exception e){
      e.printStackTrace();
    }
  }

  void closeBT(Context mcontext) throws IOException {
    try {
     // Set before the streams close, so the reader loop stops on its next check.
     stopWorker = true;
      mmOutputStream.close();
      mmInputStream.close();
      mmSocket.close();
      Toast.makeText(mcontext, "Bluetooth Closed", Toast.LENGTH_SHORT).show();

    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
