/*
 * Base type for every connection unit; each method here does nothing.
 */
package com.example.hoinprinterlib.module;

public class PrinterModule {
	public void sendMessage(String msg, String charset){}
	
	public void sendData(byte[] data){}
	
	public void destroy(){}
	
	public void connect(Object obj){}
}
