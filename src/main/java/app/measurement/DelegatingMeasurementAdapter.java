/*
 * Wraps a zzib and forwards each call to it unchanged, so code typed against
 * AbstractMeasurementAdapter can use any zzib. The five typed getters have no counterpart on zzib;
 * each calls its single zzg(int) method with a fixed selector and casts the result: 0 for String,
 * 1 Long, 2 Double, 3 Integer, 4 Boolean. If the delegate returns another type for a selector, the
 * cast throws ClassCastException. getUserProperties likewise maps onto zzo with both string
 * arguments null.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzib;

import java.util.List;
import java.util.Map;

/**
 * This class is used to access the Measurement API
 * by forwarding every call to a {@link zzib} delegate.
 */
public final class DelegatingMeasurementAdapter extends AbstractMeasurementAdapter {

    /**
     * The reference to the {@link zzib} interface.
     */
    public final zzib delegate;

    /**
     * Class constructor.
     *
     * @param delegate The reference to the {@link zzib} interface
     */
    public DelegatingMeasurementAdapter(zzib delegate) {
        // checkNotNull returns its argument or throws NullPointerException, so a null delegate
        // fails here rather than at the first forwarded call; the final field then keeps the same
        // delegate for the adapter's life.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public final Boolean getBooleanValue() {
        // FullMeasurementAdapter.zzg answers selector 4 with the same call its getBooleanValue
        // makes; a null from the delegate casts to null rather than throwing.
        return (Boolean) this.delegate.zzg(4);
    }

    @Override
    public final Double getDoubleValue() {
        return (Double) this.delegate.zzg(2);
    }

    @Override
    public final Integer getIntValue() {
        return (Integer) this.delegate.zzg(3);
    }

    @Override
    public final Long getLongValue() {
        return (Long) this.delegate.zzg(1);
    }

    @Override
    public final String getStringValue() {
        return (String) this.delegate.zzg(0);
    }

    @Override
    public final Map<String, Object> getUserProperties(boolean includeInternal) {
        // Passes null for both leading arguments and the flag unchanged, and returns the
        // delegate's map directly.
        return this.delegate.zzo(null, null, includeInternal);
    }

    @Override
    public final int zza(@NonNull @Size(min = 1L) String s) {
        return this.delegate.zza(s);
    }

    @Override
    public final void zzp(String conditionalUserPropertyString) {
        this.delegate.zzp(conditionalUserPropertyString);
    }

    @Override
    public final void zzr(String conditionalUserPropertyString) {
        this.delegate.zzr(conditionalUserPropertyString);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzj();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzk();
    }

    @Override
    public final Object zzg(int s) {
        // Raw selector lookup that the typed getters above cast; any int is passed through, so the
        // valid range is whatever the delegate accepts.
        return this.delegate.zzg(s);
    }

    @Override
    public final List<Bundle> zzm(String str, String references) {
        return this.delegate.zzm(str, references);
    }

    @Override
    public final Map<String, Object> zzo(String str, String references, boolean booleanValues) {
        return this.delegate.zzo(str, references, booleanValues);
    }

    @Override
    public final void zzq(@NonNull String name, @NonNull String referrer, @NonNull Bundle params) {
        this.delegate.zzq(name, referrer, params);
    }

    @Override
    public final void zzs(String origin, String name, Bundle bundle) {
        this.delegate.zzs(origin, name, bundle);
    }

    @Override
    public final void zzt(@NonNull String origin, @NonNull String name, @NonNull Bundle referrer,
                          long timeMillis) {
        this.delegate.zzt(origin, name, referrer, timeMillis);
    }

    @Override
    public final void zzu(zzgw zzgw) {
        this.delegate.zzu(zzgw);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzv(bundle);
    }

    @Override
    public final void zzw(zzgv zzgv) {
        this.delegate.zzw(zzgv);
    }

    @Override
    public final void zzx(zzgw zzgw) {
        this.delegate.zzx(zzgw);
    }
}
