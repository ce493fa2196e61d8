/*
 * Declares an empty final class with no fields or methods.
 */
package com.obrirel.common;

public final class AppValues$$ExternalSyntheticBackport0 {
}
