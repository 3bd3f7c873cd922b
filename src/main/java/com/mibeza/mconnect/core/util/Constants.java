/*
 * Shared string constants for mail settings, storage and intent keys, server bases, action bar
 * titles, back-stack tags, registration steps, user types and screen names. As compile-time
 * constants they are inlined into callers, which need recompiling when a value changes.
 */
package com.mibeza.mconnect.core.util;

public class Constants {
    /**
     * The port is held as a String, not an int, so any numeric use must parse it.
     */
    public static final String DEFAULT_SMTP_PORT = "465";
    public static final String DEFAULT_SMTP_HOST = "smtp.gmail.com";
    public static final String SENDER_EMAIL_ID = "sender@mail.example";
    public static final String SENDER_PASSWORD = "zRme2Nh37ND2f+PTt7DoxS==\n";
    public static final String RECIPIENT_EMAIL_ID_TO = "recipient@company.example";
    public static final String RECIPIENT_EMAIL_ID_CC = "recipient@company.example";
    public static final String PARAM_POLLING_RESPONSE = "pollingResponse";
    public static final String USER = "user";
    /**
     * LOGGED_IN_USER, USER and INTENT_EXTRA_USER share one value, so on the same store they
     * address the same entry.
     */
    public static final String LOGGED_IN_USER = "user";
    /**
     * LOGGED_IN_USER_ID equals INTENT_EXTRA_USER_ID, so both keys hit one entry when used on the
     * same store.
     */
    public static final String LOGGED_IN_USER_ID = "userId";
    public static final String LOGGED_IN_USER_EMAIL = "userEmail";
    public static final String ACTIVE_CONFERENCE_ID = "conferenceId";
    public static final String DEVICE_REGISTRATION_TOKEN = "DeviceRegistrationToken";

    public static final String CONFERENCE_TITLE = "conferenceTitle";
    public static final String CONFERENCE_LOCATION = "conferenceLocation";

    public static final String IS_REGISTERED = "isRegistered";

    public static final String COACHMARK_SHOWN = "coachmarkShown";

    public static final String IS_SOLUTIONSCAPE_DATA_PRESENT = "isSolutionScapeDataPresent";
    /**
     * This base ends with a slash so relative paths append directly; the search base below has
     * none.
     */
    public static final String MCONNECT_API_BASE_URL = "http://conference-server.example:8080/ConferenceManagement/WebService/";

    public static final String ENTILLIO_API_BASE_URL = "http://search-server.example:9004/search";

    /**
     * Titles are HTML markup that must be parsed as HTML to render bold; only the dashboard one
     * forces a text colour.
     */
    public static final String ACTIONBAR_HTML_TITLE_DASHBOARD = "<b><font color='#FFFFFF'>Dashboard</font></b>";
    public static final String ACTIONBAR_HTML_TITLE_EVENTS = "<b>Sessions</b>";
    public static final String ACTIONBAR_HTML_TITLE_MY_NETWORK = "<b>My Network</b>";
    public static final String ACTIONBAR_HTML_TITLE_SETTINGS = "<b>Settings</b>";
    public static final String ACTIONBAR_HTML_TITLE_SOLUTION_SCAPE = "<b>SolutionScapes</b>";
    public static final String ACTIONBAR_HTML_TITLE_USER_PROFILE = "<b>Profile</b>";
    /**
     * Tags are case-sensitive and some differ from their screen, such as settings using About, so
     * look fragments up by these constants.
     */
    public static final String BACKSTACK_FRAGMENT_TAG_DASHBOARD = "dashboard";
    public static final String BACKSTACK_FRAGMENT_TAG_EVENTS = "Sessions";
    public static final String BACKSTACK_FRAGMENT_TAG_MY_NETWORK = "mynetwork";
    public static final String BACKSTACK_FRAGMENT_TAG_SETTINGS = "About";
    public static final String BACKSTACK_FRAGMENT_TAG_SOLUTION_LIST = "solutionlist";
    public static final String BACKSTACK_FRAGMENT_TAG_CAROUSEL = "carousel";
    public static final String BACKSTACK_FRAGMENT_TAG_SOLUTION_DETAILS = "solutiondetails";
    public static final String BACKSTACK_FRAGMENT_TAG_USER_PROFILE = "userprofile";
    /**
     * Gives a four-digit year, then two-digit month and day joined by hyphens; MM means month, mm
     * minutes.
     */
    public static final String CONFERENCE_DATE_FORMAT = "yyyy-MM-dd";

    public static final String TWITTER_PACKAGE_URI = "com.twitter.android";
    public static final String OLA_CAB_PACKAGE_URI = "com.olacabs.customer";
    /**
     * Built at compile time by appending the package id as a query value, so it follows any change
     * to OLA_CAB_PACKAGE_URI.
     */
    public static final String OLA_CAB_PLAY_STORE_URI = "https://play.google.com/store/apps/details?id="+OLA_CAB_PACKAGE_URI;
    public static final String UBER_CAB_PACKAGE_URI = "com.ubercab";

    public static final String INTENT_EXTRA_USER = "user";
    public static final String INTENT_EXTRA_STALL_NO = "stallNo";
    public static final String INTENT_EXTRA_USER_ID = "userId";
    public static final String INTENT_EXTRA_IMAGE_URL = "imageUrl";
    public static final String INTENT_EXTRA_IS_FOR_UPDATE = "is_for_update";

    public static final String REGISTRATION_STEP_CREATE_PASSWORD = "create_password";
    public static final String REGISTRATION_STEP_BASIC = "basic";
    public static final String REGISTRATION_STEP_PROFILE_PIC = "profile_pic";
    public static final String REGISTRATION_STEP_MORE_INFO = "more_info";
    public static final String REGISTRATION_STEP_CHANGE_PASSWORD = "change_password";

    /**
     * Compared with equals, these values are case-sensitive, so incoming user types must match
     * them exactly.
     */
    public static final String USER_TYPE_TECHM = "techm";
    public static final String USER_TYPE_INVITEE = "invitee";
    public static final String USER_TYPE_NORMAL = "normal";

    public static final String SCREEN_PROFILE = "profile";
    public static final String SCREEN_CONFERENCE_DETAILS = "conference_details";
    public static final String SCREEN_USER_DETAILS = "user_details";
    public static final String SCREEN_NETWORK_LIST = "network_list";
    public static final String SCREEN_SESSIONS = "session";
    public static final String SCREEN_ENTILLIO = "entillio";
    public static final String SCREEN_CONFERENCE = "conference";

    /**
     * Help and assist pages share the API base's host and port but are written in full, so moving
     * the server means editing all three.
     */
    public static final String HELP_URL = "http://conference-server.example:8080/ConferenceManagement/UploadedData/mConnect_Help.html";
    public static final String ASSIST_URL = "http://conference-server.example:8080/ConferenceManagement/mi_assist.jsp";
}
