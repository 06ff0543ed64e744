/*
 * A Runnable for a worker thread that reads a URL's whole text body as the real image address. It
 * then posts a Glide load of that address onto the target view, and any failure is only printed.
 */
package com.telrelin.music.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

class KwCoverLoader implements Runnable {
    final Context context;
    final String url;
    final ImageView imageView;

    KwCoverLoader(Context context, String url, ImageView imageView) {
        this.context = context;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Both the stream and the scanner are closed when the block ends, including when reading
        // fails.
        try (InputStream inputStream = new URL(url).openStream();
             Scanner scanner = new Scanner(inputStream, "UTF-8")) {
            // The \A delimiter makes next() return the entire body; an empty body throws and lands
            // in the catch.
            String realUrl = scanner.useDelimiter("\\A").next();
            // Glide's into must run on the main thread, so the load is posted through the view
            // instead of being run on this worker thread.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context)
                            .load(realUrl)
                            .into(imageView);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
