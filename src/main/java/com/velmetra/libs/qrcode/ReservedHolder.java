/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.velmetra.libs.qrcode;

public class ReservedHolder {
}
