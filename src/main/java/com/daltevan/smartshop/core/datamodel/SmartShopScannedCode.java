/*
 * Mutable holder that pairs a scanned code's text value with an int format. The constructor sets
 * both together, and setters can change either one afterwards.
 */
package com.daltevan.smartshop.core.datamodel;

public class SmartShopScannedCode
{
    private String value;

    /**
     * The format is stored as a plain int with no validation.
     */
    private int format;

    public SmartShopScannedCode(final String value, final int format)
    {
        this.value = value;
        this.format = format;
    }

    public int getFormat()
    {
        return format;
    }

    public String getValue()
    {
        return value;
    }

    public void setFormat(final int format)
    {
        this.format = format;
    }

    public void setValue(final String value)
    {
        this.value = value;
    }
}
