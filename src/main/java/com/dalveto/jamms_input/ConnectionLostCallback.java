/*
 * Single-method callback interface: implementers supply connectionBack, with no arguments or
 * result.
 */
package com.dalveto.jamms_input;

public interface ConnectionLostCallback {
        void connectionBack();
    }
