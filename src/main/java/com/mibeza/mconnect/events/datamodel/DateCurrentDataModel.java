/*
 * Declares an empty model type with no fields or methods.
 */
package com.mibeza.mconnect.events.datamodel;

public class DateCurrentDataModel {
}
