package app.network;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.ServiceCallback;

import retrofit2.Call;

/**
 * Enqueues service calls so that their results are delivered to a listener.
 */
public final class ServiceCallEnqueuer {

    /**
     * To execute servise call with listener
     *
     * @param listener : OnServiceResultListener
     * @param call     : Call
     * @see Call
     * @see OnServiceResultListener
     */
    public static void enqueueWithListener(final OnServiceResultListener listener, final Call call) {
        call.enqueue(new ServiceCallback<>(listener));
    }
}
