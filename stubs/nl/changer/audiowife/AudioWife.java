// Stand-in for the AudioWife library (nl.changer.audiowife), which is not served: one shared MediaPlayer
// wired to the play and pause views, seek bar, run-time and total-time views it is given.
package nl.changer.audiowife;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

public class AudioWife {
    private static AudioWife instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private View playView, pauseView;
    private SeekBar seekBar;
    private TextView runtimeView, totalTimeView;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            int pos = player.getCurrentPosition();
            if (seekBar != null) seekBar.setProgress(pos);
            if (runtimeView != null) runtimeView.setText(format(pos));
            if (player.isPlaying()) handler.postDelayed(this, 100);
        }
    };

    public static AudioWife getInstance() {
        if (instance == null) instance = new AudioWife();
        return instance;
    }

    public AudioWife init(Context context, Uri uri) throws IOException {
        release();
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(context, uri);
        mp.prepare();
        player = mp;
        player.setOnCompletionListener(done -> {
            done.seekTo(0);
            showPlaying(false);
            progressUpdater.run();
        });
        return this;
    }

    public AudioWife setPlayView(View view) {
        playView = view;
        view.setOnClickListener(v -> play());
        showPlaying(false);
        return this;
    }

    public AudioWife setPauseView(View view) {
        pauseView = view;
        view.setOnClickListener(v -> pause());
        showPlaying(false);
        return this;
    }

    public AudioWife setSeekBar(SeekBar bar) {
        seekBar = bar;
        bar.setMax(player.getDuration());
        bar.setProgress(player.getCurrentPosition());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                    if (runtimeView != null) runtimeView.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
        return this;
    }

    public AudioWife setRuntimeView(TextView view) {
        runtimeView = view;
        view.setText(format(player.getCurrentPosition()));
        return this;
    }

    public AudioWife setTotalTimeView(TextView view) {
        totalTimeView = view;
        view.setText(format(player.getDuration()));
        return this;
    }

    public void play() {
        if (player == null || player.isPlaying()) return;
        player.start();
        showPlaying(true);
        handler.post(progressUpdater);
    }

    public void pause() {
        if (player == null) return;
        if (player.isPlaying()) player.pause();
        showPlaying(false);
    }

    public void release() {
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void showPlaying(boolean playing) {
        if (playView != null) playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        if (pauseView != null) pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    private static String format(int ms) {
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
