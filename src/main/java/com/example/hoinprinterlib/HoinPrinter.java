/*
 * Drives a receipt printer over WiFi, Bluetooth or USB through one shared instance that holds a
 * PrinterModule chosen by mode. Print methods turn their input into ESC/POS command bytes for the
 * module's sendData, or text for sendMessage. getInstance must run first because it creates the
 * module, and calling it or swichMode again tears that module down and builds a new one. The
 * paper-width flag set by switchType only changes how printImage scales and encodes bitmaps.
 */
package com.example.hoinprinterlib;

import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;
import am.util.printer.PrinterWriter80mm;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.hoinprinterlib.module.BleUnit.BleUnit;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.module.UsbUnit.UsbUnit;
import com.example.hoinprinterlib.module.WifiUnit.WifiUnit;
import com.example.hoinprinterlib.utils.DebugLog;
import com.example.hoinprinterlib.utils.LibUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Set;

public class HoinPrinter {
	
	/**
	 * Current connection unit; it is null after an unknown mode and for a moment inside swichMode.
	 */
	private PrinterModule mPrinterModule;
	
	/**
	 * True means 58 mm paper (384 dots wide), false means 80 mm (576 dots); only printImage and
	 * getType58 read it.
	 */
	private boolean mType58 = true;
	
	private Context mContext;

	private static HoinPrinter instance = null;
	private PrinterCallback mCallback;
	private int mMode;
	
	private HoinPrinter(Context context, int mode, PrinterCallback cb) {
		swichMode(context, mode, cb);
	}
	
	public static HoinPrinter getInstance(Context context, int mode, PrinterCallback cb){
		if(instance == null) {
			instance = new HoinPrinter(context, mode, cb);
		} else {
			// Reusing the instance still rebuilds the module, so the unit held before this call is
			// destroyed.
			instance.swichMode(context, mode, cb);
		}
		return instance;
	}

	/**
	 * 初始化蓝牙适配器
	 */
	public void openBt() {
		if (mPrinterModule != null)
			((BleUnit) mPrinterModule).openBt();
	}

	/**
	 * 开始搜索蓝牙设备
	 */
	public void startBtDiscovery() {
		if (mPrinterModule != null)
			((BleUnit) mPrinterModule).startDiscovery();
	}

	/**
	 * 取消蓝牙搜索
	 */
	public void stopBtDiscovery() {
		if (mPrinterModule != null)
			((BleUnit) mPrinterModule).cancleDiscovery();
	}

	/**
	 * 获取已配对设备列表
	 * 
	 * @return
	 */
	public Set<BluetoothDevice> getPairedDevice() {
		return (mPrinterModule != null) ? ((BleUnit) mPrinterModule).getPairedDevice() : null;
	}

	/**
	 * 连接设备
	 */
	public void connect(Object obj) {
		if (mPrinterModule != null) {
			mPrinterModule.connect(obj);
		}
	}
	
	/**
	 * 切换连接方式：0 WiFi，1 蓝牙，2 USB
	 */
	public void swichMode(Context context, int mode, PrinterCallback cb){
		mCallback = cb;
		mMode = mode;
		mContext = context;
		
		// The old unit is released before its replacement is created.
		if(mPrinterModule != null) {
			mPrinterModule.destroy();
			mPrinterModule = null;
		}
		
		// Mode 1 is Bluetooth, 0 WiFi and 2 USB; any other value leaves the module null, and the
		// null-guarded methods then do nothing.
		if(mode == 1) {
			mPrinterModule = new BleUnit(context, cb);
		} else if(mode == 0) {
			mPrinterModule = new WifiUnit(cb);
		} else if(mode == 2) {
			mPrinterModule = new UsbUnit(context, cb);
		}
	}
	
	public void switchType(boolean type58){
		mType58 = type58;
	}
	
	public void destroy(){
		if(mPrinterModule != null) {
			mPrinterModule.destroy();
			mPrinterModule = null;
			// Builds a fresh module of the same mode with the saved context and callback, so the
			// object stays usable after destroy.
			swichMode(mContext, mMode, mCallback);
		}
	}

	public void setCenter(boolean isCenter) {
		if (mPrinterModule != null) {
			// ESC a n: n = 1 centers the following lines, 0 aligns them left.
			byte[] center = { 0x1B, 0x61, isCenter ? (byte) 0x01 : (byte) 0x00 };
			mPrinterModule.sendData(center);
		}
	}

