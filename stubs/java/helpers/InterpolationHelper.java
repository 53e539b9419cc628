// Stand-in for the interpolation helper of Material's lookup-table interpolator (made-up package): linear interpolation.
package helpers;

public final class InterpolationHelper {
    private InterpolationHelper() {
    }

    public static float interpolate(float target, float current, float progress, float start) {
        return start + (target - current) * progress;
    }
}
