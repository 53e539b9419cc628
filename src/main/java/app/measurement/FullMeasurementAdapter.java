/*
 * Implements the measurement adapter on top of a zzfv instance, reaching most operations through a
 * zzia object taken from that instance once, at construction. Each typed getter calls its own zzia
 * method, and zzg(int) routes a numeric selector to those same methods, so zzg(0) equals
 * getStringValue and zzg(4) equals getBooleanValue. zzp and zzr go through zzfv.zzd() instead and
 * pass the current time read from zzav(). getUserProperties is the one method that reshapes data,
 * turning a zzkv list into a name-to-value map.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzkv;

import java.util.List;
import java.util.Map;

/**
 * This class is used to access the Measurement API on the app,
 * backed by a {@link zzfv} instance.
 */
public final class FullMeasurementAdapter extends AbstractMeasurementAdapter {

    /**
     * The reference to the {@link zzfv} class.
     */
    public final zzfv appMeasurement;

    /**
     * The reference to the {@link zzia} interface.
     */
    public final zzia userProperties;

    /**
     * Class constructor.
     */
    public FullMeasurementAdapter(@NonNull zzfv appMeasurement) {
        // A null instance throws NullPointerException here, before zzq() is called on it.
        this.appMeasurement = Preconditions.checkNotNull(appMeasurement);
        // Fetched once and kept; every method that uses userProperties reads this cached object,
        // while zzq below calls appMeasurement.zzq() again on each call.
        this.userProperties = appMeasurement.zzq();
    }

    @Override
    public final Map<String, Object> getUserProperties(boolean includeInternal) {
        List<zzkv> rawUserProperties = userProperties.zzt(includeInternal);
        // Sized to the raw list, which is an upper bound because null values are dropped below.
        Map<String, Object> result = new ArrayMap<>(rawUserProperties.size());

        for (zzkv property : rawUserProperties) {
            Object value = property.zza();
            // Properties whose zza() is null are left out, so three entries with one null value
            // give a two-entry map, and an empty list gives an empty map. When two entries share a
            // zzb name, put keeps the later value.
            if (value != null) {
                result.put(property.zzb, value);
            }
        }
        return result;
    }

    @Override
    public final void zzp(String conditionalUserPropertyString) {
        zzfv measurement = this.appMeasurement;
        // The time is read when the call is made and passed with the string; zzr below does the
        // same through zze.
        measurement.zzd().zzd(conditionalUserPropertyString,
                measurement.zzav().elapsedRealtime());
    }

    @Override
    public final void zzq(@NonNull String name, @NonNull String referrer, @NonNull Bundle bundle) {
        this.appMeasurement.zzq().zzz(name, referrer, bundle);
    }

    @Override
    public final void zzr(String conditionalUserPropertyString) {
        zzfv measurement = this.appMeasurement;
        measurement.zzd().zze(conditionalUserPropertyString,
                measurement.zzav().elapsedRealtime());
    }

    @Override
    public final Boolean getBooleanValue() {
        return this.userProperties.zzi();
    }

    @Override
    public final Double getDoubleValue() {
        return this.userProperties.zzj();
    }

    @Override
    public final Integer getIntValue() {
        return this.userProperties.zzl();
    }

    @Override
    public final Long getLongValue() {
        return this.userProperties.zzm();
    }

    @Override
    public final String getStringValue() {
        return this.userProperties.zzr();
    }

    @Override
    public final int zza(@NonNull @Size(min = 1L) String s) {
        // Returns 25 for every argument, whatever zzh does with the name.
        this.userProperties.zzh(s);
        return 25;
    }

    @Override
    public final long zzb() {
        // Unlike the other getters this reads from zzfv.zzv(), not from the cached zzia.
        return this.appMeasurement.zzv().zzq();
    }

    @Override
    public final Object zzg(int typeInt) {
        zzia interpreter = this.userProperties;
        // Selectors 0 to 4 pick String, Long, Double, Integer and Boolean in the order the typed
        // getters in DelegatingMeasurementAdapter expect; for example zzg(2) returns the same
        // Double as getDoubleValue.
        switch (typeInt) {
            case 0:
                return interpreter.zzr();
            case 1:
                return interpreter.zzm();
            case 2:
                return interpreter.zzj();
            case 3:
                return interpreter.zzl();
            case 4:
                return interpreter.zzi();
            // Any other value, negative or above 4, takes the same call as selector 4, so zzg(9)
            // returns what getBooleanValue returns.
            default:
                return interpreter.zzi();
        }
    }

    @Override
    public final String zzh() {
        return this.userProperties.zzo();
    }

    @Override
    public final String zzi() {
        return this.userProperties.zzp();
    }

    @Override
    public final String zzj() {
        return this.userProperties.zzq();
    }

    @Override
    public final String zzk() {
        return this.userProperties.zzo();
    }

    @Override
    public final List<Bundle> zzm(String origin, String conditionalUserPropertyString) {
        return this.userProperties.zzs(origin, conditionalUserPropertyString);
    }

    @Override
    public final Map<String, Object> zzo(String origin, String str, boolean z) {
        return this.userProperties.zzu(origin, str, z);
    }

    @Override
    public final void zzs(String name, String referrer, Bundle bundle) {
        this.userProperties.zzD(name, referrer, bundle);
    }

    @Override
    public final void zzt(@NonNull String origin, @NonNull String name, @NonNull Bundle referrer,
                          long timeMillis) {
        // Adds the fixed flags true and false around the caller's timestamp; zzs above takes no
        // timestamp and calls zzD instead.
        this.userProperties.zzE(origin, name, referrer, true, false, timeMillis);
    }

    @Override
    public final void zzu(zzgw zzgw) {
        this.userProperties.zzJ(zzgw);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.userProperties.zzP(bundle);
    }

    @Override
    public final void zzw(zzgv zzgv) {
        this.userProperties.zzU(zzgv);
    }

    @Override
    public final void zzx(zzgw zzgw) {
        this.userProperties.zzaa(zzgw);
    }
}
