/*
 * Drives a printer over a Bluetooth RFCOMM socket. connect opens the socket on a worker thread and
 * reports through mHandler. On success the handler marks the unit connected, reports state 2 and
 * starts RevMsgThread. That thread polls the input stream and posts each chunk back, and the
 * handler delivers it as a type-4 PrinterEvent. sendData writes only while connected. closeSocket,
 * which connect and destroy also call, stops the reader, closes the socket and reports state 3.
 * All callbacks run on the looper of the thread that built the unit.
 */
package com.example.hoinprinterlib.module.BleUnit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.utils.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/**
 * @class BleUnit
 * @describe 通过蓝牙（串口 RFCOMM）打印或接收数据
 *
 * States: 2 connected, 3 closed. Errors: 1002 no Bluetooth adapter, 1003 connection failed,
 * 1009 sending before a connection.
 */
public class BleUnit extends PrinterModule {
	/**
	 * The well-known Serial Port Profile UUID, which asks the device for its serial-port service.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
	public final static int REVMSG = 100;

	private Context mContext;
	private PrinterCallback mCallback;
	private BluetoothAdapter mAdapter;
	private BluetoothSocket mSocket;
	private OutputStream mOutput;
	private InputStream mInput;
	/**
	 * volatile because the handler and closeSocket change it while RevMsgThread reads it as its
	 * loop condition.
	 */
	private volatile boolean mConnected = false;
	private RevMsgThread mRevThread;

	/**
	 * Bound to the constructing thread's looper, so a BleUnit must be built on a thread that has
	 * one. Messages 0 and 2 come from connect's worker and 1 from closeSocket.
	 */
	private Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// With no callback every message is dropped, even message 0, so the unit then never
			// becomes connected.
			if (mCallback != null) {
				switch (msg.what) {
				case 0:
					mConnected = true;
					mCallback.onState(2);
					// Started only here, after the worker has set mInput and then posted 0, so the
					// reader never sees a null stream.
					mRevThread = new RevMsgThread();
					mRevThread.start();
					break;

				case 1:
					mCallback.onState(3);
					break;

				case 2:
					mCallback.onError(1003);
					break;

				case REVMSG:
					mCallback.onEvent(new PrinterEvent(4, (byte[]) msg.obj));
					break;
				}
			}
		}
	};

	public BleUnit(Context context, PrinterCallback cb) {
		mContext = context;
		mCallback = cb;
		mAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	/**
	 * Turns the adapter on, or asks the user to where the system does not allow it.
	 */
	public void openBt() {
		if (mAdapter == null) {
			mCallback.onError(1002);
		} else if (!mAdapter.isEnabled() && !mAdapter.enable()) {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}

	public void startDiscovery() {
		if (mAdapter != null) {
			mAdapter.startDiscovery();
		}
	}

	public void cancleDiscovery() {
		if (mAdapter != null) {
			mAdapter.cancelDiscovery();
		}
	}

	public Set<BluetoothDevice> getPairedDevice() {
		// Gives null, not an empty set, when the device has no adapter.
		return mAdapter != null ? mAdapter.getBondedDevices() : null;
	}

	/**
	 * Connects to a BluetoothDevice, or to the device with the given address, off the main thread.
	 * The outcome arrives later through mHandler.
	 */
	public void connect(Object device) {
		super.connect(device);
		if (mAdapter == null) {
			mCallback.onError(1002);
			return;
		}
		// Drops any earlier link first, which also reports state 3 if a socket was open.
		closeSocket();
		// Any argument that is not a BluetoothDevice is cast to a String address and fails with
		// ClassCastException if it is neither.
		final BluetoothDevice target = device instanceof BluetoothDevice ? (BluetoothDevice) device
				: mAdapter.getRemoteDevice((String) device);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Discovery is cancelled first because a running scan slows down connecting.
					mAdapter.cancelDiscovery();
					BluetoothSocket socket = target.createRfcommSocketToServiceRecord(SPP_UUID);
					socket.connect();
					// The fields are set only after connect() succeeds, so a failed attempt leaves
					// no socket for closeSocket to close.
					mSocket = socket;
					mOutput = socket.getOutputStream();
					mInput = socket.getInputStream();
					mHandler.sendEmptyMessage(0);
				} catch (IOException e) {
					DebugLog.LogE(e);
					mHandler.sendEmptyMessage(2);
				}
			}
		}).start();
	}

	public void sendData(byte[] data) {
		super.sendData(data);
		// mConnected turns true only once the handler runs message 0, so a send made just after
		// connect() returns gets 1009.
		if (!mConnected) {
			mCallback.onError(1009);
			return;
		}
		try {
			mOutput.write(data);
			mOutput.flush();
		} catch (IOException e) {
			DebugLog.LogE(e);
			// A write failure closes the link and reports state 3, not an error code.
			closeSocket();
		}
	}

	public void sendMessage(String message, String charset) {
		try {
			// A null or empty charset uses the platform default. An unknown name throws
			// UnsupportedEncodingException, which is an IOException and is only logged.
			sendData(charset == null || charset.isEmpty() ? message.getBytes() : message.getBytes(charset));
		} catch (IOException e) {
			DebugLog.LogE(e);
		}
	}

	public void destroy() {
		super.destroy();
		closeSocket();
	}

	private void closeSocket() {
		mConnected = false;
		if (mRevThread != null) {
			// interrupt wakes the reader from its sleep; clearing mConnected already ends its
			// loop.
			mRevThread.interrupt();
			mRevThread = null;
		}
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				DebugLog.LogE(e);
			}
			mSocket = null;
			// State 3 is reported only when a socket existed, so closing an idle unit stays
			// silent.
			mHandler.sendEmptyMessage(1);
		}
	}

	class RevMsgThread extends Thread {
		@Override
		public void run() {
			try {
				while (mConnected) {
					// Polls every 20 ms, like the Wi-Fi and USB readers.
					int available = mInput.available();
					if (available > 0) {
						byte[] rev = new byte[available];
						// It asks for exactly the available count, but read may return fewer. With
						// 5 available and 3 read, copyOf posts 3 bytes.
						int n = mInput.read(rev);
						if (n > 0) {
							mHandler.obtainMessage(REVMSG, Arrays.copyOf(rev, n)).sendToTarget();
						}
					}
					Thread.sleep(20);
				}
			} catch (IOException | InterruptedException e) {
				DebugLog.LogE(e);
			}
		}
	}
}
