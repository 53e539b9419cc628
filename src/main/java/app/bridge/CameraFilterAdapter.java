/*
 * Adapts a Camera2Filter, which works on Camera2CameraInfo, to the CameraFilter interface. Each
 * CameraInfo is wrapped, the wrapped list is filtered, and the original CameraInfo objects whose
 * wrappers survive are returned in input order.
 */
package app.bridge;

import androidx.camera.camera2.interop.Camera2CameraFilter;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraFilterAdapter implements CameraFilter {

    public final Camera2CameraFilter.Camera2Filter filter;

    public CameraFilterAdapter(Camera2CameraFilter.Camera2Filter camera2Filter) {
        filter = camera2Filter;
    }

    @Override
    public final List<CameraInfo> filter(List<CameraInfo> list) {
        ArrayList arrayList = new ArrayList();
        for (CameraInfo cameraInfo : list) {
            arrayList.add(Camera2CameraInfo.from(cameraInfo));
        }
        // The filter gets an unmodifiable view, so an attempt to add or remove entries throws
        // instead of changing the list.
        List unmodifiableList = Collections.unmodifiableList(arrayList);
        List<Camera2CameraInfo> filter = this.filter.filter(unmodifiableList);
        ArrayList arrayList2 = new ArrayList();
        for (CameraInfo cameraInfo2 : list) {
            // Each input is wrapped again and looked up in the filter's result; anything the
            // filter dropped is left out.
            if (filter.contains(Camera2CameraInfo.from(cameraInfo2))) {
                arrayList2.add(cameraInfo2);
            }
        }
        return arrayList2;
    }
}
