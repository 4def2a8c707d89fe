// Stand-in for outside code no registry serves: the maker's video tool. It carries out one command
// form, the one baseapp.util.VideoUtil.trim builds, cutting a time span out of an MP4 without
// re-encoding:
//   -ss <start> -t <duration> -accurate_seek -i <input> -codec copy -avoid_negative_ts 1 <output>
// The cut is done by org.mp4parser: as with a stream copy, it starts at the key frame at or before
// <start>, and the output's timestamps start at zero.
package com.xyk.ffmpeglib;

import android.content.Context;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    public static FFmpeg getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Runs the command on a worker thread: onStart, then onSuccess with the output path or
     * onFailure with the reason.
     */
    public void execute(String[] command, ExecuteBinaryResponseHandler handler) {
        new Thread(() -> {
            handler.onStart();
            try {
                handler.onSuccess(run(command));
            } catch (Exception e) {
                handler.onFailure(e.toString());
            }
        }, "FFmpeg").start();
    }

    private static String run(String[] command) throws IOException {
        // Options that take a value, by name; the one bare word left is the output.
        Map<String, String> options = new HashMap<>();
        String output = null;
        for (int i = 0; i < command.length; i++) {
            String arg = command[i];
            if (arg.equals("-accurate_seek")) {
                continue;
            }
            // Every dash option takes the next argument as its value, but only -ss, -t and -i are
            // read. So -codec and -avoid_negative_ts change nothing here, while ffmpeg acts on
            // every option it is given.
            if (arg.startsWith("-")) {
                options.put(arg, command[++i]);
            } else {
                output = arg;
            }
        }
        double start = parseTime(options.get("-ss"));
        double end = start + parseTime(options.get("-t"));

        Movie movie = MovieCreator.build(options.get("-i"));
        try {
            for (Track track : movie.getTracks()) {
                long[] syncSamples = track.getSyncSamples();
                if (syncSamples != null && syncSamples.length > 0) {
                    start = keyFrameTimeAtOrBefore(track, start);
                    break;
                }
            }
            Movie clipped = new Movie();
            for (Track track : movie.getTracks()) {
                long timescale = track.getTrackMetaData().getTimescale();
                long[] durations = track.getSampleDurations();
                int from = durations.length;
                int to = durations.length;
                double time = 0;
                for (int i = 0; i < durations.length; i++) {
                    if (from == durations.length && time >= start) {
                        from = i;
                    }
                    if (time >= end) {
                        to = i;
                        break;
                    }
                    time += (double) durations[i] / timescale;
                }
                clipped.addTrack(new ClippedTrack(track, from, Math.max(from, to)));
            }
            Container container = new DefaultMp4Builder().build(clipped);
            try (FileOutputStream out = new FileOutputStream(output)) {
                container.writeContainer(out.getChannel());
            }
        } finally {
            for (Track track : movie.getTracks()) {
                track.close();
            }
        }
        return output;
    }

    /** The time in seconds of the last key frame (sync sample) at or before the given time. */
    private static double keyFrameTimeAtOrBefore(Track track, double seconds) {
        long timescale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        long[] syncSamples = track.getSyncSamples();
        double keyFrameTime = 0;
        double time = 0;
        int next = 0;
        // Sync sample numbers count from 1.
        for (int i = 0; i < durations.length && next < syncSamples.length && time <= seconds; i++) {
            if (syncSamples[next] == i + 1) {
                keyFrameTime = time;
                next++;
            }
            time += (double) durations[i] / timescale;
        }
        return keyFrameTime;
    }

    /** Seconds from "hh:mm:ss" or "mm:ss". */
    private static double parseTime(String value) {
        double seconds = 0;
        // Only colon-separated numbers are read. ffmpeg also takes a unit suffix such as ms, which
        // makes Double.parseDouble throw here.
        for (String part : value.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }
}
