/*
 * Stand-in for the app's backend: the short videos the stub server (see StubServer) serves, made at
 * start. A baseline H.264 stream of one colour (an IDR frame of PCM macroblocks, then frames that
 * skip every macroblock), written bit by bit and put into an MP4 with org.mp4parser.
 */
package server;

import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.h264.H264TrackImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.channels.Channels;

final class Mp4Writer {
    private static final int FPS = 10;

    private Mp4Writer() {
    }

    /**
     * An MP4 of the given size in macroblocks (16 px each), length and colour (Y, Cb, Cr).
     */
    static byte[] build(int widthMbs, int heightMbs, int seconds, int y, int cb, int cr) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // SPS: baseline, level 1, frame_num of 4 bits, picture order count type 2
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(widthMbs - 1).ue(heightMbs - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0);
        nal(stream, 0x67, sps);
        // PPS: CAVLC, one slice group, deblocking control present
        Bits pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
        nal(stream, 0x68, pps);
        int mbs = widthMbs * heightMbs;
        Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0).ue(1);
        for (int mb = 0; mb < mbs; mb++) {
            idr.ue(25).align();
            for (int i = 0; i < 256; i++) {
                idr.u(8, y);
            }
            for (int i = 0; i < 64; i++) {
                idr.u(8, cb);
            }
            for (int i = 0; i < 64; i++) {
                idr.u(8, cr);
            }
        }
        nal(stream, 0x65, idr);
        for (int frame = 1; frame < seconds * FPS; frame++) {
            nal(stream, 0x41, new Bits().ue(0).ue(5).ue(0).u(4, frame % 16).u(1, 0).u(1, 0).u(1, 0)
                    .se(0).ue(1).ue(mbs));
        }
        Movie movie = new Movie();
        movie.addTrack(new H264TrackImpl(new MemoryDataSourceImpl(stream.toByteArray()), "eng", FPS, 1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DefaultMp4Builder().build(movie).writeContainer(Channels.newChannel(out));
        return out.toByteArray();
    }

    /**
     * One NAL unit in Annex B form: start code, header, the RBSP with its stop bit and with
     * emulation prevention bytes.
     */
    private static void nal(ByteArrayOutputStream stream, int header, Bits rbsp) {
        byte[] data = rbsp.u(1, 1).align().toByteArray();
        stream.write(new byte[]{0, 0, 0, 1, (byte) header}, 0, 5);
        int zeros = 0;
        for (byte b : data) {
            if (zeros >= 2 && (b & 0xFF) <= 3) {
                stream.write(3);
                zeros = 0;
            }
            stream.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        /** Exp-Golomb code of an unsigned value. */
        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value > 0 ? 2 * value - 1 : -2 * value);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }
}
