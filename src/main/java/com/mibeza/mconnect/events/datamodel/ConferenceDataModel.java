/*
 * Top-level shape of the conference response that Gson fills: a status text plus a data block
 * holding two dated session groups. getDataOneList and getDataTwoList reach through the data block
 * to each group's session list, so callers such as MainEventFragment need no null checks on the
 * outer layers.
 */
package com.mibeza.mconnect.events.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConferenceDataModel implements Serializable{
    @SerializedName("status")
    public String _success = null;

    @SerializedName("data")
    public DataModel dataModel;

    public List<SessionDataModel> getDataOneList() {
        List<SessionDataModel> listOne = new ArrayList<>();
        // An empty list comes back only when data or the date entry is absent; otherwise the
        // entry's own list is returned as it is.
        if (dataModel != null && dataModel.get_dataOneList() != null) {
            listOne = dataModel.get_dataOneList().get_sessionList();
        }
        return listOne;
    }

    public List<SessionDataModel> getDataTwoList() {
        List<SessionDataModel> listTwo = new ArrayList<>();
        if (dataModel != null && dataModel.get_dataTwoList() != null) {
            listTwo = dataModel.get_dataTwoList().get_sessionList();
        }
        return listTwo;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public String get_success() {
        return _success;
    }

    public void set_success(String _success) {
        this._success = _success;
    }
}
