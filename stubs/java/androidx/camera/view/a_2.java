// Stand-in for CameraX's preview stream-state observer (R8 name): it publishes the stream state it is told.
package androidx.camera.view;

import androidx.lifecycle.MutableLiveData;

public final class a_2 {
    public final MutableLiveData<PreviewView.StreamState> state = new MutableLiveData<>();

    public void a(PreviewView.StreamState streamState) {
        state.postValue(streamState);
    }
}
