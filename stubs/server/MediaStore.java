/*
 * Stand-in for the app's backend: the media the stub server (see StubServer) serves under
 * /files/, kept in memory. Seed media are generated at start: solid-colour PNGs and text files.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class MediaStore {

    public static class Item {
        public final String contentType;
        public final byte[] data;

        Item(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, Item> items = new ConcurrentHashMap<>();

    public Item get(String name) {
        return items.get(name);
    }

    /**
     * Stores a file, served as "/files/" + name.
     */
    public void put(String name, String contentType, byte[] data) {
        items.put(name, new Item(contentType, data));
    }

    /**
     * A seed entry: {name, color "#RRGGBB", width, height} for a PNG, or {name, type, text}.
     */
    void seed(JsonObject file) throws IOException {
        String name = file.get("name").getAsString();
        if (file.has("color")) {
            int rgb = Integer.parseInt(file.get("color").getAsString().substring(1), 16);
            put(name, "image/png", png(file.get("width").getAsInt(), file.get("height").getAsInt(), rgb));
        } else {
            put(name, file.get("type").getAsString(), file.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * An 8-bit RGB PNG of one colour.
     */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                deflater.write(row);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(width);
        ihdr.writeInt(height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream png = new DataOutputStream(out);
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
