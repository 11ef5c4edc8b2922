// Stand-in for the services engine's result callback.
package vendor.mobile.platform.services.engine.internal;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
