/*
 * Stand-in for the app's backend: builds the update package the stub server (see StubServer)
 * offers. It is a minimal APK: a zip holding a binary AndroidManifest.xml with the release's
 * package name, versionCode and versionName, and a stored filler entry of zeros that gives the
 * download its size. It contains no code.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ApkWriter {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    // android.R.attr ids of the first strings in the pool, in the same order
    private static final int[] ATTR_IDS = {0x0101021b, 0x0101021c};
    // indexes in the string pool
    private static final int VERSION_CODE = 0, VERSION_NAME = 1, PREFIX = 2, URI = 3, PACKAGE = 4, MANIFEST = 5,
            PACKAGE_VALUE = 6, VERSION_NAME_VALUE = 7;
    private static final int TYPE_STRING = 0x03, TYPE_INT_DEC = 0x10;

    private ApkWriter() {
    }

    static byte[] build(String packageName, int versionCode, String versionName, int size) throws IOException {
        byte[] manifest = manifest(packageName, versionCode, versionName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(manifest);
            zip.closeEntry();
            byte[] filler = new byte[size - manifest.length];
            ZipEntry entry = new ZipEntry("assets/filler.bin");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(filler.length);
            CRC32 crc = new CRC32();
            crc.update(filler);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(filler);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /**
     * The compiled form (a ResXMLTree) of
     * &lt;manifest package versionCode versionName/&gt;.
     */
    private static byte[] manifest(String packageName, int versionCode, String versionName) {
        String[] strings = {"versionCode", "versionName", "android", ANDROID_NS, "package", "manifest",
                packageName, versionName};

        ByteBuffer body = buffer(8192);
        stringPool(body, strings);
        // resource map: ids of the attribute names
        body.putShort((short) 0x0180).putShort((short) 8).putInt(8 + 4 * ATTR_IDS.length);
        for (int id : ATTR_IDS) {
            body.putInt(id);
        }
        namespace(body, 0x0100);
        startElement(body, MANIFEST, new int[][]{
                {-1, PACKAGE, PACKAGE_VALUE, TYPE_STRING, PACKAGE_VALUE},
                {URI, VERSION_CODE, -1, TYPE_INT_DEC, versionCode},
                {URI, VERSION_NAME, VERSION_NAME_VALUE, TYPE_STRING, VERSION_NAME_VALUE}});
        endElement(body, MANIFEST);
        namespace(body, 0x0101);

        ByteBuffer tree = buffer(8 + body.position());
        tree.putShort((short) 0x0003).putShort((short) 8).putInt(8 + body.position());
        tree.put(body.array(), 0, body.position());
        return tree.array();
    }

    /**
     * A UTF-16 string pool chunk.
     */
    private static void stringPool(ByteBuffer out, String[] strings) {
        ByteBuffer data = buffer(4096);
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = data.position();
            data.putShort((short) strings[i].length());
            for (char c : strings[i].toCharArray()) {
                data.putChar(c);
            }
            data.putShort((short) 0);
        }
        while (data.position() % 4 != 0) {
            data.put((byte) 0);
        }
        int headerSize = 28;
        int stringsStart = headerSize + 4 * strings.length;
        out.putShort((short) 0x0001).putShort((short) headerSize).putInt(stringsStart + data.position());
        out.putInt(strings.length).putInt(0).putInt(0).putInt(stringsStart).putInt(0);
        for (int offset : offsets) {
            out.putInt(offset);
        }
        out.put(data.array(), 0, data.position());
    }

    private static void namespace(ByteBuffer out, int type) {
        out.putShort((short) type).putShort((short) 16).putInt(24).putInt(1).putInt(-1);
        out.putInt(PREFIX).putInt(URI);
    }

    /**
     * attributes: {namespace, name, raw value, value type, value data}
     */
    private static void startElement(ByteBuffer out, int name, int[][] attributes) {
        out.putShort((short) 0x0102).putShort((short) 16).putInt(36 + 20 * attributes.length).putInt(1).putInt(-1);
        out.putInt(-1).putInt(name).putShort((short) 20).putShort((short) 20).putShort((short) attributes.length);
        out.putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int[] attribute : attributes) {
            out.putInt(attribute[0]).putInt(attribute[1]).putInt(attribute[2]);
            out.putShort((short) 8).put((byte) 0).put((byte) attribute[3]).putInt(attribute[4]);
        }
    }

    private static void endElement(ByteBuffer out, int name) {
        out.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1);
        out.putInt(-1).putInt(name);
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }
}
