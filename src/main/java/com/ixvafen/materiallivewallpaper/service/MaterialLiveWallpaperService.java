/*
 * Live wallpaper playing an asset GIF: each engine decodes the file named in
 * Constant.wallpaperLocation when built and redraws it on the main looper every 33 ms while
 * visible with a surface. Each callback funnels into run, which cancels the pending frame and
 * queues the next only when it can draw, so one loop at most runs per engine.
 */
package com.ixvafen.materiallivewallpaper.service;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.ixvafen.materiallivewallpaper.util.Constant;

import java.io.IOException;

/** Plays the GIF named by Constant.wallpaperLocation as the live wallpaper. */
public class MaterialLiveWallpaperService extends WallpaperService {

    /** The GIF from the assets, started; null when it can't be read. */
    public static Drawable decode(Context context, String fileName) {
        try {
            // ImageDecoder needs API 28 or later; an animated GIF shows only its first frame until
            // started.
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getAssets(), fileName));
            if(drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
            return drawable;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    private class GifEngine extends Engine implements Runnable {

        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Built once with the engine, so the location must be set before onCreateEngine; an
         * unreadable file leaves this null and nothing is drawn.
         */
        private final Drawable drawable = decode(MaterialLiveWallpaperService.this, Constant.wallpaperLocation);
        private SurfaceHolder holder;
        private boolean visible;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            run();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            this.holder = null;
            run();
        }

        @Override
        public void run() {
            handler.removeCallbacks(this);
            if(!visible || holder == null || drawable == null) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            // A null canvas skips this frame, but the next is still queued.
            if(canvas != null) {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            handler.postDelayed(this, 33);
        }
    }
}
