/*
 * Camera scanning overlay. Each draw darkens the area outside the camera's framing rectangle,
 * outlines the frame, marks its corners, writes an optional label beneath it, moves a laser bar
 * down through the frame and plots candidate result points. Colors, label and text size come from
 * XML attributes with fixed defaults. The laser position lives in static fields shared by every
 * instance, and the point sets rotate so that new points are drawn large once, then small on the
 * following draw. Each draw schedules a redraw of the frame area 10 ms later, which keeps the
 * animation running.
 */
package com.example.common.camera;

import com.google.zxing.ResultPoint;

import camera.CameraManager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.example.barrel_sake.R;

import java.util.ConcurrentModificationException;
import java.util.HashSet;

public final class ViewfinderView extends View {
    public static int laserY;
    public static int laserBottom;

    public final Paint paint;
    public final int maskColor;
    public final int frameColor;
    public final int cornerColor;
    public final int labelTextColor;
    public final int laserColor;
    public final int resultPointColor;
    public final String labelText;
    public final float labelTextSize;

    /**
     * Points are offsets from the frame's top-left corner; onDraw replaces this set with a fresh
     * one whenever it held points, so each point is drawn large only once.
     */
    public HashSet possibleResultPoints;
    /**
     * The points drawn large on the previous draw, or null when that draw had none; they are drawn
     * small on the next draw.
     */
    public HashSet lastPossibleResultPoints;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each value below falls back to its default when the attribute is absent from the layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);

        int laserColorDefaultValue = 0xFF00FF00;
        laserColor = typedArray.getColor(R.styleable.ViewfinderView_laser_color, laserColorDefaultValue);

        int cornerColorDefaultValue = 0xFF00FF00;
        cornerColor = typedArray.getColor(R.styleable.ViewfinderView_corner_color, cornerColorDefaultValue);

        int frameColorDefaultValue = 0xFFFFFFFF;
        frameColor = typedArray.getColor(R.styleable.ViewfinderView_frame_color, frameColorDefaultValue);

        int resultPointColorDefaultValue = 0xC0FFFF00;
        resultPointColor = typedArray.getColor(R.styleable.ViewfinderView_result_point_color, resultPointColorDefaultValue);

        int maskColorDefaultValue = 0x60000000;
        maskColor = typedArray.getColor(R.styleable.ViewfinderView_mask_color, maskColorDefaultValue);

        int resultColorDefaultValue = 0xB0000000;
        typedArray.getColor(R.styleable.ViewfinderView_result_color, resultColorDefaultValue);

        int labelTextColorDefaultValue = 0x90FFFFFF;
        labelTextColor = typedArray.getColor(R.styleable.ViewfinderView_label_text_color, labelTextColorDefaultValue);
        labelText = typedArray.getString(R.styleable.ViewfinderView_label_text);

        float labelTextSizeDefaultValue = 36;
        // Read as a plain float and passed to Paint.setTextSize unchanged, so it is in pixels, not
        // scaled for screen density.
        labelTextSize = typedArray.getFloat(R.styleable.ViewfinderView_label_text_size, labelTextSizeDefaultValue);
        paint = new Paint();
        paint.setAntiAlias(true);

        int possibleResultPointsMaxSize = 5;
        possibleResultPoints = new HashSet<>(possibleResultPointsMaxSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Rect frame = CameraManager.cameraManager.getFramingRect();
        // Without a framing rectangle nothing is drawn and no redraw is scheduled, so the overlay
        // stays blank until the view is invalidated again.
        if (frame == null) {
            return;
        }

        // A zero in either static field means no laser position yet, so the bar starts at the
        // frame top and ends at its bottom; both values then stay set for later draws and for
        // other instances.
        if (laserY == 0 || laserBottom == 0) {
            laserY = frame.top;
            laserBottom = frame.bottom;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // set drawable color
        paint.setColor(maskColor);

        // Draw frame less area
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The +1 treats frame.right and frame.bottom as inside the frame, so the four mask bands
        // surround it without covering its edges.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // The border lines below are 2 px thick and lie on the frame's own edges.
        paint.setColor(frameColor);

        // Draw frame
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

        // draw corner
        paint.setColor(cornerColor);

        // Each corner is an L of two bars, 12 px thick and 40 px long, drawn inside the frame.
        canvas.drawRect(frame.left, frame.top, frame.left + 12, frame.top + 40, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 40, frame.top + 12, paint);

        canvas.drawRect(frame.right - 12, frame.top, frame.right, frame.top + 40, paint);
        canvas.drawRect(frame.right - 40, frame.top, frame.right, frame.top + 12, paint);

        canvas.drawRect(frame.left, frame.bottom - 12, frame.left + 40, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - 40, frame.left + 12, frame.bottom, paint);

        canvas.drawRect(frame.right - 12, frame.bottom - 40, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - 40, frame.bottom - 12, frame.right, frame.bottom, paint);


        // Draw the label text
        if (!TextUtils.isEmpty(labelText)) {
            paint.setColor(labelTextColor);
            paint.setTextSize(labelTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Centred horizontally on the frame, with the baseline 54 px below its bottom edge.
            canvas.drawText(labelText, frame.left + frame.width() / 2, frame.bottom + 54, paint);
        }

        // Draw the laser line, moving it down 5px per frame and restarting at the top
        paint.setColor(laserColor);
        float cx = frame.left;
        float cy = laserY;
        LinearGradient linearGradient = new LinearGradient(cx, cy, frame.left, laserY + 5, withFadedAlpha(laserColor), laserColor, Shader.TileMode.MIRROR);
        float centerX = frame.left + frame.width() / 2;
        float centerY = laserY + 2;
        // This radial gradient is the shader used for the bar; it fades from the full laser color
        // at the bar's centre to the faded color at a 360 px radius, mirrored beyond that.
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, 360, laserColor, withFadedAlpha(laserColor), Shader.TileMode.MIRROR);
        new SweepGradient(frame.left + frame.width() / 2, laserY + 5, withFadedAlpha(laserColor), laserColor);
        new ComposeShader(radialGradient, linearGradient, PorterDuff.Mode.ADD);

        paint.setShader(radialGradient);
        // The bar advances 5 px per draw; with top 100 and bottom 400 it is drawn at 100, 105, and
        // so on up to 400, then reaches 405, draws nothing on that pass and restarts at 100.
        if (laserY <= laserBottom) {
            canvas.drawRect(frame.left, laserY, frame.right, laserY + 5, paint);
            laserY += 5;
        } else {
            laserY = frame.top;
        }
        paint.setShader(null);

        // Draw the new result points, then the previous ones smaller and faded
        HashSet currentPossible = possibleResultPoints;
        HashSet currentLast = lastPossibleResultPoints;
        if (currentPossible.isEmpty()) {
            // With no new points, the previous set is dropped, so old points vanish after one
            // small draw.
            lastPossibleResultPoints = null;
        } else {
            int size = 5;
            // The field gets a new set before drawing, so the loop below iterates the old set,
            // which is now kept as lastPossibleResultPoints.
            possibleResultPoints = new HashSet(size);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(0xFF);
            paint.setColor(resultPointColor);

            try {
                for (ResultPoint point : (HashSet<ResultPoint>) currentPossible) {
                    float pointX = frame.left + point.getX();
                    float pointY = frame.top + point.getY();
                    float pointRadius = 6.0F;
                    canvas.drawCircle(pointX, pointY, pointRadius, paint);
                }
            } catch (ConcurrentModificationException e) {
                // The set was changed while drawing; skip the remaining points
            }
        }

        if (currentLast != null) {
            paint.setAlpha(0x7F);
            paint.setColor(resultPointColor);

            try {
                for (ResultPoint point : (HashSet<ResultPoint>) currentLast) {
                    float pointX = frame.left + point.getX();
                    float pointY = frame.top + point.getY();
                    float pointRadius = 3.0F;
                    canvas.drawCircle(pointX, pointY, pointRadius, paint);
                }
            } catch (ConcurrentModificationException e) {
                // The set was changed while drawing; skip the remaining points
            }
        }

        // Only redraw within the frame rectangle.
        int delayMillis = 10;
        // Scheduling the next draw here is what animates the laser; the 10 ms delay and the 5 px
        // step together set its speed.
        postInvalidateDelayed(delayMillis, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Keeps the color's last six hex digits and sets the alpha to 0x20; for example 0xFF00FF00
     * gives the hex string ff00ff00, then 2000ff00, which parses to 0x2000FF00.
     */
    public static int withFadedAlpha(int color) {
        String str = Integer.toHexString(color);
        String result = "20" + str.substring(2);
        return Integer.valueOf(result, 16);
    }
}
