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
        for (String seeded : new String[]{"notice.png", "syllabus.pdf", "photo_green.png", "photo_orange.png"}) {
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
            case "app_api/get_circular_list.php":
                return circularList(r);
            case "app_api/add_circular.php":
                return addCircular(r);
            // ---- homework, classwork, resources ----
            case "app_api/get_student_homework.php":
                return schoolWork("homeworks", r);
            case "app_api/get_student_classworks.php":
                return schoolWork("classworks", r);
            case "app_api/get_resource_list.php":
                return schoolWork("resources", r);
            case "app_api/add_homeworks.php":
                return addSchoolWork("homeworks", "homework_id", "homeworkate", "homeworks_desc", "attached_file", r);
            case "app_api/add_class_works.php":
                return addSchoolWork("classworks", "classworks_id", "classworkate", "classworks_desc", "attached_file", r);
            case "app_api/add_resources.php":
                return addSchoolWork("resources", "resource_id", "created_date", "resource_title", "uploaded_file_path", r);
            case "app_api/delete_resource.php":
                return deleteResource(r);
            // ---- attendance, leave, remarks ----
            case "app_api/get_studentcount_of_class.php":
                return studentCount(r);
            case "app_api/student_vise_attendance.php":
                return dayAttendance(r);
            case "app_api/add_attendance.php":
                return addAttendance(r);
            case "app_api/get_student_attendance.php":
                return studentAttendance(r);
            case "app_api/get_teacher_leave_list.php":
                return leaves(r, "teacher");
            case "app_api/get_apply_leave_list.php":
                return leaves(r, "student");
            case "app_api/response_request_leave.php":
                return answerLeave(r);
            case "app_api/get_leavelist_type.php":
                return list(where("leave_types", "school_id", r.get("school_id")));
            case "app_api/request_leave.php":
                return requestLeave(r);
            case "app_api/get_merits_list.php":
                return list(where("remark_merits", "school_id", r.get("school_id")));
            case "app_api/get_improvment_list.php":
                return list(where("remark_improvements", "school_id", r.get("school_id")));
            case "app_api/add_remarks.php":
                return addRemark(r);
            case "app_api/get_added_remark.php":
            case "app_api/get_given_remark.php":
            case "app_api/get_remark.php":
                return remarks(r);
            // ---- results, online tests ----
            case "api/v2/result/classes":
                return classList(r);
            case "api/v2/result/sections":
                return sectionList(r);
            case "api/v2/result/subjects":
                return examSubjectChoices(r);
            case "api/v2/masters/getExamList":
                return examList(r);
            case "api/v2/result/addExamList":
                return addExam(r);
            case "api/v2/result/deleteExam":
                return deleteExam(r);
            case "api/v2/result/getExamwiseSubject":
                return examSubjects(r);
            case "api/v2/result/getExamDetails":
                return examMarks(r);
            case "api/v2/result/students":
                return examStudents(r);
            case "api/v2/result/addExamDetails":
                return addMarks(r);
            case "api/v2/result/deleteSubjectWiseExam":
                return deleteMarks(r);
            case "app_api/get_exams_list.php":
                return studentExams(r);
            case "app_api/get_student_result.php":
                return studentResult(r);
            case "app_api/get_all_exams_result.php":
                return examPercentages(r);
            case "app_api/get_online_exams_list.php":
                return onlineTests(r);
            case "app_api/get_online_exams_result.php":
                return onlineTestResults(r);
            // ---- fees ----
            case "app_api/generate_fees.php":
                return generateFees(r);
            case "app_api/get_generated_fees_list.php":
                return generatedFees(r);
            case "app_api/delete_fees.php":
                return deleteFees(r);
            case "app_api/get_fees_pending_list.php":
                return feesStudents(r, "0");
            case "app_api/get_fees_received_list.php":
                return feesStudents(r, "1");
            case "app_api/add_received_fees.php":
                return receiveFees(r);
            case "app_api/get_student_fees_list.php":
                return studentFees(r);
            // ---- directory, gallery, holidays, polls, calendar ----
            case "app_api/mit_calender_data.php":
                return calendarEvents(r);
            case "app_api/get_calender_list.php":
                return calendarDates(r);
            case "app_api/get_directory_list.php":
                return directory(r);
            case "app_api/get_directory_listing_details.php":
                return directoryEntry(r);
            case "app_api/get_album_list.php":
                return albums(r);
            case "app_api/get_album_images.php":
                return albumImages(r);
            case "app_api/get_hollyday_list.php":
                return answerList(where("holidays", "school_id", r.get("school_id")));
            case "app_api/get_teacher_poll.php":
                return polls(r);
            case "app_api/add_poll.php":
                return addPoll(r);
            case "app_api/add_poll_result.php":
                return vote(r);
            case "app_api/get_poll_percentage.php":
                return pollResult(r);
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

    /** The last id given out per table, kept as a database's counter is, so that a deleted record's id is not given again. */
    private final Map<String, Integer> lastIds = new HashMap<>();

    /** The next id of a table's key. */
    String nextId(String table, String key) {
        int max = lastIds.getOrDefault(table, 0);
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        }
        lastIds.put(table, max + 1);
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded file part under its own name (numbered when taken) and gives its URL, or "" when the request has no such part. */
    String keepUpload(Request r, String part) {
        if (!r.fileData.containsKey(part)) {
            return "";
        }
        String name = r.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
        if (files.containsKey(name)) {
            name = files.size() + 1 + "_" + name;
        }
        files.put(name, r.fileData.get(part));
        return fileUrl(name);
    }

    static String fileUrl(String name) {
        return "http://school-portal.example/master/" + UPLOADS + name;
    }

    /** A list parameter, sent as a JSON array or as the text of a Java List such as "[3, 5]". */
    static java.util.List<String> sentList(String list) {
        java.util.List<String> items = new java.util.ArrayList<>();
        for (String item : String.valueOf(list).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!item.isEmpty() && !item.equals("null")) {
                items.add(item);
            }
        }
        return items;
    }

    /** A date that the app sends in the given pattern (dd-MM-yyyy, dd-MMM-yyyy), as yyyy-MM-dd; "" when it does not parse. */
    private static String isoDate(String date, String pattern) {
        try {
            java.text.SimpleDateFormat in = new java.text.SimpleDateFormat(pattern, java.util.Locale.US);
            in.setLenient(false);
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(in.parse(date));
        } catch (java.text.ParseException | NullPointerException e) {
            return "";
        }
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

    // ---- fees ----

    /** Raises a fee for the picked students of a class's section; each owes it ("is_paid" 0) until received. */
    private JsonObject generateFees(Request r) {
        java.util.List<String> students = sentList(r.get("student_list"));
        if (students.isEmpty() || r.get("fees_title") == null || r.get("fees_amount") == null) {
            return none();
        }
        JsonObject fee = new JsonObject();
        fee.addProperty("fees_id", nextId("fees", "fees_id"));
        for (String key : new String[]{"school_id", "class_id", "section_id", "teacher_id", "fees_title", "fees_reason", "fees_amount"}) {
            fee.addProperty(key, r.get(key));
        }
        fee.addProperty("fees_start_date", isoDate(r.get("fees_start_date"), "dd-MM-yyyy"));
        fee.addProperty("fees_deu_date", isoDate(r.get("fees_deu_date"), "dd-MM-yyyy"));
        table("fees").add(fee);
        for (String student : students) {
            JsonObject owed = new JsonObject();
            owed.add("fees_id", fee.get("fees_id"));
            owed.addProperty("student_id", student);
            owed.addProperty("is_paid", "0");
            owed.addProperty("fees_received_date", "");
            owed.addProperty("fees_comment", "");
            table("fees_students").add(owed);
        }
        return answer("true", fee);
    }

    private JsonObject generatedFees(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("fees", "class_id", r.get("class_id"))) {
            if (e.getAsJsonObject().get("section_id").getAsString().equals(r.get("section_id"))) {
                list.add(e);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    private JsonObject deleteFees(Request r) {
        JsonObject fee = find("fees", "fees_id", String.valueOf(r.get("fees_id")));
        if (fee == null) {
            return none();
        }
        table("fees").remove(fee);
        for (JsonElement owed : where("fees_students", "fees_id", r.get("fees_id"))) {
            table("fees_students").remove(owed);
        }
        return answer("true", new JsonPrimitive("true"));
    }

    /** The students of a fee who have paid it ("1") or not ("0"). */
    private JsonObject feesStudents(Request r, String paid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("fees_students", "fees_id", r.get("fees_id"))) {
            if (e.getAsJsonObject().get("is_paid").getAsString().equals(paid)) {
                JsonObject student = find("students", "student_id", e.getAsJsonObject().get("student_id").getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"student_id", "student_name", "student_profile_pic", "student_gender"}) {
                    row.add(key, student.get(key));
                }
                list.add(row);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** Marks a fee received from the listed students today, with the teacher's comment if any. */
    private JsonObject receiveFees(Request r) {
        int received = 0;
        for (String student : sentList(r.get("student_id"))) {
            for (JsonElement e : where("fees_students", "fees_id", r.get("fees_id"))) {
                JsonObject owed = e.getAsJsonObject();
                if (owed.get("student_id").getAsString().equals(student)) {
                    owed.addProperty("is_paid", "1");
                    owed.addProperty("fees_received_date", now().substring(0, 10));
                    owed.addProperty("fees_comment", r.get("fees_comment") == null ? "" : r.get("fees_comment"));
                    received++;
                }
            }
        }
        return received == 0 ? none() : answer("true", new JsonPrimitive("true"));
    }

    /** A student's fees, each with whether it is paid and when; "no data available" when there are none. */
    private JsonObject studentFees(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("fees_students", "student_id", r.get("student_id"))) {
            JsonObject owed = e.getAsJsonObject();
            JsonObject row = find("fees", "fees_id", owed.get("fees_id").getAsString()).deepCopy();
            row.add("student_id", owed.get("student_id"));
            row.add("is_paid", owed.get("is_paid"));
            row.add("fees_received_date", owed.get("is_paid").getAsString().equals("1") ? owed.get("fees_received_date") : com.google.gson.JsonNull.INSTANCE);
            list.add(row);
        }
        return answer(list.size() == 0 ? "false" : "true", list.size() == 0 ? new JsonPrimitive("no data available") : list);
    }

    // ---- circulars ----

    /** A class's circulars with their teacher's and class's names; a student's request also names the section. */
    private JsonObject circularList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("circulars", "class_id", r.get("class_id"))) {
            JsonObject c = e.getAsJsonObject();
            if (r.get("section_id") == null || c.get("section_id").getAsString().equals(r.get("section_id"))) {
                JsonObject row = c.deepCopy();
                row.add("teacher_name", find("teachers", "teacher_id", c.get("teacher_id").getAsString()).get("teacher_name"));
                row.add("class_name", find("classes", "class_id", c.get("class_id").getAsString()).get("class_name"));
                list.add(row);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** Keeps a teacher's circular and its attachment; the app sends the date as dd-MM-yyyy. */
    private JsonObject addCircular(Request r) {
        JsonObject c = new JsonObject();
        c.addProperty("circular_id", nextId("circulars", "circular_id"));
        for (String key : new String[]{"school_id", "class_id", "section_id", "teacher_id", "circular_title", "circular_message", "file_type"}) {
            c.addProperty(key, r.params.getOrDefault(key, ""));
        }
        c.addProperty("circular_date", isoDate(r.get("circular_date"), "dd-MM-yyyy") + " 00:00:00");
        c.addProperty("attached_file", keepUpload(r, "attached_file"));
        table("circulars").add(c);
        JsonObject o = answer("true", c);
        o.add("file_type", c.get("file_type"));
        return o;
    }

    // ---- homework, classwork, resources ----

    /** A homework, classwork or resource record as the lists give it, with its subject, class, section and teacher names. */
    private JsonObject named(JsonElement record) {
        JsonObject o = record.getAsJsonObject().deepCopy();
        JsonObject subject = o.has("subject_id") ? find("subjects", "subject_id", o.get("subject_id").getAsString()) : null;
        o.addProperty("subject_name", subject == null ? "" : subject.get("subject_name").getAsString());
        o.add("class_name", find("classes", "class_id", o.get("class_id").getAsString()).get("class_name"));
        o.add("section_name", find("sections", "section_id", o.get("section_id").getAsString()).get("section_name"));
        JsonObject teacher = find("teachers", "teacher_id", o.get("teacher_id").getAsString());
        o.add("teacher_name", teacher.get("teacher_name"));
        o.add("gcm_id", teacher.get("gcm_id"));
        return o;
    }

    /** The records of a class's section, or "false" when it has none. */
    private JsonObject schoolWork(String table, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where(table, "section_id", r.get("section_id"))) {
            if (e.getAsJsonObject().get("class_id").getAsString().equals(r.get("class_id"))) {
                list.add(named(e));
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** Keeps a new record with its uploaded file; the answer holds the record as the lists give it, and its file type. */
    private JsonObject addSchoolWork(String table, String idKey, String dateKey, String textKey, String fileKey, Request r) {
        JsonObject record = new JsonObject();
        record.addProperty(idKey, nextId(table, idKey));
        record.addProperty(dateKey, now());
        record.addProperty(textKey, r.get(textKey));
        for (String key : new String[]{"school_id", "class_id", "section_id", "subject_id", "teacher_id"}) {
            if (r.get(key) != null) {
                record.addProperty(key, r.get(key));
            }
        }
        record.addProperty(fileKey, keepUpload(r, "attached_file"));
        record.addProperty("file_type", record.get(fileKey).getAsString().isEmpty() || r.get("file_type") == null ? "" : r.get("file_type"));
        table(table).add(record);
        JsonObject o = answer("true", named(record));
        o.add("file_type", record.get("file_type"));
        return o;
    }

    private JsonObject deleteResource(Request r) {
        JsonObject record = find("resources", "resource_id", String.valueOf(r.get("resource_id")));
        if (record == null) {
            JsonObject o = none();
            o.addProperty("msg", "Record not found.");
            return o;
        }
        table("resources").remove(record);
        JsonObject o = answer("true", new JsonPrimitive("true"));
        o.addProperty("msg", "Removed successfully.");
        return o;
    }

    // ---- attendance, leave, remarks ----

    /** A list under "response", or "false" when it is empty. */
    private static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        if (rows.size() == 0) {
            o.addProperty("response", "false");
        } else {
            o.add("response", rows);
        }
        return o;
    }

    private JsonObject studentCount(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("count", where("students", "student_section_id", r.get("section_id")).size());
        return o;
    }

    /** The section's attendance record of a day, or null. */
    private JsonObject attendanceOf(String classId, String sectionId, String date) {
        for (JsonElement e : where("attendance", "date", date)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("class_id").getAsString().equals(classId) && a.get("section_id").getAsString().equals(sectionId)) {
                return a;
            }
        }
        return null;
    }

    /** A day's absent roll numbers as a JSON array, with attant_status "1"; response null and "0" when it was not taken. */
    private JsonObject dayAttendance(Request r) {
        JsonObject day = attendanceOf(r.get("class_id"), r.get("section_id"), isoDate(r.get("date"), "dd-MMM-yyyy"));
        JsonObject o = new JsonObject();
        o.add("response", day == null ? com.google.gson.JsonNull.INSTANCE : day.get("absent_number"));
        o.addProperty("attant_status", day == null ? "0" : "1");
        return o;
    }

    /** Saves today's absent roll numbers; the list may arrive as a JSON array or as the text "[3, 5]". */
    private JsonObject addAttendance(Request r) {
        String today = now().substring(0, 10);
        JsonObject day = attendanceOf(r.get("class_id"), r.get("section_id"), today);
        if (day == null) {
            day = new JsonObject();
            day.addProperty("attendance_id", nextId("attendance", "attendance_id"));
            day.addProperty("school_id", r.get("school_id"));
            day.addProperty("class_id", r.get("class_id"));
            day.addProperty("section_id", r.get("section_id"));
            day.addProperty("date", today);
            table("attendance").add(day);
        }
        JsonArray absent = new JsonArray();
        for (String roll : sentList(r.get("absent_number"))) {
            if (!absent.contains(new JsonPrimitive(roll))) {
                absent.add(roll);
            }
        }
        day.addProperty("teacher_id", r.get("teacher_id"));
        day.addProperty("count", r.get("count"));
        day.add("absent_number", absent);
        return answer("true", new JsonPrimitive("Attendance saved."));
    }

    /** A student's month: the totals under response_1 and each day taken under response_2. */
    private JsonObject studentAttendance(Request r) {
        JsonObject student = find("students", "student_id", r.get("student_id"));
        String month = r.get("year") + "-" + r.get("month") + "-";
        JsonArray days = new JsonArray();
        int absentDays = 0;
        for (JsonElement e : where("attendance", "section_id", student.get("student_section_id").getAsString())) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("date").getAsString().startsWith(month)) {
                boolean absent = a.getAsJsonArray("absent_number").contains(student.get("student_roll_number"));
                absentDays += absent ? 1 : 0;
                JsonObject day = new JsonObject();
                day.add("date_of_attendance", a.get("date"));
                day.addProperty("is_present", absent ? "0" : "1");
                days.add(day);
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("totaldays", String.valueOf(days.size()));
        totals.addProperty("present_days", String.valueOf(days.size() - absentDays));
        totals.addProperty("absent_days", String.valueOf(absentDays));
        totals.addProperty("average_persentge", days.size() == 0 ? "0%" : (days.size() - absentDays) * 100 / days.size() + "%");
        JsonObject o = new JsonObject();
        JsonArray first = new JsonArray();
        first.add(totals);
        o.add("response_1", first);
        o.add("response_2", days);
        return o;
    }

    /** Leave requests with the student and the type's name: a class teacher's sections', or one student's. */
    private JsonObject leaves(Request r, String of) {
        JsonArray list = new JsonArray();
        for (int i = table("leaves").size() - 1; i >= 0; i--) {
            JsonObject leave = table("leaves").get(i).getAsJsonObject().deepCopy();
            JsonObject student = find("students", "student_id", leave.get("student_id").getAsString());
            JsonObject section = find("sections", "section_id", student.get("student_section_id").getAsString());
            if (of.equals("teacher") ? section.get("section_teacher_id").getAsString().equals(r.get("teacher_id"))
                    : leave.get("student_id").getAsString().equals(r.get("student_id"))) {
                leave.add("student_name", student.get("student_name"));
                leave.add("student_roll_number", student.get("student_roll_number"));
                leave.add("leave_type", find("leave_types", "leave_type_id", leave.get("leave_type").getAsString()).get("leave_type"));
                leave.add("created_date", leave.get("leave_date"));
                list.add(leave);
            }
        }
        JsonObject o = new JsonObject();
        if (list.size() == 0) {
            o.addProperty("response", "data not available");
        } else {
            o.add("response", list);
        }
        return o;
    }

    /** A student's leave request, dates from dd-MM-yyyy; answers the new leave_id. */
    private JsonObject requestLeave(Request r) {
        JsonObject leave = new JsonObject();
        leave.addProperty("leave_id", nextId("leaves", "leave_id"));
        leave.addProperty("school_id", r.get("school_id"));
        leave.addProperty("student_id", r.get("student_id"));
        leave.addProperty("class_id", r.get("class_id"));
        leave.addProperty("leave_type", r.get("leave_type"));
        leave.addProperty("leave_from_date", isoDate(r.get("leave_from_date"), "dd-MM-yyyy"));
        leave.addProperty("leave_to_date", isoDate(r.get("leave_to_date"), "dd-MM-yyyy"));
        leave.addProperty("leave_comments", r.get("leave_comments"));
        leave.addProperty("leave_date", now().substring(0, 10));
        leave.addProperty("is_approved", "0");
        table("leaves").add(leave);
        JsonObject o = answer("true", new JsonPrimitive("Leave request sent."));
        o.add("leave_id", leave.get("leave_id"));
        return o;
    }

    /** The teacher's answer: leave_response "1" approves, "2" rejects. */
    private JsonObject answerLeave(Request r) {
        JsonObject leave = find("leaves", "leave_id", r.get("leave_id"));
        if (leave == null) {
            return none();
        }
        leave.addProperty("is_approved", r.get("leave_response"));
        return answer("true", new JsonPrimitive("true"));
    }

    private JsonObject addRemark(Request r) {
        JsonObject remark = new JsonObject();
        for (String key : new String[]{"teacher_id", "class_id", "section_id", "student_id", "remarks_type", "merits_id", "improvement_id", "remark_comments"}) {
            remark.addProperty(key, r.get(key) == null ? "" : r.get(key));
        }
        remark.addProperty("remarks_id", nextId("remarks", "remarks_id"));
        remark.addProperty("created_date", now().substring(0, 10));
        table("remarks").add(remark);
        return answer("true", new JsonPrimitive("Remark added."));
    }

    /** Remarks, newest first, filtered by each of teacher_id, class_id, student_id and remark_type that the request carries. */
    private JsonObject remarks(Request r) {
        JsonArray list = new JsonArray();
        for (int i = table("remarks").size() - 1; i >= 0; i--) {
            JsonObject remark = table("remarks").get(i).getAsJsonObject().deepCopy();
            boolean merit = remark.get("remarks_type").getAsString().equals("Merits");
            remark.addProperty("remark_type", remark.get("remarks_type").getAsString());
            boolean wanted = true;
            for (String key : new String[]{"teacher_id", "class_id", "student_id", "remark_type"}) {
                wanted &= r.get(key) == null || remark.get(key).getAsString().equals(r.get(key));
            }
            if (wanted) {
                JsonObject student = find("students", "student_id", remark.get("student_id").getAsString());
                JsonObject section = find("sections", "section_id", remark.get("section_id").getAsString());
                remark.add("student_name", student.get("student_name"));
                remark.add("student_roll_number", student.get("student_roll_number"));
                remark.add("section_name", section.get("section_name"));
                remark.add("class_name", find("classes", "class_id", remark.get("class_id").getAsString()).get("class_name"));
                remark.add("teacher_name", find("teachers", "teacher_id", remark.get("teacher_id").getAsString()).get("teacher_name"));
                String title = merit ? "merits_title" : "improvement_title";
                remark.add(title, find(merit ? "remark_merits" : "remark_improvements", merit ? "merits_id" : "improvement_id",
                        remark.get(merit ? "merits_id" : "improvement_id").getAsString()).get(title));
                list.add(remark);
            }
        }
        return list(list);
    }

    // ---- results, online tests ----

    /** The app's answer with the message it compares: status and response alike. */
    static JsonObject resultAnswer(String status, String message) {
        JsonObject o = answer(status, new JsonPrimitive(status));
        o.addProperty("message", message);
        return o;
    }

    /** The subjects an exam may cover: all the class's for its class teacher, else the teacher's own. */
    private JsonObject examSubjectChoices(Request r) {
        JsonObject cls = find("classes", "class_id", r.get("class_id"));
        boolean classTeacher = cls != null && cls.get("class_teacher_id").getAsString().equals(r.get("teacher_id"));
        JsonArray list = new JsonArray();
        for (JsonElement s : where("subjects", "class_id", r.get("class_id"))) {
            if (classTeacher || s.getAsJsonObject().get("teacher_id").getAsString().equals(r.get("teacher_id"))) {
                list.add(s);
            }
        }
        return list.size() == 0 ? resultAnswer("false", "Records not found. ") : answer("true", list);
    }

    /** The exams of a class's section, as rows under one element's "subject". */
    private JsonObject examList(Request r) {
        JsonArray exams = new JsonArray();
        for (JsonElement e : where("exams", "class_id", r.get("class_id"))) {
            if (e.getAsJsonObject().get("section_id").getAsString().equals(r.get("section_id"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.add("id", row.get("exam_id"));
                exams.add(row);
            }
        }
        JsonObject group = new JsonObject();
        group.add("subject", exams);
        JsonArray list = new JsonArray();
        list.add(group);
        return answer(exams.size() == 0 ? "false" : "true", list);
    }

    /** Adds an exam with its subjects; a section's exam names are unique. */
    private JsonObject addExam(Request r) {
        java.util.List<String> subjects = sentList(r.get("subject_id"));
        if (r.get("exam_name") == null || r.get("exam_name").isEmpty() || subjects.isEmpty()) {
            return resultAnswer("false", "Exam name and subjects are required.");
        }
        for (JsonElement e : where("exams", "section_id", r.get("section_id"))) {
            if (e.getAsJsonObject().get("exam_name").getAsString().equalsIgnoreCase(r.get("exam_name"))) {
                return resultAnswer("false", "Exam already exists.");
            }
        }
        JsonObject exam = new JsonObject();
        exam.addProperty("exam_id", nextId("exams", "exam_id"));
        for (String key : new String[]{"exam_name", "exam_note", "exam_create_date", "total_marks", "class_id", "section_id", "teacher_id", "school_id"}) {
            exam.addProperty(key, r.get(key));
        }
        exam.addProperty("created_date", now());
        JsonArray ids = new JsonArray();
        for (String id : subjects) {
            ids.add(id);
        }
        exam.add("subject_ids", ids);
        table("exams").add(exam);
        return resultAnswer("true", "Add Success.");
    }

    /** Deletes an exam and all its marks. */
    private JsonObject deleteExam(Request r) {
        JsonObject exam = find("exams", "exam_id", r.get("exam_id"));
        if (exam == null) {
            return resultAnswer("false", "Record not found.");
        }
        table("exams").remove(exam);
        for (JsonElement mark : where("exam_results", "exam_id", r.get("exam_id"))) {
            table("exam_results").remove(mark);
        }
        return resultAnswer("true", "Delete Successfully.");
    }

    private JsonArray subjectsOf(JsonObject exam) {
        JsonArray list = new JsonArray();
        for (JsonElement id : exam.getAsJsonArray("subject_ids")) {
            list.add(find("subjects", "subject_id", id.getAsString()));
        }
        return list;
    }

    private JsonObject examSubjects(Request r) {
        JsonObject exam = find("exams", "exam_id", r.get("exam_id"));
        return exam == null ? none() : answer("true", subjectsOf(exam));
    }

    /** The marks of an exam's subject, each with its student, subject, class and section. */
    private JsonObject examMarks(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("exam_results", "exam_id", r.get("exam_id"))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (row.get("subject_id").getAsString().equals(r.get("subject_id"))) {
                JsonObject student = find("students", "student_id", row.get("student_id").getAsString());
                JsonObject section = find("sections", "section_id", student.get("student_section_id").getAsString());
                row.add("student_name", student.get("student_name"));
                row.add("student_roll_number", student.get("student_roll_number"));
                row.add("subject_name", find("subjects", "subject_id", r.get("subject_id")).get("subject_name"));
                row.add("class_id", section.get("class_id"));
                row.add("class_name", find("classes", "class_id", section.get("class_id").getAsString()).get("class_name"));
                row.add("section_name", section.get("section_name"));
                list.add(row);
            }
        }
        return list.size() == 0 ? resultAnswer("false", "Records not found. ") : answer("true", list);
    }

    /** The exam's section roster, under "response". */
    private JsonObject examStudents(Request r) {
        JsonObject o = classStudents(r);
        o.add("response", o.remove("students"));
        return o;
    }

    /** Keeps one mark a student for each entry of the aligned lists, replacing an earlier one. */
    private JsonObject addMarks(Request r) {
        java.util.List<String> students = sentList(r.get("student_id"));
        java.util.List<String> subjects = sentList(r.get("subject_id"));
        java.util.List<String> marks = sentList(r.get("obtained_mark"));
        java.util.List<String> status = sentList(r.get("status"));
        if (students.isEmpty() || subjects.size() != students.size() || marks.size() != students.size()) {
            return resultAnswer("false", "No marks to add.");
        }
        for (int i = 0; i < students.size(); i++) {
            for (JsonElement old : where("exam_results", "exam_id", r.get("exam_id"))) {
                JsonObject o = old.getAsJsonObject();
                if (o.get("student_id").getAsString().equals(students.get(i)) && o.get("subject_id").getAsString().equals(subjects.get(i))) {
                    table("exam_results").remove(o);
                }
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("student_result_id", nextId("exam_results", "student_result_id"));
            mark.addProperty("exam_id", r.get("exam_id"));
            mark.addProperty("subject_id", subjects.get(i));
            mark.addProperty("student_id", students.get(i));
            mark.addProperty("total_mark", r.get("total_marks"));
            mark.addProperty("obtained_mark", marks.get(i));
            mark.addProperty("status", i < status.size() ? status.get(i) : "0");
            mark.addProperty("teacher_id", r.get("teacher_id"));
            mark.addProperty("school_id", r.get("school_id"));
            table("exam_results").add(mark);
        }
        return resultAnswer("true", "Add Success.");
    }

    private JsonObject deleteMarks(Request r) {
        int removed = 0;
        for (JsonElement mark : where("exam_results", "exam_id", r.get("exam_id"))) {
            if (mark.getAsJsonObject().get("subject_id").getAsString().equals(r.get("subject_id"))) {
                removed += table("exam_results").remove(mark) ? 1 : 0;
            }
        }
        return removed == 0 ? resultAnswer("false", "Record not found.") : resultAnswer("true", "Delete Successfully.");
    }

    /** The exams of the student's class and section. */
    private JsonObject studentExams(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("exams", "class_id", r.get("class_id"))) {
            JsonObject exam = e.getAsJsonObject();
            if (exam.get("section_id").getAsString().equals(r.get("section_id"))) {
                JsonObject row = new JsonObject();
                row.add("exams_id", exam.get("exam_id"));
                row.add("exam_name", exam.get("exam_name"));
                row.add("exams_note", exam.get("exam_note"));
                row.add("exams_date", exam.get("exam_create_date"));
                list.add(row);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** The student's mark of an exam's subject, or null when none is entered. */
    private JsonObject markOf(String exam, String subject, String student) {
        for (JsonElement e : where("exam_results", "exam_id", exam)) {
            JsonObject mark = e.getAsJsonObject();
            if (mark.get("subject_id").getAsString().equals(subject) && mark.get("student_id").getAsString().equals(student)) {
                return mark;
            }
        }
        return null;
    }

    /** Each subject of an exam with the student's marks: present, absent (obtained 0) or nodata. */
    private JsonObject studentResult(Request r) {
        JsonObject exam = find("exams", "exam_id", r.get("exams_id"));
        if (exam == null) {
            return none();
        }
        JsonArray list = new JsonArray();
        for (JsonElement s : subjectsOf(exam)) {
            JsonObject mark = markOf(r.get("exams_id"), s.getAsJsonObject().get("subject_id").getAsString(), r.get("student_id"));
            JsonObject row = new JsonObject();
            row.add("subject_name", s.getAsJsonObject().get("subject_name"));
            row.add("total_mark", exam.get("total_marks"));
            row.addProperty("obtained_mark", mark == null ? "" : mark.get("obtained_mark").getAsString());
            row.addProperty("status", mark == null ? "nodata" : mark.get("obtained_mark").getAsString().equals("0") ? "absent" : "present");
            list.add(row);
        }
        return answer("true", list);
    }

    /** For each exam with the student's marks: the summed total, the obtained marks and the percentage. */
    private JsonObject examPercentages(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("exams", "class_id", r.get("class_id"))) {
            JsonObject exam = e.getAsJsonObject();
            int total = 0;
            int obtained = 0;
            for (JsonElement s : exam.getAsJsonArray("subject_ids")) {
                JsonObject mark = markOf(exam.get("exam_id").getAsString(), s.getAsString(), r.get("student_id"));
                if (mark != null) {
                    total += mark.get("total_mark").getAsInt();
                    obtained += mark.get("obtained_mark").getAsInt();
                }
            }
            if (total > 0) {
                JsonObject row = new JsonObject();
                row.add("exams_name", exam.get("exam_name"));
                row.addProperty("total_marks", String.valueOf(total));
                row.addProperty("obtain_marks", String.valueOf(obtained));
                row.addProperty("percentage", obtained * 100 / total);
                list.add(row);
            }
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** The online tests of the student's class and section, with subject and teacher names. */
    private JsonObject onlineTests(Request r) {
        JsonObject student = find("students", "student_id", r.get("student_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : where("online_tests", "section_id", student.get("student_section_id").getAsString())) {
            JsonObject test = e.getAsJsonObject().deepCopy();
            test.add("subject_name", find("subjects", "subject_id", test.get("subject_id").getAsString()).get("subject_name"));
            test.add("teacher_name", find("teachers", "teacher_id", test.get("teacher_id").getAsString()).get("teacher_name"));
            list.add(test);
        }
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** The results of the tests the student took, each with its test's title, subject and teacher. */
    private JsonObject onlineTestResults(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("online_results", "student_id", r.get("student_id"))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject test = find("online_tests", "online_exams_id", row.get("exams_id").getAsString());
            row.add("online_exams_title", test.get("online_exams_title"));
            row.add("subject_name", find("subjects", "subject_id", test.get("subject_id").getAsString()).get("subject_name"));
            row.add("teacher_name", find("teachers", "teacher_id", test.get("teacher_id").getAsString()).get("teacher_name"));
            list.add(row);
        }
        return list.size() == 0 ? none() : answer("true", list);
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

    private static JsonObject answerList(JsonArray list) {
        return list.size() == 0 ? none() : answer("true", list);
    }

    /** The teachers and other staff, each as its directory card: of one school, or the one staff member whose id is given. */
    private JsonArray staff(String key, String value) {
        JsonArray list = new JsonArray();
        for (String kind : new String[]{"teachers", "staff"}) {
            for (JsonElement e : where(kind, key, value)) {
                JsonObject card = new JsonObject();
                for (String field : new String[]{"teacher_id", "teacher_name", "teacher_gender", "teacher_phone", "teacher_email", "profile_pic", "designation"}) {
                    card.add(field, e.getAsJsonObject().get(field));
                }
                card.add("teacher_professional", card.get("designation"));
                list.add(card);
            }
        }
        return list;
    }

    private JsonObject directory(Request r) {
        return answerList(staff("school_id", r.get("school_id")));
    }

    private JsonObject directoryEntry(Request r) {
        return answerList(staff("teacher_id", r.get("teacher_id")));
    }

    /** A photo as the app gets it: its file's URL in gallery_image_name. */
    private static JsonObject photo(JsonObject image) {
        JsonObject o = image.deepCopy();
        o.addProperty("gallery_image_name", fileUrl(image.get("gallery_image_name").getAsString()));
        return o;
    }

    /** The school's albums, each with its default photo as cover. */
    private JsonObject albums(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("albums", "school_id", r.get("school_id"))) {
            JsonObject album = e.getAsJsonObject().deepCopy();
            album.addProperty("gallery_image_name", "");
            for (JsonElement image : where("album_images", "album_id", album.get("album_id").getAsString())) {
                if (image.getAsJsonObject().get("is_default_image").getAsString().equals("1")) {
                    album.add("gallery_image_name", photo(image.getAsJsonObject()).get("gallery_image_name"));
                }
            }
            list.add(album);
        }
        return answerList(list);
    }

    private JsonObject albumImages(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement image : where("album_images", "album_id", r.get("album_id"))) {
            list.add(photo(image.getAsJsonObject()));
        }
        return answerList(list);
    }

    /** The school's polls, newest first; a teacher's request (teacher_id) gets only their own. */
    private JsonObject polls(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : where("polls", "schooll_id", r.get("school_id"))) {
            if (r.get("teacher_id") == null || e.getAsJsonObject().get("teacher_id").getAsString().equals(r.get("teacher_id"))) {
                list.add(e);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return answerList(newestFirst);
    }

    /** A teacher's new poll with its three options. */
    private JsonObject addPoll(Request r) {
        JsonObject poll = new JsonObject();
        poll.addProperty("poll_id", nextId("polls", "poll_id"));
        poll.addProperty("poll_title", r.get("poll_title"));
        poll.addProperty("poll_desc", "");
        poll.addProperty("teacher_name", r.get("teacher_name"));
        poll.addProperty("teacher_id", r.get("teacher_id"));
        poll.addProperty("schooll_id", r.get("school_id"));
        poll.addProperty("poll_expire_date", "");
        poll.addProperty("created_date", now());
        table("polls").add(poll);
        for (int i = 1; i <= 3; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("poll_option_id", nextId("poll_options", "poll_option_id"));
            option.add("poll_id", poll.get("poll_id"));
            option.addProperty("poll_option", r.get("poll_option_" + i));
            table("poll_options").add(option);
        }
        return answer("true", new JsonPrimitive("Poll added successfully."));
    }

    /** A student's vote for one option of a poll; a second vote on the same poll is refused. */
    private JsonObject vote(Request r) {
        for (JsonElement v : where("poll_votes", "poll_id", r.get("poll_id"))) {
            if (v.getAsJsonObject().get("student_id").getAsString().equals(r.get("student_id"))) {
                return answer("false", new JsonPrimitive("You have already voted."));
            }
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("poll_id", r.get("poll_id"));
        vote.addProperty("poll_option_id", r.get("selected_poll_option"));
        vote.addProperty("student_id", r.get("student_id"));
        table("poll_votes").add(vote);
        return answer("true", new JsonPrimitive("Thank you for your vote."));
    }

    /** Each option of a poll with its count of votes (Total), and the option that the asking student chose ("" if none). */
    private JsonObject pollResult(Request r) {
        JsonArray list = new JsonArray();
        String chosen = "";
        for (JsonElement e : where("poll_options", "poll_id", r.get("poll_id"))) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            int total = 0;
            for (JsonElement v : where("poll_votes", "poll_option_id", option.get("poll_option_id").getAsString())) {
                total++;
                if (v.getAsJsonObject().get("student_id").getAsString().equals(r.get("student_id"))) {
                    chosen = option.get("poll_option_id").getAsString();
                }
            }
            option.addProperty("Total", total);
            list.add(option);
        }
        JsonObject o = answerList(list);
        o.addProperty("selected_poll_option", chosen);
        return o;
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
