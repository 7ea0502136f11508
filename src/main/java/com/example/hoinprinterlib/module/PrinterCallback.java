package com.example.hoinprinterlib.module;

/**
 * What a printer unit reports to its caller: state changes, error codes and data from the printer.
 */
public interface PrinterCallback {
	void onState(int state);

	void onError(int errorCode);

	void onEvent(PrinterEvent event);
}
