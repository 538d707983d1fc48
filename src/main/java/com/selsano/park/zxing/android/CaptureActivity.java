/*
 * Runs a camera preview on a SurfaceView and decodes one frame at a time. Each one-shot preview
 * callback posts its frame to a decode thread, whose result returns as a message to mainHandler,
 * which either finishes with the text or asks for the next frame. The reader is used only on the
 * decode thread, and posts there run in order. The decode thread lives from onResume to onPause;
 * the camera opens once the surface exists and closes on pause or when the surface is lost.
 */
package com.selsano.park.zxing.android;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selsano.zxing.R;

/**
 * QR scanner. The back camera's preview frames are decoded one at a time on a worker thread with
 * zxing; the first code found is returned to the caller as "codedContent" and the screen closes.
 * Without a camera the screen only shows. ll_open_light switches the torch.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String CODED_CONTENT = "codedContent";

    private SurfaceView surfaceView;
    private TextView tvText;
    /**
     * Null whenever no camera is open; mainHandler, switchLight and closeCamera all check for
     * that.
     */
    private Camera camera;
    private boolean lightOn;
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Bound to the main looper, so results from the decode thread are handled on the UI thread,
     * where the camera and the views are touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.decode_succeeded) {
                Intent data = new Intent();
                data.putExtra(CODED_CONTENT, (String) msg.obj);
                setResult(RESULT_OK, data);
                finish();
            } else if (msg.what == R.id.decode_failed && camera != null) {
                // Nothing found in this frame: ask for the next one.
                camera.setOneShotPreviewCallback(CaptureActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        surfaceView = findViewById(R.id.preview_view);
        tvText = findViewById(R.id.tv_text);
        findViewById(R.id.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_open_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLight();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quits the previous one and a Java thread
        // cannot be started twice.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        surfaceView.getHolder().addCallback(this);
        // When the surface already exists, for example on returning from pause with the view still
        // shown, surfaceCreated will not fire again, so it is called directly to reopen the
        // camera.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            surfaceCreated(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Order matters: the callback is removed and the camera closed before the thread quits, so
        // no new frame is posted, and pending main-thread messages are then dropped so a late
        // result cannot finish the screen or re-arm a closed camera.
        surfaceView.getHolder().removeCallback(this);
        closeCamera();
        decodeThread.quit();
        mainHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no camera the preview stays empty and nothing is decoded.
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            // open() with no id opens the first back-facing camera.
            camera = Camera.open();
            // Rotates only the on-screen preview for portrait; the frames handed to zxing stay in
            // sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One-shot: only the next frame arrives, and another is requested only after this one
            // fails to decode.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Releases a half-opened camera so a later attempt can open it.
            closeCamera();
            Toast.makeText(this, R.string.msg_camera_framework_bug, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    /**
     * One preview frame (NV21): its luminance plane goes to zxing on the worker thread.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Read here, with the camera passed in, before the frame goes to the decode thread.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                // The first width×height bytes of an NV21 frame are the luminance plane, which is
                // all zxing needs; the crop is the whole frame and it is not mirrored.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                Message message;
                try {
                    Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                    // decode_succeeded carries the decoded text as obj, which mainHandler casts
                    // back to String.
                    message = mainHandler.obtainMessage(R.id.decode_succeeded, result.getText());
                } catch (ReaderException e) {
                    message = mainHandler.obtainMessage(R.id.decode_failed);
                } finally {
                    // Clears the state decodeWithState keeps, whether or not decoding succeeded,
                    // before the next frame.
                    reader.reset();
                }
                message.sendToTarget();
            }
        });
    }

    private void switchLight() {
        if (camera == null) {
            return;
        }
        // The flag flips first and then drives both the flash mode and the label text.
        lightOn = !lightOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        tvText.setText(lightOn ? "轻触关闭" : "轻触照亮");
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // Releasing the camera also ends the torch, so the flag and the label are reset to
            // match.
            lightOn = false;
            tvText.setText("轻触照亮");
        }
    }
}
