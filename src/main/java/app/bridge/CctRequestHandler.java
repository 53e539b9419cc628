/*
 * Holds one target object and implements several unrelated callback interfaces, with each method
 * casting target to the type it needs, so a method called on the wrong kind of target fails with
 * ClassCastException. The most involved path, apply(Object), sends a transport HttpRequest as a
 * gzip-compressed JSON POST and turns the reply into an HttpResponse. Redirects carry their
 * Location URL, other non-200 codes carry only the code, and 200 carries the next-request wait
 * parsed from the body. The other methods confirm a coupon removal, retry a login, recover a
 * failed stage or forward to a wrapped Consumer.
 */
package app.bridge;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.views.RemoveSheetDialog;
import com.daltevan.smartshop.login.fragments.LoginFragment;
import com.daltevan.smartshop.shopping.adapters.ShoppingCouponsAdapter;
import com.daltevan.smartshop.shopping.fragments.CouponRemoveConfirmListener;
import com.daltevan.smartshop.shopping.fragments.ShoppingFinishFragment;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.firebase.encoders.EncodingException;

import cct.CctTransportBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import java9.util.concurrent.CompletionStage;
import java9.util.function.BiFunction;
import java9.util.function.Consumer;

public final class CctRequestHandler implements CallbackToFutureAdapter.Resolver, ResponseUtils.OnRetryClickCallback,
        ShoppingCouponsAdapter.RemoveCallback, Function, BiFunction, Consumer {

    public final Object target;

    public CctRequestHandler(Object obj) {
        this.target = obj;
    }

    /**
     * The returned string is the label CallbackToFutureAdapter uses when describing the resulting
     * future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
        camera2CameraControl.getClass();
        // The served Camera2CameraControl keeps its executor to itself.
        return "setCaptureRequestOptions";
    }

    @Override
    public final void onRemoveAction(final String couponCode, final RecyclerView.ViewHolder holder) {

        ShoppingFinishFragment frag = ((ShoppingFinishFragment) this.target);

        // getContext() is null when the fragment is not attached, in which case no confirmation
        // dialog is shown.
        if (frag.getContext() != null) {

            CouponRemoveConfirmListener cl = new CouponRemoveConfirmListener(frag, couponCode, holder);
            RemoveSheetDialog dl = new RemoveSheetDialog(frag.getContext(), cl);
            dl.setTitle(frag.getString(com.daltevan.smartshop.shopping.R.string.remove_coupon_confirmation));
            dl.show();
        }
    }

    @Override
    public final void onRetryClick() {
        LoginFragment.LoginResultListener listener = (LoginFragment.LoginResultListener) this.target;
        // A retry reruns performLogin on the fragment held by the listener.
        listener.fragment.performLogin();
    }

    /**
     * Adapts a failure-mapping Function to the two-argument shape: the result argument is ignored,
     * only the failure is passed on, and the returned CompletionStage is the one to continue with.
     * A non-null failure that is not a Throwable fails the cast.
     */
    @Override
    public final Object apply(Object result, Object failure) {
        return (CompletionStage)
                ((java9.util.function.Function) this.target).apply((Throwable) failure);
    }

    @Override
    public final void accept(Object obj) {
        ((Consumer) this.target).accept(obj);
    }

    @Override
    public final BiFunction andThen(java9.util.function.Function function) {
        // Uses the BiFunction default, which feeds the output of apply(result, failure) into
        // function.
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    /**
     * target must be the CctTransportBackend that supplies the read timeout and encoder, and obj
     * must be its HttpRequest.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            CctTransportBackend backend = (CctTransportBackend) this.target;
            CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
            backend.getClass();
            Logging.d("CctTransportBackend", "Making request to: %s", request.url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
            // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from
            // the backend.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.readTimeout);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed here; 301, 302 and 307 are returned below along with
            // their Location URL.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent",
                    String.format("datatransport/%s android/", "3.1.0"));
            // These headers declare a gzip JSON body and accept a gzip reply; the API key header
            // is added only when the request has a key.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.apiKey;
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Resources close in reverse order: the gzip stream before the connection's output
            // stream.
            try (OutputStream outputStream = httpURLConnection.getOutputStream();
                 OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                backend.dataEncoder.encode(request.requestBody,
                        new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
            } catch (ConnectException | UnknownHostException connectException) {
                // ConnectException and UnknownHostException are both IOExceptions, so their catch
                // must come before the IOException one or they would take the 400 path. Here they
                // produce a 500 response with no redirect and zero wait.
                Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
                return new CctTransportBackend.HttpResponse(500, null, 0);
            } catch (EncodingException | IOException encodeException) {
                // Encoding failures and any other I/O failure while writing the body produce a 400
                // response with no redirect and zero wait.
                Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", encodeException);
                return new CctTransportBackend.HttpResponse(400, null, 0);
            }
            int responseCode = httpURLConnection.getResponseCode();
            Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
            Logging.i("CctTransportBackend", "Content-Type: %s",
                    httpURLConnection.getHeaderField("Content-Type"));
            Logging.i("CctTransportBackend", "Content-Encoding: %s",
                    httpURLConnection.getHeaderField("Content-Encoding"));
            // Example: 307 takes the else branch with its Location header, 404 returns (404, null,
            // 0), and only 200 goes on to read the body.
            if (!(responseCode == 302 || responseCode == 301 || responseCode == 307)) {
                if (responseCode != 200) {
                    return new CctTransportBackend.HttpResponse(responseCode, null, 0);
                }
                // The body is gunzipped only when the reply's Content-Encoding is exactly "gzip".
                // The parsed LogResponse supplies the wait, in milliseconds, before the next
                // request.
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream) : inputStream) {
                    return new CctTransportBackend.HttpResponse(responseCode, null,
                            LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)))
                                    .getNextRequestWaitMillis());
                }
            } else {
                return new CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
            }
        } catch (Throwable throwable) {
            // Any other throwable, checked I/O failures included, leaves unchanged through
            // rethrow, because Function.apply declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
