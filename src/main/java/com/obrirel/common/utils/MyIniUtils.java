/*
 * Reads typed values from an ini4j Wini, using getHead to label the section and key in error
 * messages. A missing section or key throws NullPointerException instead of giving a default.
 */
package com.obrirel.common.utils;

import org.ini4j.Wini;

public class MyIniUtils
{
    /** Returns '[section]\nkey=' */
    public static String getHead(String section, String key)
    {
        // For example, section "net" with key "port" gives "[net]\nport=".
        return "[" + section + "]\n" + key + "=";
    }

    /** Safely gets an boolean. @error NullPointerException */
    public static boolean getIniBool(Wini file, String section, String key) throws NullPointerException
    {
        final String value = file.get(section, key);
        if (value == null)
            throw new NullPointerException("Section not exists! " + getHead(section, key));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so "1" or "yes" give
        // false.
        return Boolean.parseBoolean(value);
    }

    /** Safely gets an integer. @error NullPointerException */
    public static int getIniInt(Wini file, String section, String key) throws NullPointerException
    {
        final String value = file.get(section, key);
        if (value == null)
            throw new NullPointerException("Section not exists! " + getHead(section, key));
        // A non-numeric value throws NumberFormatException rather than NullPointerException.
        return Integer.parseInt(value);
    }
}
