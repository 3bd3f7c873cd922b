/*
 * One speaker of a session, as Gson reads it from an entry of a "speakers" array: two numeric ids
 * plus the name, designation, company and image texts, each with a plain getter and setter.
 */
package com.mibeza.mconnect.events.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeakerDataModel implements Serializable {

    /**
     * The ids "speakerId" and "talkId" are ints and stay 0 when their keys are missing; the text
     * fields stay null.
     */
    @SerializedName("speakerId")
    public int _speakerId = 0;

    @SerializedName("talkId")
    public int _talkId = 0;

    @SerializedName("name")
    public String _name = null;

    @SerializedName("designation")
    public String _designation = null;

    @SerializedName("company")
    public String _company = null;

    /**
     * The image is held as text exactly as received; nothing here loads or checks it.
     */
    @SerializedName("image")
    public String _image = null;

    public String get_image() {
        return _image;
    }

    public void set_image(String _image) {
        this._image = _image;
    }
    public int get_speakerId() {
        return _speakerId;
    }

    public void set_speakerId(int _speakerId) {
        this._speakerId = _speakerId;
    }

    public int get_talkId() {
        return _talkId;
    }

    public void set_talkId(int _talkId) {
        this._talkId = _talkId;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_designation() {
        return _designation;
    }

    public void set_designation(String _designation) {
        this._designation = _designation;
    }

    public String get_company() {
        return _company;
    }

    public void set_company(String _company) {
        this._company = _company;
    }


}