	/**
	 * 打印纯文本信息
	 */
	public void printText(String text, boolean heightBig, boolean widthBig,
			boolean boldFont, boolean centerPrint) {
		if (mPrinterModule != null) {
			byte[] align = { 0x1B, 0x61, centerPrint ? (byte) 0x01 : (byte) 0x00 };
			// ESC ! n sets all print-mode bits at once from getFontCode, so each call replaces the
			// previous style.
			byte[] font = { 0x1B, 0x21, getFontCode(heightBig, widthBig, boldFont) };
			// Alignment and font go out before the text so they apply to it, and the CRLF ends the
			// line.
			mPrinterModule.sendData(align);
			mPrinterModule.sendData(font);
			mPrinterModule.sendMessage(text + "\r\n", "");
		}
	}
	
	public boolean getType58(){
		return mType58;
	}
	
	/**
	 * 打印图片，宽度超过纸宽（58mm 为 384，80mm 为 576）时先缩放
	 */
	public void printImage(final String imgpath, final boolean isCenter) {
		if(TextUtils.isEmpty(imgpath)) {
			DebugLog.LogD("imgpath is empty.");
			return;
		} else {
			Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
			if (bitmap == null) {
				if (mCallback != null) {
					mCallback.onError(1010);
				}
				return;
			}
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			
			// Width limit in printer dots, matching the paper size chosen by switchType.
			int previewWidth = mType58 ? 384 : 576;
			
			if (width > previewWidth) {
				// Scales while keeping the aspect ratio, using integer division: a 768x400 image
				// on 58 mm paper becomes 384x200, and narrower images stay as they are.
				bitmap = LibUtil.setImgSize(bitmap, previewWidth, height * previewWidth / width, width, height);
			}
			PrinterWriter printerWriter = null;
			try {
                if (mType58) {
                	printerWriter = new PrinterWriter58mm(384, 384);
                } else {
                	printerWriter = new PrinterWriter80mm(576, 576);
                }
                if(isCenter){
                	printerWriter.setAlignCenter();
                }
                // Image data comes back as a list of byte chunks, and the closing data is appended
                // so that it is sent last.
                ArrayList<byte[]> datas = printerWriter.getImageByte(bitmap);
                byte[] closingData = printerWriter.getDataAndClose();
                // Reports the same code used when the file cannot be decoded, and sends nothing.
                if(closingData == null){
                	if(mCallback != null) {
    					mCallback.onError(1010);
    				}
                    return;
                }
                try {
                    datas.add(closingData);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (datas == null) {
                    DebugLog.LogD("imgpath is empty, datas is null, maybe is TFCard");
                    return;
                }
                for (byte[] data : datas) {
                	mPrinterModule.sendData(data);
                }
                // The trailing line resets alignment to left and the font to normal, and feeds
                // past the image.
                printText(".\r\n", false, false, false, false);
            } catch (IOException e) {
            	e.printStackTrace();
            }
		}
	}

	/**
	 * 打印二维码
	 */
	public void printQRCode(String text) {
		try {
			byte[] encdata = text.getBytes("UTF-8");
			// ESC Z m n k dL dH: QR code, automatic version, error level L, module size 6
			byte[] codestore = { 0x1B, 0x5A, 0x00, 0x4C, 0x06, 0x00, 0x00 };
			// Length goes out as low byte, then high byte: 300 bytes gives dL 44 and dH 1.
			codestore[5] = (byte) (encdata.length % 256);
			codestore[6] = (byte) (encdata.length / 256);
			mPrinterModule.sendData(codestore);
			mPrinterModule.sendData(encdata);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 打印条码
	 */
	public void printBarCode() {
		// GS h 80 (height), GS H 2 (digits below), GS k 4 (CODE39, NUL-terminated)
		byte[] br = { 0x1D, 0x68, 0x50, 0x1D, 0x48, 0x02, 0x1D, 0x6B, 0x04,
				'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 0x00 };
		mPrinterModule.sendData(br);
	}

	/**
	 * 打开仓盒
	 */
	public void openBox() {
		// ESC p 0 t1 t2: pulse on drawer pin 2
		byte[] openbox = { 0x1B, 0x70, 0x00, 0x19, (byte) 0xFA };
		mPrinterModule.sendData(openbox);
	}

	/**
	 * 测试切纸
	 */
	public void testCutting() {
		// GS V 66 0: feed and partial cut
		byte[] cutting = { 0x1D, 0x56, 0x42, 0x00 };
		mPrinterModule.sendData(cutting);
	}
	
	/**
	 * 字体模式：倍宽 0x20  倍高 0x10 加粗 0x08
	 */
	private byte getFontCode(boolean heightBig, boolean widthBig, boolean boldFont){
		// Bold plus double height gives 0x08 | 0x10 = 0x18, and all false gives 0, which is normal
		// text.
		int method = 0;
		if(boldFont) {
			method |= 0x08;
		}
		if(heightBig) {
			method |= 0x10;
		}
		if(widthBig) {
			method |= 0x20;
		}
		return (byte)method;
	}

}
