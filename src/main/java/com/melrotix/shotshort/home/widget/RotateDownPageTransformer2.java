/*
 * Banner page transformer that tilts each page around a pivot on its bottom edge as it is swiped,
 * with the angle growing linearly with the page offset up to the configured rotationAngle. When
 * the stored language is "ar" the offset is negated, so every tilt and pivot is mirrored.
 */
package com.melrotix.shotshort.home.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.draledor.base.util.MmkvStore;
import com.youth.banner.transformer.BasePageTransformer;

public class RotateDownPageTransformer2 extends BasePageTransformer {
    private static final float DEFAULT_ROTATION_ANGLE = 15.0F;
    /**
     * Maximum tilt in degrees, reached at offset -1 or 1 and kept for pages farther away; defaults
     * to 15.
     */
    private float rotationAngle = DEFAULT_ROTATION_ANGLE;

    public RotateDownPageTransformer2() {
    }

    public RotateDownPageTransformer2(float angle) {
        this.rotationAngle = angle;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Mirror the direction for right-to-left (Arabic) layouts
        if (MmkvStore.INSTANCE.getString("language").equals("ar")) {
            position = -position;
        }

        // Off-screen to the left: fixed tilt of -rotationAngle around the bottom-right corner,
        // matching the in-range branch at -1, where the pivot is also at width.
        if (position < -1.0F) {
            page.setRotation(-1.0F * this.rotationAngle);
            page.setPivotX((float)page.getWidth());
            page.setPivotY((float)page.getHeight());
        } else if (position <= 1.0F) {
            if (position < 0.0F) {
                // With angle 15 and position -0.5 the pivot is at 0.75 of the width and the
                // rotation is -7.5 degrees; at 0 the pivot is at the centre with no tilt.
                page.setPivotX((float)page.getWidth() * (position * -0.5F + 0.5F));
                page.setPivotY((float)page.getHeight());
                page.setRotation(this.rotationAngle * position);
            } else {
                // With position 0.5 the pivot is at 0.25 of the width and the rotation is 7.5
                // degrees; at 1 the pivot reaches the left edge.
                page.setPivotX((float)page.getWidth() * 0.5F * (1.0F - position));
                page.setPivotY((float)page.getHeight());
                page.setRotation(this.rotationAngle * position);
            }
        } else {
            // Off-screen to the right: full positive tilt around the bottom-left corner,
            // continuous with the value at position 1.
            page.setRotation(this.rotationAngle);
            page.setPivotX((float)page.getWidth() * 0.0F);
            page.setPivotY((float)page.getHeight());
        }

    }
}
