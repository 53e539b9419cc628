/*
 * Maps animation progress onto equally spaced sample values by finding the segment that t falls in
 * and how far t is through that segment.
 */
package interpolators;

import android.view.animation.Interpolator;

import helpers.InterpolationHelper;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float t) {
        // The ends return 0 and 1 directly, whatever the first and last samples hold.
        if (t >= 1) return 1;
        if (t <= 0) return 0;

        // Segment index for t, clamped so that position + 1 stays inside the array
        int position = (int) (t * (values.length - 1));
        position = Math.min(position, values.length - 2);

        // Example with five values, step 0.25 and t 0.6: position is 2, the segment starts at 0.5,
        // and the fraction (0.6 - 0.5) / 0.25 = 0.4 lies between values[2] and values[3].
        float currentStart = position * step;
        float progressWithCurrent = t - currentStart;
        float progressPercentage = progressWithCurrent / step;

        float currentValue = values[position];
        float targetValue = values[position + 1];

        return InterpolationHelper.interpolate(targetValue, currentValue, progressPercentage, currentValue);
    }
}
