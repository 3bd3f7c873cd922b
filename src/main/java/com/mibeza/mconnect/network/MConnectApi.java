/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method pairs a verb and
 * a relative path with a request shape and a response type, and returns an RxJava 1 Observable
 * that carries the parsed response. Bodies are serialized, and responses parsed, by the converter
 * of the Retrofit instance that builds this interface, and paths resolve against that instance's
 * base URL.
 */
package com.mibeza.mconnect.network;

import com.mibeza.mconnect.conference.model.ConferenceResponse;
import com.mibeza.mconnect.login.LoginRequest;
import com.mibeza.mconnect.login.LoginResponse;
import com.mibeza.mconnect.mynetwork.model.MyNetworkExcelResponse;
import com.mibeza.mconnect.mynetwork.model.MyNetworkResponse;
import com.mibeza.mconnect.polling.SaveResponse;
import com.mibeza.mconnect.profile.model.AddToMyNetworkRequest;
import com.mibeza.mconnect.profile.model.AddToMyNetworkResponse;
import com.mibeza.mconnect.profile.model.UserDetailsResponse;
import com.mibeza.mconnect.signup.model.ChangePasswordRequest;
import com.mibeza.mconnect.signup.model.ChangePasswordResponse;
import com.mibeza.mconnect.signup.model.RegisterUserResponse;
import com.mibeza.mconnect.signup.model.UpdateUserProfileResponse;
import com.mibeza.mconnect.solutionscape.SolutionDetailsResponse;
import com.mibeza.mconnect.solutionscape.SolutionScapeResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MConnectApi {

    @POST("LoginWebService/ValidateUser")
    Observable<LoginResponse> loginUser(@Body LoginRequest loginRequest);

    /**
     * Takes a fully assembled multipart body, so the caller chooses every part and its encoding;
     * updateUser below works the same way.
     */
    @POST("RegisterUserWebService/RegisterUser")
    Observable<RegisterUserResponse> registerUser(@Body MultipartBody request);

    @POST("UpdateUserProfileWebservice/UpdateUserProfile")
    Observable<UpdateUserProfileResponse> updateUser(@Body MultipartBody request);

    @POST("PasswordWebService/ChangeUserPassword")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest request);

    @GET("ConferenceWebservice/ActiveConference")
    Observable<ConferenceResponse> getConferenceDetails();

    @POST("ScanAndConnectWebservice/insertDataInUserNetwork")
    Observable<AddToMyNetworkResponse> addToMyNetwork(@Body AddToMyNetworkRequest request);

    /**
     * Every map entry is sent as one field of the request body, in the converter's format.
     */
    @POST("PollingWebService/SaveAnswer")
    Observable<SaveResponse> getPollingResponse(@Body Map<String,String> questions);

    @GET("UserDetailById/getUserDetailsById")
    Observable<UserDetailsResponse> getUserDetails(@Query("emailAddress") String emailId);

    @GET("SolutionScape/getSolutionScapeData")
    Observable<SolutionScapeResponse> getSolutionscapeData();

    /**
     * Takes a primitive int, so userId is always present in the query.
     */
    @GET("MyConnectionsWebservice/getMyConnections")
    Observable<MyNetworkResponse> getMyNetworkList(@Query("userId") int userId);

    /**
     * All three parameters are strings, and any one that is null is left out of the query.
     */
    @GET("MyNetworkExcelWebservice/getMyNetworkExcel")
    Observable<MyNetworkExcelResponse> getMyNetworkExcelInMail(@Query("userId") String userId,@Query("emailId") String emailId,@Query("conferenceId") String conferenceId);

    /**
     * The stall number replaces the path segment, e.g. stallNo 42 requests
     * SolutionScape/SolutionScapeByQrCode/42.
     */
    @GET("SolutionScape/SolutionScapeByQrCode/{stallNo}")
    Observable<SolutionDetailsResponse> getSolutionDetails(@Path("stallNo") long stallNo);

}
