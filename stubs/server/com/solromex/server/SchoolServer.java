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
            // ---- directory, gallery, holidays, polls, calendar ----
            // ---- profiles, accounts, guest ----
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

    // ---- results, online tests ----

    /** The app's answer with the message it compares: status and response alike. */
    static JsonObject resultAnswer(String status, String message) {
        JsonObject o = answer(status, new JsonPrimitive(status));
        o.addProperty("message", message);
        return o;
    }

    /** A list that the app sends as the text of a Java List, e.g. "[3, 5]". */
    static String[] sentList(String list) {
        String inner = list == null ? "" : list.replaceAll("[\\[\\]\\s]", "");
        return inner.isEmpty() ? new String[0] : inner.split(",");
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
        String[] subjects = sentList(r.get("subject_id"));
        if (r.get("exam_name") == null || r.get("exam_name").isEmpty() || subjects.length == 0) {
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
        String[] students = sentList(r.get("student_id"));
        String[] subjects = sentList(r.get("subject_id"));
        String[] marks = sentList(r.get("obtained_mark"));
        String[] status = sentList(r.get("status"));
        if (students.length == 0 || subjects.length != students.length || marks.length != students.length) {
            return resultAnswer("false", "No marks to add.");
        }
        for (int i = 0; i < students.length; i++) {
            for (JsonElement old : where("exam_results", "exam_id", r.get("exam_id"))) {
                JsonObject o = old.getAsJsonObject();
                if (o.get("student_id").getAsString().equals(students[i]) && o.get("subject_id").getAsString().equals(subjects[i])) {
                    table("exam_results").remove(o);
                }
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("student_result_id", nextId("exam_results", "student_result_id"));
            mark.addProperty("exam_id", r.get("exam_id"));
            mark.addProperty("subject_id", subjects[i]);
            mark.addProperty("student_id", students[i]);
            mark.addProperty("total_mark", r.get("total_marks"));
            mark.addProperty("obtained_mark", marks[i]);
            mark.addProperty("status", i < status.length ? status[i] : "0");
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
}
