/*
 * Printer module that talks to a network printer through WifiCommunication on port 9100.
 * Connection events reach mHandler, which tracks mConnected, starts the reader thread and forwards
 * states, errors and received bytes to the callback. Writes are queued to a dedicated
 * HandlerThread, so they run in order and off the caller's thread. destroy closes the socket and
 * lets that thread finish.
 */
package com.example.hoinprinterlib.module.WifiUnit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.example.hoinprinterlib.module.PrinterModule;
import com.cylaza.wfsdk.WifiCommunication;

public class WifiUnit extends PrinterModule {

	private WifiCommunication mWiFiCom;
	private boolean mConnected = false;

	private RevMsgThread mRevThread;
	private PrinterCallback mCallback;

	public final static int REVMSG = 100;
	private HandlerThread mSendThread;
	private Handler mSendHandler;

	/**
	 * Runs on the constructing thread's looper and is passed to WifiCommunication, whose events
	 * arrive here. Codes 1 and 4 both report state 5. Code 5, which the reader posts on an empty
	 * read, has no case and is dropped.
	 */
	private Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (mCallback != null) {
				switch (msg.what) {
				case 0:
					mConnected = true;
					mCallback.onState(4);
					mRevThread = new RevMsgThread();
					mRevThread.start();
					break;

				case 1:
					mConnected = false;
					mCallback.onState(5);
					break;

				case 2:
					mConnected = false;
					mCallback.onError(1005);
					break;

				case 4:
					mConnected = false;
					mCallback.onState(5);
					break;

				case REVMSG: // 接收到打印机返回的数据
					byte[] rev = (byte[]) msg.obj;
					mCallback.onEvent(new PrinterEvent(4, rev));
					break;
				}
			}

		};
	};

	public WifiUnit(PrinterCallback cb) {
		mCallback = cb;
		mWiFiCom = new WifiCommunication(mHandler);

		mSendThread = new HandlerThread("send_wifi_data");
		mSendThread.start();
		mSendHandler = new Handler(mSendThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Null once destroy has run; what was still queued then is dropped.
				WifiCommunication wifiCom = mWiFiCom;
				if (wifiCom == null) {
					return;
				}
				// arg1 selects the kind: 0 for raw bytes, 1 for a string.
				if (msg.arg1 == 0) {
					wifiCom.sndByte((byte[]) msg.obj);
				} else if (msg.arg1 == 1) {
					// Uses the charset queued with this string, not a later call's.
					wifiCom.sendMsg((String) msg.obj, msg.getData().getString("charset"));
				}
			}
		};
	}

	/**
	 * ipAddr must be a String, or the cast throws. The port is fixed at 9100.
	 */
	public void connect(Object ipAddr) {
		super.connect(ipAddr);
		String ip = (String) ipAddr;
		if (mWiFiCom != null) {
			// Stops any earlier reader before the new socket is opened.
			if (mConnected && mRevThread != null) {
				mConnected = false;
				mRevThread.interrupt();
				mRevThread = null;
			}
			mWiFiCom.initSocket(ip, 9100);
		}
	}

	public void sendData(byte[] data) {
		super.sendData(data);
		if (mWiFiCom != null) {
			// Only the queueing happens here. The write itself runs later on the send_wifi_data
			// thread.
			if (!mConnected) {
				mCallback.onError(1009);
			} else {
				Message msg = new Message();
				msg.arg1 = 0;
				msg.obj = data;
				mSendHandler.sendMessage(msg);
			}
		}
	}

	public void sendMessage(String message, String charset) {
		super.sendMessage(message, charset);
		if (mWiFiCom != null) {
			if (!mConnected) {
				mCallback.onError(1009);
			} else {
				Message msg = new Message();
				msg.arg1 = 1;
				msg.obj = message;
				msg.getData().putString("charset", charset);
				mSendHandler.sendMessage(msg);
			}
		}
	}

	public void destroy() {
		super.destroy();
		mConnected = false;
		if (mRevThread != null) {
			mRevThread.interrupt();
			mRevThread = null;
		}
		if (mWiFiCom != null) {
			mWiFiCom.close();
		}
		mWiFiCom = null;
		// quitSafely still delivers messages that are already due. The handler drops them, because
		// mWiFiCom was nulled first.
		mSendThread.quitSafely();
	}

	class RevMsgThread extends Thread {
		@Override
		public void run() {
			try {
				// Polls one byte every 20 ms and posts each received byte as its own one-byte
				// array.
				while (mConnected) {
					int rev = mWiFiCom.revByte();
					if (rev != -1) {
						Message msg = mHandler.obtainMessage(REVMSG);
						msg.obj = new byte[] { (byte) rev };
						mHandler.sendMessage(msg);
					} else {
						Message msg = mHandler.obtainMessage(5);
						mHandler.sendMessage(msg);
					}
					Thread.sleep(20);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
