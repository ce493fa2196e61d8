/*
 * Contract for parsed server responses: a field-presence check plus a version check.
 */
package com.obrirel.launcher.network;

public interface ApiModel {
    boolean validate();

    boolean validateVersion(int version);
}
