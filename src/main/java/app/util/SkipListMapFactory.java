package app.util;

import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.firebase_ml.zzxn;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.vision.p1_2;
import com.google.gson.internal.ObjectConstructor;

import java.util.Arrays;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Copies byte ranges and constructs {@link java.util.concurrent.ConcurrentSkipListMap} instances.
 */
public final class SkipListMapFactory implements zzh, zzxn, zze, p1_2,
        ObjectConstructor {

    public SkipListMapFactory() {
    }

    public SkipListMapFactory(int i) {
    }

    /**
     * Returns a copy of {@code length} bytes starting at {@code offset}.
     */
    @Override
    public byte[] b(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    /**
     * Inside method <b>construct()</b> return new {@link java.util.concurrent.ConcurrentSkipListMap}.
     */
    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }
}
