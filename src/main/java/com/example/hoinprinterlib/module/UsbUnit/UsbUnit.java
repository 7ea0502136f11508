/*
 * Printer module that talks to a USB printer through UsbController and reports states, errors and
 * received bytes to a PrinterCallback. connect finds the first supported device and, once
 * permission is held, posts message 0 to mHandler. The handler then marks the unit connected and
 * starts a reader thread, which posts each polled byte back as message 100. sendData and
 * sendMessage write only while connected and permitted. destroy stops the reader and closes the
 * controller.
 */
package com.example.hoinprinterlib.module.UsbUnit;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.utils.DebugLog;
import com.cylaza.usbsdk.UsbController;

/**
 * @class USBUnit
 * @describe 通过USB打印或接收数据
 * 
 */
public class UsbUnit extends PrinterModule {
	private Context mContext;
	private UsbController mUsbCtrl = null;
	private UsbDevice mDevice = null;
	private boolean mConnected = false;

	private RevMsgThread mRevThread;
	private PrinterCallback mCallback;
	private int[][] u_infor;

	/**
	 * Bound to the looper of the thread that constructs the unit and also handed to UsbController.
	 * With no callback, every message is ignored, including the one that sets mConnected.
	 */
	private Handler mHandler = new Handler(Looper.myLooper()) {
		public void handleMessage(Message msg) {
			if (mCallback != null) {
				switch (msg.what) {
				case 0:
					mCallback.onState(6);
					mConnected = true;
					mRevThread = new RevMsgThread();
					mRevThread.start();
					break;

				case 1:
					mCallback.onState(7);
					mConnected = false;
					mRevThread = null;
					break;

				case 100: // 接收到打印机返回的数据
					// Unboxes the polled int and keeps its low 8 bits, so 200 becomes the byte
					// -56.
					mCallback.onEvent(new PrinterEvent(4, new byte[] { (byte) (int) (Integer) msg.obj }));
					break;
				}
			}
		};
	};

	public UsbUnit(Context context, PrinterCallback cb) {
		mContext = context;
		mCallback = cb;
	}

	public void connect(Object usbdevice) {
		super.connect(usbdevice);
		// Closes the controller from any earlier connect before replacing it.
		if (mUsbCtrl != null) {
			mUsbCtrl.close();
		}
		mUsbCtrl = new UsbController(mContext, mHandler);

		// vendor id / product id pairs of supported printers
		u_infor = new int[5][2];
		u_infor[0][0] = 0x456;
		u_infor[0][1] = 0x808;
		u_infor[1][0] = 0x1CB0;
		u_infor[1][1] = 0x3;
		u_infor[2][0] = 0x483;
		u_infor[2][1] = 0x5740;
		u_infor[3][0] = 0x493;
		u_infor[3][1] = 0x8760;
		u_infor[4][0] = 0x471;
		u_infor[4][1] = 0x55;

		// Stops the previous reader so it does not keep polling after reconnecting.
		if (mConnected && mRevThread != null) {
			mConnected = false;
			mRevThread.interrupt();
			mRevThread = null;
		}

		// Stops at the first of the five pairs that UsbController finds, so earlier rows win when
		// several printers are attached.
		for (int i = 0; i < 5; i++) {
			mDevice = mUsbCtrl.getDev(u_infor[i][0], u_infor[i][1]);
			if (mDevice != null) {
				break;
			}
		}

		if (mDevice != null) {
			// Without permission, only a request is made and no connected message is posted here.
			// With permission, message 0 goes through the handler like any other connect event.
			if (mUsbCtrl.isHasPermission(mDevice) == false) {
				mUsbCtrl.getPermission(mDevice);
			} else {
				DebugLog.LogD("obtaining USB device access permissions success");
				Message msg = mHandler.obtainMessage(0);
				mHandler.sendMessage(msg);
			}
		} else if (mCallback != null) {
			mCallback.onError(1006);
		}

	}

	public void sendData(byte[] args) {
		super.sendData(args);
		// Does nothing when no device was found or permission is missing. Error 1009 is reported
		// only when the device is there but not connected.
		if (checkUsbPermission()) {
			if (!mConnected) {
				if (mCallback != null) {
					mCallback.onError(1009);
				}
			} else {
				mUsbCtrl.sendByte(args, mDevice);
			}
		}
	}

	public void sendMessage(String message, String charset) {
		super.sendMessage(message, charset);
		if (checkUsbPermission()) {
			if (!mConnected) {
				if (mCallback != null) {
					mCallback.onError(1009);
				}
			} else {
				mUsbCtrl.sendMsg(message, charset, mDevice);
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
		if (mUsbCtrl != null) {
			mUsbCtrl.close();
		}
		mUsbCtrl = null;
		if (mCallback != null) {
			mCallback.onState(7);
		}
	}

	private boolean checkUsbPermission() {
		// mDevice is tested first, so isHasPermission is never called with null.
		return ((mDevice != null) && mUsbCtrl.isHasPermission(mDevice));
	}

	/**
	 * @thread readMsgThread
	 * @describe usb读消息线程
	 * 
	 */
	class RevMsgThread extends Thread {
		@Override
		public void run() {
			try {
				// Polls every 20 ms while connected, and -1 means nothing was read. The loop ends
				// when mConnected turns false or an interrupt hits the sleep.
				while (mConnected) {
					int rev = mUsbCtrl.revByte(mDevice);
					if (rev != -1) {
						Message msg = mHandler.obtainMessage(100);
						msg.obj = rev;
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
