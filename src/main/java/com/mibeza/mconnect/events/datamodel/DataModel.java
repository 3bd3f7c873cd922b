/*
 * Middle layer of the conference response: the JSON keys "Date1" and "Date2" map to the two dated
 * session groups, and either group stays null when its key is absent.
 */
package com.mibeza.mconnect.events.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataModel implements Serializable {
    @SerializedName("Date1")
    public DateOneDataModel _dataOneList;

    @SerializedName("Date2")
    public DateTwoDataModel _dataTwoList;

    public DateOneDataModel get_dataOneList() {
        return _dataOneList;
    }

    public void set_dataOneList(DateOneDataModel _dataOneList) {
        this._dataOneList = _dataOneList;
    }

    public DateTwoDataModel get_dataTwoList() {
        return _dataTwoList;
    }

    public void set_dataTwoList(DateTwoDataModel _dataTwoList) {
        this._dataTwoList = _dataTwoList;
    }
}
