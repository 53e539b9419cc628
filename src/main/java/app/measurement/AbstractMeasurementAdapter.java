package app.measurement;

import com.google.android.gms.measurement.internal.zzib;

import java.util.Map;

/**
 * This class is used to access the Measurement API on the application.
 */
public abstract class AbstractMeasurementAdapter implements zzib {

    /**
     * Returns a {@link Boolean} value.
     *
     * @return A {@link Boolean} value, or null
     */
    public abstract Boolean getBooleanValue();

    /**
     * Returns a {@link Double} value.
     *
     * @return A {@link Double} value, or null
     */
    public abstract Double getDoubleValue();

    /**
     * Returns an {@link Integer} value.
     *
     * @return An {@link Integer} value, or null
     */
    public abstract Integer getIntValue();

    /**
     * Returns a {@link Long} value.
     *
     * @return A {@link Long} value, or null
     */
    public abstract Long getLongValue();

    /**
     * Returns a {@link String} value.
     *
     * @return A {@link String} value, or null
     */
    public abstract String getStringValue();

    /**
     * Returns the user properties.
     *
     * @param includeInternal Flag passed on to the measurement API
     * @return A {@link Map} with the user properties
     */
    public abstract Map<String, Object> getUserProperties(boolean includeInternal);
}
