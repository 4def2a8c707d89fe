// Stand-in for outside code no registry serves: the maker's video tool. It carries out one command
// form, the one baseapp.util.VideoUtil.trim builds, cutting a time span out of an MP4 without
// re-encoding:
//   -ss <start> -t <duration> -accurate_seek -i <input> -codec copy -avoid_negative_ts 1 <output>
// (-to <end> is taken in place of -t). The cut is done by org.mp4parser: as with a stream copy, it
// starts at the key frame at or before <start>, and the output's timestamps start at zero.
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
    private static FFmpeg instance;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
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

    static String run(String[] command) throws IOException {
        // Options that take a value, by name; the one bare word left is the output.
        Map<String, String> options = new HashMap<>();
        String output = null;
        for (int i = 0; i < command.length; i++) {
            String arg = command[i];
            if (arg.equals("-accurate_seek")) {
                continue;
            }
            if (arg.startsWith("-") && i + 1 < command.length) {
                options.put(arg, command[++i]);
            } else {
                output = arg;
            }
        }
        String input = options.get("-i");
        double start = options.containsKey("-ss") ? parseTime(options.get("-ss")) : 0;
        double end = Double.MAX_VALUE;
        if (options.containsKey("-t")) {
            end = start + parseTime(options.get("-t"));
        } else if (options.containsKey("-to")) {
            end = parseTime(options.get("-to"));
        }

        Movie movie = MovieCreator.build(input);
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
    static double keyFrameTimeAtOrBefore(Track track, double seconds) {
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

    /** Seconds from "hh:mm:ss", "mm:ss" or "ss", each part possibly with a fraction. */
    static double parseTime(String value) {
        double seconds = 0;
        for (String part : value.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }
}
