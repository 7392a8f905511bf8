package ipmsstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ipmsstub.Store.*;

/** Image uploads (multipart part "file"), file deletion and serving /uploads/<name> on any host. */
final class FileRoutes {
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png",
            "pdf", "application/pdf", "txt", "text/plain; charset=utf-8");
    private static int sequence;

    private FileRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        for (String path : new String[]{"fileupload", "ipms/ticket/ticketAttachment", "ipms/potask/uploadtaskattachment"}) {
            s.on("POST", path, r -> upload(st, r));
        }
        s.on("POST", "fileupload/deletefile", r -> {
            String url = r.text().trim();
            try { // the URL may also come JSON-quoted or as the one value of a JSON object
                JsonElement e = url.startsWith("{") || url.startsWith("\"") ? JsonParser.parseString(url) : null;
                if (e != null) url = e.isJsonObject() ? e.getAsJsonObject().entrySet().iterator().next().getValue().getAsString() : e.getAsString();
            } catch (RuntimeException e) {
                // keep the raw text
            }
            for (String path : st.files.keySet()) {
                if (!url.isEmpty() && url.endsWith(path)) {
                    st.files.remove(path);
                    return obj("status", "SUCCESS", "message", "File deleted");
                }
            }
            throw fail(404, "No file " + url);
        });
        s.open("GET", "/uploads/{name}", r -> {
            byte[] bytes = st.files.get("/uploads/" + r.p("name"));
            if (bytes == null) throw fail(404, "No file /uploads/" + r.p("name"));
            String ext = r.p("name").substring(r.p("name").lastIndexOf('.') + 1).toLowerCase();
            return new StubServer.Raw(TYPES.getOrDefault(ext, "application/octet-stream"), bytes);
        });
    }

    private static Object upload(Store st, StubServer.Req r) {
        String fileName = "upload.jpg";
        byte[] data = r.body;
        int b = r.contentType.indexOf("boundary=");
        if (b >= 0) {
            byte[] delim = ("--" + r.contentType.substring(b + 9).split(";")[0].trim().replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            data = null;
            for (int pos = indexOf(r.body, delim, 0); pos >= 0 && data == null; ) {
                int start = pos + delim.length, next = indexOf(r.body, delim, start);
                int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
                if (name.find() && name.group(1).equals("file") || file.find(0)) {
                    if (file.find(0) && !file.group(1).isEmpty()) fileName = file.group(1);
                    data = Arrays.copyOfRange(r.body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                }
                pos = next;
            }
            if (data == null) throw fail(400, "No file part named \"file\" in the upload");
        }
        String stored = "/uploads/" + System.currentTimeMillis() + "-" + (++sequence) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        st.files.put(stored, data);
        return obj("status", "SUCCESS", "message", "File uploaded", "filePath", stored);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int n = Math.max(0, from); n <= hay.length - needle.length; n++) {
            for (int k = 0; k < needle.length; k++) if (hay[n + k] != needle[k]) continue outer;
            return n;
        }
        return -1;
    }
}
