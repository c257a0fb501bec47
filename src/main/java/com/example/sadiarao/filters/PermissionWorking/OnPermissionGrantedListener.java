/*
 * Single-method callback signalling that a permission request was granted.
 */
package com.example.sadiarao.filters.PermissionWorking;

public interface OnPermissionGrantedListener {
    void OnPermissionGranted();
}
