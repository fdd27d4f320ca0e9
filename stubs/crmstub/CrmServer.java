// Stand-in for the company's CRM server, for tests and local runs.
// Serves /crm/db/* on 127.0.0.1:8080 from a SQLite file; all answers come from that database.
package crmstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrmServer {

    private final String url;
    private final Path backups;
    private final HttpServer server;
    private final ExecutorService executor;

    private CrmServer(Path dbFile) throws IOException {
        this.url = "jdbc:sqlite:" + dbFile;
        this.backups = dbFile.getParent().resolve("backups");
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        this.executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/crm/db/insert", ex -> handle(ex, this::insert));
        server.createContext("/crm/db/update", ex -> handle(ex, this::update));
        server.createContext("/crm/db/sql", ex -> handle(ex, this::sql));
        server.createContext("/crm/db/get_row", ex -> handle(ex, f -> select(f, true)));
        server.createContext("/crm/db/get_all", ex -> handle(ex, f -> select(f, false)));
        server.createContext("/crm/db/data_backup", this::backup);
    }

    public static CrmServer start(Path dbFile) throws Exception {
        Path db = dbFile.toAbsolutePath();
        Files.createDirectories(db.getParent());
        createSchema("jdbc:sqlite:" + db);
        CrmServer crm = new CrmServer(db);
        crm.server.start();
        return crm;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Path db = Paths.get(args.length > 0 ? args[0] : "stubs/data/crm.db");
        start(db);
        System.out.println("CRM stand-in listening on http://127.0.0.1:8080/crm/db/ with database "
                + db.toAbsolutePath());
    }

    // Runs each statement of crm.sql; every one is CREATE TABLE IF NOT EXISTS.
    private static void createSchema(String url) throws Exception {
        String text;
        try (InputStream in = CrmServer.class.getResourceAsStream("/crm.sql")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.trim().startsWith("--")) {
                sb.append(line).append('\n');
            }
        }
        try (Connection con = DriverManager.getConnection(url); Statement st = con.createStatement()) {
            for (String sql : sb.toString().split(";")) {
                if (!sql.isBlank()) {
                    st.executeUpdate(sql);
                }
            }
        }
    }

    private interface Action {
        JSONObject run(Map<String, String> form) throws Exception;
    }

    private void handle(HttpExchange ex, Action action) throws IOException {
        JSONObject answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = action.run(parseForm(body));
        } catch (Exception e) {
            answer = error(String.valueOf(e.getMessage()));
        }
        reply(ex, answer);
    }

    private static void reply(HttpExchange ex, JSONObject answer) throws IOException {
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject error(String message) {
        return new JSONObject().put("SUCCESS", 0).put("ERROR", message);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private Connection connect() throws SQLException {
        Connection con = DriverManager.getConnection(url);
        try (Statement st = con.createStatement()) {
            st.execute("PRAGMA busy_timeout = 5000");
        }
        return con;
    }

    // JSON value to a JDBC value.
    private static Object value(Object v) {
        if (v == null || v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof BigDecimal) {
            return ((BigDecimal) v).doubleValue();
        }
        if (v instanceof BigInteger) {
            return ((BigInteger) v).longValue();
        }
        if (v instanceof JSONObject || v instanceof JSONArray) {
            return v.toString();
        }
        return v;
    }

    private static JSONObject object(Map<String, String> form, String field) {
        String s = form.get(field);
        return s == null || s.isBlank() ? new JSONObject() : new JSONObject(s);
    }

    private JSONObject insert(Map<String, String> form) throws Exception {
        String table = form.get("table");
        JSONObject columns = object(form, "columns");
        if (columns.isEmpty()) {
            throw new IllegalArgumentException("no columns");
        }
        List<String> names = new ArrayList<>(columns.keySet());
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String c : names) {
            cols.append(cols.length() == 0 ? "" : ", ").append(c);
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        String sql = "INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")";
        try (Connection con = connect();
                PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < names.size(); i++) {
                ps.setObject(i + 1, value(columns.get(names.get(i))));
            }
            ps.executeUpdate();
            long id = 0;
            try (ResultSet rs = ps.getGeneratedKeys()) {
                if (rs.next()) {
                    id = rs.getLong(1);
                }
            }
            return new JSONObject().put("SUCCESS", id);
        }
    }

    private JSONObject update(Map<String, String> form) throws Exception {
        String table = form.get("table");
        JSONObject columns = object(form, "columns");
        JSONObject params = object(form, "params");
        if (columns.isEmpty()) {
            throw new IllegalArgumentException("no columns");
        }
        List<Object> values = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
        String sep = "";
        for (String c : columns.keySet()) {
            sql.append(sep).append(c).append(" = ?");
            values.add(value(columns.get(c)));
            sep = ", ";
        }
        sep = " WHERE ";
        for (String k : params.keySet()) {
            sql.append(sep).append(k).append(" = ?");
            values.add(value(params.get(k)));
            sep = " AND ";
        }
        try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(sql.toString())) {
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            return new JSONObject().put("SUCCESS", ps.executeUpdate());
        }
    }

    private JSONObject sql(Map<String, String> form) throws Exception {
        String query = form.get("query");
        if (query == null || query.isBlank()) {
            throw new IllegalArgumentException("no query");
        }
        try (Connection con = connect(); Statement st = con.createStatement()) {
            return new JSONObject().put("SUCCESS", st.executeUpdate(query));
        }
    }

    private JSONObject select(Map<String, String> form, boolean oneRow) throws Exception {
        String table = form.get("table");
        if (table == null || table.isBlank()) {
            throw new IllegalArgumentException("no table");
        }
        String select = form.getOrDefault("select", "");
        String join = form.getOrDefault("join", "");
        String where = form.getOrDefault("where", "");
        String args = form.getOrDefault("args", "");
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(select.isBlank() ? "*" : select)
                .append(" FROM ").append(table);
        if (!join.isBlank()) {
            sql.append(' ').append(join);
        }
        if (!where.isBlank()) {
            sql.append(" WHERE ").append(where);
        }
        JSONArray argList = args.isBlank() ? new JSONArray() : new JSONArray(args);
        try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(sql.toString())) {
            for (int i = 0; i < argList.length(); i++) {
                ps.setObject(i + 1, value(argList.get(i)));
            }
            JSONArray rows = new JSONArray();
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    JSONObject row = new JSONObject();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        Object v = rs.getObject(i);
                        row.put(md.getColumnLabel(i), v == null ? JSONObject.NULL : v);
                    }
                    rows.put(row);
                    if (oneRow) {
                        break;
                    }
                }
            }
            if (oneRow) {
                return rows.isEmpty() ? new JSONObject().put("SUCCESS", 0)
                        : new JSONObject().put("SUCCESS", 1).put("CONTENT", rows.get(0));
            }
            return new JSONObject().put("SUCCESS", rows.length()).put("CONTENT", rows);
        }
    }

    // Stores the uploaded file as backups/<company_id>/<file name>.
    private void backup(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String companyId = null;
            String fileName = null;
            byte[] data = null;
            for (Part p : parseMultipart(type, body)) {
                if ("company_id".equals(p.name)) {
                    companyId = new String(p.data, StandardCharsets.UTF_8).trim();
                } else if ("file".equals(p.name) && p.fileName != null) {
                    fileName = Paths.get(p.fileName.replace('\\', '/')).getFileName().toString();
                    data = p.data;
                }
            }
            if (companyId == null) {
                answer = error("missing company_id");
            } else if (data == null) {
                answer = error("missing file");
            } else {
                Path dir = backups.resolve(companyId);
                Files.createDirectories(dir);
                Files.write(dir.resolve(fileName), data);
                answer = new JSONObject().put("SUCCESS", 1);
            }
        } catch (Exception e) {
            answer = error(String.valueOf(e.getMessage()));
        }
        reply(ex, answer);
    }

    private static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    // Minimal multipart/form-data parser working on bytes.
    private static List<Part> parseMultipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            throw new IllegalArgumentException("not multipart/form-data");
        }
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            throw new IllegalArgumentException("no boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) {
                break;
            }
            int next = indexOf(body, crlfDelim, headEnd + blank.length);
            if (next < 0) {
                throw new IllegalArgumentException("unterminated part");
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                }
            }
            int dataStart = headEnd + blank.length;
            p.data = Arrays.copyOfRange(body, dataStart, next);
            parts.add(p);
            pos = next + 2;
        }
        return parts;
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
