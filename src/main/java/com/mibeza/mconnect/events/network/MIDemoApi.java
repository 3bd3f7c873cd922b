/*
 * Describes three HTTP endpoints as a Retrofit interface: one GET fetches a conference's sessions
 * by id, and two POSTs submit a query or a review as the request body.
 */
package com.mibeza.mconnect.events.network;

import com.mibeza.mconnect.events.datamodel.ConferenceDataModel;
import com.mibeza.mconnect.events.datamodel.QueryDataModel;
import com.mibeza.mconnect.events.datamodel.ReviewDataModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MIDemoApi {

    @GET("ConferenceWebservice/Sessions")
    Call<ConferenceDataModel> doGetConference(@Query("conferenceId") int conferenceId);

    /**
     * The Content-Type header value comes from each caller and is not fixed here.
     */
    @POST("QueryWebService/Submit")
    Call<QueryDataModel> querysubmit(@Header("Content-Type") String type, @Body QueryDataModel postData);

    @POST("FeedbackWebService/Submit")
    Call<ReviewDataModel> reviewsubmit(@Header("Content-Type") String type, @Body ReviewDataModel postData);
}
