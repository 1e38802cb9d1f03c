/*
 * StubServer: a local stand-in for the app's web service, which cannot be had.
 *
 * It stands in for the back end that the app reaches under eight host names (www.app-service.example,
 * www.apphost.example, www.backend.example, www.quizservice.example, www.service-host.example,
 * www.appfiles.example, www.ads-host.example, files.example; stubs/hosts points them at 127.0.0.1):
 *   POST /serviceWI.php?action=X and /service.php?action=addUser (form fields, UTF-8), and
 *   GET (or POST, HEAD) /WebService/<image> and /DownloadsWI/<document>.
 * Data is read from seed/*.json at start and kept in memory; a restart reloads the seed.
 * Images are solid-colour PNGs and documents small PDFs (padded to the seed's fileSize), both made
 * in memory from the file names in the data.
 *
 * Run (as root for port 80): java stubs/server/StubServer.java 80 [seedDir]
 * App side: -Djdk.net.hosts.file=stubs/hosts
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    static final Object LOCK = new Object();
    static List<Map<String, Object>> appData, documents, ads, companies, quiz, store, discounts, messages, users;
    static final Map<String, byte[]> files = new LinkedHashMap<>();
    static final String[] CERTS = {"cerConcrete", "cerWelding", "cerSoil"};
    static final Map<String, String> FIELDS = Map.of("بتن", "cerConcrete", "جوش", "cerWelding", "خاک", "cerSoil",
            "concrete", "cerConcrete", "welding", "cerWelding", "soil", "cerSoil");

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        Path seed = Paths.get(args.length > 1 ? args[1] : seedDir());
        appData = load(seed, "appdata.json");
        documents = load(seed, "documents.json");
        ads = load(seed, "ads.json");
        companies = load(seed, "companies.json");
        quiz = load(seed, "quiz.json");
        store = load(seed, "store.json");
        discounts = load(seed, "discounts.json");
        messages = load(seed, "contactus.json");
        users = load(seed, "users.json");
        for (Map<String, Object> d : documents) {
            byte[] pdf = pdf(str(d, "name"), str(d, "fileName"), (int) num(d, "fileSize"));
            files.put("/DownloadsWI/" + str(d, "fileName"), pdf);
            d.put("fileSize", (long) pdf.length);
        }
        for (Map<String, Object> a : ads) files.put("/WebService/" + str(a, "image"), png(str(a, "image")));
        for (Map<String, Object> s : store) files.put("/WebService/" + str(s, "fileName"), png(str(s, "fileName")));

        HttpServer server = HttpServer.create(new InetSocketAddress(port), 50);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("StubServer on port " + port + ", seed " + seed.toAbsolutePath().normalize() + ", " + files.size() + " files");
    }

    /** The seed folder next to this source file (single-file launch), else the usual path from the project root. */
    static String seedDir() {
        for (String t : System.getProperty("sun.java.command", "").split(" ")) {
            if (t.endsWith("StubServer.java")) {
                Path p = Paths.get(t).toAbsolutePath().getParent().resolve("seed");
                if (Files.isDirectory(p)) return p.toString();
            }
        }
        return "stubs/server/seed";
    }

    static List<Map<String, Object>> load(Path dir, String name) throws IOException {
        Object o = new Json(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).value();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object r : (List<?>) o) rows.add(cast(r));
        return rows;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    //------------------------------------------------------------------ HTTP
    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(body, StandardCharsets.UTF_8), p);

        int code = 200;
        String type;
        byte[] out;
        if (path.endsWith(".php")) {
            String r;
            try {
                r = action(p.get("action"), p);
            } catch (RuntimeException e) {
                r = null;
                e.printStackTrace();
            }
            if (r == null) {
                code = 400;
                r = "Unknown action";
            }
            type = r.startsWith("[") || r.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
            out = r.getBytes(StandardCharsets.UTF_8);
        } else {
            out = files.get(path);
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            if (out == null) {
                code = 404;
                type = "text/plain; charset=utf-8";
                out = "Not Found".getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
        String params = p.toString();
        System.out.println(method + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI()
                + " " + params + " -> " + code + " " + out.length + "B");
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    //------------------------------------------------------------------ actions
    static String action(String a, Map<String, String> p) {
        synchronized (LOCK) {
            switch (a == null ? "" : a) {
                case "readAppData":
                    return json(appData);
                case "updateBAData":
                    return status(update(find(appData, "id", p.get("id")), p) ? 1 : 0);
                case "readAds": {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> r : ads) if (num(r, "aShow") == 1) out.add(r);
                    out.sort(Comparator.comparingLong(r -> -num(r, "priority")));
                    return json(out);
                }
                case "readDataBase":
                    return json(documents);
                case "readStore":
                    return json(store);
                case "readCompanies":
                    return readCompanies(p);
                case "readQuiz":
                    return readQuiz(p);
                case "readDiscount":
                    return readDiscount(p);
                case "updateDiscount": {
                    Map<String, Object> d = discount(p);
                    if (d == null) return status(0);
                    d.put("used", 1L);
                    return status(1);
                }
                case "insertContactUs":
                    return insertContactUs(p);
                case "readContactUs": {
                    long after = toLong(p.get("id"), 0);
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> m : messages) if (num(m, "id") > after) out.add(m);
                    return json(out);
                }
                case "updateContactUs": {
                    Map<String, Object> m = find(messages, "id", p.get("id"));
                    if (m != null) m.put("seen", 1L);
                    return status(m == null ? 0 : 1);
                }
                case "deleteContactUs":
                    return status(messages.remove(find(messages, "id", p.get("id"))) ? 1 : 0);
                case "addUser":
                    return addUser(p);
                default:
                    return null;
            }
        }
    }

    /** Sets each column of the row that the request names, keeping the column's type. */
    static boolean update(Map<String, Object> row, Map<String, String> p) {
        if (row == null) return false;
        Map<String, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            String v = p.get(e.getKey());
            if (v == null || e.getKey().equals("id")) continue;
            if (e.getValue() instanceof Long) {
                try {
                    changes.put(e.getKey(), Long.parseLong(v.trim()));
                } catch (NumberFormatException nfe) {
                    return false;
                }
            } else changes.put(e.getKey(), v);
        }
        row.putAll(changes);
        return true;
    }

    static String readCompanies(Map<String, String> p) {
        String search = norm(p.get("search")), field = p.get("field"), grade = p.get("grade"), state = p.get("state");
        String cert = all(field) ? null : FIELDS.get(field.trim().toLowerCase());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : companies) {
            if (!all(state) && !state.trim().equals(str(c, "state"))) continue;
            if (!all(field) && (cert == null || str(c, cert).isEmpty())) continue;
            if (!all(grade)) {
                boolean match = false;
                for (String k : cert != null ? new String[]{cert} : CERTS) match |= grade.trim().equals(str(c, k));
                if (!match) continue;
            }
            if (!all(search)) {
                String hay = norm(str(c, "name") + " " + str(c, "activity") + " " + str(c, "fullActivity") + " "
                        + str(c, "city") + " " + str(c, "address") + " " + num(c, "code"));
                if (!hay.contains(search)) continue;
            }
            out.add(c);
        }
        return out.isEmpty() ? "No Data Found" : json(out);
    }

    static String readQuiz(Map<String, String> p) {
        String field = p.get("field"), language = p.get("language");
        long level = toLong(p.get("level"), 0), count = toLong(p.get("questionNo"), 0);
        List<Map<String, Object>> pick = new ArrayList<>();
        for (Map<String, Object> q : quiz) {
            if (field == null || !field.trim().equalsIgnoreCase(str(q, "field"))) continue;
            if (level > 0 && num(q, "level") != level) continue;
            if (!all(language) && !language.trim().equalsIgnoreCase(str(q, "language"))) continue;
            pick.add(q);
        }
        Collections.shuffle(pick);
        return json(count > 0 && pick.size() > count ? pick.subList(0, (int) count) : pick);
    }

    /** status 0 unknown, 1 valid (with its percent), 2 expired, 3 already used; numbers as strings. */
    static String readDiscount(Map<String, String> p) {
        Map<String, Object> d = discount(p);
        int s = d == null ? 0 : num(d, "used") == 1 ? 3 : LocalDate.parse(str(d, "expire")).isBefore(LocalDate.now()) ? 2 : 1;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", String.valueOf(s));
        r.put("percent", String.valueOf(s == 1 ? num(d, "percent") : 0));
        return json(List.of(r));
    }

    static Map<String, Object> discount(Map<String, String> p) {
        String code = norm(p.get("code")), product = p.get("product");
        for (Map<String, Object> d : discounts)
            if (norm(str(d, "code")).equals(code) && (product == null || product.equals(str(d, "product")))) return d;
        return null;
    }

    static final String[] MESSAGE_FIELDS = {"userName", "email", "note", "appVersion", "mobileInfo", "androidVersion", "date"};

    static String insertContactUs(Map<String, String> p) {
        if (p.getOrDefault("note", "").trim().isEmpty()) return status(0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId(messages));
        for (String k : MESSAGE_FIELDS) m.put(k, p.getOrDefault(k, ""));
        m.put("seen", toLong(p.get("seen"), 0));
        messages.add(m);
        return status(1);
    }

    static final String[] USER_FIELDS = {"deviceId", "name", "email", "mobile", "sex", "age", "appVersion", "os", "osVersion",
            "date", "favorite", "familiarity", "appActive", "presenterMobile"};

    /** Status 1 new user, 2 known user (same mobile or device) updated, 0 bad input. */
    static String addUser(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim(), mobile = norm(p.get("mobile")), email = p.getOrDefault("email", "");
        if (name.length() < 3 || !mobile.matches("09\\d{9}") || !email.contains("@")) return status(0);
        String device = p.getOrDefault("deviceId", "");
        Map<String, Object> user = null;
        for (Map<String, Object> u : users)
            if (str(u, "mobile").equals(mobile) || (!all(device) && str(u, "deviceId").equals(device))) user = u;
        boolean known = user != null;
        if (!known) {
            user = new LinkedHashMap<>();
            user.put("id", nextId(users));
            users.add(user);
        }
        for (String k : USER_FIELDS) user.put(k, p.getOrDefault(k, ""));
        user.put("mobile", mobile);
        return status(known ? 2 : 1);
    }

    //------------------------------------------------------------------ helpers
    static String status(int s) {
        return "{\"Status\":\"" + s + "\"}";
    }

    static boolean all(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equalsIgnoreCase("All") || s.trim().equals("null");
    }

    /** Lower case, Arabic Yeh/Kaf as Persian, Persian and Arabic digits as ASCII, trimmed. */
    static String norm(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (char c : s.trim().toLowerCase().toCharArray()) {
            if (c == 'ي' || c == 'ى') c = 'ی';
            else if (c == 'ك') c = 'ک';
            else if (c >= '۰' && c <= '۹') c = (char) ('0' + c - '۰');
            else if (c >= '٠' && c <= '٩') c = (char) ('0' + c - '٠');
            b.append(c);
        }
        return b.toString();
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        long v = toLong(value, Long.MIN_VALUE);
        for (Map<String, Object> r : rows) if (num(r, key) == v) return r;
        return null;
    }

    static long nextId(List<Map<String, Object>> rows) {
        long max = 0;
        for (Map<String, Object> r : rows) max = Math.max(max, num(r, "id"));
        return max + 1;
    }

    static long toLong(String s, long fallback) {
        try {
            return Long.parseLong(norm(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String str(Map<String, Object> r, String k) {
        Object o = r.get(k);
        return o == null ? "" : o.toString();
    }

    static long num(Map<String, Object> r, String k) {
        Object o = r.get(k);
        return o instanceof Number ? ((Number) o).longValue() : toLong(o == null ? null : o.toString(), 0);
    }

    //------------------------------------------------------------------ JSON out
    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) b.append(',');
                first = false;
                write(b, e.getKey().toString());
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof List) {
            b.append('[');
            for (int i = 0; i < ((List<?>) o).size(); i++) {
                if (i > 0) b.append(',');
                write(b, ((List<?>) o).get(i));
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    //------------------------------------------------------------------ JSON in
    /** Minimal JSON reader: objects keep their key order, integers become Long, other numbers Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    skip();
                    String k = (String) value();
                    skip();
                    expect(':');
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                            i += 4;
                        } else if (c == 'n') c = '\n';
                        else if (c == 't') c = '\t';
                        else if (c == 'r') c = '\r';
                        else if (c == 'b') c = '\b';
                        else if (c == 'f') c = '\f';
                    }
                    b.append(c);
                }
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(start, i);
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            if (t.equals("null")) return null;
            return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }
    }

    //------------------------------------------------------------------ files
    /** A one-page PDF naming the document, padded with a comment line to the wanted size when that is larger. */
    static byte[] pdf(String title, String fileName, int size) {
        String text = pdfText(title, fileName, "");
        // The padding also moves startxref, whose digit count can change, so settle the length in a few rounds.
        for (int pad = size - text.length() - 2; pad > 0 && text.length() != size; pad -= text.length() - size)
            text = pdfText(title, fileName, "%" + "-".repeat(pad) + "\n");
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    static String pdfText(String title, String fileName, String padding) {
        String text = "BT /F1 20 Tf 60 760 Td (" + ascii(title) + ") Tj 0 -30 Td /F1 12 Tf (" + ascii(fileName)
                + ") Tj 0 -20 Td (Placeholder document from the local stub server) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n").append(padding);
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objects.length; n++) {
            offsets.add(b.length());
            b.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString();
    }

    static String ascii(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c >= 32 && c < 127 ? c : '?');
        }
        return b.toString();
    }

    /** A 400x200 solid-colour RGB PNG; the colour comes from the file name. */
    static byte[] png(String name) {
        int w = 400, h = 200, hash = name.hashCode();
        byte r = (byte) (60 + (hash & 0x7f)), g = (byte) (60 + ((hash >> 7) & 0x7f)), bl = (byte) (60 + ((hash >> 14) & 0x7f));
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int o = y * (1 + 3 * w) + 1 + 3 * x;
                raw[o] = r;
                raw[o + 1] = g;
                raw[o + 2] = bl;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
