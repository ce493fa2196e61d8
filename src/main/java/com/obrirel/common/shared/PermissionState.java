/*
 * Declares the three permission states NONE, WAITING and GRANTED, in that ordinal order.
 */
package com.obrirel.common.shared;

public enum PermissionState
{
    NONE,
    WAITING,
    GRANTED,
}
