// Stand-in for mobile-ffmpeg's FFmpeg (not served): runs the machine's ffmpeg (/usr/bin/ffmpeg) with the
// same arguments, returns its exit code and reports the time= of its progress lines to Config's callback.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static int execute(String command) {
        return execute(parseArguments(command));
    }

    public static int execute(String[] arguments) {
        List<String> cmd = new ArrayList<>();
        cmd.add("/usr/bin/ffmpeg");
        for (String a : arguments) cmd.add(a);
        try {
            Process process = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Like the library, ffmpeg gets no input: a prompt (overwrite?) reads end of input.
            process.getOutputStream().close();
            InputStream err = process.getErrorStream();
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                String text = line.toString();
                line.setLength(0);
                Matcher m = TIME.matcher(text);
                if (text.startsWith("frame=") || text.startsWith("size=")) {
                    if (m.find()) {
                        String cs = (m.group(4) + "00").substring(0, 3);
                        Config.statistics(((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                                + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(cs));
                    }
                } else {
                    Log.d(Config.TAG, text);
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            Log.e(Config.TAG, "ffmpeg could not run", e);
            return 1;
        }
    }

    /** Splits a command on spaces; single or double quotes keep spaces inside an argument and are dropped. */
    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean any = false;
        for (char ch : command.toCharArray()) {
            if (quote != 0) {
                if (ch == quote) quote = 0;
                else current.append(ch);
            } else if (ch == '\'' || ch == '"') {
                quote = ch;
                any = true;
            } else if (ch == ' ') {
                if (any || current.length() > 0) args.add(current.toString());
                current.setLength(0);
                any = false;
            } else {
                current.append(ch);
            }
        }
        if (any || current.length() > 0) args.add(current.toString());
        return args.toArray(new String[0]);
    }
}
