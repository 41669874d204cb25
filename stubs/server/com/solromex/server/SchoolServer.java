// Stand-in for the school's server, which can't be had here: a small HTTP server on loopback that
// answers the app's endpoints from data held in memory, seeded from school-data.json beside it.
// The app keeps its URLs; the JVM's http.proxyHost/http.proxyPort point them at this server.
package com.solromex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SchoolServer {

    private static final String UPLOADS = "uploads/";

    private final HttpServer http;
    /** The school's data, changed by the requests that add or update records. */
    public final JsonObject data;
    /** How many requests the server has answered. */
    public final AtomicInteger requests = new AtomicInteger();
    /** Files that the server serves under uploads/: the seeded attachments and those the app uploads. */
    public final Map<String, byte[]> files = new HashMap<>();

    public SchoolServer(int port) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("school-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String seeded : new String[]{"notice.png", "syllabus.pdf"}) {
            try (InputStream in = SchoolServer.class.getResourceAsStream("files/" + seeded)) {
                files.put(seeded, in.readAllBytes());
            }
        }
        dateEvents();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Points this JVM's HTTP at the server, as the app's setting for a run or a test. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("School server stand-in on 127.0.0.1:" + server.port()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String endpoint = path.substring(path.indexOf("/master/") + "/master/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (endpoint.startsWith(UPLOADS)) {
            // Attachments are fetched with GET, and with POST by screens that set doOutput on the connection.
            byte[] file;
            synchronized (data) {
                file = files.get(endpoint.substring(UPLOADS.length()));
            }
            requests.incrementAndGet();
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (file != null) {
                    os.write(file);
                }
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        Request request = new Request(params);
        readParams(body, request);
        if (ex.getRequestURI().getRawQuery() != null) {
            readForm(ex.getRequestURI().getRawQuery(), params);
        }
        JsonObject answer;
        synchronized (data) {
            answer = answer(endpoint, request);
        }
        requests.incrementAndGet();
        byte[] out = (answer == null ? "{\"status\":\"false\",\"response\":\"No such endpoint\"}" : answer.toString())
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A request's text parameters and uploaded files, whatever the body's encoding. */
    public static class Request {
        public final Map<String, String> params;
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, byte[]> fileData = new HashMap<>();

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String get(String key) {
            return params.get(key);
        }
    }

    /** The app labels JSON bodies as form-urlencoded, so a body that is a JSON object is read as JSON first. */
    private static void readParams(byte[] body, Request request) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
            }
        } else if (text.startsWith("--")) {
            // Some screens send a bare multipart Content-Type, so the boundary is the body's first line.
            readMultipart(body, text.substring(2, text.indexOf("\r\n")), request);
        } else if (!text.isEmpty()) {
            readForm(text, request.params);
        }
    }

    private static void readForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void readMultipart(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                request.fileNames.put(name, fileName);
                request.fileData.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private JsonObject answer(String endpoint, Request r) {
        switch (endpoint) {
            case "app_api/parents_login.php":
                return login(r);
            case "app_api/get_app_configuration.php":
                return appConfiguration(r);
            case "app_api/get_class_list.php":
                return classList(r);
            case "app_api/get_standerd_list.php":
                return sectionList(r);
            case "app_api/get_subject_list.php":
                return subjectList(r);
            case "app_api/get_class_student.php":
                return classStudents(r);
            case "app_api/remove_datas.php":
                return remove(r);
            // ---- circulars ----
            // ---- homework, classwork, resources ----
            // ---- attendance, leave, remarks ----
            // ---- results, online tests ----
            // ---- fees ----
            // ---- directory, gallery, holidays, polls, calendar ----
            case "app_api/mit_calender_data.php":
                return calendarEvents(r);
            case "app_api/get_calender_list.php":
                return calendarDates(r);
            // ---- profiles, accounts, guest ----
            case "api/v2/profiles/editProfile":
                return editProfile(r, "teachers", "teacher_id", "profile_pic", "teacher_name", "teacher_address", "teacher_phone", "designation");
            case "api/v2/profiles/editProfileStudent":
                return editProfile(r, "students", "student_id", "student_profile_pic", "student_name", "student_father_name", "student_mother_name", "student_phone");
            case "app_api/user_logout.php":
                return logout(r);
            default:
                return null;
        }
    }

    // ---- records ----

    JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The records of a table whose key holds the value, compared as text (the app sends ids as numbers or strings). */
    JsonArray where(String table, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The next id of a table's key. */
    String nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded file part under a new name and gives its URL, or "" when the request has no such part. */
    String keepUpload(Request r, String part) {
        if (!r.fileData.containsKey(part)) {
            return "";
        }
        String name = files.size() + 1 + "_" + r.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, r.fileData.get(part));
        return fileUrl(name);
    }

    static String fileUrl(String name) {
        return "http://school-portal.example/master/" + UPLOADS + name;
    }

    /** Today as the server writes a record's date, yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** The app's "no records" answer: status and response both "false". */
    static JsonObject none() {
        return answer("false", new JsonPrimitive("false"));
    }

    static JsonObject answer(String status, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("response", response);
        return o;
    }

    // ---- login and configuration ----

    /** Checks the email and password against the students and teachers; an inactive account answers "false". */
    private JsonObject login(Request r) {
        String email = r.get("user_emailid");
        String password = r.get("user_pwd");
        for (String kind : new String[]{"students", "teachers"}) {
            String prefix = kind.equals("students") ? "student_" : "teacher_";
            for (JsonElement e : table(kind)) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get(prefix + "email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                    continue;
                }
                if (!user.get(prefix + "pwd").getAsString().equals(password) || !user.get("isActive").getAsString().equals("true")) {
                    return answer("false", new JsonObject());
                }
                if (r.get("gcm_id") != null) {
                    user.addProperty("gcm_id", r.get("gcm_id"));
                }
                JsonObject profile = user.deepCopy();
                JsonObject section = find("sections", "section_id", user.get(kind.equals("students") ? "student_section_id" : "section_id").getAsString());
                JsonObject cls = find("classes", "class_id", section.get("class_id").getAsString());
                profile.addProperty("class_name", cls.get("class_name").getAsString());
                profile.addProperty("section_name", section.get("section_name").getAsString());
                if (kind.equals("students")) {
                    profile.addProperty("class_numeric", cls.get("class_numeric").getAsString());
                    profile.addProperty("section_alies", section.get("section_alies").getAsString());
                }
                JsonObject o = answer("true", profile);
                o.addProperty("user_type", kind.equals("students") ? "student" : "teacher");
                return o;
            }
        }
        return answer("false", new JsonObject());
    }

    // ---- classes, sections, subjects, students, removal (shared by the modules) ----

    /** The classes a teacher teaches: those they lead and those where they teach a subject. */
    private JsonObject classList(Request r) {
        String teacher = r.get("teacher_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : table("classes")) {
            JsonObject c = e.getAsJsonObject();
            boolean teaches = c.get("class_teacher_id").getAsString().equals(teacher);
            for (JsonElement s : where("subjects", "class_id", c.get("class_id").getAsString())) {
                teaches |= s.getAsJsonObject().get("teacher_id").getAsString().equals(teacher);
            }
            if (teaches) {
                JsonObject row = new JsonObject();
                row.add("class_id", c.get("class_id"));
                row.add("class_name", c.get("class_name"));
                list.add(row);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    private JsonObject sectionList(Request r) {
        JsonArray list = where("sections", "class_id", r.get("class_id"));
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** The class's subjects that the teacher teaches. */
    private JsonObject subjectList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement s : where("subjects", "class_id", r.get("class_id"))) {
            if (r.get("teacher_id") == null || s.getAsJsonObject().get("teacher_id").getAsString().equals(r.get("teacher_id"))) {
                list.add(s);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** The students of a class's section, each with the section's teacher, under "students". */
    private JsonObject classStudents(Request r) {
        JsonArray list = new JsonArray();
        JsonObject section = find("sections", "section_id", String.valueOf(r.get("section_id")));
        for (JsonElement e : where("students", "student_section_id", String.valueOf(r.get("section_id")))) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (s.get("student_class_id").getAsString().equals(r.get("class_id"))) {
                s.add("teacher_id", section.get("section_teacher_id"));
                list.add(s);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", list.size() == 0 ? "false" : "true");
        if (list.size() == 0) {
            o.addProperty("students", "false");
        } else {
            o.add("students", list);
        }
        return o;
    }

    /** remove_datas.php: the id key that the request carries names the table and the record. */
    private static final String[][] REMOVABLE = {
            {"circular_id", "circulars", "circular_id"},
            {"homework_id", "homeworks", "homework_id"},
            {"classwork_id", "classworks", "classworks_id"},
            {"leave_id", "leaves", "leave_id"},
            {"remarks_id", "remarks", "remarks_id"}};

    private JsonObject remove(Request r) {
        for (String[] kind : REMOVABLE) {
            if (r.get(kind[0]) != null && data.has(kind[1])) {
                JsonObject record = find(kind[1], kind[2], r.get(kind[0]));
                if (record != null) {
                    table(kind[1]).remove(record);
                    JsonObject o = answer("true", new JsonPrimitive("true"));
                    o.addProperty("msg", "Removed successfully.");
                    return o;
                }
            }
        }
        JsonObject o = none();
        o.addProperty("msg", "Record not found.");
        return o;
    }

    private JsonObject appConfiguration(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : table("app_configuration")) {
            if (e.getAsJsonObject().get("school_id").getAsString().equals(r.get("school_id"))) {
                list.add(e);
            }
        }
        JsonObject o = new JsonObject();
        if (list.size() == 0) {
            o.addProperty("response", "false");
        } else {
            o.add("response", list);
        }
        return o;
    }

    // ---- directory, gallery, holidays, polls, calendar ----

    /** The seeded events are dated in this month and the next: month_offset, start_day and end_day make their dates. */
    private void dateEvents() {
        for (JsonElement e : table("calendar_events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.has("month_offset")) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.set(java.util.Calendar.DAY_OF_MONTH, 1);
                c.add(java.util.Calendar.MONTH, ev.remove("month_offset").getAsInt());
                String month = new java.text.SimpleDateFormat("yyyy-MM-", java.util.Locale.US).format(c.getTime());
                ev.addProperty("event_start_date", month + ev.remove("start_day").getAsString());
                ev.addProperty("event_end_date", month + ev.remove("end_day").getAsString());
            }
        }
    }

    /** The school's events of a month: {event_month MM, event_year yyyy}, or of the month of cal_date dd-MM-yyyy. */
    private JsonObject calendarEvents(Request r) {
        String month = r.get("cal_date") != null
                ? r.get("cal_date").substring(6) + "-" + r.get("cal_date").substring(3, 5) + "-"
                : r.get("event_year") + "-" + r.get("event_month") + "-";
        JsonArray list = new JsonArray();
        for (JsonElement e : where("calendar_events", "school_id", r.get("school_id"))) {
            if (e.getAsJsonObject().get("event_start_date").getAsString().startsWith(month)) {
                list.add(e);
            }
        }
        if (list.size() > 0) {
            return answer("true", list);
        }
        return r.get("cal_date") != null ? none() : answer("false", new JsonPrimitive("data not available"));
    }

    /** All the school's events, for their start dates (yyyy-MM-dd). */
    private JsonObject calendarDates(Request r) {
        JsonArray list = where("calendar_events", "school_id", r.get("school_id"));
        return list.size() > 0 ? answer("true", list) : answer("false", new JsonPrimitive("data not available"));
    }

    // ---- profiles, accounts, guest ----

    /** The sent text parts replace the user's fields; a file_type part becomes their photo, which the answer names. */
    private JsonObject editProfile(Request r, String kind, String key, String photoKey, String... fields) {
        JsonObject user = find(kind, key, String.valueOf(r.get(key)));
        if (user == null) {
            return answer("false", new JsonPrimitive("No such user."));
        }
        for (String field : fields) {
            if (r.get(field) != null) {
                user.addProperty(field, r.get(field));
            }
        }
        String photo = keepUpload(r, "file_type");
        if (!photo.isEmpty()) {
            user.addProperty(photoKey, photo);
        }
        JsonObject o = answer("true", new JsonPrimitive("Update Successfully."));
        o.add("profile_url", user.get(photoKey));
        return o;
    }

    /** Takes the device's push token off the accounts of that user type, so no more pushes reach them there. */
    private JsonObject logout(Request r) {
        String kind = "student".equals(r.get("user_type")) ? "students" : "teacher".equals(r.get("user_type")) ? "teachers" : null;
        if (kind == null) {
            return none();
        }
        for (JsonElement e : where(kind, "gcm_id", String.valueOf(r.get("gcm_id")))) {
            e.getAsJsonObject().addProperty("gcm_id", "");
        }
        return answer("true", new JsonPrimitive("Logout Successfully."));
    }
}
