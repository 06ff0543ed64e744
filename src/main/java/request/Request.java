package request;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of a request built with the com.velmetra.libs.request builders: the body is parsed on the
 * OkHttp thread by parseNetworkResponse, then onResponse or onError runs on the main thread.
 * Callers override onResponse with either the Object or the String parameter.
 */
public abstract class Request {

    public void onBefore(okhttp3.Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract Object parseNetworkResponse(Response response, int id) throws Exception;

    public void onError(Call call, Exception e, int id) {
    }

    /** Hands the parsed body on to onResponse(String, int) unless a subclass takes it here. */
    public void onResponse(Object response, int id) {
        onResponse(response == null ? null : response.toString(), id);
    }

    public void onResponse(String response, int id) {
    }
}
