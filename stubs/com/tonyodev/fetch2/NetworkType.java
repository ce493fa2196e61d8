// Replacement for Fetch2's NetworkType (com.tonyodev.fetch2).
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
