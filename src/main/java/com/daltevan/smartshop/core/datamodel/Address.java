package com.daltevan.smartshop.core.datamodel;

/**
 * One street of an address lookup ("streets" of AddressResponse). No field is read yet.
 */
public class Address {
}
