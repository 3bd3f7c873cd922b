// Stand-in for the app's conference backend (Constants.MCONNECT_API_BASE_URL,
// http://conference-server.example:8080/ConferenceManagement/WebService/), which is not reachable here.
// A small JDK HttpServer on port 8080 serving the paths of network/MConnectApi and events/network/MIDemoApi
// from seed data (stubs/server/seed.json on the class path) that its calls read and change, and the
// uploaded data below /ConferenceManagement/UploadedData/: QR codes, uploaded profile photos and the help
// page (stubs/server/help.html). It mails network lists through the SMTP server in Constants.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibeza.mconnect.core.util.Constants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.activation.DataHandler;
import javax.imageio.ImageIO;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Every answer is {"status": "SUCCESS"|"FAIL", "error": text on FAIL, ...} as the app's response
 * models read it. Dates are "yyyy-MM-dd", times "HH:mm:ss".
 */
public class ConferenceServer {

    public static final int PORT = 8080;
    private static final String BASE = "/ConferenceManagement/WebService/";
    private static final String UPLOADS = "http://conference-server.example:8080/ConferenceManagement/UploadedData/";
    private static final String UPLOADED_DATA = "/ConferenceManagement/UploadedData/";
    private static final String QR_IMAGES = "qr/";
    private static final String HELP_PAGE = "mConnect_Help.html";

    private static ConferenceServer instance;

    private final HttpServer http;

    private List<JsonObject> users;
    private List<JsonObject> connections;
    private List<JsonObject> conferences;
    private List<JsonObject> sessions;
    private List<JsonObject> solutions;
    private List<JsonObject> queries;
    private List<JsonObject> feedback;
    private List<JsonObject> excelRequests;
    private Form lastUpdateForm;
    /** Uploaded profile photos by their path below UploadedData. */
    private final Map<String, byte[]> photos = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    /** The HTTP status that every web service call is answered with instead of its answer, or 0. */
    private int failStatus;

    /**
     * One multipart profile update as received: text parts by name, every part name in order, and
     * the file part if one came.
     */
    public static class Form {
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final List<String> partNames = new ArrayList<>();
        private String fileName;
        private int fileSize = -1;
        private byte[] fileBytes;

        public Map<String, String> getFields() {
            return fields;
        }

        public List<String> getPartNames() {
            return partNames;
        }

        public boolean hasFile() {
            return fileName != null;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }
    }

