/*
 * Stand-in for the app's backend: reads the multipart/form-data bodies of the app's uploads for
 * the stub server (see StubServer).
 */
package server;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

final class Multipart {

    private Multipart() {
    }

    /**
     * The form as a call's body: each file part is kept in the media store and stands in the body
     * under its part name as "/files/<stored name>"; other parts as their text.
     */
    static JsonObject read(String contentType, byte[] data, MediaStore media) {
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        JsonObject body = new JsonObject();
        int start = indexOf(data, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(data, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next - 2);
            if (name != null && fileName != null) {
                String stored = "upload-" + UUID.randomUUID().toString().substring(0, 8) + "-" + fileName;
                String type = URLConnection.guessContentTypeFromName(fileName);
                media.put(stored, type == null ? "application/octet-stream" : type, content);
                body.addProperty(name, StubServer.FILES + stored);
            } else if (name != null) {
                body.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return body;
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
