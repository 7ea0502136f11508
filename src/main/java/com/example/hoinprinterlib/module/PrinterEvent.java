package com.example.hoinprinterlib.module;

/**
 * An event from the printer: its type (4 for bytes the printer sent back) and its data.
 */
public class PrinterEvent {
	private int mType;
	private byte[] mData;

	public PrinterEvent(int type, byte[] data) {
		mType = type;
		mData = data;
	}

	public int getType() {
		return mType;
	}

	public byte[] getData() {
		return mData;
	}
}
