/*
 * One session entry of the conference response. Gson fills it from the keys named in each
 * @SerializedName, with the speakers as a nested list. MainEventFragment reads the eventDate of
 * the first session to label each day tab. Besides the parsed data, it carries a click listener
 * that code can attach and read back.
 */
package com.mibeza.mconnect.events.datamodel;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionDataModel implements Serializable {
    @SerializedName("eventId")
    public String _eventId = null;
    @SerializedName("eventName")
    public String _eventName = null;
    /**
     * Kept as raw text; MainEventFragment passes it to Helper.getFormattedDate to build the tab
     * titles.
     */
    @SerializedName("eventDate")
    public String _eventDate = null;
    @SerializedName("startTime")
    public String _startTime = null;
    @SerializedName("endTime")
    public String _endTime = null;
    @SerializedName("eventInfo")
    public String _eventInfo = null;
    /**
     * The numeric keys "location" and "confId" leave 0 in place when they are absent from the
     * JSON.
     */
    @SerializedName("location")
    public int _location = 0;

    /**
     * Accessors for _eventImage, whose field is declared just below; Java allows members in any
     * order.
     */
    public String get_eventImage() {
        return _eventImage;
    }

    public void set_eventImage(String _eventImage) {
        this._eventImage = _eventImage;
    }

    @SerializedName("eventImage")
    public String _eventImage = null;
    @SerializedName("eventDay")
    public String _eventDay = null;
    @SerializedName("eventType")
    public String _eventType = null;
    @SerializedName("confId")
    public int _confId = 0;

    /**
     * Starts empty, so a session without a "speakers" key still gives an iterable list.
     */
    @SerializedName("speakers")
    public List<SpeakerDataModel> _speakerList = new ArrayList<>();

    public String get_eventId() {
        return _eventId;
    }

    public void set_eventId(String _eventId) {
        this._eventId = _eventId;
    }

    public String get_eventName() {
        return _eventName;
    }

    public void set_eventName(String _eventName) {
        this._eventName = _eventName;
    }

    public String get_eventDate() {
        return _eventDate;
    }

    public void set_eventDate(String _eventDate) {
        this._eventDate = _eventDate;
    }

    public String get_startTime() {
        return _startTime;
    }

    public void set_startTime(String _startTime) {
        this._startTime = _startTime;
    }

    public String get_endTime() {
        return _endTime;
    }

    public void set_endTime(String _endTime) {
        this._endTime = _endTime;
    }

    public String get_eventInfo() {
        return _eventInfo;
    }

    public void set_eventInfo(String _eventInfo) {
        this._eventInfo = _eventInfo;
    }

    public int get_location() {
        return _location;
    }

    public void set_location(int _location) {
        this._location = _location;
    }

    public String get_eventDay() {
        return _eventDay;
    }

    public void set_eventDay(String _eventDay) {
        this._eventDay = _eventDay;
    }

    public String get_eventType() {
        return _eventType;
    }

    public void set_eventType(String _eventType) {
        this._eventType = _eventType;
    }

    public int get_confId() {
        return _confId;
    }

    public void set_confId(int _confId) {
        this._confId = _confId;
    }

    public List<SpeakerDataModel> get_speakerList() {
        return _speakerList;
    }

    public void set_speakerList(List<SpeakerDataModel> _speakerList) {
        this._speakerList = _speakerList;
    }

    private View.OnClickListener requestBtnClickListener;

    public View.OnClickListener getRequestBtnClickListener() {
        return requestBtnClickListener;
    }

    public void setRequestBtnClickListener(View.OnClickListener requestBtnClickListener) {
        this.requestBtnClickListener = requestBtnClickListener;
    }
}