    private ConferenceServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(PORT), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "conference-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext(BASE, this::handle);
        http.createContext(UPLOADED_DATA, this::uploadedData);
    }

    /**
     * Starts the server once per JVM and returns it; later calls return the running one. Started
     * from a daemon thread, so its dispatcher thread does not keep a test JVM alive.
     */
    public static synchronized ConferenceServer start() {
        if (instance == null) {
            try {
                final ConferenceServer server = new ConferenceServer();
                Thread starter = new Thread(server.http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = server;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("conference server could not start on port " + PORT, e);
            }
        }
        return instance;
    }

    /**
     * Closes the port, so the backend can't be reached, until the next start().
     */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /**
     * Runs the server standalone until the process is stopped.
     */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Conference server on http://127.0.0.1:" + PORT + BASE);
        Thread.sleep(Long.MAX_VALUE);
    }

    /**
     * Drops every change and loads the seed data again.
     */
    public synchronized void reset() {
        JsonObject seed;
        InputStream in = ConferenceServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("stubs/server/seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = list(seed, "users");
        connections = list(seed, "connections");
        conferences = list(seed, "conferences");
        sessions = list(seed, "sessions");
        solutions = list(seed, "solutions");
        queries = new ArrayList<>();
        feedback = new ArrayList<>();
        excelRequests = new ArrayList<>();
        lastUpdateForm = null;
        photos.clear();
        requests.clear();
        failStatus = 0;
    }

    /**
     * Answers every web service call from now on with this HTTP status and changes nothing, as a
     * backend in trouble would, until the next reset.
     */
    public synchronized void failWith(int status) {
        failStatus = status;
    }

    // ---- read access for tests (copies) ----

    /**
     * The stored user with this email (password included), or null.
     */
    public synchronized JsonObject user(String email) {
        JsonObject user = userByEmail(email);
        return user == null ? null : copy(user);
    }

    /**
     * Stored connections: userId, addedUserId, emailAddress, conferenceId, networkDetail.
     */
    public synchronized List<JsonObject> connections() {
        return copies(connections);
    }

    /**
     * Stored queries as posted: query, speakerId, eventId, userId.
     */
    public synchronized List<JsonObject> queries() {
        return copies(queries);
    }

    /**
     * Stored feedback as posted: rating, comments, speakerId, eventId, userId.
     */
    public synchronized List<JsonObject> feedback() {
        return copies(feedback);
    }

    /**
     * Network list mail requests: userId, emailId, conferenceId, contacts.
     */
    public synchronized List<JsonObject> excelRequests() {
        return copies(excelRequests);
    }

    /**
     * The last profile update form received, or null.
     */
    public synchronized Form lastUpdateForm() {
        return lastUpdateForm;
    }

    /**
     * The paths (below the web service base) of the requests received since the last reset, in order.
     */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code = 200;
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE.length());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = read(exchange.getRequestBody());
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            synchronized (this) {
                requests.add(path);
                if (failStatus != 0) {
                    code = failStatus;
                    answer = fail("Server error " + failStatus);
                } else {
                    answer = route(path, post, query, body, exchange.getRequestHeaders().getFirst("Content-Type"));
                }
            }
            if (answer == null) {
                code = 404;
                answer = fail("No such service: " + exchange.getRequestMethod() + " " + path);
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = fail("Server error: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The help page, each user's QR code image (qr/{userId}.png, the users' qrCode) and the uploaded
     * profile photos; other names, such as seed pictures that nobody uploaded, are not found.
     */
    private void uploadedData(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(UPLOADED_DATA.length());
        byte[] data;
        if (name.equals(HELP_PAGE)) {
            try (InputStream in = ConferenceServer.class.getResourceAsStream("help.html")) {
                data = read(in);
            }
        } else {
            JsonObject qrUser = null;
            synchronized (this) {
                data = photos.get(name);
                if (name.startsWith(QR_IMAGES) && name.endsWith(".png")) {
                    qrUser = userById(name.substring(QR_IMAGES.length(), name.length() - 4));
                }
            }
            if (qrUser != null) {
                data = qrCode(publicUser(qrUser).toString());
            }
        }
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    /**
     * A PNG QR code holding the text; the users' codes hold the user as JSON, as the app's scanners
     * read it.
     */
    private static byte[] qrCode(String text) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", png);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        return png.toByteArray();
    }

    private JsonObject route(String path, boolean post, Map<String, String> query, byte[] body, String contentType) {
        if (post) {
            switch (path) {
                case "LoginWebService/ValidateUser":
                    return login(json(body));
                case "RegisterUserWebService/RegisterUser":
                    return register(multipart(body, contentType));
                case "UpdateUserProfileWebservice/UpdateUserProfile":
                    return updateUser(multipart(body, contentType));
                case "PasswordWebService/ChangeUserPassword":
                    return changePassword(json(body));
                case "ScanAndConnectWebservice/insertDataInUserNetwork":
                    return addToNetwork(json(body));
                case "QueryWebService/Submit":
                    return store(queries, json(body));
                case "FeedbackWebService/Submit":
                    return store(feedback, json(body));
                default:
                    return null;
            }
        }
        if (path.startsWith("SolutionScape/SolutionScapeByQrCode/")) {
            return solution(path.substring("SolutionScape/SolutionScapeByQrCode/".length()));
        }
        switch (path) {
            case "ConferenceWebservice/ActiveConference":
                return activeConferences();
            case "ConferenceWebservice/Sessions":
                return sessions(query.get("conferenceId"));
            case "UserDetailById/getUserDetailsById":
                return userDetails(query.get("emailAddress"));
            case "SolutionScape/getSolutionScapeData":
                return solutions();
            case "MyConnectionsWebservice/getMyConnections":
                return connectionsOf(query.get("userId"));
            case "MyNetworkExcelWebservice/getMyNetworkExcel":
                return mailNetwork(query.get("userId"), query.get("emailId"), query.get("conferenceId"));
            default:
                return null;
        }
    }

    // ---- services ----

    private JsonObject login(JsonObject request) {
        JsonObject user = userByEmail(string(request, "userEmailId"));
        if (user == null) {
            return fail("No user is registered with this email");
        }
        if (!string(user, "password").equals(string(request, "userPassword"))) {
            return fail("Incorrect password");
        }
        user.addProperty("deviceToken", string(request, "deviceToken"));
        user.addProperty("deviceType", string(request, "deviceType"));
        JsonObject answer = success();
        answer.add("data", publicUser(user));
        return answer;
    }

    /**
     * A new normal user from the email, password and name; the profile update that follows
     * completes the registration.
     */
    private JsonObject register(Form form) {
        String email = form.getFields().get("EmailId");
        String password = form.getFields().get("Password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return fail("Email and password are required");
        }
        if (userByEmail(email) != null) {
            return fail("A user is already registered with this email");
        }
        int userId = 0;
        for (JsonObject user : users) {
            userId = Math.max(userId, user.get("userId").getAsInt());
        }
        userId++;
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("emailId", email.trim());
        user.addProperty("password", password);
        user.addProperty("firstName", form.getFields().get("FirstName"));
        user.addProperty("lastName", form.getFields().get("LastName"));
        user.addProperty("qrCode", UPLOADS + QR_IMAGES + userId + ".png");
        user.addProperty("userType", "normal");
        user.addProperty("isUserRegistrationComplete", "0");
        users.add(user);
        JsonObject answer = success();
        answer.add("user", publicUser(user));
        return answer;
    }

    private JsonObject updateUser(Form form) {
        lastUpdateForm = form;
        JsonObject user = userById(form.getFields().get("UserId"));
        if (user == null) {
            return fail("Unknown user");
        }
        String[][] keys = {{"FirstName", "firstName"}, {"LastName", "lastName"}, {"AddressLine1", "addressLine1"},
                {"Organization", "organization"}, {"Designation", "designation"}, {"Contactno", "contactNo"},
                {"Gender", "gender"}, {"City", "city"}, {"State", "state"}, {"Country", "country"},
                {"UserSummary", "userSummary"}};
        for (String[] key : keys) {
            if (form.getFields().containsKey(key[0])) {
                user.addProperty(key[1], form.getFields().get(key[0]));
            }
        }
        if (form.hasFile()) {
            String photo = "profile/" + string(user, "userId") + "_" + form.getFileName();
            photos.put(photo, form.fileBytes);
            user.addProperty("profilePicture", UPLOADS + photo);
        }
        user.addProperty("isUserRegistrationComplete", "1");
        JsonObject answer = success();
        answer.add("user", publicUser(user));
        return answer;
    }

    private JsonObject changePassword(JsonObject request) {
        JsonObject user = userById(string(request, "userId"));
        if (user == null) {
            return fail("Unknown user");
        }
        if (!string(user, "password").equals(string(request, "oldPassword"))) {
            return fail("Old password is incorrect");
        }
        String newPassword = string(request, "newPassword");
        if (newPassword.isEmpty() || !newPassword.equals(string(request, "confirmPassword"))) {
            return fail("New password and confirm password do not match");
        }
        user.addProperty("password", newPassword);
        return message(success(), "Password changed successfully");
    }

    private JsonObject addToNetwork(JsonObject request) {
        JsonObject owner = userById(string(request, "userId"));
        JsonObject added = userById(string(request, "addedUserId"));
        if (added == null) {
            added = userByEmail(string(request, "emailAddress"));
        }
        // The app reads data.message on failure too.
        if (owner == null) {
            return message(fail("Unknown user"), "Could not add to your network");
        }
        if (added == null) {
            return message(fail("The scanned person is not registered"), "Could not add to your network");
        }
        JsonObject connection = null;
        for (JsonObject c : connections) {
            if (c.get("userId").getAsInt() == owner.get("userId").getAsInt()
                    && c.get("addedUserId").getAsInt() == added.get("userId").getAsInt()) {
                connection = c;
            }
        }
        if (connection == null) {
            connection = new JsonObject();
            connections.add(connection);
        }
        connection.add("userId", owner.get("userId"));
        connection.add("addedUserId", added.get("userId"));
        connection.add("emailAddress", added.get("emailId"));
        connection.addProperty("conferenceId", string(request, "conferenceId"));
        connection.addProperty("networkDetail", string(request, "networkDetail"));
        return message(success(), string(added, "firstName") + " " + string(added, "lastName") + " added to your network");
    }

    private JsonObject connectionsOf(String userId) {
        JsonObject owner = userById(userId);
        if (owner == null) {
            return fail("Unknown user");
        }
        JsonArray profiles = new JsonArray();
        for (JsonObject c : connections) {
            if (c.get("userId").getAsInt() != owner.get("userId").getAsInt()) {
                continue;
            }
            JsonObject added = userById(string(c, "addedUserId"));
            if (added == null) {
                continue;
            }
            JsonObject profile = new JsonObject();
            profile.add("firstName", added.get("firstName"));
            profile.add("lastName", added.get("lastName"));
            profile.add("designation", added.get("designation"));
            profile.add("organization", added.get("organization"));
            profile.add("comment", c.get("networkDetail"));
            profile.add("user_image", added.get("profilePicture"));
            profiles.add(profile);
        }
        JsonObject data = new JsonObject();
        data.add("connectedProfiles", profiles);
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    private JsonObject mailNetwork(String userId, String emailId, String conferenceId) {
        JsonObject user = userById(userId);
        if (user == null) {
            return fail("Unknown user");
        }
        JsonArray profiles = connectionsOf(userId).getAsJsonObject("data").getAsJsonArray("connectedProfiles");
        int contacts = profiles.size();
        JsonObject request = new JsonObject();
        request.add("userId", user.get("userId"));
        request.addProperty("emailId", emailId);
        request.addProperty("conferenceId", conferenceId);
        request.addProperty("contacts", contacts);
        excelRequests.add(request);
        try {
            mail(emailId, contacts, csv(profiles));
        } catch (MessagingException e) {
            return fail("The network list could not be mailed: " + e.getMessage());
        }
        return message(success(), "Your network list (" + contacts + " contacts) has been mailed to " + emailId);
    }

    /**
     * A header line, then one line per connection: first name, last name, designation,
     * organization, comment.
     */
    private static String csv(JsonArray profiles) {
        String[] keys = {"firstName", "lastName", "designation", "organization", "comment"};
        StringBuilder csv = new StringBuilder("First Name,Last Name,Designation,Organization,Comment\r\n");
        for (JsonElement element : profiles) {
            for (int i = 0; i < keys.length; i++) {
                String value = string(element.getAsJsonObject(), keys[i]);
                if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
                    value = "\"" + value.replace("\"", "\"\"") + "\"";
                }
                csv.append(i == 0 ? "" : ",").append(value);
            }
            csv.append("\r\n");
        }
        return csv.toString();
    }

    /**
     * Mails the list as a CSV attachment over SMTP with SSL, to the host and port in Constants.
     */
    private static void mail(String to, int contacts, String csv) throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.host", Constants.DEFAULT_SMTP_HOST);
        props.put("mail.smtp.port", Constants.DEFAULT_SMTP_PORT);
        props.put("mail.smtp.ssl.enable", "true");
        MimeMessage message = new MimeMessage(Session.getInstance(props));
        message.setFrom(new InternetAddress("network-list@conference-server.example"));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject("Your network list");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("Attached is your network list of " + contacts + " contacts.");
        MimeBodyPart attachment = new MimeBodyPart();
        attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(csv.getBytes(StandardCharsets.UTF_8), "text/csv")));
        attachment.setFileName("MyNetwork.csv");
        message.setContent(new MimeMultipart(text, attachment));
        Transport.send(message);
    }

    private JsonObject userDetails(String email) {
        JsonObject user = userByEmail(email);
        if (user == null) {
            return fail("No user found with email " + email);
        }
        JsonObject data = new JsonObject();
        data.add("userDetails", publicUser(user));
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    private JsonObject activeConferences() {
        JsonArray active = new JsonArray();
        for (JsonObject conference : conferences) {
            if (conference.has("active") && conference.get("active").getAsBoolean()) {
                active.add(conference);
            }
        }
        if (active.size() == 0) {
            return fail("No active conference");
        }
        JsonObject answer = success();
        answer.add("data", active);
        return answer;
    }

    /**
     * The conference's sessions grouped by eventDate: the first two dates become Date1 and Date2,
     * each day's sessions ordered by start time.
     */
    private JsonObject sessions(String conferenceId) {
        TreeMap<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject session : sessions) {
            if (string(session, "confId").equals(conferenceId)) {
                List<JsonObject> day = days.get(string(session, "eventDate"));
                if (day == null) {
                    day = new ArrayList<>();
                    days.put(string(session, "eventDate"), day);
                }
                day.add(session);
            }
        }
        if (days.isEmpty()) {
            return fail("No sessions for conference " + conferenceId);
        }
        JsonObject data = new JsonObject();
        int n = 0;
        for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
            if (++n > 2) {
                break;
            }
            List<JsonObject> list = new ArrayList<>(day.getValue());
            Collections.sort(list, (a, b) -> string(a, "startTime").compareTo(string(b, "startTime")));
            JsonArray array = new JsonArray();
            for (JsonObject session : list) {
                array.add(session);
            }
            JsonObject date = new JsonObject();
            date.addProperty("Date", day.getKey());
            date.add("Sessions", array);
            data.add("Date" + n, date);
        }
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    private JsonObject solutions() {
        JsonArray all = new JsonArray();
        for (JsonObject solution : solutions) {
            all.add(solution);
        }
        JsonObject data = new JsonObject();
        data.addProperty("message", all.size() + " solutions");
        data.add("solutionData", all);
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    private JsonObject solution(String stallNo) {
        for (JsonObject solution : solutions) {
            if (string(solution, "stallNo").equals(stallNo)) {
                JsonObject data = new JsonObject();
                data.add("solutionDetails", solution);
                JsonObject answer = success();
                answer.add("data", data);
                return answer;
            }
        }
        return fail("No solution at stall " + stallNo);
    }

    /**
     * Keeps the posted model and answers with it, as the query and feedback callers read it.
     */
    private JsonObject store(List<JsonObject> into, JsonObject posted) {
        into.add(copy(posted));
        return posted;
    }

    // ---- users ----

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users) {
            if (email != null && string(user, "emailId").equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userById(String userId) {
        for (JsonObject user : users) {
            if (string(user, "userId").equals(userId == null ? null : userId.trim())) {
                return user;
            }
        }
        return null;
    }

    /**
     * The user as the app receives it: without the password and the device fields.
     */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = copy(user);
        out.remove("password");
        out.remove("deviceToken");
        out.remove("deviceType");
        return out;
    }

    // ---- parsing ----

    /**
     * Splits a multipart/form-data body on the boundary named in the Content-Type.
     */
    private static Form multipart(byte[] body, String contentType) {
        Form form = new Form();
        String boundary = null;
        for (String param : (contentType == null ? "" : contentType).split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return form;
        }
        // ISO-8859-1 keeps one char per byte, so part contents keep their exact bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                form.partNames.add(name);
                if (fileName != null) {
                    form.fileName = fileName;
                    form.fileSize = content.length();
                    form.fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    form.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
        return form;
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(param + "=")) {
                    return item.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null) {
            return params;
        }
        try {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject json(byte[] body) {
        JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    // ---- JSON helpers ----

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement element : seed.getAsJsonArray(key)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * A member as text ("" when absent or null); numbers give their plain form, 101 gives "101".
     */
    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject copy(JsonObject object) {
        return new Gson().fromJson(object, JsonObject.class);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject object : list) {
            out.add(copy(object));
        }
        return out;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        return answer;
    }

    private static JsonObject fail(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "FAIL");
        answer.addProperty("error", error);
        return answer;
    }

    private static JsonObject message(JsonObject answer, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }
}
