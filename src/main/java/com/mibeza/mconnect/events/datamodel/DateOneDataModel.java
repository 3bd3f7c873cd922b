/*
 * One dated group of sessions as Gson reads it: the "Date" text and the "Sessions" array, each
 * with a plain getter and setter.
 */
package com.mibeza.mconnect.events.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateOneDataModel implements Serializable{
    @SerializedName("Date")
    public String _date = null;

    /**
     * Starts empty, so a response without a "Sessions" key still yields a list.
     */
    @SerializedName("Sessions")
    public List<SessionDataModel> _sessionList = new ArrayList<>();

    public String get_date() {
        return _date;
    }

    public void set_date(String _date) {
        this._date = _date;
    }

    public List<SessionDataModel> get_sessionList() {
        return _sessionList;
    }

    public void set_sessionList(List<SessionDataModel> _sessionList) {
        this._sessionList = _sessionList;
    }
}
